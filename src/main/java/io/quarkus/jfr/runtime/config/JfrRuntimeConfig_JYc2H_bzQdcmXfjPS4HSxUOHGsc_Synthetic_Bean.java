/*
 * Describes a synthetic bean that supplies the JfrRuntimeConfig mapping under the quarkus.jfr
 * prefix. The constructor prepares the bean types, a parameter map holding the prefix and the
 * mapping type, and a supplier of the InjectionPoint provider. On each get call, doCreate resolves
 * the InjectionPoint dependency and packs it with the parameters into a synthetic creational
 * context. It then hands that context to ConfigMappingCreator, which returns the instance.
 * Failures carry the bean identifier in their message.
 */
package io.quarkus.jfr.runtime.config;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class JfrRuntimeConfig_JYc2H_bzQdcmXfjPS4HSxUOHGsc_Synthetic_Bean implements InjectableBean, Supplier  {
    private final Set types;
    private final Supplier injectProviderSupplier;
    private final Map params;

    public JfrRuntimeConfig_JYc2H_bzQdcmXfjPS4HSxUOHGsc_Synthetic_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The supplier returns the same provider object on every call, so all creations share
            // one InjectionPointProvider.
            this.injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
            this.types = Sets.of(Class.forName("io.quarkus.jfr.runtime.config.JfrRuntimeConfig", false, cl), Object.class);
            // These parameters reach the creator inside the synthetic context; the type entry is
            // loaded through the context class loader without initialization.
            Map m = new HashMap();
            m.put("prefix", "quarkus.jfr");
            Class type = Class.forName("io.quarkus.jfr.runtime.config.JfrRuntimeConfig", false, Thread.currentThread().getContextClassLoader());
            m.put("type", type);
            this.params = m;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "JYc2H-bzQdcmXfjPS4HSxUOHGsc";
    }

    @Override
    public Object get() {
        return this;
    }

    private JfrRuntimeConfig doCreate(CreationalContext creationalContext) {
        try {
            Map deps = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                Class deploymentParamType = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);

                // The dependency is keyed by the InjectionPoint type with null qualifiers. The
                // provider runs in a child of the caller's creational context, so whatever it
                // creates is recorded under that context.
                SyntheticCreationalContextImpl.TypeAndQualifiers depKey = new SyntheticCreationalContextImpl.TypeAndQualifiers(deploymentParamType, null);
                InjectableReferenceProvider depProvider = ((InjectableReferenceProvider) injectProviderSupplier.get());
                CreationalContextImpl cc = CreationalContextImpl.child(depProvider, creationalContext);

                Object depInstance = depProvider.get(cc);
                deps.put(depKey, depInstance);
            } catch (RuntimeException rte) {
                // Any unchecked failure while resolving the injection point is rethrown wrapped,
                // with the bean identifier in the message.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + "JYc2H-bzQdcmXfjPS4HSxUOHGsc", rte);
            }

            SyntheticCreationalContextImpl ctx = new SyntheticCreationalContextImpl(creationalContext, params, deps);
            try {
                return createSynthetic(ctx);
            } catch (Exception e) {
                String msg = "Error creating synthetic bean [" + "JYc2H-bzQdcmXfjPS4HSxUOHGsc" + "]: " + e.toString();
                throw new CreationException(msg, e);
            }
        } catch (Throwable t) {
            // Rethrows everything unchanged, including the exceptions built above.
            throw rethrow(t);
        }
    }

    private JfrRuntimeConfig createSynthetic(SyntheticCreationalContext context) {
        BeanCreator creator = new ConfigMappingCreator();

        return (JfrRuntimeConfig) creator.create(context);
    }

    @Override
    public JfrRuntimeConfig create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public JfrRuntimeConfig get(CreationalContext creationalContext) {
        // Each call builds a new instance; nothing is cached here.
        JfrRuntimeConfig instance = create(creationalContext);
        // The cast requires the caller to pass a CreationalContextImpl. When dependents were
        // recorded, such as the resolved injection point, the new instance is registered with the
        // parent context under this bean.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return JfrRuntimeConfig.class;
    }

    public Class getImplementationClass() {
        return JfrRuntimeConfig.class;
    }

    public InjectableBean.Kind getKind() {
        // Reports the bean as synthetic, which matches the creator-based construction and the
        // interface returned as both bean and implementation class.
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        return (this == other) || (other != null && other instanceof InjectableBean && getIdentifier().equals(((InjectableBean) other).getIdentifier()));
    }

    /**
     * A fixed value stays consistent with equals, which compares only identifiers.
     */
    public int hashCode() {
        return 304137161;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
