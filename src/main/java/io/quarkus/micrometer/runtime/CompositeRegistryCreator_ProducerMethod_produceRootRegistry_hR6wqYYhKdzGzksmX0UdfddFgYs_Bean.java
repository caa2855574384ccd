/*
 * Describes a singleton MeterRegistry bean whose value is the result of produceRootRegistry on a
 * CompositeRegistryCreator instance. doCreate gets a creator through the declaring descriptor,
 * which makes a new one each time, takes the registry from it, then destroys the creator before
 * returning. get routes through the Singleton context, so create runs only when that context has
 * no registry yet. The bean is an alternative with priority 4000 of producer-method kind.
 */
package io.quarkus.micrometer.runtime;

import io.micrometer.core.instrument.MeterRegistry;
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

public class CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Its get() result is used as both InjectableReferenceProvider and InjectableBean, so the
     * supplied object must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public CompositeRegistryCreator_ProducerMethod_produceRootRegistry_hR6wqYYhKdzGzksmX0UdfddFgYs_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The MeterRegistry type is loaded without initialization; the set pairs it with
            // Object.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.MeterRegistry", false, cl),
                    Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "ep094l0SL8krop1DoBLkGGwlIEE";
    }

    public Object get() {
        return this;
    }

    private MeterRegistry doCreate(CreationalContext creationalContext) {
        // One context serves both provider.get and destroy, so the context that recorded the
        // creator's creation is the one used to tear it down; the creationalContext parameter is
        // not used.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // With CompositeRegistryCreator_Bean as provider, this call runs its create and yields a
        // new creator instead of a shared one.
        Object bean = provider.get(ctx);
        MeterRegistry r = ((CompositeRegistryCreator) bean).produceRootRegistry();
        // the declaring bean is dependent, so its instance is destroyed right after producing
        ((InjectableBean) provider).destroy(bean, ctx);
        // The registry is held in r so the creator can be destroyed first; the registry then
        // outlives the creator that built it.
        return r;
    }

    public MeterRegistry create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException)
                    throw e;
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public MeterRegistry get(CreationalContext creationalContext) {
        // On a miss the Singleton context calls create, so doCreate runs once per context lifetime
        // and later calls return the stored registry.
        return (MeterRegistry) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    /**
     * As an alternative with a priority it is enabled without further configuration; among
     * competing enabled MeterRegistry alternatives, one with a higher priority, for example 5000,
     * is chosen over this one at 4000.
     */
    public boolean isAlternative() {
        return true;
    }

    public boolean hasPriority() {
        return true;
    }

    public int getPriority() {
        return 4000;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return CompositeRegistryCreator.class;
    }

    public Class getImplementationClass() {
        // Reports the produced type, while getBeanClass reports the declaring class
        // CompositeRegistryCreator.
        return MeterRegistry.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        // Equality rests on the identifier alone, consistent with the constant hashCode.
        return "ep094l0SL8krop1DoBLkGGwlIEE".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        return 1900489292;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Rethrows the throwable unchanged, checked or not, through an unchecked cast to E.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
