/*
 * Wraps callServiceForCaption in the caching interceptor. The constructor resolves the interceptor
 * instance, pairs it with the CacheResult binding naming the ai-image-caption-cache cache and its
 * key generator, and stores both in one metadata object. Each call after construction goes through
 * the interceptor. The chain ends in the function object, which calls the superforward method to
 * reach the base implementation.
 */
package org.lansaren.d2p.ai;

public class AIImageCaptioner_Subclass extends org.lansaren.d2p.ai.AIImageCaptioner
        implements io.quarkus.arc.Subclass {

    /**
     * Set once in the constructor and read on every intercepted call.
     */
    private io.quarkus.arc.impl.InterceptedMethodMetadata interceptedMetadata;

    /**
     * Volatile so that a thread calling in after creation sees the flag that doCreate set.
     */
    private volatile boolean constructed;

    public AIImageCaptioner_Subclass(org.lansaren.d2p.ai.AIServicesRestClient aIServicesRestClient,
            org.lansaren.d2p.protocol.D2PFixerProtocolBuilder d2PFixerProtocolBuilder,
            org.lansaren.d2p.model.ConversionPropertiesHolder conversionPropertiesHolder,
            jakarta.enterprise.context.spi.CreationalContext creationalContext,
            io.quarkus.arc.InjectableInterceptor io0) {
        super(aIServicesRestClient, d2PFixerProtocolBuilder, conversionPropertiesHolder);
        // The interceptor instance gets its own child creational context.
        jakarta.enterprise.context.spi.CreationalContext ctx1 = io.quarkus.arc.impl.CreationalContextImpl
                .child(creationalContext);
        java.lang.Object aroundInvokeInterceptorInstance = ((io.quarkus.arc.InjectableReferenceProvider) io0)
                .get(ctx1);
        java.util.Map interceptorBindings = new java.util.HashMap();
        java.util.Map interceptorChains = new java.util.HashMap();
        // The chain holds a single around-invoke step, the interceptor resolved just above.
        java.util.List list = java.util.Collections.singletonList(io.quarkus.arc.impl.InterceptorInvocation
                .aroundInvoke(io0, aroundInvokeInterceptorInstance));
        interceptorChains.put("i1", list);
        // The annotation literal gives the interceptor its settings: the cache name and
        // ImageCacheKeyGenerator for building keys.
        java.util.Set set = java.util.Collections.singleton(new io.quarkus.cache.CacheResult_ArcAnnotationLiteral(
                "ai-image-caption-cache", 0L, org.lansaren.d2p.ai.ImageCacheKeyGenerator.class));
        interceptorBindings.put("b1", set);
        initMetadata(interceptorChains, interceptorBindings);
    }

    public org.lansaren.d2p.ai.model.Caption callServiceForCaption$$superforward(java.lang.String imageName,
            io.vertx.core.buffer.Buffer imageBuffer) {
        // Calls the base method directly and skips the override below, so it ends the chain
        // without looping back into the interceptor.
        return super.callServiceForCaption(imageName, imageBuffer);
    }

    public void arc$markConstructed() {
        constructed = true;
    }

    private void initMetadata(java.util.Map interceptorChains, java.util.Map interceptorBindings) {
        java.lang.Object object = interceptorChains.get("i1");
        java.lang.Class cls = org.lansaren.d2p.ai.AIImageCaptioner.class;
        java.lang.Class[] args = new java.lang.Class[] { java.lang.String.class, io.vertx.core.buffer.Buffer.class };
        // The reflective Method identifies the intercepted method to the interceptor; the
        // parameter types must match the declaration exactly to be found.
        java.lang.reflect.Method method = io.quarkus.arc.impl.Reflections.findMethod(cls, "callServiceForCaption",
                args);
        java.lang.Object bindings = interceptorBindings.get("b1");
        java.util.function.BiFunction fun = new org.lansaren.d2p.ai.AIImageCaptioner_Subclass$$function$$1();
        interceptedMetadata = new io.quarkus.arc.impl.InterceptedMethodMetadata((java.util.List) object, method,
                (java.util.Set) bindings, (java.util.function.BiFunction) fun);
    }

    public org.lansaren.d2p.ai.model.Caption callServiceForCaption(java.lang.String imageName,
            io.vertx.core.buffer.Buffer imageBuffer) {
        java.lang.Object[] arguments = new java.lang.Object[] { imageName, imageBuffer };
        // Before arc$markConstructed runs, including during the superclass constructor, no
        // interceptor applies and no caching happens.
        if (!constructed) {
            return callServiceForCaption$$superforward(imageName, imageBuffer);
        }
        try {
            // The interceptor may return a cached Caption without ever reaching the base method.
            return (org.lansaren.d2p.ai.model.Caption) io.quarkus.arc.impl.InvocationContexts
                    .performAroundInvoke(this, arguments, interceptedMetadata);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Checked exceptions from the chain are wrapped so the unchecked signature holds;
            // runtime ones pass unchanged.
            throw new io.quarkus.arc.ArcUndeclaredThrowableException("Error invoking subclass method", e);
        }

    }
}
