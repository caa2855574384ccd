/*
 * Stands in for PDFUAAltTextFixerStep wherever it is injected, forwarding each call to the
 * instance that belongs to the current request. It finds its bean by identifier and keeps the
 * first context registered for the bean's scope, then resolves the delegate anew on every call.
 */
package org.lansaren.d2p.pipeline.steps.alttext;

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

public class PDFUAAltTextFixerStep_ClientProxy extends PDFUAAltTextFixerStep implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PDFUAAltTextFixerStep_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   /**
    * Resolves the instance for the active request on each call, so the proxy itself holds no
    * instance.
    */
   private PDFUAAltTextFixerStep arc$delegate() {
      InjectableBean bean = this.bean;
      InjectableContext context = this.context;
      return (PDFUAAltTextFixerStep)ClientProxies.getSingleContextDelegate(context, bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * When bean is null, the call runs on the proxy object's own inherited code instead of a
    * delegate.
    */
   public String getName() {
         return this.bean != null ? this.arc$delegate().getName() : super.getName();
      }

   @Override
   public String toString() {
         return this.bean != null ? this.arc$delegate().toString() : super.toString();
      }

   @Override
   public PDDocument apply(PDDocument document, ConversionProperties properties) {
         return this.bean != null ? this.arc$delegate().apply(document, properties) : super.apply(document, properties);
      }

   @Override
   public EnumSet<DocumentPart> requiredDocumentParts() {
         return this.bean != null ? this.arc$delegate().requiredDocumentParts() : super.requiredDocumentParts();
      }
}
