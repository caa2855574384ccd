/*
 * Registers OnlyTextExtractionStrategy as a request-scoped bean whose types are itself,
 * McrTextExtractionStrategy and Object, so it can be injected through the interface. create builds
 * a plain instance with no dependencies. get always returns one client proxy per descriptor, which
 * resolves the instance for the current request. Equality and hashing depend only on the
 * identifier string.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class OnlyTextExtractionStrategy_Bean implements InjectableBean, Supplier<Object> {
    private final Set types;
    /**
     * Volatile so that other threads see a published proxy; a race can build a second proxy, but
     * each one delegates through the same bean and context.
     */
    private volatile OnlyTextExtractionStrategy_ClientProxy proxy;

    private OnlyTextExtractionStrategy_ClientProxy proxy() {
        var proxy = this.proxy;
        if (proxy == null) {
            this.proxy = proxy = new OnlyTextExtractionStrategy_ClientProxy("2Lj54kaduB0Gpx2mMyiykNh2VaY");
        }
        return proxy;
    }

    public OnlyTextExtractionStrategy_Bean() {
        try {
            var tccl = Thread.currentThread().getContextClassLoader();
            // Types are loaded through the context class loader without initialization; any
            // failure leaves through rethrow$ unchanged.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy", false, tccl), Class.forName("org.lansaren.d2p.contentextraction.McrTextExtractionStrategy", false, tccl), Object.class);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2Lj54kaduB0Gpx2mMyiykNh2VaY";
    }

    @Override
    public Object get() {
        // As a Supplier this yields the descriptor itself.
        return this;
    }

    private OnlyTextExtractionStrategy doCreate(CreationalContext ccx) {
        return new OnlyTextExtractionStrategy();
    }

    @Override
    public OnlyTextExtractionStrategy create(CreationalContext ccx) {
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

    @Override
    public OnlyTextExtractionStrategy get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the shared proxy.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class<?> getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return OnlyTextExtractionStrategy.class;
    }

    @Override
    public boolean isSuppressed() {
        // Never suppressed; no property condition applies.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        // Any InjectableBean that reports this identifier counts as equal.
        if (obj instanceof InjectableBean)
            return "2Lj54kaduB0Gpx2mMyiykNh2VaY".equals(((InjectableBean) obj).getIdentifier());
        return false;
    }

    @Override
    public int hashCode() {
        return 1810919679;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, and the RuntimeException return type
        // lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
