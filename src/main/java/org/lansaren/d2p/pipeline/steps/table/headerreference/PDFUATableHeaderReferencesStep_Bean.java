/*
 * Describes the PDFUATableHeaderReferencesStep bean to the Quarkus ArC container: its bean types,
 * its request scope, its identifier and how to build an instance. create asks the supplied
 * reference provider for a D2PFixerProtocolBuilder and passes it to the step's injecting
 * constructor. get hands out a single, lazily made client proxy, which looks up the current
 * request's own instance on each call. Equality rests on the identifier string, which the proxy
 * also uses to find this bean.
 */
package org.lansaren.d2p.pipeline.steps.table.headerreference;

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

public class PDFUATableHeaderReferencesStep_Bean implements InjectableBean, Supplier {
    
    private final Set types;
    /**
     * Volatile, so a proxy written by one thread is seen fully built by other threads.
     */
    private volatile PDFUATableHeaderReferencesStep_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    private PDFUATableHeaderReferencesStep_ClientProxy proxy() {
        PDFUATableHeaderReferencesStep_ClientProxy current = this.proxy;
        if (current == null) {
            current = new PDFUATableHeaderReferencesStep_ClientProxy("qck1pYA920W00ZvnhzfBZpWPtOg");
            this.proxy = current;
        }
        return current;
    }

    public PDFUATableHeaderReferencesStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Class.forName with false loads the classes without running their static
            // initializers, using the thread's context class loader. Any failure is rethrown
            // unchecked.
            this.types = Sets.of(new Object[]{Class.forName("org.lansaren.d2p.pipeline.steps.table.headerreference.PDFUATableHeaderReferencesStep", false, contextClassLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader)});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "qck1pYA920W00ZvnhzfBZpWPtOg";
    }

    public Object get() {
        return this;
    }

    private PDFUATableHeaderReferencesStep doCreate(CreationalContext context) {
        // A child creational context is made under the caller's context for obtaining the protocol
        // builder.
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        Object protocol = provider.get(childContext);
        PDFUATableHeaderReferencesStep step = new PDFUATableHeaderReferencesStep((D2PFixerProtocolBuilder)protocol);
        return step;
    }

    /**
     * Runtime exceptions pass through as thrown, and checked ones are wrapped in
     * CreationException.
     */
    public PDFUATableHeaderReferencesStep create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the shared proxy rather than a new step. The context argument is not used here.
     */
    public PDFUATableHeaderReferencesStep get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return PDFUATableHeaderReferencesStep.class;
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
            // Any InjectableBean with the same identifier counts as equal, which matches the
            // constant hashCode.
            return other instanceof InjectableBean ? "qck1pYA920W00ZvnhzfBZpWPtOg".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return -601457571;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * unchecked. Callers write throw rethrow(...) only so the statement type-checks as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
