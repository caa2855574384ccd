/*
 * Describes CacheManagerInitializer to the container as a bean and builds its instances. The bean
 * has the types Object and CacheManagerInitializer, and each create call returns a new instance
 * with nothing injected into it. get() hands back this same bean object as its own Supplier. Its
 * identity for equals and for observers is the fixed identifier string, which the onStartup
 * observer also returns as its declaring bean identifier.
 */
package io.quarkus.cache.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean for {@link CacheManagerInitializer}.
 */
public class CacheManagerInitializer_Bean implements InjectableBean<CacheManagerInitializer>, Supplier<Object> {

    /**
     * The types are fixed at construction and then returned as they are by getTypes().
     */
    private final Set<Type> types;

    public CacheManagerInitializer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loading the class by name with initialize set to false finds the type without
            // running its static initializers; any failure is rethrown unchanged through rethrow$.
            this.types = Sets.of(Object.class, Class.forName("io.quarkus.cache.runtime.CacheManagerInitializer", false, cl));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // The observer class returns this same string as its declaring bean identifier, and equals
        // compares beans by it, so the two values must match.
        return "bvpWE8tbujseBZCkAVSMGVmZlgQ";
    }

    @Override
    public Object get() {
        return this;
    }

    private CacheManagerInitializer doCreate(CreationalContext<CacheManagerInitializer> creationalContext) {
        return new CacheManagerInitializer();
    }

    @Override
    public CacheManagerInitializer create(CreationalContext<CacheManagerInitializer> creationalContext) {
        // Runtime exceptions pass through unchanged, and only checked exceptions are wrapped in a
        // CreationException.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                RuntimeException re = (RuntimeException) e;
                throw re;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CacheManagerInitializer get(CreationalContext<CacheManagerInitializer> creationalContext) {
        CacheManagerInitializer instance = create(creationalContext);
        // This assumes the container passes a CreationalContextImpl; the instance is linked to its
        // parent context only when creating it produced dependent objects.
        if (((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return CacheManagerInitializer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return this == o ? true : o != null && o instanceof InjectableBean ? this.getIdentifier().equals(
                ((InjectableBean<?>) o).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        return 1533326568;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // This never returns normally; the RuntimeException return type only lets callers write
        // "throw rethrow$(...)", so the compiler sees the constructor end there and accepts the
        // final fields as definitely assigned.
        throw (T) thrown;
    }

}
