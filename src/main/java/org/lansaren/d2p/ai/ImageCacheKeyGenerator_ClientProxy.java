/*
 * Stands in for the key generator wherever it is injected. Each generate call fetches the current
 * application-scoped instance from the bean's context and forwards the method and its arguments to
 * it.
 */
package org.lansaren.d2p.ai;

public class ImageCacheKeyGenerator_ClientProxy extends org.lansaren.d2p.ai.ImageCacheKeyGenerator
        implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public ImageCacheKeyGenerator_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // The first context registered for the bean's scope is kept for every later delegate
        // lookup.
        this.context = container.getContexts(bean.getScope()).get(0);

    }

    private org.lansaren.d2p.ai.ImageCacheKeyGenerator delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // Looked up on each call, so the context alone decides when the generator instance is
        // created.
        return (org.lansaren.d2p.ai.ImageCacheKeyGenerator) io.quarkus.arc.impl.ClientProxies
                .getApplicationScopedDelegate(context, bean);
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
    public java.lang.Object generate(java.lang.reflect.Method r1, java.lang.Object[] r2) {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // bean is null only while the superclass constructor runs, before this class's fields are
        // assigned. Such calls use the inherited generate.
        if (bean != null) {
            return delegate().generate(r1, r2);
        } else {
            return super.generate(r1, r2);
        }
    }

    @Override
    public java.lang.String toString() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // Even toString forwards, so logs show the real instance rather than the proxy.
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
}
