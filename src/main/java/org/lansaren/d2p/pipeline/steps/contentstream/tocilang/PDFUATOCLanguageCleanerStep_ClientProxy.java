/*
 * Client proxy for the request-scoped step. It subclasses the step, and each overridden method
 * looks up the instance belonging to the active request context and forwards the call to it. This
 * lets one proxy be shared by injection points across requests.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.tocilang;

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

public class PDFUATOCLanguageCleanerStep_ClientProxy extends PDFUATOCLanguageCleanerStep implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PDFUATOCLanguageCleanerStep_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = (InjectableBean)container.bean(identifier);
      // Uses the first context registered for the bean's scope, which is RequestScoped.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private PDFUATOCLanguageCleanerStep delegate() {
      InjectableBean bean = this.bean;
      return (PDFUATOCLanguageCleanerStep)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public String getName() {
      // bean is null only while the proxy is still being constructed, such as during the
      // superclass constructor; then the step's own method runs.
      return this.bean != null ? delegate().getName() : super.getName();
   }

   public Object arc_contextualInstance() {
      return delegate();
   }

   public PDDocument apply(PDDocument document, ConversionProperties properties) {
      return this.bean != null ? delegate().apply(document, properties) : super.apply(document, properties);
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public EnumSet<DocumentPart> requiredDocumentParts() {
      return this.bean != null ? delegate().requiredDocumentParts() : super.requiredDocumentParts();
   }

   public String toString() {
      return this.bean != null ? delegate().toString() : super.toString();
   }
}
