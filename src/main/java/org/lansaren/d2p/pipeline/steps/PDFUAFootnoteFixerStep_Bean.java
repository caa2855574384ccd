/*
 * Registers PDFUAFootnoteFixerStep with the Quarkus ArC container as a request-scoped bean. create
 * builds a real instance by taking a D2PFixerProtocolBuilder from the injected reference provider
 * and passing it to the constructor. get(CreationalContext) instead hands out one lazily built
 * client proxy, so injection points hold the proxy while create supplies the per-request instance
 * behind it. The identifier string links equals, the proxy and the container lookup to the same
 * bean.
 */
package org.lansaren.d2p.pipeline.steps;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAFootnoteFixerStep_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Supplier injectProviderSupplier;

    private volatile PDFUAFootnoteFixerStep_ClientProxy proxy;

    public PDFUAFootnoteFixerStep_Bean(
            Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Class.forName with initialize set to false loads each class through the context
            // class loader without running its static initializers; the set lists the types the
            // bean can be injected as.
            this.types = Sets
                    .of(Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAFootnoteFixerStep", false, cl), Object.class,
                            Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "Nv57jvmLeCDyNR7x72plMHnvhtc";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public PDFUAFootnoteFixerStep create(CreationalContext creationalContext) {
        try {
            try {
                // Runtime exceptions pass through unchanged, checked exceptions are wrapped in
                // CreationException, and the outer catch rethrows whatever results without further
                // wrapping.
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private PDFUAFootnoteFixerStep doCreate(CreationalContext creationalContext) {
        // The provider is fetched from the supplier on each call to create.
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        // The builder is requested with a child of this creational context, so it is tracked under
        // the step being created.
        return new PDFUAFootnoteFixerStep((D2PFixerProtocolBuilder)injectableReferenceProvider.get(CreationalContextImpl.child(injectableReferenceProvider, creationalContext)));
    }

    @Override
    public PDFUAFootnoteFixerStep get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a new instance; the proxy resolves the real
        // request-scoped instance on each call.
        return (PDFUAFootnoteFixerStep)proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return PDFUAFootnoteFixerStep.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object right) {
        if (this == right)
            return true;
        // Any InjectableBean with the same identifier counts as equal, even when it is a distinct
        // object.
        return right == null ? false : right instanceof InjectableBean ? "Nv57jvmLeCDyNR7x72plMHnvhtc".equals(((InjectableBean)right).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        // A fixed hash stays consistent with equals, since every bean that equals this one returns
        // the same value.
        return -1306314544;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    private PDFUAFootnoteFixerStep_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value.
        PDFUAFootnoteFixerStep_ClientProxy result = this.proxy;
        if (result == null) {
            result = new PDFUAFootnoteFixerStep_ClientProxy("Nv57jvmLeCDyNR7x72plMHnvhtc");
            this.proxy = result;
        }
        return result;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
