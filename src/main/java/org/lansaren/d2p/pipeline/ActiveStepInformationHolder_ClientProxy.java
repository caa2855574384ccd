/*
 * Stands in for the request-scoped ActiveStepInformationHolder. It subclasses the holder so it
 * fits anywhere a holder is expected, and forwards each accessor to the instance held by the
 * request context for the current request. The bean builds it once from an identifier, and it
 * keeps that bean and its context. As a result, one proxy object serves every request while the
 * step and document values stay per request.
 */
package org.lansaren.d2p.pipeline;

import io.quarkus.arc.ClientProxy;

public class ActiveStepInformationHolder_ClientProxy extends org.lansaren.d2p.pipeline.ActiveStepInformationHolder implements ClientProxy {

   private final io.quarkus.arc.InjectableBean<org.lansaren.d2p.pipeline.ActiveStepInformationHolder> bean;
   private final io.quarkus.arc.InjectableContext context;

   /**
    * Finds the bean by identifier and takes the first context registered for its scope, so the
    * container must already be running when the proxy is first built.
    */
   public ActiveStepInformationHolder_ClientProxy(java.lang.String beanId) {
      io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
      this.bean = (io.quarkus.arc.InjectableBean)container.bean(beanId);
      this.context = container.getContexts(bean.getScope()).get(0);
   }

   // --- Client Proxy methods ---

   private org.lansaren.d2p.pipeline.ActiveStepInformationHolder arc$delegate() {
      // Asks the context for the bean's current instance on every call, so a value set through the
      // proxy is read back by later calls in the same request.
      io.quarkus.arc.InjectableBean<org.lansaren.d2p.pipeline.ActiveStepInformationHolder> bean = this.bean;
      org.lansaren.d2p.pipeline.ActiveStepInformationHolder instance = (org.lansaren.d2p.pipeline.ActiveStepInformationHolder) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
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
   public java.lang.String getStep() {
      // bean is unset only before this constructor assigns it, so the fallback to the proxy's own
      // inherited fields covers only calls made during construction.
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.ActiveStepInformationHolder delegate = arc$delegate();
         return delegate.getStep();
      }
      return super.getStep();
   }

   @Override
   public void setStep(java.lang.String param0) {
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.ActiveStepInformationHolder delegate = arc$delegate();
         delegate.setStep(param0);
      }
      else {
         super.setStep(param0);
      }
   }

   @Override
   public void setDocument(org.apache.pdfbox.pdmodel.PDDocument param0) {
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.ActiveStepInformationHolder delegate = arc$delegate();
         delegate.setDocument(param0);
      }
      else {
         super.setDocument(param0);
      }
   }

   @Override
   public java.lang.String toString() {
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.ActiveStepInformationHolder delegate = arc$delegate();
         return delegate.toString();
      }
      return super.toString();
   }

   @Override
   public org.apache.pdfbox.pdmodel.PDDocument getDocument() {
      if (this.bean != null) {
         org.lansaren.d2p.pipeline.ActiveStepInformationHolder delegate = arc$delegate();
         return delegate.getDocument();
      }
      return super.getDocument();
   }
}
