/*
 * Container bean descriptor that builds the singleton StrategyCache. The constructor records the
 * bean types and keeps a supplier for the SpecCompatibility dependency. get(CreationalContext)
 * asks the active Singleton context for the instance, and that context calls create, then
 * doCreate, when none exists yet. Bean identity rests on the identifier string, which equals
 * compares against any InjectableBean.
 */
package io.smallrye.faulttolerance.internal;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.SpecCompatibility;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Represents an injectable bean for {@link io.smallrye.faulttolerance.internal.StrategyCache}.
 */
public class StrategyCache_Bean implements InjectableBean<StrategyCache>, Supplier<Object> {
    /**
     * Types the bean can be injected as: StrategyCache and Object, fixed at construction.
     */
    private final Set<Type> types;
    /**
     * Only stored here and resolved in doCreate, so the provider is fetched each time an instance
     * is created.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;

    public StrategyCache_Bean(Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Class.forName with initialize=false loads StrategyCache through the context class
            // loader without running its static initializers; a missing class surfaces as the
            // original ClassNotFoundException through sneakyThrow.
            this.types = Sets.of(new Type[] {
                    Class.forName("io.smallrye.faulttolerance.internal.StrategyCache", false, contextClassLoader),
                    Object.class });
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "4p1EHJeJcbhHfqBB3JXRtq5s9QU";
    }

    @Override
    public Object get() {
        // As a Supplier<Object>, the bean hands out itself.
        return this;
    }

    private StrategyCache doCreate(CreationalContext<?> creationalContext) {
        InjectableReferenceProvider<Object> injectableReferenceProvider2 = injectProviderSupplier1.get();
        // The child creational context ties any dependent objects made for SpecCompatibility to
        // this bean's creational context.
        return new StrategyCache(
                (SpecCompatibility) injectableReferenceProvider2.get(
                        CreationalContextImpl.child(injectableReferenceProvider2, creationalContext)));
    }

    @Override
    public StrategyCache create(CreationalContext<StrategyCache> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public StrategyCache get(CreationalContext<StrategyCache> creationalContext) {
        // The passed context is not used; the Singleton context returns the existing instance or
        // creates one with a fresh CreationalContextImpl for this bean.
        return (StrategyCache) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl<StrategyCache>(this));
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
    public Class<?> getBeanClass() {
        return StrategyCache.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            return "4p1EHJeJcbhHfqBB3JXRtq5s9QU".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -1806380944;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast never fails and the checked exception escapes as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees the catch block as ending the constructor and the final fields stay definitely
        // assigned.
        throw (T) thrown;
    }
}
