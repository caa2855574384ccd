/*
 * Extends the grouping-removal step so that it can be injected in its place. getName, toString,
 * apply and requiredDocumentParts each find the step instance of the current request and delegate
 * to it. The bean is found by identifier and its scope context is fixed at construction. If bean
 * is unset, each method runs the inherited implementation on the proxy itself.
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
 * Generated contextual proxy for {@link PDFUARemoveTableGroupingElementsStep}.
 * This implementation is used for injection.
 *
 * @see PDFUARemoveTableGroupingElementsStep
 */
public class PDFUARemoveTableGroupingElementsStep_ClientProxy
        extends PDFUARemoveTableGroupingElementsStep implements ClientProxy {

  private final InjectableBean<PDFUARemoveTableGroupingElementsStep> bean;
  private final InjectableContext context;

  /**
   * @param beanIdentifier Identifier of the proxied bean
   */
  public PDFUARemoveTableGroupingElementsStep_ClientProxy(
          java.lang.String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean<PDFUARemoveTableGroupingElementsStep> tempBean = container.bean(beanIdentifier);
    bean = tempBean;
    // Uses the first context registered for RequestScoped. get(0) fails if the container registers
    // none.
    context = container.getContexts(tempBean.getScope()).get(0);
  }

  /**
   * Looked up on each call, so the one proxy keeps serving a different instance in every request.
   */
  private PDFUARemoveTableGroupingElementsStep delegate() {
    return (PDFUARemoveTableGroupingElementsStep) ClientProxies
            .getSingleContextDelegate(this.context, bean);
  }

  public java.lang.Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean<PDFUARemoveTableGroupingElementsStep> arc_bean() {
    return bean;
  }

  public java.lang.String getName() {
    // bean is still null while the superclass constructor runs, so any call made then falls back
    // to the inherited method.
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
      // The request's instance receives the document and properties, and its result is returned
      // without change.
      return delegate().apply(document, properties);
    } else {
      return super.apply(document, properties);
    }
  }

  public EnumSet<DocumentPart> requiredDocumentParts() {
    // This is inherited from D2PPDFUAFixerStep, because the step class does not override it; the
    // answer still comes from the request's instance.
    if (bean != null) {
      return delegate().requiredDocumentParts();
    } else {
      return super.requiredDocumentParts();
    }
  }

}
