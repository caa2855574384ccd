/*
 * Registers NettyMetricsProvider as a Singleton-scoped bean. It reports the bean's types, scope
 * and identity, and builds instances with the no-argument constructor. A lookup goes through get
 * to the active Singleton context, which calls create and doCreate only when it holds no instance
 * yet.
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
public class NettyMetricsProvider_Bean
        implements InjectableBean<NettyMetricsProvider>, Supplier<Object> {

    private final Set<Type> types;

    public NettyMetricsProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The class is loaded by name through the thread context class loader without running
            // its static initializers; any failure is rethrown unchanged by rethrow.
            this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.binder.netty.NettyMetricsProvider", false, cl),
                    Object.class);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "9aNE9ki-VYwJxfZEHAF8dOeVZt4";
    }

    @Override
    public Object get() {
        // This Supplier view hands back the bean object itself, not a provider instance.
        return this;
    }

    /**
     * The creational context goes unused, and each call builds a new provider.
     */
    private NettyMetricsProvider doCreate(CreationalContext<NettyMetricsProvider> creationalContext) {
        NettyMetricsProvider instance = new NettyMetricsProvider();
        return instance;
    }

    @Override
    public NettyMetricsProvider create(CreationalContext<NettyMetricsProvider> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public NettyMetricsProvider get(CreationalContext<NettyMetricsProvider> creationalContext) {
        ArcContainer container = Arc.container();
        // The caller's creational context is ignored. The Singleton context gets a fresh one bound
        // to this bean and returns its stored instance or creates one.
        Context context = container.getActiveContext(Singleton.class);
        return (NettyMetricsProvider) context.get(this,
                new CreationalContextImpl<NettyMetricsProvider>(this));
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
    public Class<NettyMetricsProvider> getBeanClass() {
        return NettyMetricsProvider.class;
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
                    // Any bean that reports the same identifier counts as equal.
                    return "9aNE9ki-VYwJxfZEHAF8dOeVZt4".equals(((InjectableBean<?>) o).getIdentifier());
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
        // The hash is constant, so it agrees with equals for every instance of this class.
        return -682860145;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * T is inferred as an unchecked type, so checked throwables escape without being declared; the
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
