/*
 * Stands in for the request-scoped provider wherever it is injected. Each forwarded call, such as
 * getSteps or toString, first looks up the current request's instance from the scope's context and
 * then delegates to it.
 */
package org.lansaren.d2p.pipeline.steps.providers;

public class FullPdfUaPipelineStepsProvider_ClientProxy
    extends org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider
    implements io.quarkus.arc.ClientProxy {
  private final io.quarkus.arc.InjectableBean bean;

  private final io.quarkus.arc.InjectableContext context;

  public FullPdfUaPipelineStepsProvider_ClientProxy(java.lang.String beanId) {
    io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
    this.bean = container.bean(beanId);
    // The proxy keeps the first context registered for the bean's scope and uses it for every
    // later lookup.
    this.context = container.getContexts(bean.getScope()).get(0);
  }

  private org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider arc$delegate(
      ) {
    io.quarkus.arc.InjectableBean local = bean;
    return (org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, local);
  }

  public java.lang.Object arc_contextualInstance() {
    return (org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider) arc$delegate();
  }

  public io.quarkus.arc.InjectableBean arc_bean() {
    return bean;
  }

  public java.util.List<org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep> getSteps() {
    // The bean field is still null while the superclass constructor runs. A call made during that
    // phase falls back to the superclass's own method instead of delegating.
    if (bean != null) {
      return arc$delegate().getSteps();
    }
    return super.getSteps();
  }

  public java.lang.String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }
}
