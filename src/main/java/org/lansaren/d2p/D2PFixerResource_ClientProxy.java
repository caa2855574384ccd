/*
 * Stands in for the request-scoped resource: on each call it asks the bean's context for the
 * current instance and forwards to it, so one proxy serves every request.
 */
package org.lansaren.d2p;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.lansaren.d2p.model.ConversionProperties;
import org.jboss.resteasy.reactive.multipart.FileUpload;

public class D2PFixerResource_ClientProxy extends D2PFixerResource implements ClientProxy {

   private final InjectableBean bean;
   private final InjectableContext context;


   public D2PFixerResource_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = (InjectableBean)container.bean(identifier);
      // Takes the first context registered for the bean's scope.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   
   private D2PFixerResource arc$delegate() {
      InjectableBean bean = this.bean;
      // Resolved again on every call, never cached, because the instance differs per request.
      return (D2PFixerResource)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   
   public String toString() {
      // bean is null only before this constructor assigns it, for example in a call from the
      // superclass constructor; the proxy then acts on itself.
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public byte[] fixPdf(FileUpload upload, ConversionProperties properties) {
      // Same null-bean fallback as toString.
      return this.bean != null ? (byte[])this.arc$delegate().fixPdf(upload, properties) : super.fixPdf(upload, properties);
   }

}
