/*
 * Exposes the PrometheusConfig returned by
 * PrometheusMeterRegistryProvider.configure(PrometheusRuntimeConfig) as a singleton bean whose one
 * parameter is injected. The constructor describes that parameter as an injection point and keeps
 * its provider in a fixed supplier. doCreate obtains the declaring instance, resolves the config
 * through that provider and passes it to configure. get does not call create itself; it asks the
 * active Singleton context for the instance, matching the scope getScope reports.
 */
package io.quarkus.micrometer.runtime.export;

import io.micrometer.prometheus.PrometheusConfig;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class PrometheusMeterRegistryProvider_ProducerMethod_configure_YVxzA3UgI5YIJOOaoKLPSpLgWHc_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Holds the FixedValueSupplier around the CurrentInjectionPointProvider built in the
     * constructor; doCreate reads it to resolve the config argument.
     */
    private final Supplier injectProviderSupplier;

    public PrometheusMeterRegistryProvider_ProducerMethod_configure_YVxzA3UgI5YIJOOaoKLPSpLgWHc_Bean(
            Supplier declaringProviderSupplier, Supplier injectSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set noAnnotations = Collections.emptySet();
            Class paramType = PrometheusRuntimeConfig.class;
            Class[] paramTypes = new Class[] {paramType};
            // Finds configure(PrometheusRuntimeConfig) on the declaring class so the injection
            // point can name its method; the parameter class is referenced directly here, while
            // the injection point's type is loaded by name through the context class loader.
            Method configureMethod = Reflections.findMethod(PrometheusMeterRegistryProvider.class, "configure",
                    paramTypes);
            Class beanClass =
                    Class.forName("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig", false,
                            classLoader);
            Method method = configureMethod;
            Class implClass = beanClass;
            // Position 0 because the config is configure's first and only parameter; it is
            // non-transient, has the default qualifiers and carries no annotations.
            int position = 0;
            boolean isTransient = false;
            Set quals = defaultQualifiers;
            Set annotations = noAnnotations;
            Type type = implClass;
            // Binds the injection point to this bean and to injectSupplier, so resolving the
            // config goes through this provider rather than straight to the supplier.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this,
                    injectSupplier, type, quals, annotations, method, position, isTransient);
            this.injectProviderSupplier = new FixedValueSupplier(injectionPointProvider);
            // Besides PrometheusConfig and Object, the bean is offered as MeterRegistryConfig, so
            // injection points of that type can match it too.
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.config.MeterRegistryConfig", false,
                            classLoader),
                    Object.class,
                    Class.forName("io.micrometer.prometheus.PrometheusConfig", false, classLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "T5fH28hX0U_gzCZMMUP1a4ZfbxM";
    }

    public Object get() {
        return this;
    }

    private PrometheusConfig doCreate(CreationalContext context) {
        CreationalContextImpl providerContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider =
                (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring instance is resolved first, in a fresh context owned by this bean and
        // separate from the caller's.
        Object declaringInstance = declaringProvider.get((CreationalContext) providerContext);
        Object configProvider = injectProviderSupplier.get();
        CreationalContextImpl configContext =
                CreationalContextImpl.child((InjectableReferenceProvider) configProvider, context);
        Object configInstance = ((InjectableReferenceProvider) configProvider).get((CreationalContext) configContext);
        PrometheusRuntimeConfig runtimeConfig = (PrometheusRuntimeConfig) configInstance;
        // The provider's instance must be a PrometheusMeterRegistryProvider and the config a
        // PrometheusRuntimeConfig, or a cast fails; configure's return value becomes this bean's
        // instance.
        return ((PrometheusMeterRegistryProvider) declaringInstance).configure(runtimeConfig);
    }

    public PrometheusConfig create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions, such as a failed cast, pass through unchanged; checked ones
            // become the cause of a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public PrometheusConfig get(CreationalContext context) {
        // The passed context is ignored and a new one for this bean goes to the Singleton context,
        // which keeps one instance, so repeated calls share it instead of running configure each
        // time.
        return (PrometheusConfig) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return PrometheusMeterRegistryProvider.class;
    }

    public Class getImplementationClass() {
        return PrometheusConfig.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public InjectableBean.Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equal to itself or to any InjectableBean reporting the same identifier string; unequal to
     * null and other objects.
     */
    public boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    result =
                            "T5fH28hX0U_gzCZMMUP1a4ZfbxM".equals(((InjectableBean) o).getIdentifier());
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    public int hashCode() {
        // Constant, in line with identifier-based equality among instances of this class.
        return -1980142419;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred from the call site, and the unchecked cast lets a checked throwable leave
        // without a throws clause; no value is ever returned.
        throw (T) thrown;
    }
}
