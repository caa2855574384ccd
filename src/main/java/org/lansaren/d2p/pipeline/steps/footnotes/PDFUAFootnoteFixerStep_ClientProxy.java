/*
 * Stands in for the footnote step wherever it is injected, extending it so it can be used as one.
 * The constructor resolves the bean from its identifier and takes the first context registered for
 * the bean's scope. Each overridden method then asks that context for the current contextual
 * instance and forwards the call to it. When bean is null, the inherited implementation runs on
 * the proxy itself instead.
 */
package org.lansaren.d2p.pipeline.steps.footnotes;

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

public class PDFUAFootnoteFixerStep_ClientProxy extends PDFUAFootnoteFixerStep implements ClientProxy {

 private final InjectableBean bean;
 private final InjectableContext context;

    public PDFUAFootnoteFixerStep_ClientProxy(String beanId) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanId);
         this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
 }

  /**
   * Looks up the instance on every call, so the target follows the active request rather than
   * being cached.
   */
  private PDFUAFootnoteFixerStep delegate() {
        InjectableBean bean = this.bean;
           return (PDFUAFootnoteFixerStep)ClientProxies.getSingleContextDelegate(context, bean);
}
 @Override
 public Object arc_contextualInstance() {
        return delegate();
}
 @Override
 public InjectableBean arc_bean() {
        return bean;
}
 @Override
 public String getName() {
           if (bean != null) {
           return delegate().getName();
       }
   else {
            return super.getName();
   }
}
 @Override
 public String toString() {
           if (bean != null) {
           return delegate().toString();
       }
   else {
            return super.toString();
   }
}
 @Override
 public PDDocument apply(PDDocument pdDocument, ConversionProperties conversionProperties) {
           if (bean != null) {
           return delegate().apply(pdDocument, conversionProperties);
       }
   else {
            return super.apply(pdDocument, conversionProperties);
   }
}
 @Override
 public EnumSet<DocumentPart> requiredDocumentParts() {
           if (bean != null) {
           return delegate().requiredDocumentParts();
       }
   else {
            return super.requiredDocumentParts();
   }
}
}
