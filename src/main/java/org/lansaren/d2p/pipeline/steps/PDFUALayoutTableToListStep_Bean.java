/*
 * Registers PDFUALayoutTableToListStep with the Quarkus ArC container as a request-scoped bean and
 * reports its bean types, scope and class. Injection points get one shared client proxy from
 * get(CreationalContext). The real step is built by create, which resolves its
 * D2PFixerProtocolBuilder through the supplied reference provider. Equality rests only on the
 * identifier string, which the proxy also uses to look this bean up again.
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

public class PDFUALayoutTableToListStep_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile PDFUALayoutTableToListStep_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    /**
     * The proxy is built on the first call and kept in the volatile field, so later calls return
     * that same proxy.
     */
    private PDFUALayoutTableToListStep_ClientProxy proxy() {
        PDFUALayoutTableToListStep_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PDFUALayoutTableToListStep_ClientProxy("4jpxK48yF-ERuOz_40g8t0t8IL8");
            this.proxy = proxy;
        }
        return proxy;
    }

    public PDFUALayoutTableToListStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Class.forName with initialize set to false loads the step and its interface through
            // the thread's context class loader without running their static initializers. Any
            // failure is rethrown unchecked.
            this.types = Sets.of(
                    Object.class,
                    Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader),
                    Class.forName("org.lansaren.d2p.pipeline.steps.PDFUALayoutTableToListStep", false, classLoader)
            );
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public String getIdentifier() {
        return "4jpxK48yF-ERuOz_40g8t0t8IL8";
    }

    public Object get() {
        return this;
    }

    private PDFUALayoutTableToListStep doCreate(CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
        // The child context ties the injected protocol builder to the creational context of the
        // step being built.
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        return (new PDFUALayoutTableToListStep((D2PFixerProtocolBuilder) provider.get(childContext)));
    }

    public PDFUALayoutTableToListStep create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged, while checked ones are wrapped in
            // CreationException.
            Throwable throwable = e;
            if (!(e instanceof RuntimeException)) {
                throwable = new CreationException(e);
            }
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns the client proxy rather than a new instance. The proxy finds the current request's
     * instance on each call.
     */
    public PDFUALayoutTableToListStep get(CreationalContext context) {
        return proxy();
    }


    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return PDFUALayoutTableToListStep.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Any InjectableBean that reports the same identifier counts as equal, so the constant
            // hash code stays consistent with equals.
            return other instanceof InjectableBean ? "4jpxK48yF-ERuOz_40g8t0t8IL8".equals(((InjectableBean) other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 2072420109;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
