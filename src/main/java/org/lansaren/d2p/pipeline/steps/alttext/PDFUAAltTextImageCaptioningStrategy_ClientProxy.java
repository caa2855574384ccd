/*
 * Stands in for the request-scoped strategy wherever it is injected. It subclasses the strategy
 * and forwards each handler and toString to the contextual instance. The bean and its context are
 * resolved once in the constructor, by identifier, from the Arc container. The delegate is fetched
 * again on every call, so one proxy can serve many requests.
 */
package org.lansaren.d2p.pipeline.steps.alttext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

public class PDFUAAltTextImageCaptioningStrategy_ClientProxy extends PDFUAAltTextImageCaptioningStrategy implements ClientProxy {
  private final InjectableBean bean;

  private final InjectableContext context;

  /**
   * Expects the container to hold a bean with this identifier and at least one context for its
   * scope; the first such context is used.
   */
  public PDFUAAltTextImageCaptioningStrategy_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(identifier);
    this.bean = bean;
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }

  private PDFUAAltTextImageCaptioningStrategy arc$delegate() {
    InjectableBean bean = this.bean;
    // Fetches the bean's instance from the stored context on each call, so state lives in the
    // instance and not in the proxy.
    return (PDFUAAltTextImageCaptioningStrategy) ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  public Object arc_contextualInstance() {
    return this.arc$delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public String handleText(PageMarkedContentExtractor.TextRenderResult textRenderResult) {
    // The inherited method is used when bean is null, as it still is if a method runs before this
    // constructor has assigned it.
    return this.bean != null ? this.arc$delegate().handleText(textRenderResult) : super.handleText(textRenderResult);
  }

  public String handlePath(PageMarkedContentExtractor.PathRenderResult pathRenderResult) {
    return this.bean != null ? this.arc$delegate().handlePath(pathRenderResult) : super.handlePath(pathRenderResult);
  }

  public String handleImage(PageMarkedContentExtractor.ImageRenderResult imageResult) {
    return this.bean != null ? this.arc$delegate().handleImage(imageResult) : super.handleImage(imageResult);
  }

  public String toString() {
    return this.bean != null ? this.arc$delegate().toString() : super.toString();
  }
}
