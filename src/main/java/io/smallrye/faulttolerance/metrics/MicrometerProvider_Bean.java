/*
 * Container bean descriptor that builds the singleton MicrometerProvider from four injected
 * values. The constructor prepares one provider supplier per MicrometerProvider constructor
 * parameter: the Provider<MeterRegistry> lookup and the config-property injection point are built
 * here, while the Enablement and ExecutorHolder suppliers come from the caller. doCreate resolves
 * them in parameter order and calls the constructor. get(CreationalContext) goes through the
 * active Singleton context, which calls create only when no instance exists yet.
 */
package io.smallrye.faulttolerance.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.Enablement;
import io.smallrye.faulttolerance.ExecutorHolder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Represents an injectable bean for {@link io.smallrye.faulttolerance.metrics.MicrometerProvider}.
 */
public class MicrometerProvider_Bean implements InjectableBean<io.smallrye.faulttolerance.metrics.MicrometerProvider>,
        Supplier<Object> {
    private final Set<Type> types;

    /**
     * Parameter 0: a fixed supplier of the Provider<MeterRegistry> injection, built in the
     * constructor rather than passed in.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;
    /**
     * Parameter 1: the Enablement supplier handed to the constructor.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2;
    /**
     * Parameter 2: the boolean disabled flag, read from configuration through an
     * injection-point-aware provider.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier3;
    /**
     * Parameter 3: the ExecutorHolder supplier handed to the constructor.
     */
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier4;

    public MicrometerProvider_Bean(Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2,
            Supplier<InjectableReferenceProvider<Object>> configPropertySupplier,
            Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier4) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Provider<MeterRegistry> injection point
            Type[] typeArguments = new Type[] { Class.forName("io.micrometer.core.instrument.MeterRegistry", false,
                    Thread.currentThread().getContextClassLoader()) };
            Class<?> providerClass = Class.forName("jakarta.inject.Provider", false,
                    Thread.currentThread().getContextClassLoader());
            // The InstanceProvider resolves the Provider<MeterRegistry> injection with default
            // qualifiers; FixedValueSupplier then returns this same object on each get.
            InstanceProvider meterRegistryProvider = new InstanceProvider(
                    new ParameterizedTypeImpl(providerClass, typeArguments, null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false);
            this.injectProviderSupplier1 = new FixedValueSupplier(meterRegistryProvider);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // CurrentInjectionPoint for @ConfigProperty boolean smallrye.faulttolerance.micrometer.disabled
            Set<Annotation> qualifiers = new HashSet<>();
            // The literal carries the property name and the default "false". It is added both as a
            // qualifier and as an annotation of the injection point.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled",
                    "false"));
            Set<Annotation> annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("smallrye.faulttolerance.micrometer.disabled",
                    "false"));
            // Looked up by exact parameter types. This list, the cast order in doCreate and the
            // index 2 below must all follow MicrometerProvider's constructor signature.
            Constructor<?> constructor = Reflections.findConstructor(MicrometerProvider.class,
                    Provider.class, Enablement.class, boolean.class, ExecutorHolder.class);
            // Index 2 marks the boolean as the third constructor parameter, so the configuration
            // lookup sees which injection point it is serving.
            CurrentInjectionPointProvider disabledProvider = new CurrentInjectionPointProvider(this,
                    configPropertySupplier, boolean.class, qualifiers, annotations, constructor, 2, false);
            this.injectProviderSupplier3 = new FixedValueSupplier(disabledProvider);
            this.injectProviderSupplier4 = injectProviderSupplier4;
            // Besides the bean class and Object, the bean is exposed as MetricsProvider, so
            // injecting that interface can resolve to this bean.
            this.types = Sets.of(new Type[] {
                    Class.forName("io.smallrye.faulttolerance.core.metrics.MetricsProvider", false, contextClassLoader),
                    Class.forName("io.smallrye.faulttolerance.metrics.MicrometerProvider", false, contextClassLoader),
                    Object.class });
        } catch (ClassNotFoundException e) {
            // Rethrows the ClassNotFoundException unchanged; writing throw keeps the final fields
            // definitely assigned.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "Fjq5roXZAHow85NOexh5_pLiH9A";
    }

    @Override
    public Object get() {
        return this;
    }

    private io.smallrye.faulttolerance.metrics.MicrometerProvider doCreate(
            CreationalContext<io.smallrye.faulttolerance.metrics.MicrometerProvider> creationalContext) {
        InjectableReferenceProvider<Object> meterRegistryProvider = injectProviderSupplier1.get();
        // Each value is fetched with a child creational context, so objects created for it are
        // tied to this bean's creational context.
        Object meterRegistry = meterRegistryProvider.get(
                CreationalContextImpl.child(meterRegistryProvider, creationalContext));
        InjectableReferenceProvider<Object> enablementProvider = injectProviderSupplier2.get();
        Object enablement = enablementProvider.get(CreationalContextImpl.child(enablementProvider, creationalContext));
        InjectableReferenceProvider<Object> disabledProvider = injectProviderSupplier3.get();
        Object disabled = disabledProvider.get(CreationalContextImpl.child(disabledProvider, creationalContext));
        // A null config value becomes false: the (Boolean) cast below is unboxed into
        // MicrometerProvider's boolean parameter, and unboxing null would throw
        // NullPointerException.
        if (disabled == null) {
            disabled = false;
        }
        InjectableReferenceProvider<Object> executorHolderProvider = injectProviderSupplier4.get();
        Object executorHolder = executorHolderProvider.get(
                CreationalContextImpl.child(executorHolderProvider, creationalContext));
        // Arguments are cast in the order of the constructor found above; the Provider cast is
        // raw.
        return new io.smallrye.faulttolerance.metrics.MicrometerProvider((Provider) meterRegistry,
                (Enablement) enablement, (Boolean) disabled, (ExecutorHolder) executorHolder);
    }

    @Override
    public io.smallrye.faulttolerance.metrics.MicrometerProvider create(
            CreationalContext<io.smallrye.faulttolerance.metrics.MicrometerProvider> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through as is; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public io.smallrye.faulttolerance.metrics.MicrometerProvider get(
            CreationalContext<io.smallrye.faulttolerance.metrics.MicrometerProvider> creationalContext) {
        // The passed creational context is not used; the Singleton context returns the existing
        // instance or creates one with a new context for this bean.
        return (io.smallrye.faulttolerance.metrics.MicrometerProvider) Arc.container().getActiveContext(Singleton.class)
                .get(this,
                        new CreationalContextImpl<io.smallrye.faulttolerance.metrics.MicrometerProvider>(this));
    }

    @Override
    public Set<Type> getTypes() {
        return this.types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return io.smallrye.faulttolerance.metrics.MicrometerProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Equality rests on the identifier alone, so any InjectableBean that reports the same
            // identifier counts as this bean.
            return "Fjq5roXZAHow85NOexh5_pLiH9A".equals(((InjectableBean<?>) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash that does not depend on the instance.
        return 1187039502;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails, so the checked exception escapes without wrapping.
        throw (T) thrown;
    }
}
