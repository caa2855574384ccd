/*
 * Lets the request-scoped pipeline be injected where a D2PPDFUAFixerPipeline is expected. It
 * subclasses the pipeline, keeps the bean and its scope's context, and forwards processDocument
 * and toString to the instance that the context holds for the current request. The proxy runs the
 * pipeline's no-argument constructor, so its own inherited collaborator fields stay null.
 */
package org.lansaren.d2p.pipeline;

import io.quarkus.arc.ClientProxy;

public class D2PPDFUAFixerPipeline_ClientProxy extends org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline implements ClientProxy {

   private final io.quarkus.arc.InjectableBean<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline> bean;
   private final io.quarkus.arc.InjectableContext context;

   public D2PPDFUAFixerPipeline_ClientProxy(java.lang.String beanId) {
      io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
      this.bean = (io.quarkus.arc.InjectableBean)container.bean(beanId);
      // Uses the first context registered for the bean's scope, so the container must be running
      // when the proxy is built.
      this.context = container.getContexts(bean.getScope()).get(0);
   }

   // --- Client Proxy methods ---

   private org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline arc$delegate() {
      io.quarkus.arc.InjectableBean<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline> bean = this.bean;
      org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline instance = (org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
      return instance;
   }

   // --- io.quarkus.arc.ClientProxy methods ---

   @Override
   public java.lang.Object arc_contextualInstance() {
      return arc$delegate();
   }

   @Override
   public io.quarkus.arc.InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public java.lang.String toString() {
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline delegate = arc$delegate();
         return delegate.toString();
      }
      return super.toString();
   }

   @Override
   public org.apache.pdfbox.pdmodel.PDDocument processDocument(org.apache.pdfbox.pdmodel.PDDocument param0,org.lansaren.d2p.model.ConversionProperties param1, byte[] pdfBytes) {
      // bean is unset only during construction. Otherwise every call goes to the current request's
      // instance, whose fields hold the injected collaborators.
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline delegate = arc$delegate();
         return delegate.processDocument(param0,param1, pdfBytes);
      }
      return super.processDocument(param0,param1, pdfBytes);
   }
}
