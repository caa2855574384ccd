/*
 * Stands in for the request-scoped step wherever it is injected. Every overridden call fetches the
 * instance for the currently active request from the scope's context and forwards to it, so one
 * proxy serves many requests.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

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

public class PDFUAIncidentalContentToArtifactStep_ClientProxy extends PDFUAIncidentalContentToArtifactStep implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public PDFUAIncidentalContentToArtifactStep_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope, which for this bean is the request
    // context.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private PDFUAIncidentalContentToArtifactStep delegate() {
    InjectableBean bean = this.bean;
    // The instance is resolved on every call rather than cached, so each request reaches its own
    // step.
    return (PDFUAIncidentalContentToArtifactStep) ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return this.delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return this.bean;
  }

  @Override
  public String getName() {
    String result;
    // The bean field is still null while the superclass constructor runs, before this constructor
    // assigns it. A call made during that time runs the proxy's own inherited method instead of
    // delegating.
    if (this.bean != null) {
      result = this.delegate().getName();
    } else {
      result = super.getName();
    }

    return result;
  }

  @Override
  public String toString() {
    String result;
    if (this.bean != null) {
      result = this.delegate().toString();
    } else {
      result = super.toString();
    }

    return result;
  }

  @Override
  public PDDocument apply(PDDocument document, ConversionProperties properties) {
    PDDocument result;
    if (this.bean != null) {
      result = this.delegate().apply(document, properties);
    } else {
      result = super.apply(document, properties);
    }

    return result;
  }

  @Override
  public EnumSet<DocumentPart> requiredDocumentParts() {
    EnumSet<DocumentPart> result;
    if (this.bean != null) {
      result = this.delegate().requiredDocumentParts();
    } else {
      result = super.requiredDocumentParts();
    }

    return result;
  }
}
