/*
 * Exposes the PrometheusNamingConvention returned by
 * PrometheusMeterRegistryProvider.namingConvention() as an injectable bean typed as
 * NamingConvention, PrometheusNamingConvention and Object. create calls the producer on the
 * declaring instance obtained through the supplier and wraps checked failures in
 * CreationException. get(CreationalContext) invokes create on every call, so no instance is
 * reused, and records it with the caller's context only when that context already has dependent
 * instances.
 */
package io.quarkus.micrometer.runtime.export;

import io.micrometer.prometheus.PrometheusNamingConvention;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class PrometheusMeterRegistryProvider_ProducerMethod_namingConvention_P1knSmI_2PQ3EyGq5rYPBY9SDL8_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Read on each doCreate and getDeclaringBean call rather than resolved once in the
     * constructor.
     */
    private final Supplier declaringProviderSupplier;

    public PrometheusMeterRegistryProvider_ProducerMethod_namingConvention_P1knSmI_2PQ3EyGq5rYPBY9SDL8_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loaded without initialization through the context class loader; construction fails
            // with the loader's exception if either named class is missing.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.config.NamingConvention", false,
                            classLoader),
                    Object.class,
                    Class.forName("io.micrometer.prometheus.PrometheusNamingConvention", false,
                            classLoader));
        } catch (Throwable thrown) {
            // The caught throwable is propagated unwrapped, and the throw keyword spares the final
            // fields definite assignment on this path.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "yjC_4p-Bm7P_GWIMhq1r8yjzj4k";
    }

    public Object get() {
        return this;
    }

    // The declaring provider is obtained with its own creational context; the passed one is not used.
    private PrometheusNamingConvention doCreate(CreationalContext context) {
        CreationalContextImpl providerContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider =
                (InjectableReferenceProvider) declaringProviderSupplier.get();
        Object declaringInstance = declaringProvider.get((CreationalContext) providerContext);
        // A ClassCastException arises if the provider's instance is not a
        // PrometheusMeterRegistryProvider; a null return from namingConvention() comes back as is.
        return ((PrometheusMeterRegistryProvider) declaringInstance).namingConvention();
    }

    public PrometheusNamingConvention create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // For example, a NullPointerException is rethrown unchanged, while a checked exception
            // reaches the caller as the cause of a CreationException; Errors are not caught.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public PrometheusNamingConvention get(CreationalContext context) {
        PrometheusNamingConvention convention = this.create(context);
        // The context must be a CreationalContextImpl; only a context already holding dependents
        // gets the convention recorded through addDependencyToParent.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return convention;
        } else {
            CreationalContextImpl.addDependencyToParent(this, convention, context);
            return convention;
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
        return PrometheusNamingConvention.class;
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
     * Same object, or any InjectableBean with the identical identifier, compares equal; null and
     * non-bean arguments give false.
     */
    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    result =
                            "yjC_4p-Bm7P_GWIMhq1r8yjzj4k"
                                    .equals(((InjectableBean) o).getIdentifier());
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
        // Constant per class, consistent with equality by identifier among its instances.
        return -395371877;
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
