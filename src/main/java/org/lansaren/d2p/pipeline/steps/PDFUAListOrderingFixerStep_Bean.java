/*
 * Describes PDFUAListOrderingFixerStep to the ArC dependency-injection container: its bean types,
 * its request scope, its identifier and how to build an instance. create builds a new step and
 * takes its D2PFixerProtocolBuilder from the reference provider under a child creational context.
 * get returns one lazily built client proxy, which looks up the current request's instance on each
 * call. Two definitions compare equal when their identifiers match.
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
 * Bean definition for PDFUAListOrderingFixerStep class.
 */
public class PDFUAListOrderingFixerStep_Bean implements InjectableBean, Supplier {

    /**
     * Loads the classes without initializing them (false) through the given loader; a missing
     * class raises ClassNotFoundException, which the constructor rethrows unchecked.
     */
    static Set<Type> types(final ClassLoader cl) throws ClassNotFoundException {
        return Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAListOrderingFixerStep", false, cl), Object.class,
                Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl));
    }

    private final Set<Type> types;
    @SuppressWarnings("rawtypes")
    private final Supplier injectProviderSupplier1;
    /**
     * Cached client proxy; volatile so that a proxy built on one thread is visible to the others.
     */
    private volatile PDFUAListOrderingFixerStep_ClientProxy proxy;

    /**
     * Fixed key that the client proxy hands back to the container to look up this bean.
     */
    public String getIdentifier() {
        return "d1kDln05Z3pQ1lmkyPB8LNJUjpA";
    }

    @SuppressWarnings("rawtypes")
    public PDFUAListOrderingFixerStep_Bean(final Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            // Uses the thread context class loader, so the step and interface classes must be
            // visible to it when this definition is constructed.
            types = types(Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public Object get() {
        // As a Supplier, the definition supplies itself.
        return this;
    }

    private PDFUAListOrderingFixerStep doCreate(final CreationalContext CreationalContext) {
        InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The child context links the dependency to the step's own creational context, so the two
        // can be released together.
        CreationalContext creationalContext2 = CreationalContextImpl.child(injectableReferenceProvider1, CreationalContext);
        return new PDFUAListOrderingFixerStep(
                (D2PFixerProtocolBuilder) injectableReferenceProvider1.get(creationalContext2));
    }

    @Override
    public PDFUAListOrderingFixerStep create(final CreationalContext CreationalContext) {
        try {
            return doCreate(CreationalContext);
        } catch (RuntimeException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new CreationException(exception);
        }
    }

    private PDFUAListOrderingFixerStep_ClientProxy proxy() {
        PDFUAListOrderingFixerStep_ClientProxy clientProxy = proxy;
        // Two threads may both see null and each build a proxy; the last write wins, and both
        // proxies look up the same bean by identifier.
        if (clientProxy == null) {
            clientProxy = new PDFUAListOrderingFixerStep_ClientProxy(getIdentifier());
            proxy = clientProxy;
        }
        return clientProxy;
    }

    @Override
    public PDFUAListOrderingFixerStep get(final CreationalContext CreationalContext) {
        // Callers always receive the shared proxy; the actual step instances come from create,
        // through the request context.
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
        return PDFUAListOrderingFixerStep.class;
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
        // The same constant for every instance of this definition.
        return (-1541814271);
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as it is.
        throw (T) thrown;
    }
}
