/*
 * Registers the MeterBinder returned by ReactiveNettyMetricsProvider's reactiveAllocatorMetrics as
 * a Singleton-scoped producer-method bean. The declaring provider's bean arrives as a supplier,
 * and creation resolves the provider's Singleton instance through it before calling the producer
 * method. Unlike the other producer beans here, doCreate wraps its body so any throwable is
 * rethrown unchanged before create separates unchecked failures from checked ones.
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
 * Producer method: io.quarkus.micrometer.runtime.binder.netty.ReactiveNettyMetricsProvider#reactiveAllocatorMetrics()
 **/
public class ReactiveNettyMetricsProvider_ProducerMethod_reactiveAllocatorMetrics_ihipvG4yLgnzGNeGzLlQrEVYD6I_Bean
        implements InjectableBean<MeterBinder>, Supplier<Object> {

    private final Set<Type> types;

    /**
     * Supplier of the declaring provider's bean, called at creation and by getDeclaringBean.
     */
    private final Supplier<InjectableBean<ReactiveNettyMetricsProvider>> declaringProviderSupplier;

    public ReactiveNettyMetricsProvider_ProducerMethod_reactiveAllocatorMetrics_ihipvG4yLgnzGNeGzLlQrEVYD6I_Bean(
            Supplier<InjectableBean<ReactiveNettyMetricsProvider>> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The bean types are MeterBinder and Object, loaded without running static
            // initializers.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.binder.MeterBinder", false, cl),
                    Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "q7F0VX1Rfcf_6dD2SkFiW5b5yg4";
    }

    @Override
    public Object get() {
        return this;
    }

    private MeterBinder doCreate(CreationalContext<MeterBinder> creationalContext) {
        // Any throwable from looking up the provider or calling the producer method is rethrown as
        // is, so create still sees checked exceptions and wraps them.
        try {
            CreationalContextImpl<MeterBinder> impl = new CreationalContextImpl<>(this);
            // The provider is fetched under a new creational context owned by this bean; the raw
            // cast bridges the generic mismatch.
            ReactiveNettyMetricsProvider bean = (ReactiveNettyMetricsProvider) declaringProviderSupplier.get()
                    .get((CreationalContext) impl);
            return (MeterBinder) bean.reactiveAllocatorMetrics();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public MeterBinder create(CreationalContext<MeterBinder> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions pass through and checked exceptions are wrapped in
            // CreationException; Errors escape both catches.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public MeterBinder get(CreationalContext<MeterBinder> creationalContext) {
        ArcContainer container = Arc.container();
        // The caller's creational context is dropped. The Singleton context returns its stored
        // binder, or calls create once with a context bound to this bean.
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
        // Asks the supplier every time instead of caching the bean.
        return declaringProviderSupplier.get();
    }

    @Override
    public Class<ReactiveNettyMetricsProvider> getBeanClass() {
        // The declaring provider is the bean class; getImplementationClass gives MeterBinder.
        return ReactiveNettyMetricsProvider.class;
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
                    // Equality depends only on the identifier that the other bean reports.
                    return "q7F0VX1Rfcf_6dD2SkFiW5b5yg4".equals(((InjectableBean<?>) o).getIdentifier());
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
        // The hash is constant, so instances of this class that compare equal also hash equal.
        return -1739019915;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws the argument unchanged; T is inferred as unchecked, so callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
