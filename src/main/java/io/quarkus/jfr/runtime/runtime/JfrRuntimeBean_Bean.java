/*
 * Describes JfrRuntimeBean to the Arc container: its identifier, bean types, application scope and
 * how to build an instance. The constructor wraps the three incoming suppliers into providers.
 * doCreate instantiates the bean and fills its three fields from those providers in a fixed order.
 * get hands out a shared client proxy instead of the instance itself. The client proxy and both
 * observers locate this bean through the identifier returned by getIdentifier, so that string must
 * match theirs.
 */
package io.quarkus.jfr.runtime.runtime;

import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class JfrRuntimeBean_Bean implements io.quarkus.arc.InjectableBean<JfrRuntimeBean>, java.util.function.Supplier {

    /**
     * Bean types reported by getTypes, JfrRuntimeBean and Object, resolved once in the
     * constructor.
     */
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Cached client proxy returned by get; volatile so a proxy stored by one thread is seen fully
     * built by the others.
     */
    private volatile JfrRuntimeBean_ClientProxy proxy;
    /**
     * Providers for applicationConfig, jfrRuntimeConfig and quarkusRuntimeInfo respectively, read
     * in that order by doCreate.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    private JfrRuntimeBean_ClientProxy proxy() {
        // Reads the field once so the null check and the return see the same reference; the first
        // call builds the proxy and stores it for later calls.
        JfrRuntimeBean_ClientProxy r = proxy;
        if (r == null) {
            r = new JfrRuntimeBean_ClientProxy(getIdentifier());
            proxy = r;
        }
        return r;
    }

    /**
     * Any failure here, such as a ClassNotFoundException from Class.forName, is rethrown unchanged
     * through sneakyThrow rather than wrapped.
     */
    public JfrRuntimeBean_Bean(Supplier applicationConfigProviderSupplier, Supplier jfrRuntimeConfigProviderSupplier, Supplier quarkusRuntimeInfoProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Each of the first two suppliers is wrapped in a CurrentInjectionPointProvider that
            // carries the injection point's metadata: target field, field type, default qualifiers
            // and the @Inject annotation; Class.forName is called with initialize set to false, so
            // looking up a type does not run its static initializers.
            java.util.Set applicationConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            java.util.Set applicationConfigAnnotations = new java.util.HashSet<>();
            applicationConfigAnnotations.add(InjectLiteral.INSTANCE);
            java.lang.reflect.Field applicationConfigField = Reflections.findField(JfrRuntimeBean.class, "applicationConfig");
            Class applicationConfigType = Class.forName("io.quarkus.runtime.ApplicationConfig", false, cl);
            CurrentInjectionPointProvider applicationConfigProvider = new CurrentInjectionPointProvider(this, applicationConfigProviderSupplier,
                    (Type) applicationConfigType, applicationConfigQualifiers,
                    applicationConfigAnnotations,
                    applicationConfigField, -1, false);
            // FixedValueSupplier hands back this same provider on every get, so the
            // injection-point metadata is built once per bean rather than once per instance.
            this.injectProviderSupplier1 = new FixedValueSupplier(applicationConfigProvider);
            java.util.Set jfrRuntimeConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            java.util.Set jfrRuntimeConfigAnnotations = new java.util.HashSet<>();
            jfrRuntimeConfigAnnotations.add(InjectLiteral.INSTANCE);
            java.lang.reflect.Field jfrRuntimeConfigField = Reflections.findField(JfrRuntimeBean.class, "jfrRuntimeConfig");
            Class jfrRuntimeConfigType = Class.forName("io.quarkus.jfr.runtime.config.JfrRuntimeConfig", false, cl);
            CurrentInjectionPointProvider jfrRuntimeConfigProvider = new CurrentInjectionPointProvider(this, jfrRuntimeConfigProviderSupplier,
                    (Type) jfrRuntimeConfigType, jfrRuntimeConfigQualifiers,
                    jfrRuntimeConfigAnnotations,
                    jfrRuntimeConfigField, -1, false);
            this.injectProviderSupplier2 = new FixedValueSupplier(jfrRuntimeConfigProvider);
            // The third supplier is stored as passed in, with no injection-point wrapper around
            // it.
            this.injectProviderSupplier3 = quarkusRuntimeInfoProviderSupplier;
            this.types = Sets.of(Class.forName("io.quarkus.jfr.runtime.runtime.JfrRuntimeBean", false, cl), Object.class);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        // Same string is used by the client proxy lookup, by both observers'
        // getDeclaringBeanIdentifier and by equals below.
        return "UbG-V5yO6tS3rrJPT39tIEqjBFQ";
    }

    @Override
    public java.lang.Object get() {
        // As a Supplier this bean returns itself, so it can be passed wherever a supplier of this
        // bean is expected.
        return this;
    }

    /**
     * Unchecked exceptions from doCreate pass through untouched; any checked exception is wrapped
     * in a CreationException.
     */
    @Override
    public JfrRuntimeBean create(jakarta.enterprise.context.spi.CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private JfrRuntimeBean doCreate(jakarta.enterprise.context.spi.CreationalContext context) {
        try {
            // Fields are filled in the order applicationConfig, jfrRuntimeConfig,
            // quarkusRuntimeInfo; if one fails, the later ones are not attempted and the error
            // message names the failing field.
            JfrRuntimeBean bean = new JfrRuntimeBean();
            try {
                Object contextualProviderInstance;
                io.quarkus.arc.InjectableReferenceProvider contextualProvider;
                contextualProvider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                // A child of the bean's creational context is created for this provider, so
                // anything the provider creates is registered under the bean's own context.
                contextualProviderInstance = CreationalContextImpl.child(contextualProvider, context);
                bean.applicationConfig = (io.quarkus.runtime.ApplicationConfig) contextualProvider.get((CreationalContext) contextualProviderInstance);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.runtime.ApplicationConfig io.quarkus.jfr.runtime.runtime.JfrRuntimeBean.applicationConfig", e);
            }
            try {
                Object contextualProviderInstance;
                io.quarkus.arc.InjectableReferenceProvider contextualProvider;
                contextualProvider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
                contextualProviderInstance = CreationalContextImpl.child(contextualProvider, context);
                bean.jfrRuntimeConfig = (io.quarkus.jfr.runtime.config.JfrRuntimeConfig) contextualProvider.get((CreationalContext) contextualProviderInstance);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.jfr.runtime.config.JfrRuntimeConfig io.quarkus.jfr.runtime.runtime.JfrRuntimeBean.jfrRuntimeConfig", e);
            }
            try {
                Object contextualProviderInstance;
                InjectableReferenceProvider contextualProvider;
                contextualProvider = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
                contextualProviderInstance = CreationalContextImpl.child(contextualProvider, context);
                bean.quarkusRuntimeInfo = (io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo) contextualProvider.get((CreationalContext) contextualProviderInstance);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo io.quarkus.jfr.runtime.runtime.JfrRuntimeBean.quarkusRuntimeInfo", e);
            }
            return bean;
        } catch (Throwable t) {
            // Rethrows whatever escaped, including the RuntimeExceptions built above, with no
            // further wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the client proxy, not a new instance; the proxy fetches the real instance from the
     * application context on each call.
     */
    @Override
    public JfrRuntimeBean get(jakarta.enterprise.context.spi.CreationalContext cc) {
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
        return JfrRuntimeBean.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        // Two beans count as equal when they report this identifier, whatever their class.
        return this == other || other instanceof io.quarkus.arc.InjectableBean && "UbG-V5yO6tS3rrJPT39tIEqjBFQ".equals(((io.quarkus.arc.InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1842861390;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    /**
     * Casting to the unchecked type parameter lets a checked Throwable escape methods that do not
     * declare it; the return type only lets callers write throw sneakyThrow(t).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
