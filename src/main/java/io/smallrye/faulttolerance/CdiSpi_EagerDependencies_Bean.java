/*
 * Provides a singleton-scoped bean that builds `CdiSpi.EagerDependencies` objects and fills their
 * `cbMaintenance` field with a `CircuitBreakerMaintenanceImpl`. Callers go through
 * `get(CreationalContext)`, which asks the active `Singleton` context for the instance. That
 * context calls `create` only when it has no instance yet. `create` delegates to `doCreate`, which
 * pulls the maintenance reference from the supplied provider under a child creational context. The
 * type set is resolved once in the constructor, and equality rests on the identifier alone.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class CdiSpi_EagerDependencies_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Yields the reference provider for the `cbMaintenance` injection point; it is read on each
     * creation, not in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    public CdiSpi_EagerDependencies_Bean(Supplier injectProviderSupplier1) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;

            // `Class.forName` with `initialize` set to false loads each type through the context
            // class loader without running static initializers.
            this.types = Sets.of(
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BuilderEagerDependencies", false, classLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.CdiSpi$EagerDependencies", false,
                            classLoader));
        } catch (Throwable e) {
            // A missing class fails as a checked `ClassNotFoundException`, which `rethrow` lets
            // escape the constructor unchecked.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // `equals` compares only this string, so any `InjectableBean` reporting the same
        // identifier counts as equal to this one.
        return "tYqF-yH-gnja63mIe9dGMIp68ec";
    }

    @Override
    public Object get() {
        // Returns the bean itself, so the bean can be passed wherever a `Supplier` of it is
        // expected.
        return this;
    }

    private CdiSpi.EagerDependencies doCreate(CreationalContext creationalContext) {
        try {
            CdiSpi.EagerDependencies injectableReference = new CdiSpi.EagerDependencies();
            final CreationalContext ctx_cbMaintenance = creationalContext;

            try {
                final InjectableReferenceProvider proxy_cbMaintenance = (InjectableReferenceProvider) injectProviderSupplier1
                        .get();

                // The child context records the injected reference under the caller's creational
                // context, so it shares that context's lifecycle.
                final CreationalContextImpl localCtx_cbMaintenance = CreationalContextImpl.child(proxy_cbMaintenance,
                        ctx_cbMaintenance);
                Object injected_cbMaintenance = (CircuitBreakerMaintenanceImpl) proxy_cbMaintenance
                        .get(localCtx_cbMaintenance);
                // Field injection: the object is built with its no-argument constructor first,
                // then the field is set.
                injectableReference.cbMaintenance = ((CircuitBreakerMaintenanceImpl) injected_cbMaintenance);
                return injectableReference;
            } catch (RuntimeException e) {
                // Runtime failures are wrapped with a message naming the injection point; other
                // throwables reach the outer catch and propagate unchanged.
                throw new RuntimeException(
                        "Error injecting io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl io.smallrye.faulttolerance.CdiSpi$EagerDependencies.cbMaintenance",
                        e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public CdiSpi.EagerDependencies create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CdiSpi.EagerDependencies get(CreationalContext creationalContext) {

        // A fresh context per call; the singleton context uses it only if it must create the
        // instance.
        final CreationalContextImpl<CdiSpi.EagerDependencies> createCtx = new CreationalContextImpl<>(this);
        return (CdiSpi.EagerDependencies) Arc.container().getActiveContext(Singleton.class)
                .get(this, createCtx);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return CdiSpi.EagerDependencies.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            InjectableBean<?> other = (InjectableBean<?>) obj;
            return "tYqF-yH-gnja63mIe9dGMIp68ec".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -771278597;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to `T` is unchecked and erased, so the original throwable, checked or not, is
     * thrown as is. The declared return type lets callers write `throw rethrow(e)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
