/*
 * Registers CertificateUpdateEventListener as a bean of its own type and of Object, built anew
 * with the no-argument constructor on each create or get call. Its identifier string is the one
 * the matching observer class returns from getDeclaringBeanIdentifier, which ties that observer to
 * this bean. Calling get() with no arguments returns this bean, and equals and hashCode depend
 * only on the identifier.
 */
package io.quarkus.rest.client.reactive;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class CertificateUpdateEventListener_Bean implements InjectableBean, Supplier {

    private final Set types;

    public CertificateUpdateEventListener_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Loaded through the context class loader without initialization. A failure propagates
            // as the original throwable.
            this.types = Sets.of(
                    Class.forName("io.quarkus.rest.client.reactive.CertificateUpdateEventListener", false,
                            contextClassLoader),
                    Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "GsMmtcPfApNAplUtf68MPVZSiH8";
    }

    @Override
    public Object get() {
        return this;
    }

    private CertificateUpdateEventListener doCreate(CreationalContext creationalContext) {
        return new CertificateUpdateEventListener();
    }

    @Override
    public CertificateUpdateEventListener create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions keep their type, and checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CertificateUpdateEventListener get(CreationalContext creationalContext) {
        CertificateUpdateEventListener instance = create(creationalContext);
        // The caller's context must be a CreationalContextImpl. The instance joins the parent's
        // dependents only when that context already has some.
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
        return CertificateUpdateEventListener.class;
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
        return "GsMmtcPfApNAplUtf68MPVZSiH8".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with the identifier-based equals.
        return -1454059929;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as is, whatever its type.
        throw (T) thrown;
    }
}
