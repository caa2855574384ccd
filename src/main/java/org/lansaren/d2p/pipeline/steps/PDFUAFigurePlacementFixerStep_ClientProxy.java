/*
 * Stands in for the request-scoped figure placement step. It subclasses the step, looks up its
 * bean and that scope's context once, and forwards each step call to the instance the context
 * holds for the current request. A single proxy can therefore be shared, while each request still
 * works on its own step instance.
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

public class PDFUAFigurePlacementFixerStep_ClientProxy extends PDFUAFigurePlacementFixerStep implements ClientProxy {
   private final InjectableBean<PDFUAFigurePlacementFixerStep> bean;
   private final InjectableContext context;

   private PDFUAFigurePlacementFixerStep delegate() {
      InjectableBean<PDFUAFigurePlacementFixerStep> bean = this.bean;
      // Resolves the instance from the scope's context on each call, so nothing request-specific
      // is cached in the proxy.
      return (PDFUAFigurePlacementFixerStep)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public PDFUAFigurePlacementFixerStep_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      InjectableBean bean = container.bean(beanId);
      this.bean = bean;
      // Keeps the first context registered for the bean's scope.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   public String getName() {
      // bean is null only while the superclass constructor runs, before this constructor assigns
      // it, so calls made during that time fall back to the inherited code.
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
