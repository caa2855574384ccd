/*
 * Describes ParagraphTagValidator to the ArC container. The validator has no dependencies, so
 * create just calls its constructor. get hands out one shared client proxy that resolves the
 * request-scoped instance on each call. equals and hashCode rest on a fixed identifier and a fixed
 * hash.
 */
package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ArC container bean for {@link ParagraphTagValidator}
 * <p>
 * Scope: @RequestScoped
 */
public class ParagraphTagValidator_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Created on first get; volatile, so a proxy set by one thread is visible to other threads.
     */
    private volatile ParagraphTagValidator_ClientProxy proxy;
    public ParagraphTagValidator_Bean() {
        try {
            // Injectable only as the validator class or as Object. The class is loaded through the
            // context class loader without being initialized, and any failure is rethrown
            // unchanged.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.paragraphtagging.ParagraphTagValidator", false, Thread.currentThread().getContextClassLoader()), Object.class);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Class getBeanClass() {
        return ParagraphTagValidator.class;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "CdAha9OO6IXHyUuLDqqFSUDsYnQ";
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Runtime exceptions pass through; checked ones become CreationException.
     */
    @Override
    public ParagraphTagValidator create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    private ParagraphTagValidator doCreate(CreationalContext creationalContext) {
        return new ParagraphTagValidator();
    }

    @Override
    public ParagraphTagValidator get(CreationalContext creationalContext) {
        // Returns the shared proxy instead of an instance; the context supplies the real validator
        // per request.
        return proxy();
    }

    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            if (object instanceof InjectableBean) {
                // Equality depends on the identifier alone, so any InjectableBean that reports it
                // is equal.
                return "CdAha9OO6IXHyUuLDqqFSUDsYnQ".equals(((InjectableBean)object).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @java.lang.Override
    public int hashCode() {
        // A constant hash stays consistent with equals based on the identifier.
        return 1815853523;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself.
        return this;
    }

    private ParagraphTagValidator_ClientProxy proxy() {
        ParagraphTagValidator_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ParagraphTagValidator_ClientProxy("CdAha9OO6IXHyUuLDqqFSUDsYnQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the given throwable unchanged without declaring it.
        throw (T) thrown;
    }
}
