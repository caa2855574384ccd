/*
 * Exposes the CollectorRegistry returned by PrometheusMeterRegistryProvider.collectorRegistry() as
 * an injectable bean. The constructor fixes the type set. create reaches the declaring provider
 * through the supplier, calls the producer and turns checked failures into CreationException.
 * get(CreationalContext) calls create on every request, so each lookup runs the producer again.
 * Equality and hashing rest on a fixed identifier string, not on object identity.
 */
package io.quarkus.micrometer.runtime.export;

import io.prometheus.client.CollectorRegistry;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_Egdb3OFJIHegRtwuSr94DHRxa1M_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;

    public PrometheusMeterRegistryProvider_ProducerMethod_collectorRegistry_Egdb3OFJIHegRtwuSr94DHRxa1M_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Classes are loaded through the thread's context class loader with initialization
            // off, so no static initializer runs here; a class that loader cannot find ends
            // construction with ClassNotFoundException.
            this.types = Sets.of(
                    Class.forName("io.prometheus.client.CollectorRegistry", false, classLoader),
                    Object.class);
        } catch (Throwable thrown) {
            // Writing throw before the call lets the language treat the catch as ending abruptly,
            // so the final fields need no assignment on this path; the throwable reaches the
            // caller unwrapped.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "_xo-AQabTAguwfr7XHGbcLZQ1NI";
    }

    public Object get() {
        return this;
    }

    // The declaring provider is obtained with its own creational context; the passed one is not used.
    private CollectorRegistry doCreate(CreationalContext context) {
        CreationalContextImpl providerContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider =
                (InjectableReferenceProvider) declaringProviderSupplier.get();
        Object declaringInstance = declaringProvider.get((CreationalContext) providerContext);
        // The provider's instance must be a PrometheusMeterRegistryProvider or the cast fails;
        // whatever the producer returns is handed back as is.
        return ((PrometheusMeterRegistryProvider) declaringInstance).collectorRegistry();
    }

    public CollectorRegistry create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public CollectorRegistry get(CreationalContext context) {
        CollectorRegistry registry = this.create(context);
        // The context must be a CreationalContextImpl or the cast fails; the new registry goes to
        // addDependencyToParent only when that context already holds dependent instances.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return registry;
        } else {
            CreationalContextImpl.addDependencyToParent(this, registry, context);
            return registry;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return PrometheusMeterRegistryProvider.class;
    }

    public Class getImplementationClass() {
        return CollectorRegistry.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * True for the same object or for any InjectableBean reporting the same identifier, even a
     * different instance; false for null and non-bean objects.
     */
    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    result =
                            "_xo-AQabTAguwfr7XHGbcLZQ1NI".equals(((InjectableBean) o).getIdentifier());
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    public int hashCode() {
        // A constant, so instances of this class that are equal through the shared identifier also
        // hash alike.
        return -317169174;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
