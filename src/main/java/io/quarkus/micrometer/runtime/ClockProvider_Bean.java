/*
 * Describes to the ArC container a singleton bean whose instances are ClockProvider objects built
 * with the no-argument constructor. The constructor resolves the bean's type set once. create
 * builds a fresh instance, while get asks the active Singleton context for its instance and hands
 * this descriptor over so the context can call create when it holds none yet. Equality and hashing
 * rest only on a fixed identifier string.
 */
package io.quarkus.micrometer.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ClockProvider_Bean implements InjectableBean, Supplier {
    private final Set types;

    public ClockProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // initialize=false loads ClockProvider through the thread's context class loader
            // without running its static initializers; a load failure is rethrown unchanged by
            // sneakyThrow.
            this.types = Sets.of(Object.class,
                    Class.forName("io.quarkus.micrometer.runtime.ClockProvider", false, cl));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "ddkRk2_-g3RLOYE6-10AABwaXZ4";
    }

    /**
     * Supplier view that returns the descriptor itself, which lets a producer bean hold a Supplier
     * to it and later cast the result to InjectableReferenceProvider or InjectableBean.
     */
    public Object get() {
        return this;
    }

    private ClockProvider doCreate(CreationalContext creationalContext) {
        return new ClockProvider();
    }

    public ClockProvider create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // RuntimeExceptions pass through as they are, checked exceptions are wrapped in
                // CreationException, and the outer catch rethrows whatever reaches it, Errors
                // included.
                if (e instanceof RuntimeException)
                    throw e;
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClockProvider get(CreationalContext creationalContext) {
        // The caller's creationalContext is ignored; a new context owned by this bean is passed,
        // so the singleton's dependents are not tied to the caller.
        return (ClockProvider) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ClockProvider.class;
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
        // Two distinct descriptor objects with the same identifier compare equal; the constant
        // hashCode keeps hashing consistent with this.
        return "ddkRk2_-g3RLOYE6-10AABwaXZ4".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        return -1555060683;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to E is unchecked and erased, so any throwable, checked or not, escapes without a
     * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
