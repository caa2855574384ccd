/*
 * Describes a bean whose instances are CompositeRegistryCreator objects built with the no-argument
 * constructor. It uses no shared context: each get calls create and returns a new instance. When
 * the caller's creational context already holds dependent instances, the new instance is also
 * linked to the parent context through addDependencyToParent. The produceRootRegistry producer
 * bean obtains its short-lived creator instances through this get.
 */
package io.quarkus.micrometer.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class CompositeRegistryCreator_Bean implements InjectableBean, Supplier {
    private final Set types;

    public CompositeRegistryCreator_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Resolved once; initialize=false loads the class without running static initializers,
            // and a failure is rethrown by sneakyThrow.
            this.types = Sets.of(
                    Class.forName("io.quarkus.micrometer.runtime.CompositeRegistryCreator", false, cl),
                    Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "wCoZa4V6R0O86eslFfPfS8r9ouM";
    }

    public Object get() {
        return this;
    }

    private CompositeRegistryCreator doCreate(CreationalContext creationalContext) {
        return new CompositeRegistryCreator();
    }

    public CompositeRegistryCreator create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // RuntimeExceptions pass through; checked ones are wrapped in CreationException.
                if (e instanceof RuntimeException)
                    throw e;
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public CompositeRegistryCreator get(CreationalContext creationalContext) {
        // No caching: two calls return two distinct instances.
        CompositeRegistryCreator bean = create(creationalContext);
        // The argument is cast to CreationalContextImpl, so callers must pass that type or a
        // ClassCastException follows. Without dependents the instance is returned unlinked.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return bean;
        }
        CreationalContextImpl.addDependencyToParent(this, bean, creationalContext);
        return bean;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return CompositeRegistryCreator.class;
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
        // Any InjectableBean reporting this identifier counts as equal; the constant hashCode
        // agrees.
        return "wCoZa4V6R0O86eslFfPfS8r9ouM".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        return 1339909900;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Rethrows the throwable as is, checked or not, through an unchecked cast to E.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
