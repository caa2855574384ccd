/*
 * Registers NoopOpenTelemetryExemplarContextUnwrapper as a bean that can be injected both as
 * itself and as OpenTelemetryContextUnwrapper. Each create or get call builds a new instance with
 * the no-argument constructor. The get call also hands the instance to the caller's creational
 * context when that context already holds dependents. Equality and hashing depend only on the
 * fixed identifier string, and get() with no arguments returns the bean itself, so it can act as
 * its own Supplier.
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

public class NoopOpenTelemetryExemplarContextUnwrapper_Bean implements InjectableBean, Supplier {

    private final Set types;

    public NoopOpenTelemetryExemplarContextUnwrapper_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Both unwrapper types are loaded through the context class loader without running
            // static initializers, so a lookup by either type matches this bean. A missing class
            // makes the constructor throw the loading error unchanged.
            this.types = Sets.of(
                    Class.forName("io.quarkus.micrometer.runtime.export.exemplars.NoopOpenTelemetryExemplarContextUnwrapper",
                            false, contextClassLoader),
                    Class.forName("io.quarkus.micrometer.runtime.export.exemplars.OpenTelemetryContextUnwrapper", false,
                            contextClassLoader),
                    Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "-McVX5G8aSF30MtvU1fkYd7JQgQ";
    }

    @Override
    public Object get() {
        return this;
    }

    private NoopOpenTelemetryExemplarContextUnwrapper doCreate(CreationalContext creationalContext) {
        return new NoopOpenTelemetryExemplarContextUnwrapper();
    }

    @Override
    public NoopOpenTelemetryExemplarContextUnwrapper create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked failures keep their type, and checked ones become CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public NoopOpenTelemetryExemplarContextUnwrapper get(CreationalContext creationalContext) {
        NoopOpenTelemetryExemplarContextUnwrapper instance = create(creationalContext);
        // Casting to CreationalContextImpl is a precondition, so other context implementations
        // fail here.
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
        return NoopOpenTelemetryExemplarContextUnwrapper.class;
    }

    @Override
    public boolean isSuppressed() {
        // Returns false in every case, so this bean never reports itself as suppressed.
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
        // Any InjectableBean reporting the same identifier counts as equal, even if it is a
        // different object or class.
        return "-McVX5G8aSF30MtvU1fkYd7JQgQ".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1089329699;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so checked exceptions propagate as they are.
        throw (T) thrown;
    }
}
