/*
 * Forwards calls on the request-scoped heading order step to the instance belonging to the current
 * request. It subclasses the step, fetches the bean and its scope's context once at construction,
 * and on each call asks the context for the current instance. One proxy can thus serve every
 * injection point, while each request keeps its own step.
 */
package org.lansaren.d2p.pipeline.steps;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;

public class PDFUAHeaderOrderFixerStep_ClientProxy extends PDFUAHeaderOrderFixerStep implements ClientProxy {
   private final InjectableBean<PDFUAHeaderOrderFixerStep> bean;
   private final InjectableContext context;

   private PDFUAHeaderOrderFixerStep delegate() {
      InjectableBean<PDFUAHeaderOrderFixerStep> bean = this.bean;
      // Looked up on every call; the proxy itself holds no per-request state.
      return (PDFUAHeaderOrderFixerStep)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public PDFUAHeaderOrderFixerStep_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      InjectableBean bean = container.bean(beanId);
      this.bean = bean;
      // Uses the first context registered for the bean's scope.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   public String getName() {
      // bean is still null only while the inherited constructor runs, before this constructor
      // assigns it; calls made then go to the superclass code.
      return this.bean != null ? this.delegate().getName() : super.getName();
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public PDDocument apply(PDDocument pdDocument, ConversionProperties conversionProperties) {
      return this.bean != null ? this.delegate().apply(pdDocument, conversionProperties) : super.apply(pdDocument, conversionProperties);
   }

   public EnumSet<DocumentPart> requiredDocumentParts() {
      return this.bean != null ? this.delegate().requiredDocumentParts() : super.requiredDocumentParts();
   }
}
