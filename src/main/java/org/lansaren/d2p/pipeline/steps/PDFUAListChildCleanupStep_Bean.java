/*
 * Registers PDFUAListChildCleanupStep with the Quarkus ArC container as a request-scoped bean and
 * reports its bean types, scope and class. Injection points get one shared client proxy from
 * get(CreationalContext). The real step is built by create, which passes a D2PFixerProtocolBuilder
 * obtained from the supplied reference provider. Equality depends only on the identifier string,
 * which the proxy also uses to find this bean.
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

public class PDFUAListChildCleanupStep_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile PDFUAListChildCleanupStep_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    /**
     * The proxy is created lazily and stored in the volatile field, so subsequent calls hand out
     * the same proxy.
     */
    private PDFUAListChildCleanupStep_ClientProxy proxy() {
        PDFUAListChildCleanupStep_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PDFUAListChildCleanupStep_ClientProxy("CLcIt0uwSFhIV8omerocyz3nmpk");
            this.proxy = proxy;
        }
        return proxy;
    }

    public PDFUAListChildCleanupStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Loading with initialize set to false through the context class loader avoids running
            // static initializers. Any failure, such as a missing class, is rethrown unchecked.
            this.types = Sets.of(
                    Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAListChildCleanupStep", false, classLoader),
                    Object.class,
                    Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader)
            );
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public String getIdentifier() {
        return "CLcIt0uwSFhIV8omerocyz3nmpk";
    }

    public Object get() {
        return this;
    }

    private PDFUAListChildCleanupStep doCreate(CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
        // The child context links the resolved protocol builder to the creational context of the
        // step being created.
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        return (new PDFUAListChildCleanupStep((D2PFixerProtocolBuilder) provider.get(childContext)));
    }

    public PDFUAListChildCleanupStep create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // Checked exceptions are wrapped in CreationException, while runtime exceptions pass
            // through as they are.
            Throwable throwable = e;
            if (!(e instanceof RuntimeException)) {
                throwable = new CreationException(e);
            }
            throw rethrow$(throwable);
        }
    }

    /**
     * Hands out the client proxy, not a fresh step. The proxy resolves the instance for the active
     * request on each call.
     */
    public PDFUAListChildCleanupStep get(CreationalContext context) {
        return proxy();
    }


    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return PDFUAListChildCleanupStep.class;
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
            // Equal to any InjectableBean with the same identifier, which keeps the fixed hash
            // code consistent with equals.
            return other instanceof InjectableBean ? "CLcIt0uwSFhIV8omerocyz3nmpk".equals(((InjectableBean) other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 1839650538;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because the cast to T is erased, the throwable propagates as is, even when it is
        // checked. Returning RuntimeException lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
