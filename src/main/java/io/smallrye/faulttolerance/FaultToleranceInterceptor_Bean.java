/*
 * Describes the fault tolerance interceptor to the dependency injection container and builds its
 * instances. The constructor stores nine dependency suppliers from the caller and creates four
 * more itself: the intercepted bean's metadata and three Instance lookups. It also fixes the bean
 * types and the interceptor binding. Each call to get runs create, which resolves all thirteen
 * dependencies in a fixed order through child creational contexts and passes them to the
 * FaultToleranceInterceptor constructor. intercept then forwards around-invoke calls to such an
 * instance and ignores every other interception type.
 */
package io.smallrye.faulttolerance;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.InterceptedDecoratedBeanMetadataProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.faulttolerance.core.metrics.MetricsProvider;
import io.smallrye.faulttolerance.internal.StrategyCache;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Serves both as the interceptor's metadata and as a Supplier of itself, because get() returns
 * this.
 */
public class FaultToleranceInterceptor_Bean
  implements InjectableInterceptor,
  Supplier
{
  /**
   * Holds FaultToleranceInterceptor and Object, as returned by getTypes; the set is fixed once the
   * constructor finishes.
   */
  private final Set types;
  
  /**
   * Holds only the FaultToleranceBinding literal; the container matches methods to intercept
   * against these bindings.
   */
  private final Set bindings;
  
  /**
   * Each supplier field yields an InjectableReferenceProvider, and doCreate asks it for one
   * reference per interceptor it builds.
   */
  private final Supplier executorHolderSupplier;
  
  private final Supplier faultToleranceInstanceSupplier;
  
  private final Supplier typedGuardInstanceSupplier;
  
  private final Supplier specCompatibilitySupplier;
  
  private final Supplier strategyCacheSupplier;
  
  private final Supplier fallbackHandlerProviderSupplier;
  
  private final Supplier beanProviderSupplier;
  
  private final Supplier requestContextIntegrationSupplier;
  
  private final Supplier operationProviderSupplier;
  
  private final Supplier guardInstanceSupplier;
  
  private final Supplier metricsProviderSupplier;
  
  private final Supplier beforeRetryHandlerProviderSupplier;
  
  private final Supplier circuitBreakerMaintenanceSupplier;
  
  /**
   * The nine suppliers must come in the order assigned below: operation provider, strategy cache,
   * fallback handler provider, before-retry handler provider, metrics provider, executor holder,
   * request context integration, circuit breaker maintenance, spec compatibility. A swapped pair
   * would give doCreate a reference of the wrong type, and its cast would fail with a
   * ClassCastException.
   */
  public FaultToleranceInterceptor_Bean(Supplier paramSupplier1, Supplier paramSupplier2, Supplier paramSupplier3, Supplier paramSupplier4, Supplier paramSupplier5, Supplier paramSupplier6, Supplier paramSupplier7, Supplier paramSupplier8, Supplier paramSupplier9) {
    try
    {
      // The context class loader is captured once for the bean type lookup at the end; the
      // Instance lookups below fetch it again each time.
      ClassLoader localClassLoader = Thread.currentThread().getContextClassLoader();
      // The intercepted bean's metadata comes from a provider created here rather than passed in;
      // it fills the first FaultToleranceInterceptor constructor argument.
      Object localObject = new InterceptedDecoratedBeanMetadataProvider();
      this.beanProviderSupplier = new FixedValueSupplier((InjectableReferenceProvider)localObject);
      this.operationProviderSupplier = paramSupplier1;
      this.strategyCacheSupplier = paramSupplier2;
      this.fallbackHandlerProviderSupplier = paramSupplier3;
      this.beforeRetryHandlerProviderSupplier = paramSupplier4;
      this.metricsProviderSupplier = paramSupplier5;
      this.executorHolderSupplier = paramSupplier6;
      this.requestContextIntegrationSupplier = paramSupplier7;
      this.circuitBreakerMaintenanceSupplier = paramSupplier8;
      this.specCompatibilitySupplier = paramSupplier9;
      HashSet localHashSet1 = new HashSet();
      // The @Any qualifier keeps the Instance lookup from being limited to beans with the default
      // qualifier.
      Any.Literal localLiteral1 = Any.Literal.INSTANCE;
      localHashSet1.add(localLiteral1);
      Type[] arrayOfType1 = new Type[1];
      Type[] arrayOfType2 = new Type[1];
      // Builds Instance<FaultTolerance<? extends Object>>: the wildcard goes inside
      // FaultTolerance, which in turn goes inside Instance.
      arrayOfType2[0] = WildcardTypeImpl.withUpperBound(Object.class);
      // Passing false loads the class without running its static initializers.
      Class localClass1 = Class.forName("io.smallrye.faulttolerance.api.FaultTolerance", 
      
        false, 
        Thread.currentThread().getContextClassLoader());
      arrayOfType1[0] = new ParameterizedTypeImpl(localClass1, arrayOfType2, null);
      Class localClass2 = Class.forName("jakarta.enterprise.inject.Instance", 
        false, 
        Thread.currentThread().getContextClassLoader());
      localObject = new ParameterizedTypeImpl(localClass2, arrayOfType1, null);
      Set localSet = Set.of();
      InstanceProvider localInstanceProvider1 = new InstanceProvider((Type)localObject, localHashSet1, null, localSet, null, 10, false);
      this.faultToleranceInstanceSupplier = new FixedValueSupplier(localInstanceProvider1);
      HashSet localHashSet2 = new HashSet();
      Any.Literal localLiteral2 = Any.Literal.INSTANCE;
      localHashSet2.add(localLiteral2);
      Type[] arrayOfType3 = new Type[1];
      // Guard takes no type argument, so Instance<Guard> needs no wildcard, unlike the
      // FaultTolerance and TypedGuard lookups.
      arrayOfType3[0] = Class.forName("io.smallrye.faulttolerance.api.Guard", 
        false, 
        Thread.currentThread().getContextClassLoader());
      Class localClass3 = Class.forName("jakarta.enterprise.inject.Instance", 
        false, 
        Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl localParameterizedTypeImpl = new ParameterizedTypeImpl(localClass3, arrayOfType3, null);
      Set localSet2 = Set.of();
      InstanceProvider localInstanceProvider2 = new InstanceProvider(localParameterizedTypeImpl, localHashSet2, null, localSet2, null, 11, false);
      this.guardInstanceSupplier = new FixedValueSupplier(localInstanceProvider2);
      HashSet localHashSet3 = new HashSet();
      Any.Literal localLiteral3 = Any.Literal.INSTANCE;
      localHashSet3.add(localLiteral3);
      Type[] arrayOfType4 = new Type[1];
      Type[] arrayOfType5 = new Type[1];
      // Same shape as the FaultTolerance lookup: Instance<TypedGuard<? extends Object>>.
      arrayOfType5[0] = WildcardTypeImpl.withUpperBound(Object.class);
      Class localClass4 = Class.forName("io.smallrye.faulttolerance.api.TypedGuard", 
      
        false, 
        Thread.currentThread().getContextClassLoader());
      arrayOfType4[0] = new ParameterizedTypeImpl(localClass4, arrayOfType5, null);
      Class localClass5 = Class.forName("jakarta.enterprise.inject.Instance", 
        false, 
        Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl localParameterizedTypeImpl1 = new ParameterizedTypeImpl(localClass5, arrayOfType4, null);
      Set localSet3 = Set.of();
      InstanceProvider localInstanceProvider3 = new InstanceProvider(localParameterizedTypeImpl1, localHashSet3, null, localSet3, null, 12, false);
      this.typedGuardInstanceSupplier = new FixedValueSupplier(localInstanceProvider3);
      Class localClass6 = Class.forName("io.smallrye.faulttolerance.FaultToleranceInterceptor", 
        false, 
        localClassLoader);
      this.types = Sets.of(new Object[] { localClass6, Object.class });
      HashSet localHashSet4 = new HashSet();
      FaultToleranceBinding_ArcAnnotationLiteral localFaultToleranceBinding_ArcAnnotationLiteral = FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE;
      localHashSet4.add(localFaultToleranceBinding_ArcAnnotationLiteral);
      this.bindings = localHashSet4;
    }
    catch (Throwable localThrowable)
    {
      // Any failure, such as a class that Class.forName cannot find, propagates with its own type,
      // and checked exceptions are not wrapped.
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  /**
   * The identifier is a constant, and equals compares beans by this string alone.
   */
  public String getIdentifier()
  {
    return "iIuISOzBD3Imh_VN0au5yAkWD3w";
  }
  
  /**
   * Returning this lets the bean be passed wherever a Supplier of it is expected.
   */
  public Object get()
  {
    return this;
  }
  
  /**
   * Runtime exceptions from doCreate pass through unchanged, and checked ones are wrapped in
   * CreationException. Errors skip the inner catch and are rethrown as they are by the outer one.
   */
  public FaultToleranceInterceptor create(CreationalContext paramCreationalContext)
  {
    try
    {
      try
      {
        return doCreate(paramCreationalContext);
      }
      catch (Exception localException)
      {
        if ((localException instanceof RuntimeException)) {
          throw ((RuntimeException)localException);
        }
        throw new CreationException(localException);
      }
    }
    catch (Throwable localThrowable)
    {
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  /**
   * Resolves the dependencies in the same order as the constructor arguments at the end, so an
   * exception from one provider leaves the later ones unresolved.
   */
  private FaultToleranceInterceptor doCreate(CreationalContext paramCreationalContext)
  {
    // each dependency is resolved in a child creational context of the given one
    InjectableReferenceProvider localBeanProvider = (InjectableReferenceProvider)this.beanProviderSupplier.get();
    // The child context records any dependent objects the provider creates under
    // paramCreationalContext, so they are released together with the interceptor.
    Object localBean = localBeanProvider.get(CreationalContextImpl.child(localBeanProvider, paramCreationalContext));
    InjectableReferenceProvider localOperationProvider = (InjectableReferenceProvider)this.operationProviderSupplier.get();
    Object localOperation = localOperationProvider.get(CreationalContextImpl.child(localOperationProvider, paramCreationalContext));
    InjectableReferenceProvider localStrategyCacheProvider = (InjectableReferenceProvider)this.strategyCacheSupplier.get();
    Object localStrategyCache = localStrategyCacheProvider.get(CreationalContextImpl.child(localStrategyCacheProvider, paramCreationalContext));
    InjectableReferenceProvider localFallbackProvider = (InjectableReferenceProvider)this.fallbackHandlerProviderSupplier.get();
    Object localFallback = localFallbackProvider.get(CreationalContextImpl.child(localFallbackProvider, paramCreationalContext));
    InjectableReferenceProvider localBeforeRetryProvider = (InjectableReferenceProvider)this.beforeRetryHandlerProviderSupplier.get();
    Object localBeforeRetry = localBeforeRetryProvider.get(CreationalContextImpl.child(localBeforeRetryProvider, paramCreationalContext));
    InjectableReferenceProvider localMetricsProvider = (InjectableReferenceProvider)this.metricsProviderSupplier.get();
    Object localMetrics = localMetricsProvider.get(CreationalContextImpl.child(localMetricsProvider, paramCreationalContext));
    InjectableReferenceProvider localExecutorProvider = (InjectableReferenceProvider)this.executorHolderSupplier.get();
    Object localExecutor = localExecutorProvider.get(CreationalContextImpl.child(localExecutorProvider, paramCreationalContext));
    InjectableReferenceProvider localRequestContextProvider = (InjectableReferenceProvider)this.requestContextIntegrationSupplier.get();
    Object localRequestContext = localRequestContextProvider.get(CreationalContextImpl.child(localRequestContextProvider, paramCreationalContext));
    InjectableReferenceProvider localCircuitBreakerProvider = (InjectableReferenceProvider)this.circuitBreakerMaintenanceSupplier.get();
    Object localCircuitBreaker = localCircuitBreakerProvider.get(CreationalContextImpl.child(localCircuitBreakerProvider, paramCreationalContext));
    InjectableReferenceProvider localSpecCompatibilityProvider = (InjectableReferenceProvider)this.specCompatibilitySupplier.get();
    Object localSpecCompatibility = localSpecCompatibilityProvider.get(CreationalContextImpl.child(localSpecCompatibilityProvider, paramCreationalContext));
    InjectableReferenceProvider localFaultToleranceProvider = (InjectableReferenceProvider)this.faultToleranceInstanceSupplier.get();
    Object localFaultTolerance = localFaultToleranceProvider.get(CreationalContextImpl.child(localFaultToleranceProvider, paramCreationalContext));
    InjectableReferenceProvider localGuardProvider = (InjectableReferenceProvider)this.guardInstanceSupplier.get();
    Object localGuard = localGuardProvider.get(CreationalContextImpl.child(localGuardProvider, paramCreationalContext));
    InjectableReferenceProvider localTypedGuardProvider = (InjectableReferenceProvider)this.typedGuardInstanceSupplier.get();
    Object localTypedGuard = localTypedGuardProvider.get(CreationalContextImpl.child(localTypedGuardProvider, paramCreationalContext));
    return new FaultToleranceInterceptor((Bean)localBean, 
      (FaultToleranceOperationProvider)localOperation, 
      (StrategyCache)localStrategyCache, 
      (FallbackHandlerProvider)localFallback, 
      (BeforeRetryHandlerProvider)localBeforeRetry, 
      (MetricsProvider)localMetrics, 
      (ExecutorHolder)localExecutor, 
      (RequestContextIntegration)localRequestContext, 
      (CircuitBreakerMaintenanceImpl)localCircuitBreaker, 
      (SpecCompatibility)localSpecCompatibility, 
      (Instance)localFaultTolerance, 
      (Instance)localGuard, 
      (Instance)localTypedGuard);
  }
  
  /**
   * Every call builds a new interceptor through create. The context must be a
   * CreationalContextImpl, or the cast below throws.
   */
  public FaultToleranceInterceptor get(CreationalContext paramCreationalContext)
  {
    FaultToleranceInterceptor faultToleranceInterceptor1 = create(paramCreationalContext);
    // If no dependency left dependent objects in the context, there is nothing to tie to the
    // parent, so the interceptor is returned directly.
    if (!((CreationalContextImpl)paramCreationalContext).hasDependentInstances()) {
      return faultToleranceInterceptor1;
    }
    // Registers the interceptor with the parent context, so its dependent objects are destroyed
    // along with it.
    CreationalContextImpl.addDependencyToParent(this, faultToleranceInterceptor1, paramCreationalContext);
    return faultToleranceInterceptor1;
  }
  
  public Set getTypes()
  {
    return this.types;
  }
  
  public Class getBeanClass()
  {
    return FaultToleranceInterceptor.class;
  }
  
  public Set getInterceptorBindings()
  {
    return this.bindings;
  }
  
  public boolean intercepts(InterceptionType parInterceptionType)
  {
    // Only around-invoke is supported; constructor, lifecycle and timeout interception all return
    // false.
    if (!InterceptionType.AROUND_INVOKE.equals(parInterceptionType)) {
      return false;
    }
    return true;
  }
  
  public Object intercept(InterceptionType parInterceptionType, Object parObject, InvocationContext parInvocationContext)
    throws Exception
  {
    try
    {
      // Mirrors intercepts: any other interception type returns null without touching the
      // interceptor.
      if (!InterceptionType.AROUND_INVOKE.equals(parInterceptionType)) {
        return null;
      }
      // parObject must be an instance produced by create, or the cast throws ClassCastException.
      return ((FaultToleranceInterceptor)parObject).intercept(parInvocationContext);
    }
    catch (Throwable localThrowable)
    {
      // Exceptions from the intercepted invocation propagate unchanged, including checked ones.
      throw rethrowUnchecked(localThrowable);
    }
  }
  
  public int getPriority()
  {
    // The container orders enabled interceptors by this value, and smaller values run further out.
    return 4010;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if ((paramObject instanceof InjectableBean)) {
      // Any InjectableBean with the same identifier counts as equal, even if it is a different
      // object or class.
      return "iIuISOzBD3Imh_VN0au5yAkWD3w".equals(((InjectableBean)paramObject).getIdentifier());
    }
    return false;
  }
  
  public int hashCode()
  {
    // The hash is a constant that does not depend on state, so it never changes over the bean's
    // life.
    return 1871459145;
  }
  
  // rethrows any throwable without the compiler requiring it to be declared
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable)
    throws T
  {
    // The cast to T is erased, so the original throwable escapes with its real type. The
    // RuntimeException return value is never produced; it only lets callers write throw
    // rethrowUnchecked(...) so the compiler treats the path as ended.
    throw (T)paramThrowable;
  }
}
