/*
 * Stands in for the captioner wherever it is injected. Each call looks up the current
 * application-scoped instance through the bean's context and forwards to it. The proxy itself
 * holds only the bean and its context, never a captioner instance.
 */
package org.lansaren.d2p.ai;

public class AIImageCaptioner_ClientProxy extends org.lansaren.d2p.ai.AIImageCaptioner
        implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public AIImageCaptioner_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // The first context registered for the bean's scope serves every later lookup.
        this.context = container.getContexts(bean.getScope()).get(0);

    }

    private org.lansaren.d2p.ai.AIImageCaptioner delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // The delegate is looked up on every call rather than stored, so the context decides when
        // the instance is created.
        return (org.lansaren.d2p.ai.AIImageCaptioner) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context,
                bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public java.lang.String generateCaption(
            org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor.ImageRenderResult r1) {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // bean is null only while the superclass constructor is still running, before this class's
        // fields are set. Calls in that window run the inherited code.
        if (bean != null) {
            return delegate().generateCaption(r1);
        } else {
            return super.generateCaption(r1);
        }
    }

    @Override
    public java.lang.String toString() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public org.lansaren.d2p.ai.model.Caption callServiceForCaption(java.lang.String r1, io.vertx.core.buffer.Buffer r2) {
        io.quarkus.arc.InjectableBean bean = this.bean;
        if (bean != null) {
            // Routing through the delegate means the call reaches the intercepting subclass, so
            // the cache applies even when called through the proxy.
            return delegate().callServiceForCaption(r1, r2);
        } else {
            return super.callServiceForCaption(r1, r2);
        }
    }
}
