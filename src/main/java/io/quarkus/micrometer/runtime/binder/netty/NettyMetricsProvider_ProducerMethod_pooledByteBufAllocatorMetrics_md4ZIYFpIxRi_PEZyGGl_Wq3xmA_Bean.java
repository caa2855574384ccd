/*
 * Registers the MeterBinder returned by NettyMetricsProvider's pooledByteBufAllocatorMetrics as a
 * Singleton-scoped producer-method bean. It holds a supplier of the declaring provider's bean. On
 * creation it fetches the provider instance through that bean and calls the producer method on it.
 * Lookups go through the active Singleton context, so the producer method runs only when that
 * context holds no binder yet.
 */
package io.quarkus.micrometer.runtime.binder.netty;

import io.micrometer.core.instrument.binder.MeterBinder;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC generated InjectableBean
 * Producer method: io.quarkus.micrometer.runtime.binder.netty.NettyMetricsProvider#pooledByteBufAllocatorMetrics()
 **/
public class NettyMetricsProvider_ProducerMethod_pooledByteBufAllocatorMetrics_md4ZIYFpIxRi_PEZyGGl_Wq3xmA_Bean
        implements InjectableBean<MeterBinder>, Supplier<Object> {

    private final Set<Type> types;

    /**
     * Supplies the declaring provider's bean; it is read at creation and by getDeclaringBean, and
     * is never kept as a resolved bean.
     */
    private final Supplier<InjectableBean<NettyMetricsProvider>> declaringProviderSupplier;

    public NettyMetricsProvider_ProducerMethod_pooledByteBufAllocatorMetrics_md4ZIYFpIxRi_PEZyGGl_Wq3xmA_Bean(
            Supplier<InjectableBean<NettyMetricsProvider>> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The exposed types are MeterBinder and Object, so injection points resolve this bean
            // by MeterBinder, not by the provider class.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.binder.MeterBinder", false, cl),
                    Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "dI7qxLPBvAwtWSQ070sRhS4Sfxw";
    }

    @Override
    public Object get() {
        return this;
    }

    private MeterBinder doCreate(CreationalContext<MeterBinder> creationalContext) {
        // The provider is obtained under a fresh creational context owned by this producer bean;
        // the raw cast only bridges the generic types.
        CreationalContextImpl<MeterBinder> impl = new CreationalContextImpl<>(this);
        NettyMetricsProvider bean = (NettyMetricsProvider) declaringProviderSupplier.get()
                .get((CreationalContext) impl);
        // Calls the producer method on the Singleton provider instance, and the result becomes
        // this bean's instance.
        return (MeterBinder) bean.pooledByteBufAllocatorMetrics();
    }

    @Override
    public MeterBinder create(CreationalContext<MeterBinder> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions propagate unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public MeterBinder get(CreationalContext<MeterBinder> creationalContext) {
        ArcContainer container = Arc.container();
        // The given creational context is ignored. The Singleton context returns the stored
        // binder, or calls create with a new context bound to this bean.
        Context context = container.getActiveContext(Singleton.class);
        return (MeterBinder) context.get(this,
                new CreationalContextImpl<MeterBinder>(this));
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public InjectableBean<?> getDeclaringBean() {
        // Looks the declaring bean up through the supplier on each call rather than caching it.
        return declaringProviderSupplier.get();
    }

    @Override
    public Class<NettyMetricsProvider> getBeanClass() {
        // The bean class is the declaring provider, while getImplementationClass reports
        // MeterBinder.
        return NettyMetricsProvider.class;
    }

    @Override
    public Class<MeterBinder> getImplementationClass() {
        return MeterBinder.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    // Equality rests only on the identifier, so any bean reporting it compares
                    // equal.
                    return "dI7qxLPBvAwtWSQ070sRhS4Sfxw".equals(((InjectableBean<?>) o).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The fixed value is consistent with equals for instances of this class.
        return -1107227653;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws its argument as is; the inferred unchecked type parameter lets checked throwables
     * pass without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
