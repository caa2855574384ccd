/*
 * Delivers CertificateUpdatedEvent payloads to CertificateUpdateEventListener.onCertificateUpdate.
 * On every notification, notify obtains the listener bean through the supplier given at
 * construction and creates a listener instance under a fresh creational context. It passes that
 * instance the event and destroys it afterwards, so no listener instance is kept between events.
 * The declaring bean is matched by the identifier that CertificateUpdateEventListener_Bean
 * returns.
 */
package io.quarkus.rest.client.reactive;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.tls.CertificateUpdatedEvent;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class CertificateUpdateEventListener_Observer_onCertificateUpdate_N5OE5j87YiR7SAH8kwheZYWYqBE implements InjectableObserverMethod {

    private final Supplier declaringProviderSupplier;

    private final Type observedType;

    public CertificateUpdateEventListener_Observer_onCertificateUpdate_N5OE5j87YiR7SAH8kwheZYWYqBE(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The observed type is loaded through the context class loader without initialization,
            // and failures propagate unchanged.
            this.observedType = Class.forName("io.quarkus.tls.CertificateUpdatedEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return CertificateUpdateEventListener.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        // The supplier is read on each event. Its result must be both a reference provider for the
        // listener and an InjectableBean, since the code below uses it as each.
        InjectableReferenceProvider<CertificateUpdateEventListener> beanFactory = (InjectableReferenceProvider<CertificateUpdateEventListener>) this.declaringProviderSupplier.get();
        // Create a CreationalContext for a contextual instance
        CreationalContextImpl ctx = new CreationalContextImpl((Contextual) beanFactory);
        // Get a contextual instance for the specific creational context we have just created
        CertificateUpdateEventListener contextualInstance = beanFactory.get(ctx);
        // Invoke the observer method with the event payload
        CertificateUpdatedEvent certificateUpdatedEvent = (CertificateUpdatedEvent) eventContext.getEvent();
        // The payload cast just above throws ClassCastException for any other event class, before
        // the listener is called.
        contextualInstance.onCertificateUpdate(certificateUpdatedEvent);
        // The bean instance is no longer needed
        ((InjectableBean) beanFactory).destroy(contextualInstance, ctx);
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "GsMmtcPfApNAplUtf68MPVZSiH8";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.rest.client.reactive.CertificateUpdateEventListener#onCertificateUpdate(io.quarkus.tls.CertificateUpdatedEvent)]";
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
