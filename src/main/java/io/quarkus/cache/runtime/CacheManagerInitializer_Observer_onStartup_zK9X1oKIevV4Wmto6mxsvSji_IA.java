/*
 * Delivers each StartupEvent to CacheManagerInitializer.onStartup. On every notification it opens
 * a fresh creational context and resolves a CacheManager through the supplied provider into a
 * child of that context. It then calls onStartup reflectively with the event and that manager, and
 * finally releases the context so that dependent objects created for the call are destroyed. The
 * declaring bean identifier ties this observer to the bean in CacheManagerInitializer_Bean.
 */
package io.quarkus.cache.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.cache.CacheManager;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observer for {@link CacheManagerInitializer#onStartup(StartupEvent, CacheManager)}.
 */
public class CacheManagerInitializer_Observer_onStartup_zK9X1oKIevV4Wmto6mxsvSji_IA
        implements InjectableObserverMethod<StartupEvent> {

    private final Type observedType;

    private final Supplier<InjectableBean<CacheManagerInitializer>> declaringProviderSupplier;

    /**
     * The supplier is resolved again on every notification rather than once at construction, so
     * the provider is looked up only when an event arrives.
     */
    private final Supplier<InjectableReferenceProvider<CacheManager>> observerProviderSupplier1;

    public CacheManagerInitializer_Observer_onStartup_zK9X1oKIevV4Wmto6mxsvSji_IA(
            Supplier<InjectableBean<CacheManagerInitializer>> declaringProviderSupplier,
            Supplier<InjectableReferenceProvider<CacheManager>> observerProviderSupplier1) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observerProviderSupplier1 = observerProviderSupplier1;
            // The observed type is loaded by name without initialization; any failure is rethrown
            // unchanged through rethrow$.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class<?> getBeanClass() {
        return CacheManagerInitializer.class;
    }

    @Override
    public void notify(EventContext<StartupEvent> eventContext) {
        // The root context has no bean of its own; it only collects the dependent objects created
        // during this one notification.
        CreationalContext<?> creationalContext = new CreationalContextImpl<Object>(null);
        CacheManagerInitializer instance = null;
        Object observerParam1 = eventContext.getEvent();

        // Resolving the manager in a child context attaches any dependent objects it creates to
        // the root context, which is released once the call returns.
        CreationalContext parentCreationalContext = CreationalContextImpl.child((CreationalContext) creationalContext);
        CacheManager observerParam2 = (CacheManager) observerProviderSupplier1.get().get(parentCreationalContext);
        // The parameter type array selects the exact onStartup(StartupEvent, CacheManager)
        // overload, and the arguments are passed in that same order.
        Reflections.invokeMethod(CacheManagerInitializer.class, "onStartup", new Class<?>[] { StartupEvent.class, CacheManager.class },
                instance, new Object[] { observerParam1, observerParam2 });
        creationalContext.release();
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "bvpWE8tbujseBZCkAVSMGVmZlgQ";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.cache.runtime.CacheManagerInitializer#onStartup(io.quarkus.runtime.StartupEvent,io.quarkus.cache.CacheManager)]";
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
