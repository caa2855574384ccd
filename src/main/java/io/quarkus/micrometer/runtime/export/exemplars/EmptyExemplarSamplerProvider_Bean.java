/*
 * Describes to the Quarkus ArC container a bean whose instances are plain
 * EmptyExemplarSamplerProvider objects made with the no-argument constructor. The constructor
 * resolves the bean's type set once. Each create or get call then builds a fresh instance, and get
 * also links it to the caller's creational context when that context already tracks dependents.
 * Identity rests on a fixed identifier string: equals compares it with that of any other
 * InjectableBean, and hashCode returns a constant, so two beans with the same identifier compare
 * equal and hash alike.
 */
package io.quarkus.micrometer.runtime.export.exemplars;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class EmptyExemplarSamplerProvider_Bean implements InjectableBean, Supplier {

    private final Set types;

    public EmptyExemplarSamplerProvider_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Loads the provider class through the thread's context class loader with initialize
            // set to false, so no static initializer runs here. If loading fails, the original
            // throwable is thrown on unchanged rather than wrapped.
            this.types = Sets.of(Object.class,
                    Class.forName("io.quarkus.micrometer.runtime.export.exemplars.EmptyExemplarSamplerProvider", false,
                            contextClassLoader));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "B4SLvzrmM58sny4JttSaf4ySoDE";
    }

    @Override
    public Object get() {
        // Returning itself lets this bean be handed out wherever a Supplier of the bean is
        // expected.
        return this;
    }

    private EmptyExemplarSamplerProvider doCreate(CreationalContext creationalContext) {
        return new EmptyExemplarSamplerProvider();
    }

    @Override
    public EmptyExemplarSamplerProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as they are. Any checked exception raised during
            // creation is wrapped in CreationException instead.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public EmptyExemplarSamplerProvider get(CreationalContext creationalContext) {
        EmptyExemplarSamplerProvider instance = create(creationalContext);
        // The cast assumes the container's own CreationalContextImpl, and any other implementation
        // fails here with ClassCastException. The new instance is registered with the parent
        // context only when that context already tracks dependents.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return EmptyExemplarSamplerProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        return "B4SLvzrmM58sny4JttSaf4ySoDE".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, since equal beans share one
        // identifier and so one hash.
        return -89152180;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without being
        // wrapped. The RuntimeException return type only lets callers write throw rethrow(t), so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
