/*
 * Registers McrContentExtractor as a request-scoped bean whose types are itself and Object. create
 * gets a PageMCIDContentProvider reference from the injected provider supplier under a child
 * creational context and passes it to the injecting constructor. get always returns one proxy per
 * descriptor, which resolves the instance of the current request. Equality and hashing depend only
 * on the identifier.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class McrContentExtractor_Bean implements InjectableBean,Supplier<Object>{
    private final Set types;
    /**
     * Supplies the InjectableReferenceProvider for the PageMCIDContentProvider dependency; it is
     * read on each create, not in the constructor.
     */
    private final Supplier injectProviderSupplier;
    private volatile McrContentExtractor_ClientProxy proxy;

    private McrContentExtractor_ClientProxy proxy() {
        var proxy = this.proxy;
        if (proxy == null) {
            this.proxy = proxy = new McrContentExtractor_ClientProxy("U2HhgeU9HyVtfIwicXHUzLS_sUU");
        }
        return proxy;
    }

    public McrContentExtractor_Bean(Supplier supplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = supplier;
            // Types are loaded without initialization; a load failure leaves unchanged through
            // rethrow$.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.contentextraction.McrContentExtractor", false, tccl), Object.class);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getIdentifier() {
        return "U2HhgeU9HyVtfIwicXHUzLS_sUU";
    }

    public Object get() {
        return this;
    }

    private McrContentExtractor doCreate(CreationalContext ccx) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)injectProviderSupplier.get();
        // The child context links the dependency's creation to the extractor's creational context,
        // so dependent objects can be destroyed along with the extractor.
        CreationalContextImpl childCreationalContext = CreationalContextImpl.child(injectableReferenceProvider,ccx);
        Object injectableReference = injectableReferenceProvider.get(childCreationalContext);
        // Relies on the provider yielding a PageMCIDContentProvider; any other object raises
        // ClassCastException, which create rethrows unchanged.
        return new McrContentExtractor((PageMCIDContentProvider)injectableReference);
    }

    public McrContentExtractor create(CreationalContext ccx) {
        try {
            return doCreate(ccx);
        } catch (Exception e) {
            // Runtime exceptions pass through; checked ones are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }

    }

    public McrContentExtractor get(CreationalContext creationalContext) {
        // Returns the shared proxy, never a new extractor.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class<?> getScope() {
        return RequestScoped.class;
    }

    public Class<?> getBeanClass() {
        return McrContentExtractor.class;
    }

    public boolean isSuppressed() {
        // No property condition applies, so the bean is never suppressed.
        return false;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        // Another InjectableBean with the same identifier counts as equal.
        if (obj instanceof InjectableBean) return "U2HhgeU9HyVtfIwicXHUzLS_sUU".equals(((InjectableBean) obj).getIdentifier());
        return false;
    }

    public int hashCode() {
        return 1752197264;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable while allowing callers to write throw
        // rethrow$(e).
        throw (T) thrown;
    }
}
