/*
 * Registers PDFUAMetaDataFixerStep with the ArC container as a request-scoped bean, giving its
 * types, its identifier and a way to construct it. Each create call builds a fresh step and
 * resolves the D2PFixerProtocolBuilder through the supplied reference provider, using a child
 * creational context. get hands back a single client proxy, built on first use, that routes calls
 * to the instance of the active request. Equality compares identifiers only.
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

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

/**
 * Bean definition for PDFUAMetaDataFixerStep class.
 */
public class PDFUAMetaDataFixerStep_Bean implements InjectableBean, Supplier {

    /**
     * Resolves the classes through cl without running their static initializers; the constructor
     * turns a ClassNotFoundException into an unchecked throw.
     */
    static Set<Type> types(final ClassLoader cl) throws ClassNotFoundException {
        return Sets.of(Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAMetaDataFixerStep", false, cl),
                Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl));
    }

    private final Set<Type> types;
    /**
     * Provides the reference provider for the protocol builder; create reads it each time instead
     * of caching it.
     */
    @SuppressWarnings("rawtypes")
    private final Supplier injectProviderSupplier1;
    /**
     * Holds the client proxy after first use; volatile so that other threads see the assignment.
     */
    private volatile PDFUAMetaDataFixerStep_ClientProxy proxy;

    /**
     * Key that the container uses to find this bean again when the proxy is constructed.
     */
    public String getIdentifier() {
        return "w7QTmOa_y4RRKIlI4TqmPtN2Qk0";
    }

    @SuppressWarnings("rawtypes")
    public PDFUAMetaDataFixerStep_Bean(final Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            // The thread context class loader must be able to see the step and its interface when
            // this definition is instantiated.
            types = types(Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public Object get() {
        // Supplier view of the definition, which returns the definition itself.
        return this;
    }

    private PDFUAMetaDataFixerStep doCreate(final CreationalContext CreationalContext) {
        InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // A child of the caller's creational context, so that the protocol builder's lifecycle is
        // tied to the step that receives it.
        CreationalContext creationalContext2 = CreationalContextImpl.child(injectableReferenceProvider1, CreationalContext);
        return new PDFUAMetaDataFixerStep(
                (D2PFixerProtocolBuilder) injectableReferenceProvider1.get(creationalContext2));
    }

    @Override
    public PDFUAMetaDataFixerStep create(final CreationalContext CreationalContext) {
        try {
            return doCreate(CreationalContext);
        } catch (RuntimeException exception) {
            // Unchecked exceptions are rethrown as they are; checked ones become
            // CreationException.
            throw exception;
        } catch (Exception exception) {
            throw new CreationException(exception);
        }
    }

    private PDFUAMetaDataFixerStep_ClientProxy proxy() {
        PDFUAMetaDataFixerStep_ClientProxy clientProxy = proxy;
        // Concurrent first calls may each construct a proxy; the last one stored is kept, and any
        // of them resolves the same bean.
        if (clientProxy == null) {
            clientProxy = new PDFUAMetaDataFixerStep_ClientProxy(getIdentifier());
            proxy = clientProxy;
        }
        return clientProxy;
    }

    @Override
    public PDFUAMetaDataFixerStep get(final CreationalContext CreationalContext) {
        // Returns the proxy rather than a new step; real instances are obtained through create,
        // via the request context.
        return proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return PDFUAMetaDataFixerStep.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (object instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) object).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed value shared by every instance of this definition.
        return (-1875019239);
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because T is erased, this throws the original checked exception unwrapped.
        throw (T) thrown;
    }
}
