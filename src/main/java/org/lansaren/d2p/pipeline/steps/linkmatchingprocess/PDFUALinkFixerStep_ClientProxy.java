/*
 * Stands in for PDFUALinkFixerStep wherever it is injected and forwards each overridden call to
 * the instance bound to the active request context. It finds its bean by identifier and keeps the
 * context for that bean's scope. Each call resolves the delegate anew, so one proxy serves every
 * request.
 */
package org.lansaren.d2p.pipeline.steps.linkmatchingprocess;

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

public class PDFUALinkFixerStep_ClientProxy extends PDFUALinkFixerStep implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  public PDFUALinkFixerStep_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(identifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope.
    this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
  }

  private PDFUALinkFixerStep delegate() {
    InjectableBean bean = this.bean;
    // Not cached, because the active request, and so the instance, changes between calls.
    return (PDFUALinkFixerStep)ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public String getName() {
    // bean is null only before this constructor assigns it; a call made in that window runs on the
    // proxy's own superclass method.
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
