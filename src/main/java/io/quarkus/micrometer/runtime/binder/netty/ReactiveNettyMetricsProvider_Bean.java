/*
 * Registers ReactiveNettyMetricsProvider as a Singleton-scoped bean whose types are Object and the
 * provider class. Instances come from the no-argument constructor. get defers to the active
 * Singleton context, which calls create only when it has no stored instance.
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
public class ReactiveNettyMetricsProvider_Bean
        implements InjectableBean<ReactiveNettyMetricsProvider>, Supplier<Object> {

    private final Set<Type> types;

    public ReactiveNettyMetricsProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The provider class is resolved by name through the context class loader, with static
            // initialization skipped.
            this.types = Sets.of(Object.class,
                    Class.forName("io.quarkus.micrometer.runtime.binder.netty.ReactiveNettyMetricsProvider", false, cl));
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "RaNki73ahgbE7-nwzZVQfS4tSto";
    }

    @Override
    public Object get() {
        // Returns this bean object itself, not a provider.
        return this;
    }

    /**
     * Builds a new provider on each call without consulting the creational context.
     */
    private ReactiveNettyMetricsProvider doCreate(CreationalContext<ReactiveNettyMetricsProvider> creationalContext) {
        ReactiveNettyMetricsProvider instance = new ReactiveNettyMetricsProvider();
        return instance;
    }

    @Override
    public ReactiveNettyMetricsProvider create(CreationalContext<ReactiveNettyMetricsProvider> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions propagate; checked ones are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public ReactiveNettyMetricsProvider get(CreationalContext<ReactiveNettyMetricsProvider> creationalContext) {
        ArcContainer container = Arc.container();
        // A new creational context bound to this bean replaces the caller's. The Singleton context
        // returns its stored provider or creates one.
        Context context = container.getActiveContext(Singleton.class);
        return (ReactiveNettyMetricsProvider) context.get(this,
                new CreationalContextImpl<ReactiveNettyMetricsProvider>(this));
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
    public Class<ReactiveNettyMetricsProvider> getBeanClass() {
        return ReactiveNettyMetricsProvider.class;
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
                    // Two beans are equal when they report the same identifier.
                    return "RaNki73ahgbE7-nwzZVQfS4tSto".equals(((InjectableBean<?>) o).getIdentifier());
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
        // The hash is constant per class, which keeps it in line with identifier-based equals.
        return -766862595;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The inferred unchecked T lets a checked throwable escape as is; the return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
