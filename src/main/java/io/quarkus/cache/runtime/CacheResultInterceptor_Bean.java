/*
 * Describes CacheResultInterceptor to the container as an interceptor bean and creates its
 * instances. Each new instance gets two fields set by direct assignment: a CacheManager from the
 * supplier passed to the constructor, and an Instance<CacheKeyGenerator> lookup that this class
 * builds itself. The constructor fixes the types, the single CacheResult binding and the lookup
 * provider. At run time the container asks intercepts() which kinds it handles, and intercept()
 * passes around-invoke calls on to the instance's own intercept method.
 */
package io.quarkus.cache.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.cache.CacheKeyGenerator;
import io.quarkus.cache.CacheManager;
import io.quarkus.cache.CacheResult_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Interceptor bean for {@link CacheResultInterceptor}.
 */
public class CacheResultInterceptor_Bean implements InjectableInterceptor<CacheResultInterceptor>, Supplier<Object> {
    /**
     * The caller supplies this; it is resolved on each creation, so the CacheManager provider need
     * not exist until the first instance is made.
     */
    private final Supplier<InjectableReferenceProvider<CacheManager>> injectProviderSupplier1;

    /**
     * This is built locally rather than passed in; the FixedValueSupplier returns the same
     * InstanceProvider on every get.
     */
    private final Supplier<InjectableReferenceProvider<Instance<CacheKeyGenerator>>> injectProviderSupplier2;

    private final Set<Type> types;

    private final Set<Annotation> bindings;

    public CacheResultInterceptor_Bean(
            Supplier<InjectableReferenceProvider<CacheManager>> injectProviderSupplier1) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set<Annotation> qualifiers = new HashSet<>();
            // With the @Any qualifier the lookup can reach CacheKeyGenerator beans of any
            // qualifier, not only the default ones.
            qualifiers.add(Any.Literal.INSTANCE);
            Type[] typeArgs = new Type[] {
                    Class.forName("io.quarkus.cache.CacheKeyGenerator", false, Thread.currentThread().getContextClassLoader())
            };
            Class<?> rawType = Class.forName("jakarta.enterprise.inject.Instance", false,
                    Thread.currentThread().getContextClassLoader());
            // These steps build the type Instance<CacheKeyGenerator> from classes loaded by name
            // without initialization, with no owner type.
            ParameterizedTypeImpl _type = new ParameterizedTypeImpl(rawType, typeArgs, null);
            this.injectProviderSupplier2 = new FixedValueSupplier<>(new InstanceProvider<CacheKeyGenerator>(
                    _type, qualifiers, null, Set.of(), null, -1, false));
            // The set holds CacheResultInterceptor and Object, as returned by getTypes().
            this.types = Sets.of(Class.forName("io.quarkus.cache.runtime.CacheResultInterceptor", false, cl), Object.class);
            Set<Annotation> interceptorBindings = new HashSet<>();
            Class<?> keyGeneratorDefault = CacheResult_ArcAnnotationLiteral.keyGenerator_default_value;
            // Exactly one binding is registered: a CacheResult literal whose key generator is the
            // annotation's default class.
            interceptorBindings.add(new CacheResult_ArcAnnotationLiteral("", 0, keyGeneratorDefault));
            this.bindings = interceptorBindings;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "RNS0bRyVnwRImNosZ74u80EpTlg";
    }

    @Override
    public Object get() {
        return this;
    }

    private CacheResultInterceptor doCreate(
            CreationalContext<CacheResultInterceptor> creationalContext) {
        // Fields are assigned directly rather than through setters, so cacheManager and
        // keyGenerator must stay reachable from this package.
        CacheResultInterceptor instance = new CacheResultInterceptor();
        // Injection point
        try {
            InjectableReferenceProvider cacheManagerProvider = injectProviderSupplier1.get();
            // Each injection resolves in its own child of the caller's context, so dependents of
            // the injected object are destroyed along with this interceptor.
            CreationalContextImpl cacheManagerCtx = CreationalContextImpl.child(cacheManagerProvider,
                    creationalContext);
            Object cacheManagerResult = cacheManagerProvider.get(cacheManagerCtx);
            instance.cacheManager = (CacheManager) cacheManagerResult;
        } catch (RuntimeException e1) {
            // Only runtime failures are wrapped, with a message naming the injection point; the
            // original exception is kept as the cause.
            throw new RuntimeException(
                    "Error injecting io.quarkus.cache.CacheManager io.quarkus.cache.runtime.CacheInterceptor.cacheManager",
                    e1);
        }
        // Injection point
        try {
            InjectableReferenceProvider keyGeneratorProvider = injectProviderSupplier2.get();
            CreationalContextImpl keyGeneratorCtx = CreationalContextImpl.child(
                    keyGeneratorProvider, creationalContext);
            Object keyGeneratorResult = keyGeneratorProvider.get(keyGeneratorCtx);
            // The cast is unchecked; the provider was built for Instance<CacheKeyGenerator>, so
            // its result is taken to be of that type.
            instance.keyGenerator = (Instance<CacheKeyGenerator>) keyGeneratorResult;
        } catch (RuntimeException e2) {
            throw new RuntimeException(
                    "Error injecting jakarta.enterprise.inject.Instance<io.quarkus.cache.CacheKeyGenerator> io.quarkus.cache.runtime.CacheInterceptor.keyGenerator",
                    e2);
        }
        return instance;
    }

    @Override
    public CacheResultInterceptor create(
            CreationalContext<CacheResultInterceptor> creationalContext) {
        try {
            // Runtime exceptions from either injection pass through unchanged, and only checked
            // exceptions become a CreationException.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                RuntimeException re = (RuntimeException) e;
                throw re;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CacheResultInterceptor get(CreationalContext<CacheResultInterceptor> creationalContext) {
        CacheResultInterceptor instance = create(creationalContext);
        // This assumes a CreationalContextImpl; the interceptor is registered with its parent only
        // if creating it produced dependents.
        if (((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return CacheResultInterceptor.class;
    }

    @Override
    public Set<Annotation> getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only AROUND_INVOKE is supported; for constructor, lifecycle or timeout interception this
        // returns false.
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return true;
        }
        return false;
    }

    @Override
    public Object intercept(InterceptionType type, Object interceptorInstance, InvocationContext invocationContext)
            throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            // The instance passed in by the container is cast to CacheResultInterceptor, and the
            // invocation context is handed to its own intercept method.
            return ((CacheResultInterceptor) interceptorInstance).intercept(invocationContext);
        }
        // For any other type nothing is called on the instance, and null is returned.
        return null;
    }

    @Override
    public int getPriority() {
        // Interceptor priorities order the chain, and those with lower values run first.
        return 2;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the identifier, so any InjectableBean with the same identifier is
        // equal to this one.
        return this == o ? true : o != null && o instanceof InjectableBean ? this.getIdentifier().equals(
                ((InjectableBean<?>) o).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        return 2055702499;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // This never returns; callers write "throw rethrow$(...)" so the constructor's final
        // fields count as definitely assigned.
        throw (T) thrown;
    }

}
