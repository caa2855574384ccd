/*
 * Describes the request-scoped D2PFixerProtocolBuilderProducer to the Arc container: its types,
 * its scope, its identifier and how to create it. create makes an instance by asking the supplied
 * provider for the ActiveStepInformationHolder and passing it to the producer's constructor. get
 * returns a single client proxy, made lazily, that finds the request's real instance on every
 * call. Equality goes by the identifier string, which the proxy also uses for its lookup, and
 * hashCode is a fixed constant, so beans that are equal hash alike.
 */
package org.lansaren.d2p.protocol;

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

import org.lansaren.d2p.pipeline.ActiveStepInformationHolder;

public class D2PFixerProtocolBuilderProducer_Bean implements InjectableBean<D2PFixerProtocolBuilderProducer>,
        Supplier<InjectableBean<D2PFixerProtocolBuilderProducer>> {

    private final Set<Type> types;
    /**
     * Set on first use by proxy(). It is volatile so that other threads see the published
     * reference.
     */
    private volatile D2PFixerProtocolBuilderProducer_ClientProxy proxy;
    /**
     * Supplies the provider for the ActiveStepInformationHolder dependency. It is read on each
     * create rather than once in the constructor.
     */
    private final Supplier<InjectableReferenceProvider<?>> injectProviderSupplier;


    private D2PFixerProtocolBuilderProducer_ClientProxy proxy() {
        // Two threads racing here may each build a proxy. Either one works, because both resolve
        // the same bean by its identifier.
        D2PFixerProtocolBuilderProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new D2PFixerProtocolBuilderProducer_ClientProxy("uR7KjQ38-uw7rMCP-ltlLKgUPT8");
            this.proxy = proxy;
        }
        return proxy;
    }


    public D2PFixerProtocolBuilderProducer_Bean(
            Supplier<InjectableReferenceProvider<?>> injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Loads the producer class through the context class loader without initializing it.
            // That class and Object are the types this bean can be injected as.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.protocol.D2PFixerProtocolBuilderProducer", false, classLoader),
                java.lang.Object.class);
        } catch (Throwable undeclared) {
            // rethrow$ throws the original throwable unchecked, so a missing class surfaces as
            // ClassNotFoundException itself and not inside a wrapper.
            throw rethrow$(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "uR7KjQ38-uw7rMCP-ltlLKgUPT8";
    }

    @Override
    public InjectableBean<D2PFixerProtocolBuilderProducer> get() {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private D2PFixerProtocolBuilderProducer doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider0 = injectProviderSupplier.get();
        // The child context ties the injected holder reference to the creational context of the
        // producer being built.
        CreationalContextImpl ctx0 = CreationalContextImpl.child(provider0, creationalContext);
        Object injectableReference0 = provider0.get(ctx0);
        return new D2PFixerProtocolBuilderProducer(((ActiveStepInformationHolder) injectableReference0));
    }

    @Override
    public D2PFixerProtocolBuilderProducer create(CreationalContext<D2PFixerProtocolBuilderProducer> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through unchanged. Checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Obtains a client proxy, i.e. a contextual reference, whose type is {@link D2PFixerProtocolBuilderProducer}.
     *
     * @return a client proxy
     */
    @Override
    public D2PFixerProtocolBuilderProducer get(CreationalContext<D2PFixerProtocolBuilderProducer> creationalContext) {
        // Ignores the creational context and always hands out the shared proxy.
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
        return D2PFixerProtocolBuilderProducer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even if it is a
            // different object.
            return "uR7KjQ38-uw7rMCP-ltlLKgUPT8".equals(((InjectableBean<?>) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1397328477;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
