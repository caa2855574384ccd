/*
 * Describes a request-scoped bean whose objects are QuarkusIdProducer instances, registered under
 * the QuarkusIdProducer, IdProducer and Object types. Injection goes through
 * get(CreationalContext), which hands out one lazily built client proxy instead of an instance.
 * That proxy then asks the request context for the real object, and the context calls create when
 * the active request has none yet. The identifier string links the bean to its proxy and is the
 * only basis for equality.
 */
package io.quarkus.jfr.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusIdProducer_Bean implements InjectableBean, Supplier  {
    private final Set types;
    private volatile QuarkusIdProducer_ClientProxy proxy;

    /**
     * Reads the volatile field once into a local, so the null check and the return see the same
     * reference; the proxy is built on first use and reused after that.
     */
    private QuarkusIdProducer_ClientProxy proxy() {
        QuarkusIdProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new QuarkusIdProducer_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    public QuarkusIdProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Classes are loaded through the context class loader without being initialized
            // (second argument false); a missing class reaches the caller through rethrow as the
            // original exception.
            this.types = Sets.of(Class.forName("io.quarkus.jfr.runtime.QuarkusIdProducer", false, cl), Object.class, Class.forName("io.quarkus.jfr.runtime.IdProducer", false, cl));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "wov24N9Id20Ler1zeSsyPMlbD4w";
    }

    @Override
    public Object get() {
        return this;
    }

    private QuarkusIdProducer doCreate(CreationalContext creationalContext) {
        return new QuarkusIdProducer();
    }

    @Override
    public QuarkusIdProducer create(CreationalContext creationalContext) {
        // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public QuarkusIdProducer get(CreationalContext creationalContext) {
        // Returns the shared proxy, never a fresh instance, so every injection point shares one
        // object that resolves per request.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusIdProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        return (this == other) || (other != null && other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier()));
    }

    /**
     * A fixed value stays consistent with equals, which compares only identifiers.
     */
    public int hashCode() {
        return 1718946786;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
