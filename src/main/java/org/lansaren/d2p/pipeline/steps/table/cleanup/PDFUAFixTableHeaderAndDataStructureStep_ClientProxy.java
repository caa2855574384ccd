/*
 * Subclasses the table-structure step so that it can be injected in its place. Each call to
 * getName, toString, apply or requiredDocumentParts looks up the current request's instance
 * through the bean's scope context and forwards to it. The bean and the context are looked up
 * once, by identifier, when the proxy is constructed. While bean is still null, each method
 * answers with the behaviour the proxy inherits.
 */
package org.lansaren.d2p.pipeline.steps.table.cleanup;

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

/**
 * Generated contextual proxy for {@link PDFUAFixTableHeaderAndDataStructureStep}.
 * This implementation is used for injection.
 *
 * @see PDFUAFixTableHeaderAndDataStructureStep
 */
public class PDFUAFixTableHeaderAndDataStructureStep_ClientProxy
        extends PDFUAFixTableHeaderAndDataStructureStep implements ClientProxy {

  private final InjectableBean<PDFUAFixTableHeaderAndDataStructureStep> bean;
  private final InjectableContext context;

  /**
   * @param beanIdentifier Identifier of the proxied bean
   */
  public PDFUAFixTableHeaderAndDataStructureStep_ClientProxy(
          java.lang.String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean<PDFUAFixTableHeaderAndDataStructureStep> tempBean = container.bean(beanIdentifier);
    bean = tempBean;
    // Takes the first context registered for the bean's scope, RequestScoped. get(0) throws if no
    // such context is registered.
    context = container.getContexts(tempBean.getScope()).get(0);
  }

  /**
   * Resolves the instance on every call, so one long-lived proxy reaches a separate step instance
   * for each active request.
   */
  private PDFUAFixTableHeaderAndDataStructureStep delegate() {
    return (PDFUAFixTableHeaderAndDataStructureStep) ClientProxies
            .getSingleContextDelegate(this.context, bean);
  }

  public java.lang.Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean<PDFUAFixTableHeaderAndDataStructureStep> arc_bean() {
    return bean;
  }

  public java.lang.String getName() {
    // bean is null only while the superclass constructor runs, before this constructor assigns it.
    // In that window the proxy's inherited method answers.
    if (bean != null) {
      return delegate().getName();
    } else {
      return super.getName();
    }
  }

  public java.lang.String toString() {
    if (bean != null) {
      return delegate().toString();
    } else {
      return super.toString();
    }
  }

  public PDDocument apply(
          PDDocument document,
          ConversionProperties properties) {
    if (bean != null) {
      // The document and properties reach the request's instance unchanged, and its returned
      // document is passed back as is.
      return delegate().apply(document, properties);
    } else {
      return super.apply(document, properties);
    }
  }

  /**
   * The step class does not override this method, so the request's instance answers with the
   * D2PPDFUAFixerStep behaviour.
   */
  public EnumSet<DocumentPart> requiredDocumentParts() {
    if (bean != null) {
      return delegate().requiredDocumentParts();
    } else {
      return super.requiredDocumentParts();
    }
  }

}
