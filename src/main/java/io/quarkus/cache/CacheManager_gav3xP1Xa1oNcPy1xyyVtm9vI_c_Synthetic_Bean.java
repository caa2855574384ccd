/*
 * Registers CacheManager in the ArC container as an application-scoped synthetic bean whose types
 * are CacheManager and Object. Injection through get(CreationalContext) hands out one lazily built
 * client proxy, not the instance itself. The real instance is made only when create runs. That
 * call goes through doCreate and createSynthetic, which apply a provider function found in
 * ArcRecorder.syntheticBeanProviders to a creational context with no params and no injected
 * references. Throwables are rethrown unchecked, and checked ones are wrapped in
 * CreationException. The identifier string ties the bean to its proxy and to equals.
 */
package io.quarkus.cache;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_Bean implements InjectableBean, Supplier {
    /**
     * Filled once in the constructor and returned as is by getTypes.
     */
    private final Set types;
    private final Map params;

    @Override
    public String getIdentifier() {
        return "gav3xP1Xa1oNcPy1xyyVtm9vI-c";
    }

    public CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads CacheManager through the thread's context class
            // loader without running its static initializers; a load failure escapes the
            // constructor unchecked through sneakyThrow.
            Object[] typeArray = new Object[] { Class.forName("io.quarkus.cache.CacheManager", false, classLoader), Object.class };
            this.types = Sets.of(typeArray);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * As a Supplier, the bean supplies itself rather than a CacheManager instance.
     */
    public Object get() {
        return this;
    }

    /**
     * Checked exceptions from doCreate become a CreationException, while RuntimeExceptions pass
     * through unchanged; the outer catch rethrows anything else, such as an Error, as is.
     */
    public CacheManager create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw sneakyThrow(e);
                } else {
                    throw sneakyThrow(new CreationException(e));
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private CacheManager doCreate(CreationalContext context) {
        try {
            Map injectedReferences = Collections.emptyMap();
            Map params = this.params;
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, params, injectedReferences);
            CacheManager manager;
            try {
                // Any exception from the provider, including a ClassCastException from a provider
                // that returns something other than a CacheManager, is wrapped in a
                // CreationException that names this bean's identifier.
                manager = this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                String message = "Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString();
                throw sneakyThrow(new CreationException(message, e));
            }

            // A normal-scoped bean may not produce null, so a null from the provider fails
            // creation instead of being stored in the context.
            if (manager == null) {
                String message = "Null contextual instance was produced by a normal scoped synthetic bean: " + this.toString();
                throw sneakyThrow(new CreationException(message));
            } else {
                return manager;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private CacheManager createSynthetic(SyntheticCreationalContext context) {
        try {
            // The provider is looked up on every creation, and the key must match the one it was
            // registered under; while no provider is present, creation fails with the
            // CreationException below rather than returning null.
            Object provider = ArcRecorder.syntheticBeanProviders.get("io_quarkus_cache_CacheManager_e2c6d2d7532b27210b7ce78f72696168da9c5c33");
            if (provider != null) {
                return (CacheManager)((Function)provider).apply(context);
            } else {
                throw sneakyThrow(new CreationException("Synthetic bean instance for io.quarkus.cache.CacheManager not initialized yet: io_quarkus_cache_CacheManager_e2c6d2d7532b27210b7ce78f72696168da9c5c33\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return CacheManager.class;
    }

    public Class getImplementationClass() {
        return CacheManager.class;
    }

    /**
     * The creational context is ignored: every caller gets the same shared proxy, which resolves
     * the real instance on each method call.
     */
    public CacheManager get(CreationalContext context) {
        return this.proxy();
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class, and the
     * constant hashCode keeps such equal beans in the same hash bucket.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "gav3xP1Xa1oNcPy1xyyVtm9vI-c".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 2092753473;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Volatile, so once one thread has built the proxy, other threads see the finished object.
     */
    private volatile CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy proxy;

    /**
     * Built on the first call from the identifier, so the container must already know this bean
     * when get(CreationalContext) is first called.
     */
    private CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy proxy() {
        CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy current = this.proxy;
        if (current == null) {
            CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy created = new CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy("gav3xP1Xa1oNcPy1xyyVtm9vI-c");
            current = created;
            this.proxy = created;
        }

        return current;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass without being declared;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
