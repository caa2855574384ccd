/*
 * Describes NoOpImageCaptioner to the Quarkus ArC container: its identifier, its bean types,
 * application scope and a suppression check. The container calls create to build the real
 * instance. Injection points receive the client proxy from get, which is built lazily and looks up
 * the live instance in the application context on each call. Equality and hashing rest only on the
 * identifier string, so any InjectableBean that reports the same identifier counts as equal.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean descriptor for NoOpImageCaptioner, exposed as itself, Object and ImageCaptioner;
 * application scoped and active unless d2p.ai.enabled is "true".
 */
public class NoOpImageCaptioner_Bean implements InjectableBean, Supplier<Object> {
    private final Set types;
    /**
     * Volatile so that a proxy built by one thread is visible to others; if two threads race, the
     * last write wins, and every proxy delegates through the same bean and context.
     */
    private volatile NoOpImageCaptioner_ClientProxy proxy;

    private NoOpImageCaptioner_ClientProxy proxy() {
        var proxy = this.proxy;
        if (proxy == null) {
            this.proxy = proxy = new NoOpImageCaptioner_ClientProxy("BjEkTRxNEzOoSs_sWEGJNZVrtxI");
        }
        return proxy;
    }

    public NoOpImageCaptioner_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads each type through the thread context class
            // loader without running static initializers; any failure, including
            // ClassNotFoundException, leaves through rethrow$ unchanged.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.ai.NoOpImageCaptioner", false, tccl), Object.class, Class.forName("org.lansaren.d2p.ai.ImageCaptioner", false, tccl));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "BjEkTRxNEzOoSs_sWEGJNZVrtxI";
    }

    @Override
    public Object get() {
        // As a Supplier this returns the descriptor itself, not an instance of the bean.
        return this;
    }

    private NoOpImageCaptioner doCreate(CreationalContext ccx) {
        return new NoOpImageCaptioner();
    }

    @Override
    public NoOpImageCaptioner create(CreationalContext ccx) {
        // Runtime exceptions from doCreate pass through as they are; checked ones are wrapped in
        // CreationException.
        try {
            return doCreate(ccx);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }

    }

    @Override
    public NoOpImageCaptioner get(CreationalContext creationalContext) {
        // Ignores the creational context and always hands out the shared proxy rather than a new
        // NoOpImageCaptioner.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class<?> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return NoOpImageCaptioner.class;
    }

    @Override
    public boolean isSuppressed() {
        // Suppressed when d2p.ai.enabled equals "true"; when the property is absent, the false
        // argument keeps the bean suppressed.
        if (SuppressConditions.suppressUnlessProperty("d2p.ai.enabled", "true", false)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        // Equality with another InjectableBean is decided by identifier alone, never by class or
        // types.
        if (obj instanceof InjectableBean)
            return "BjEkTRxNEzOoSs_sWEGJNZVrtxI".equals(((InjectableBean) obj).getIdentifier());
        return false;
    }

    @Override
    public int hashCode() {
        return 507306977;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // RuntimeException return type lets callers write throw rethrow$(e), so the final field
        // counts as assigned.
        throw (T) thrown;
    }
}
