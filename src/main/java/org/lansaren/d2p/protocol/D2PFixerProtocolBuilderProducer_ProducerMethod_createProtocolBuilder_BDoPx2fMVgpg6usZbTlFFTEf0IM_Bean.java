/*
 * Registers createProtocolBuilder as the source of the request-scoped D2PFixerProtocolBuilder.
 * create gets the declaring producer through that producer's client proxy, unwraps it to the
 * current request's real producer, calls createProtocolBuilder and rejects a null result. get
 * hands out one lazily made client proxy, so an injected builder reaches the builder of whichever
 * request is active. Writes made during one request therefore collect in that request's builder.
 */
package org.lansaren.d2p.protocol;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_Bean implements InjectableBean<D2PFixerProtocolBuilder>, Supplier<InjectableBean<D2PFixerProtocolBuilder>> {
    /**
     * The bean's injectable types: D2PFixerProtocolBuilder and Object.
     */
    private final Set<Type> types;
    
    private volatile D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy proxy;
    /**
     * Supplies the declaring producer's bean. Both create and getDeclaringBean read it.
     */
    private final Supplier<InjectableBean<?>> declaringProviderSupplier;

    
    private D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy proxy() {
        D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Even if a race builds two proxies, they behave the same, because each looks up the
            // bean by the same identifier.
            proxy = new D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_ClientProxy("1HY1dP1zDUVrkQodAwZsti3ZQzE");
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public D2PFixerProtocolBuilderProducer_ProducerMethod_createProtocolBuilder_BDoPx2fMVgpg6usZbTlFFTEf0IM_Bean(
            Supplier<InjectableBean<?>> declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loads the builder class through the context class loader without initializing it.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.protocol.D2PFixerProtocolBuilder", false, classLoader),
                java.lang.Object.class);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public String getIdentifier() {
        return "1HY1dP1zDUVrkQodAwZsti3ZQzE";
    }

    @Override
    public InjectableBean<D2PFixerProtocolBuilder> get() {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private D2PFixerProtocolBuilder doCreate(CreationalContext creationalContext) {
        // The declaring producer is fetched with a fresh creational context owned by this bean,
        // not with the context passed in.
        CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual) this);
        // The supplier yields the producer's bean, whose get returns its client proxy.
        // arc_contextualInstance unwraps that proxy to the current request's producer, which holds
        // that request's ActiveStepInformationHolder, so the new builder is tied to the same
        // request.
        D2PFixerProtocolBuilderProducer declaringInstance = (D2PFixerProtocolBuilderProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext)).arc_contextualInstance();
        D2PFixerProtocolBuilder result = declaringInstance.createProtocolBuilder();
        // A request-scoped product must not be null, because its client proxy needs a real
        // instance to forward calls to.
        if (result != null) {
            return result;
        } else {
            throw new IllegalProductException(
                "Normal scoped producer method may not return null: org.lansaren.d2p.protocol.D2PFixerProtocolBuilderProducer.createProtocolBuilder()");
        }
    }

    @Override
    public D2PFixerProtocolBuilder create(CreationalContext<D2PFixerProtocolBuilder> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions, including IllegalProductException, pass through. Checked ones
            // are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Obtains a client proxy, i.e. a contextual reference, whose type is {@link D2PFixerProtocolBuilder}.
     *
     * @return a client proxy
     */
    @Override
    public D2PFixerProtocolBuilder get(CreationalContext<D2PFixerProtocolBuilder> creationalContext) {
        // Ignores the creational context. Every caller shares the one proxy.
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
    public InjectableBean<?> getDeclaringBean() {
        // Resolved on each call from the same supplier that create uses.
        return declaringProviderSupplier.get();
    }

    @Override
    public Class<?> getBeanClass() {
        // Reports the declaring producer class. getImplementationClass reports the produced
        // builder type.
        return D2PFixerProtocolBuilderProducer.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return D2PFixerProtocolBuilder.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        // Marks this bean as one backed by a producer method rather than by a class.
        return InjectableBean.Kind.PRODUCER_METHOD;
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
            return "1HY1dP1zDUVrkQodAwZsti3ZQzE".equals(((InjectableBean<?>) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed constant. It stays consistent with equals, which compares only the identifier.
        return 956155717;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
