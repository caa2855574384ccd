/*
 * Registers ReactiveServerFilters as a singleton bean with the Arc container. get(context) asks
 * the active Singleton context for the instance, and under CDI that context calls create when it
 * holds none yet. create takes the ReactiveServerRecorder reference from the provider supplied at
 * construction and passes it to the ReactiveServerFilters constructor. Checked exceptions raised
 * while creating are wrapped in CreationException, and runtime exceptions pass through unchanged.
 */
package io.quarkus.jfr.runtime.http.rest.reactive;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ReactiveServerFilters_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are ReactiveServerFilters and Object. The class is loaded by name through the
     * context class loader with initialize set to false, so no static initializer runs here.
     */
    private final Set types;
    /**
     * The provider is fetched from this supplier on every create call rather than at construction.
     */
    private final Supplier injectProviderSupplier1;

    public ReactiveServerFilters_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.types = Sets.of((Object[])(new Object[] {
                    Class.forName("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerFilters", false, contextClassLoader),
                    Object.class }));
        } catch (Throwable thrown) {
            // A ClassNotFoundException from Class.forName leaves the constructor unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "MBCLiZC60kH8WzbEpTiL9zjPtDc";
    }

    /**
     * Returns the bean itself, so the bean can act as the Supplier that other beans read their
     * providers from.
     */
    public Object get() {
        return this;
    }

    private ReactiveServerFilters doCreate(CreationalContext context) {
        InjectableReferenceProvider recorderProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
        // The recorder is created under a child of the caller's context, which ties any dependent
        // objects it creates to this filters instance.
        CreationalContextImpl childContext = CreationalContextImpl.child(recorderProvider, context);
        ReactiveServerRecorder recorder = (ReactiveServerRecorder)recorderProvider.get(childContext);
        return new ReactiveServerFilters(recorder);
    }

    public ReactiveServerFilters create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions are rethrown as they are, and checked ones are wrapped so
                // callers see a CreationException.
                if (e instanceof RuntimeException) {
                    throw (Throwable)e;
                } else {
                    throw (Throwable)(new CreationException(e));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReactiveServerFilters get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        // The Singleton context keeps one instance per bean, so repeated calls return the same
        // filters object.
        Context activeContext = container.getActiveContext(Singleton.class);
        return (ReactiveServerFilters)activeContext.get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ReactiveServerFilters.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Two beans are equal when their identifiers match, even across different bean
            // classes.
            return other instanceof InjectableBean ? "MBCLiZC60kH8WzbEpTiL9zjPtDc".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // Returns a fixed constant, so every instance of this class hashes alike.
        return -512525678;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
