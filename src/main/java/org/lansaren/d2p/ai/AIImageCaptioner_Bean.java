/*
 * Tells the container how to build the captioner, which types it answers to and when it is hidden.
 * create resolves the REST client, the protocol builder and the properties holder through their
 * own providers. It then builds the intercepting subclass rather than the plain class, so the
 * caching interceptor wraps callServiceForCaption. get never returns that instance directly. It
 * returns a shared client proxy that finds the application-scoped instance on each call.
 */
package org.lansaren.d2p.ai;

public class AIImageCaptioner_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;

    /**
     * Each supplier yields a provider, which is resolved only inside doCreate, not at
     * construction.
     */
    private final java.util.function.Supplier clientProviderSupplier;
    private final java.util.function.Supplier protocolProviderSupplier;
    private final java.util.function.Supplier holderProviderSupplier;
    private final java.util.function.Supplier interceptorProviderSupplier;
    /**
     * The proxy is volatile so a proxy built by one thread is seen fully constructed by the
     * others.
     */
    private volatile org.lansaren.d2p.ai.AIImageCaptioner_ClientProxy proxy;

    /**
     * The proxy is built on first use and kept afterwards; it holds only the bean identifier, not
     * an instance.
     */
    private org.lansaren.d2p.ai.AIImageCaptioner_ClientProxy proxy() {
        org.lansaren.d2p.ai.AIImageCaptioner_ClientProxy r = proxy;
        if (r == null) {
            r = new org.lansaren.d2p.ai.AIImageCaptioner_ClientProxy("Cw8rDU4P1oL8V6kywQ2EBvZGDMo");
            proxy = r;
        }
        return r;
    }

    public AIImageCaptioner_Bean(@SuppressWarnings("rawtypes") java.util.function.Supplier clientProviderSupplier,
            @SuppressWarnings("rawtypes") java.util.function.Supplier protocolProviderSupplier,
            @SuppressWarnings("rawtypes") java.util.function.Supplier holderProviderSupplier,
            @SuppressWarnings("rawtypes") java.util.function.Supplier interceptorProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.clientProviderSupplier = clientProviderSupplier;
            this.protocolProviderSupplier = protocolProviderSupplier;
            this.holderProviderSupplier = holderProviderSupplier;
            this.interceptorProviderSupplier = interceptorProviderSupplier;
            // Listing ImageCaptioner lets an injection point typed by the interface resolve to
            // this bean.
            types = io.quarkus.arc.impl.Sets.of(java.lang.Class.forName(
                    "org.lansaren.d2p.ai.AIImageCaptioner", false, cl),
                    java.lang.Object.class,
                    java.lang.Class.forName("org.lansaren.d2p.ai.ImageCaptioner", false, cl));
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "Cw8rDU4P1oL8V6kywQ2EBvZGDMo";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public java.lang.Class getScope() {
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return org.lansaren.d2p.ai.AIImageCaptioner.class;
    }

    @Override
    public boolean isSuppressed() {
        // The suppression decision comes from the library's check of d2p.ai.enabled against
        // "true"; the false argument covers the case where the property is absent.
        if (!io.quarkus.arc.runtime.SuppressConditions.suppressIfProperty("d2p.ai.enabled",
                "true", false))
            return false;
        return true;
    }

    private org.lansaren.d2p.ai.AIImageCaptioner doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        var bean_clientProvider = (io.quarkus.arc.InjectableReferenceProvider) clientProviderSupplier.get();
        // Each dependency gets a child creational context, so objects made for it are tied to this
        // bean's creational context.
        var context_clientProvider = io.quarkus.arc.impl.CreationalContextImpl.child(bean_clientProvider, creationalContext);
        var bean_clientProvider_instance = ((io.quarkus.arc.InjectableReferenceProvider) bean_clientProvider)
                .get(context_clientProvider);
        var bean_protocolProvider = (io.quarkus.arc.InjectableReferenceProvider) protocolProviderSupplier.get();
        var context_protocolProvider = io.quarkus.arc.impl.CreationalContextImpl.child(bean_protocolProvider,
                creationalContext);
        var bean_protocolProvider_instance = ((io.quarkus.arc.InjectableReferenceProvider) bean_protocolProvider)
                .get(context_protocolProvider);
        var bean_holderProvider = (io.quarkus.arc.InjectableReferenceProvider) holderProviderSupplier.get();
        var context_holderProvider = io.quarkus.arc.impl.CreationalContextImpl.child(bean_holderProvider,
                creationalContext);
        var bean_holderProvider_instance = ((io.quarkus.arc.InjectableReferenceProvider) bean_holderProvider)
                .get(context_holderProvider);
        // The interceptor provider is passed on unresolved; the subclass constructor resolves the
        // interceptor instance itself.
        var interceptor = interceptorProviderSupplier.get();
        var instance = new AIImageCaptioner_Subclass(
                (org.lansaren.d2p.ai.AIServicesRestClient) bean_clientProvider_instance,
                (org.lansaren.d2p.protocol.D2PFixerProtocolBuilder) bean_protocolProvider_instance,
                (org.lansaren.d2p.model.ConversionPropertiesHolder) bean_holderProvider_instance,
                creationalContext, (io.quarkus.arc.InjectableInterceptor) interceptor);
        ((AIImageCaptioner_Subclass) instance).arc$markConstructed();
        return instance;
    }

    @Override
    public org.lansaren.d2p.ai.AIImageCaptioner create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new jakarta.enterprise.inject.CreationException(e);
        }

    }

    @Override
    public org.lansaren.d2p.ai.AIImageCaptioner get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        // The context, not this method, creates the real instance when a proxy method first needs
        // it.
        return (org.lansaren.d2p.ai.AIImageCaptioner) proxy();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj == null)
                return false;
            if (!(obj instanceof io.quarkus.arc.InjectableBean))
                return false;
            else {
                // Equality compares identifiers only, like the other bean classes.
                return "Cw8rDU4P1oL8V6kywQ2EBvZGDMo".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1150070437;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
