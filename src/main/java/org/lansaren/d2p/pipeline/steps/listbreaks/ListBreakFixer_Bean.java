/*
 * Describes ListBreakFixer to the Quarkus ArC container as a request-scoped bean. The container
 * calls create to build a real instance, which gets a D2PFixerProtocolBuilder through the supplied
 * provider. get instead hands out one shared client proxy, which looks up the current request's
 * instance on every call. Equality and hash code depend only on the fixed identifier.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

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

public class ListBreakFixer_Bean implements InjectableBean, Supplier {
    /**
     * Holds the bean types ListBreakFixer and Object, which the constructor fills in.
     */
    private final Set types;


    @Override
    public String getIdentifier() {
        return "xI7ou3Qzoo-bzy0SIEnhAofwjUA";
    }


    public Object get() {
        return this;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return ListBreakFixer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    private ListBreakFixer doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        // Uses a child of the given creational context, so the protocol instance is recorded under
        // the fixer being created.
        CreationalContextImpl childCreationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
        Object protocol = injectableReferenceProvider.get(childCreationalContextImpl);
        return new ListBreakFixer((D2PFixerProtocolBuilder) protocol);
    }

    /**
     * Runtime exceptions pass through unchanged, and any checked exception is wrapped in
     * CreationException.
     */
    public ListBreakFixer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception exception) {
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            } else {
                throw new CreationException(exception);
            }
        }
    }

    /**
     * Returns the shared proxy rather than a new instance; the proxy finds the request's real
     * instance when a method is called on it.
     */
    public ListBreakFixer get(CreationalContext creationalContext) {
        return proxy();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Any bean with the same identifier counts as equal, whatever its class.
            if (other instanceof InjectableBean) {
                InjectableBean otherBean = (InjectableBean)other;
                if ("xI7ou3Qzoo-bzy0SIEnhAofwjUA".equals(otherBean.getIdentifier())) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns a constant, which stays consistent with equals because equals compares only the
     * identifier.
     */
    public int hashCode() {
        return 1205251674;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    private volatile ListBreakFixer_ClientProxy proxy;

    /**
     * Builds the proxy on first use. The field is volatile, but two threads arriving together can
     * each build a proxy; the later write replaces the earlier one, and both proxies delegate by
     * the same identifier.
     */
    private ListBreakFixer_ClientProxy proxy() {
        ListBreakFixer_ClientProxy currentProxy = this.proxy;
        if (currentProxy == null) {
            currentProxy = new ListBreakFixer_ClientProxy("xI7ou3Qzoo-bzy0SIEnhAofwjUA");
            this.proxy = currentProxy;
        }

        return currentProxy;
    }

    private final Supplier injectProviderSupplier;

    public ListBreakFixer_Bean(Supplier injectProviderSupplier) {

        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Loads the class through the thread's context class loader without running its static
            // initializers.
            this.types = Sets.of(new Object[]{Class.forName("org.lansaren.d2p.pipeline.steps.listbreaks.ListBreakFixer", false, contextClassLoader), Object.class});
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked, so checked
     * exceptions escape without a throws clause; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
