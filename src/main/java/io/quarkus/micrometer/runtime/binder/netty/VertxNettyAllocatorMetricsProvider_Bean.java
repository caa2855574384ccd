/*
 * Registers VertxNettyAllocatorMetricsProvider as a Singleton-scoped bean whose types are the
 * provider class and Object. Lookups pass through the active Singleton context, which calls create
 * only when it holds no instance yet. create builds the provider with the no-argument constructor.
 */
package io.quarkus.micrometer.runtime.binder.netty;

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
 **/
public class VertxNettyAllocatorMetricsProvider_Bean
        implements InjectableBean<VertxNettyAllocatorMetricsProvider>, Supplier<Object> {

    private final Set<Type> types;

    public VertxNettyAllocatorMetricsProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Resolved by name through the thread context class loader with initialization off;
            // any failure is rethrown unchanged.
            this.types = Sets.of(
                    Class.forName("io.quarkus.micrometer.runtime.binder.netty.VertxNettyAllocatorMetricsProvider", false, cl),
                    Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "Mhc9EYFSu9ECHaliORkAtY_oJfY";
    }

    @Override
    public Object get() {
        // This Supplier view returns the bean object rather than a provider.
        return this;
    }

    /**
     * Constructs a fresh provider on each call; the creational context passed in is unused.
     */
    private VertxNettyAllocatorMetricsProvider doCreate(CreationalContext<VertxNettyAllocatorMetricsProvider> creationalContext) {
        VertxNettyAllocatorMetricsProvider instance = new VertxNettyAllocatorMetricsProvider();
        return instance;
    }

    @Override
    public VertxNettyAllocatorMetricsProvider create(CreationalContext<VertxNettyAllocatorMetricsProvider> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions leave unchanged; checked ones become CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public VertxNettyAllocatorMetricsProvider get(CreationalContext<VertxNettyAllocatorMetricsProvider> creationalContext) {
        ArcContainer container = Arc.container();
        // Ignores the given creational context and asks the Singleton context, passing a new one
        // bound to this bean. The context returns the stored provider or creates it.
        Context context = container.getActiveContext(Singleton.class);
        return (VertxNettyAllocatorMetricsProvider) context.get(this,
                new CreationalContextImpl<VertxNettyAllocatorMetricsProvider>(this));
    }

    @Override
    public Set<Type> getTypes() {
        return this.types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<VertxNettyAllocatorMetricsProvider> getBeanClass() {
        return VertxNettyAllocatorMetricsProvider.class;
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
                    // Any bean reporting this identifier is considered equal.
                    return "Mhc9EYFSu9ECHaliORkAtY_oJfY".equals(((InjectableBean<?>) o).getIdentifier());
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
        // The fixed value matches equals for instances of this class.
        return -728913915;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Rethrows without wrapping; the inferred unchecked T removes the need for a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
