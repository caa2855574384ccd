/*
 * Delivers StartupEvent to JfrRuntimeBean.onStart on the real application-scoped instance rather
 * than on its proxy. notify gets the declaring bean from the supplier. It then reuses the instance
 * already held by the active application context, or has that context create one. Finally it calls
 * onStart with the event. The declaring-bean identifier matches the one returned by
 * JfrRuntimeBean_Bean.
 */
package io.quarkus.jfr.runtime.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.util.function.Supplier;

public class JfrRuntimeBean_Observer_onStart_G8_qOHZqwkVKOKoCyaTR98QCf6c implements io.quarkus.arc.InjectableObserverMethod {

    private final java.lang.reflect.Type observedType;
    private final Supplier declaringProviderSupplier;

    public JfrRuntimeBean_Observer_onStart_G8_qOHZqwkVKOKoCyaTR98QCf6c(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The event class is loaded without running its static initializers; a missing class
            // leaves the constructor unwrapped through sneakyThrow.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public java.lang.reflect.Type getObservedType() {
        return this.observedType;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return JfrRuntimeBean.class;
    }

    @Override
    public void notify(EventContext context) {
        // Lookup the declaring bean
        Object declaringBeanInstance = this.declaringProviderSupplier.get();
        // Obtain the active ApplicationScoped context
        InjectableContext activeContext = Arc.container().getActiveContext(ApplicationScoped.class);
        // With no active application context the event is dropped and onStart is not called.
        if (activeContext != null) {
            Object contextualInstance;
            contextualInstance = activeContext.get((Contextual) declaringBeanInstance);
            // A creational context is made only when the context holds no instance yet, so later
            // events reach the same stored instance.
            if (contextualInstance == null) {
                jakarta.enterprise.context.spi.CreationalContext cc = new io.quarkus.arc.impl.CreationalContextImpl((Contextual) declaringBeanInstance);
                contextualInstance = activeContext.get((Contextual) declaringBeanInstance, cc);
            }
            Object event = context.getEvent();
            ((JfrRuntimeBean) contextualInstance).onStart((io.quarkus.runtime.StartupEvent) event);
        }
    }

    @Override
    public java.lang.String getDeclaringBeanIdentifier() {
        return "UbG-V5yO6tS3rrJPT39tIEqjBFQ";
    }

    @Override
    public java.lang.String toString() {
        return "Observer [method=io.quarkus.jfr.runtime.runtime.JfrRuntimeBean#onStart(io.quarkus.runtime.StartupEvent)]";
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
