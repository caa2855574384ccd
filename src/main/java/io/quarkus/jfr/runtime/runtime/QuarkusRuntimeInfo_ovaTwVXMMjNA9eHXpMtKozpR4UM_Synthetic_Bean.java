/*
 * Describes the QuarkusRuntimeInfo bean to the Arc container; its instance comes from a Function
 * found by key in ArcRecorder.syntheticBeanProviders, not from a constructor. create calls
 * doCreate, which wraps the creational context together with the empty params and passes it to
 * createSynthetic. createSynthetic applies that function. get hands out a cached client proxy. The
 * real instance is created through the application context and must not be null.
 */
package io.quarkus.jfr.runtime.runtime;

import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.function.Function;

public class QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_Bean implements io.quarkus.arc.InjectableBean<io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo>, java.util.function.Supplier {

    private final java.util.Set<java.lang.reflect.Type> types;
    private volatile QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy proxy;
    /**
     * Parameters handed to the creating function through the synthetic creational context; set to
     * an empty map in the constructor.
     */
    private final java.util.Map<java.lang.String, java.lang.Object> params;

    private QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy proxy() {
        // Read once into a local; the first call builds the proxy and caches it for later calls.
        QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy r = proxy;
        if (r == null) {
            r = new QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy(getIdentifier());
            proxy = r;
        }
        return r;
    }

    /**
     * A missing class during type lookup is rethrown unwrapped through sneakyThrow.
     */
    public QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.<java.lang.reflect.Type>of(Class.forName("io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "ovaTwVXMMjNA9eHXpMtKozpR4UM";
    }

    @Override
    public java.lang.Object get() {
        return this;
    }

    /**
     * RuntimeExceptions, including the CreationExceptions from doCreate, propagate unchanged; only
     * checked exceptions are wrapped.
     */
    @Override
    public io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo instance;
        try {
            // Any Exception from createSynthetic, including its own CreationException for an
            // unregistered function, is wrapped again with this bean's identifier in the message.
            instance = createSynthetic(new SyntheticCreationalContextImpl(creationalContext, this.params, Collections.emptyMap()));
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [ovaTwVXMMjNA9eHXpMtKozpR4UM]: " + e.toString(), e);
        }
        // This bean is application-scoped and reached through a proxy, so a null from the function
        // is rejected rather than returned.
        if (instance != null) {
            return instance;
        }
        throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this.toString());
    }

    @SuppressWarnings("unchecked")
    private io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo createSynthetic(io.quarkus.arc.SyntheticCreationalContext ctx) {
        // When no function is registered under this key, creation fails with the explanatory
        // message below instead of returning null.
        Function function = (Function) ArcRecorder.syntheticBeanProviders.get("io_quarkus_jfr_runtime_runtime_QuarkusRuntimeInfo_b2ffc48aa62ad0e875a5796a4d1a4dfc4715649c");
        if (function != null) {
            return (io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo) function.apply(ctx);
        }
        throw new CreationException(
                "Synthetic bean instance for io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo not initialized yet: "
                        + ("io_quarkus_jfr_runtime_runtime_QuarkusRuntimeInfo_b2ffc48aa62ad0e875a5796a4d1a4dfc4715649c")
                        + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    /**
     * Returns the proxy; the instance itself is created only when the proxy first asks the
     * application context for it.
     */
    @Override
    public io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo get(jakarta.enterprise.context.spi.CreationalContext cc) {
        return proxy();
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo.class;
    }

    /**
     * Bean class and implementation class are both the interface, since the concrete type is
     * whatever the registered function returns.
     */
    @Override
    public java.lang.Class getImplementationClass() {
        return io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return io.quarkus.arc.InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        // Equality follows the identifier alone, so any InjectableBean reporting it compares
        // equal.
        return this == other || other instanceof io.quarkus.arc.InjectableBean && "ovaTwVXMMjNA9eHXpMtKozpR4UM".equals(((io.quarkus.arc.InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 512379185;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
