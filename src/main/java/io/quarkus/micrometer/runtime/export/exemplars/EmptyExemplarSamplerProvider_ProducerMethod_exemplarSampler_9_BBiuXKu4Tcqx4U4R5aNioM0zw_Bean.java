/*
 * Exposes the exemplarSampler producer method of EmptyExemplarSamplerProvider as a bean of type
 * Optional of ExemplarSampler. On each create call, it reaches the declaring bean through the
 * supplier given at construction and gets a fresh provider instance under a new creational
 * context. It calls exemplarSampler on that instance, then destroys the provider, so only the
 * returned Optional outlives the call. The same supplier is how getDeclaringBean reports the
 * declaring bean, while the identifier string alone decides equality, with a constant hashCode to
 * match.
 */
package io.quarkus.micrometer.runtime.export.exemplars;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

public class EmptyExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean implements InjectableBean, Supplier {

    /**
     * Read anew on each creation and on each getDeclaringBean call. Its result must be an
     * InjectableBean that is also a reference provider for EmptyExemplarSamplerProvider, or the
     * casts below fail.
     */
    private final Supplier declaringProviderSupplier;

    private final Set types;

    public EmptyExemplarSamplerProvider_ProducerMethod_exemplarSampler_9_BBiuXKu4Tcqx4U4R5aNioM0zw_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The type set holds Object and the parameterized type Optional<ExemplarSampler>,
            // built with no owner type. ExemplarSampler is loaded without initialization, and a
            // load failure is thrown on unchanged.
            this.types = Sets.of(Object.class,
                    new ParameterizedTypeImpl(Optional.class,
                            new Type[] { Class.forName("io.prometheus.client.exemplars.ExemplarSampler", false,
                                    contextClassLoader) },
                            null));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "0ZfoZ6mwwBI7W8ddVtXQqpaBnfA";
    }

    @Override
    public Object get() {
        return this;
    }

    private Optional doCreate(CreationalContext creationalContext) {
        // A context of its own, owned by this bean, keeps the provider instance and anything it
        // depends on apart from the caller's context. That separation lets the provider be torn
        // down right after use.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Obtain the declaring bean
        InjectableReferenceProvider<EmptyExemplarSamplerProvider> emptyExemplarSamplerProviderFactory = (InjectableReferenceProvider<EmptyExemplarSamplerProvider>) declaringProviderSupplier
                .get();
        // Get a contextual instance for the specific creational context we have just created
        EmptyExemplarSamplerProvider contextualInstance = emptyExemplarSamplerProviderFactory.get(ctx);
        // Call the producer method on the declaring bean instance
        Optional instance = contextualInstance.exemplarSampler();
        // The declaring bean instance is no longer needed
        ((InjectableBean) emptyExemplarSamplerProviderFactory).destroy(contextualInstance, ctx);
        // The provider has already been destroyed at this point, but the Optional it produced is
        // returned and kept.
        return instance;
    }

    @Override
    public Optional create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions from the producer pass through unchanged, while checked ones are
            // wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Optional get(CreationalContext creationalContext) {
        Optional instance = create(creationalContext);
        // Requires the container's CreationalContextImpl. The Optional is linked to the parent
        // only when that context already tracks dependents.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return EmptyExemplarSamplerProvider.class;
    }

    @Override
    public Class getImplementationClass() {
        // The implementation class is Optional, while getBeanClass names the declaring provider
        // class.
        return Optional.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        return "0ZfoZ6mwwBI7W8ddVtXQqpaBnfA".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The constant stays consistent with the identifier-based equals above.
        return 1541120991;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
