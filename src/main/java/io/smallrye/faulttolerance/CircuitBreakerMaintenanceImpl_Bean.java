/*
 * Provides a singleton-scoped bean that builds a `CircuitBreakerMaintenanceImpl`, handing it an
 * `ExistingCircuitBreakerNames` reference through its constructor. The bean is resolvable as the
 * `CircuitBreakerMaintenance` API type, as `BasicCircuitBreakerMaintenanceImpl` and as the class
 * itself. `get(CreationalContext)` asks the active `Singleton` context for the instance, which
 * calls `create` and then `doCreate` only when none exists yet. The `CdiSpi.EagerDependencies`
 * bean injects this same singleton into its `cbMaintenance` field.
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

public class CircuitBreakerMaintenanceImpl_Bean implements InjectableBean, Supplier {

    /**
     * All four bean types, loaded once through the thread context class loader.
     */
    private final Set types;

    /**
     * Yields the provider for the single constructor argument; it is read on each creation.
     */
    private final Supplier injectProviderSupplier1;

    public CircuitBreakerMaintenanceImpl_Bean(Supplier injectProviderSupplier1) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;

            // With `initialize` set to false, looking up these classes does not run their static
            // initializers.
            this.types = Sets.of(
                    Class.forName("io.smallrye.faulttolerance.api.CircuitBreakerMaintenance", false, classLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.CircuitBreakerMaintenanceImpl", false, classLoader),
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BasicCircuitBreakerMaintenanceImpl", false,
                            classLoader));
        } catch (Throwable e) {
            // A missing class fails as a checked exception and leaves the constructor unchecked
            // via `rethrow`.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier that `equals` compares against.
        return "jG4smXtFlSE0E5kRdsY-ETn2QXA";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Constructor injection: the dependency is resolved before the object exists, so the instance
     * is never seen without it.
     */
    private CircuitBreakerMaintenanceImpl doCreate(CreationalContext creationalContext) {
        final CreationalContext ctx = creationalContext;

        final InjectableReferenceProvider proxy = (InjectableReferenceProvider) injectProviderSupplier1.get();

        // A child of the caller's context, so the injected names reference is recorded under it.
        final CreationalContextImpl localCtx = CreationalContextImpl.child(proxy, ctx);
        Object injected = proxy.get(localCtx);

        // A provider returning the wrong type fails here with `ClassCastException`. Unlike the
        // field-injecting beans, no wrapper message names the injection point.
        CircuitBreakerMaintenanceImpl injectableReference = new CircuitBreakerMaintenanceImpl(
                (ExistingCircuitBreakerNames) injected);
        return injectableReference;
    }

    @Override
    public CircuitBreakerMaintenanceImpl create(CreationalContext creationalContext) {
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
    public CircuitBreakerMaintenanceImpl get(CreationalContext creationalContext) {

        // Used only when the singleton context has to create the instance.
        final CreationalContextImpl<CircuitBreakerMaintenanceImpl> createCtx = new CreationalContextImpl<>(this);
        return (CircuitBreakerMaintenanceImpl) Arc.container().getActiveContext(Singleton.class)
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
        return CircuitBreakerMaintenanceImpl.class;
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
            return "jG4smXtFlSE0E5kRdsY-ETn2QXA".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash that does not depend on instance state.
        return 1699175810;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws any throwable unchanged through an erased cast to `T`, bypassing checked-exception
     * declarations.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
