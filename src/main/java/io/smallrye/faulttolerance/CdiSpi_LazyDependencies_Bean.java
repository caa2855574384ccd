/*
 * Provides a singleton-scoped bean that builds `CdiSpi.LazyDependencies` objects and fills three
 * fields in a fixed order: `enablement`, `executorHolder` and `metricsProvider`. Each field is
 * injected from its own provider supplier. `get(CreationalContext)` asks the active `Singleton`
 * context for the instance, and that context calls `create` only when none exists. `create` runs
 * `doCreate`, which resolves each injection point under its own child of the caller's creational
 * context. The instance is returned only after the last field is set, so a failure at any step
 * ends creation with nothing returned.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.core.metrics.MetricsProvider;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class CdiSpi_LazyDependencies_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the container resolves this bean under, built once in the constructor.
     */
    private final Set types;

    /**
     * The suppliers map to injection points by number: 1 is `enablement`, 2 is `executorHolder`, 3
     * is `metricsProvider`. Field order does not matter.
     */
    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    /**
     * The parameter order here fixes which supplier serves which field, so callers must pass them
     * as 1, 2, 3.
     */
    public CdiSpi_LazyDependencies_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;

            // Loads the types without running their static initializers; a missing class escapes
            // as a checked exception through `rethrow`.
            this.types = Sets.of(
                    Class.forName("io.smallrye.faulttolerance.CdiSpi$LazyDependencies", false, classLoader),
                    Object.class,
                    Class.forName("io.smallrye.faulttolerance.apiimpl.BuilderLazyDependencies", false,
                            classLoader));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; `equals` treats any `InjectableBean` that reports it as the same bean.
        return "k8tZyIOHK6gyGJZKbK0-4cxfGNE";
    }

    @Override
    public Object get() {
        // Exposes the bean itself as the `Supplier` result.
        return this;
    }

    private CdiSpi.LazyDependencies doCreate(CreationalContext creationalContext) {
        try {
            CdiSpi.LazyDependencies injectableReference = new CdiSpi.LazyDependencies();
            // All three injection points share the caller's context as parent, each with its own
            // child.
            final CreationalContext ctx_enablement = creationalContext;

            try {
                final InjectableReferenceProvider proxy_enablement = (InjectableReferenceProvider) injectProviderSupplier1
                        .get();

                // The child context links the enablement reference to the parent, so it shares the
                // parent's lifecycle.
                final CreationalContextImpl localCtx_enablement = CreationalContextImpl.child(proxy_enablement,
                        ctx_enablement);
                Object injected_enablement = (Enablement) proxy_enablement.get(localCtx_enablement);
                injectableReference.enablement = ((Enablement) injected_enablement);
            } catch (RuntimeException e) {
                // The wrapped message names the failing injection point. References injected by
                // earlier steps stay recorded in the parent context.
                throw new RuntimeException(
                        "Error injecting io.smallrye.faulttolerance.Enablement io.smallrye.faulttolerance.CdiSpi$LazyDependencies.enablement",
                        e);
            }
            // Runs only if `enablement` was injected without error.
            final CreationalContext ctx_executorHolder = creationalContext;

            try {
                final InjectableReferenceProvider proxy_executorHolder = (InjectableReferenceProvider) injectProviderSupplier2
                        .get();

                final CreationalContextImpl localCtx_executorHolder = CreationalContextImpl.child(proxy_executorHolder,
                        ctx_executorHolder);
                Object injected_executorHolder = (ExecutorHolder) proxy_executorHolder.get(localCtx_executorHolder);
                injectableReference.executorHolder = ((ExecutorHolder) injected_executorHolder);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.smallrye.faulttolerance.ExecutorHolder io.smallrye.faulttolerance.CdiSpi$LazyDependencies.executorHolder",
                        e);
            }
            // Last injection point; the object is returned from inside this block once all three
            // fields are set.
            final CreationalContext ctx_metricsProvider = creationalContext;

            try {
                final InjectableReferenceProvider proxy_metricsProvider = (InjectableReferenceProvider) injectProviderSupplier3
                        .get();

                final CreationalContextImpl localCtx_metricsProvider = CreationalContextImpl.child(proxy_metricsProvider,
                        ctx_metricsProvider);
                Object injected_metricsProvider = (MetricsProvider) proxy_metricsProvider.get(localCtx_metricsProvider);
                injectableReference.metricsProvider = ((MetricsProvider) injected_metricsProvider);
                return injectableReference;
            } catch (RuntimeException e) {
                // A failure here leaves a partly filled object that is never returned.
                throw new RuntimeException(
                        "Error injecting io.smallrye.faulttolerance.core.metrics.MetricsProvider io.smallrye.faulttolerance.CdiSpi$LazyDependencies.metricsProvider",
                        e);
            }
        } catch (Throwable e) {
            // Throwables other than the wrapped runtime ones, such as errors, propagate unchanged
            // via `rethrow`.
            throw rethrow(e);
        }
    }

    @Override
    public CdiSpi.LazyDependencies create(CreationalContext creationalContext) {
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
    public CdiSpi.LazyDependencies get(CreationalContext creationalContext) {

        // Used by the singleton context only when it must create the instance.
        final CreationalContextImpl<CdiSpi.LazyDependencies> createCtx = new CreationalContextImpl<>(this);
        return (CdiSpi.LazyDependencies) Arc.container().getActiveContext(Singleton.class)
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
        return CdiSpi.LazyDependencies.class;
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
            return "k8tZyIOHK6gyGJZKbK0-4cxfGNE".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash that does not depend on instance state.
        return 2066518158;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Erased unchecked cast: rethrows any throwable without declaring it; the return type exists
     * only so callers can write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
