/*
 * Stands in for the request-scoped matcher and forwards each call to the instance of the current
 * request context. The constructor finds the bean by its identifier and takes the first context
 * registered for its scope. delegate() looks the instance up again on every call, so one proxy
 * serves many requests.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.OfficeList;
import org.lansaren.d2p.model.ParagraphTag;

public class OfficeListToPDFMatcher_ClientProxy extends OfficeListToPDFMatcher implements ClientProxy {

  private final InjectableBean bean;

  private final InjectableContext context;

  public OfficeListToPDFMatcher_ClientProxy(String beanId) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanId);
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }

  private OfficeListToPDFMatcher delegate() {
    InjectableBean bean = this.bean;
    return (OfficeListToPDFMatcher) ClientProxies.getSingleContextDelegate(this.context, bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public MatchedOfficeLists matchLists(List<OfficeList> officeLists, PDDocument document, List<ParagraphTag> paragraphTags) {
    // If the bean lookup returned null, the call runs on this object's inherited implementation
    // instead of delegating.
    return this.bean != null ? this.delegate().matchLists(officeLists, document, paragraphTags) : super.matchLists(officeLists, document, paragraphTags);
  }

  public String toString() {
    return this.bean != null ? this.delegate().toString() : super.toString();
  }
}
