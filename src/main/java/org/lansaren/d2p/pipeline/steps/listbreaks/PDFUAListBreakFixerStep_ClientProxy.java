/*
 * Stands in for PDFUAListBreakFixerStep wherever it is injected and forwards each call to the
 * instance of the active request context. The bean and its context are looked up once, by
 * identifier, when the proxy is built, and the target instance is looked up again on every call.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.DocumentPart;

public class PDFUAListBreakFixerStep_ClientProxy extends PDFUAListBreakFixerStep implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PDFUAListBreakFixerStep_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // Keeps the first context registered for the bean's scope, and every later delegate lookup
      // uses only this one.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private PDFUAListBreakFixerStep delegate() {
      InjectableBean bean = this.bean;
      return (PDFUAListBreakFixerStep)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String getName() {
      // The fallback to the superclass covers calls made while bean is still null, such as calls
      // from the superclass constructor before this constructor assigns the fields.
      return this.bean != null ? this.delegate().getName() : super.getName();
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public PDDocument apply(PDDocument document, ConversionProperties properties) {
      return this.bean != null ? this.delegate().apply(document, properties) : super.apply(document, properties);
   }

   public EnumSet<DocumentPart> requiredDocumentParts() {
      return this.bean != null ? this.delegate().requiredDocumentParts() : super.requiredDocumentParts();
   }
}
