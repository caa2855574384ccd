/*
 * Exposes the MeterBinder from NettyMetricsProvider's unpooledByteBufAllocatorMetrics as a
 * Singleton-scoped producer-method bean. Creation goes from the declaring provider's bean,
 * supplied at construction, to its Singleton instance, and then to the producer method. The
 * Singleton context stores the producer method's result. The flow matches the pooled producer bean
 * except for the method called and the identifier.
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
 * Producer method: io.quarkus.micrometer.runtime.binder.netty.NettyMetricsProvider#unpooledByteBufAllocatorMetrics()
 **/
public class NettyMetricsProvider_ProducerMethod_unpooledByteBufAllocatorMetrics_MOwCZrWkgQPGY61WJqjorL1mY1E_Bean
        implements InjectableBean<MeterBinder>, Supplier<Object> {

    private final Set<Type> types;

    /**
     * Supplier of the declaring provider's bean, resolved on each use.
     */
    private final Supplier<InjectableBean<NettyMetricsProvider>> declaringProviderSupplier;

    public NettyMetricsProvider_ProducerMethod_unpooledByteBufAllocatorMetrics_MOwCZrWkgQPGY61WJqjorL1mY1E_Bean(
            Supplier<InjectableBean<NettyMetricsProvider>> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The bean types are MeterBinder and Object; MeterBinder is loaded by name, without
            // initialization, through the thread context class loader.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.binder.MeterBinder", false, cl),
                    Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "Xk0QyPo9r9siT5M4wP5l9hEXEEE";
    }

    @Override
    public Object get() {
        return this;
    }

    private MeterBinder doCreate(CreationalContext<MeterBinder> creationalContext) {
        // The provider is obtained under a creational context owned by this bean, not the one
        // passed in.
        CreationalContextImpl<MeterBinder> impl = new CreationalContextImpl<>(this);
        NettyMetricsProvider bean = (NettyMetricsProvider) declaringProviderSupplier.get()
                .get((CreationalContext) impl);
        // The producer method's return value becomes this bean's instance.
        return (MeterBinder) bean.unpooledByteBufAllocatorMetrics();
    }

    @Override
    public MeterBinder create(CreationalContext<MeterBinder> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions leave as they are; checked exceptions become CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public MeterBinder get(CreationalContext<MeterBinder> creationalContext) {
        ArcContainer container = Arc.container();
        // The Singleton context decides whether create runs; the passed creational context is
        // replaced by one bound to this bean.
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
        // Resolved through the supplier each time it is asked for.
        return declaringProviderSupplier.get();
    }

    @Override
    public Class<NettyMetricsProvider> getBeanClass() {
        // Reports the declaring provider class; getImplementationClass gives the produced type.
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
                    // Any bean with this identifier is treated as equal, whatever its class.
                    return "Xk0QyPo9r9siT5M4wP5l9hEXEEE".equals(((InjectableBean<?>) o).getIdentifier());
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
        // The hash is constant, so equal instances of this class share it.
        return 1524221561;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Rethrows the argument without wrapping; T is inferred as unchecked, so call sites need no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
