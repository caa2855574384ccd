/*
 * Describes SmallRyeHealthReporter to the ArC container as an application-scoped bean and builds
 * its instances. The constructor resolves the reflected types and qualifiers once and wraps one
 * injection provider per reporter field in a FixedValueSupplier; the asynchronous check factory is
 * the one provider passed in from outside. create delegates to doCreate, which makes a reporter,
 * fills its eighteen fields in a fixed order from those suppliers and then calls postConstruct.
 * Callers asking for the bean through get(context) receive a lazily built client proxy shared by
 * every caller, not the instance that create returns.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.api.Wellness_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Default_ArcAnnotationLiteral;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.Liveness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;
import org.eclipse.microprofile.health.Startup_ArcAnnotationLiteral;

/**
 * Acts both as the bean descriptor the container queries (types, scope, identity) and as a
 * Supplier whose get hands back the descriptor itself.
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {
   /**
    * Bean types this bean can be injected as, fixed at construction to the reporter class and
    * Object; getTypes returns this set directly.
    */
   private final Set types;
   /**
    * Cached client proxy; volatile so a proxy assigned on one thread is fully visible to others
    * reading it through proxy().
    */
   private volatile SmallRyeHealthReporter_ClientProxy proxy;
   /**
    * Each of these suppliers is built once in the constructor and yields the provider for the
    * reporter field of matching name; doCreate asks them for a reference every time an instance is
    * made.
    */
   private final Supplier allAsyncHealthChecksSupplier;
   /**
    * Unlike the other suppliers this one is passed into the constructor, so the provider for
    * AsyncHealthCheckFactory comes from whatever registered that bean.
    */
   private final Supplier asyncHealthCheckFactorySupplier;
   private final Supplier allHealthChecksSupplier;
   private final Supplier asyncLivenessChecksSupplier;
   private final Supplier asyncReadinessChecksSupplier;
   private final Supplier asyncStartupChecksSupplier;
   private final Supplier asyncWellnessChecksSupplier;
   /**
    * Yields a BeanManagerProvider, which supplies the container's BeanManager rather than a normal
    * bean.
    */
   private final Supplier beanManagerSupplier;
   private final Supplier healthContentFiltersSupplier;
   /**
    * The five event suppliers differ only in qualifier: healthEvent is qualified with Default, the
    * others with Liveness, Readiness, Startup or Wellness, so observers can listen to one kind of
    * status change.
    */
   private final Supplier healthEventSupplier;
   private final Supplier livenessChecksSupplier;
   private final Supplier livenessEventSupplier;
   private final Supplier readinessChecksSupplier;
   private final Supplier readinessEventSupplier;
   private final Supplier startupChecksSupplier;
   private final Supplier startupEventSupplier;
   private final Supplier wellnessChecksSupplier;
   private final Supplier wellnessEventSupplier;

   /**
    * Returns the cached client proxy, building it on first use from the bean identifier so the
    * proxy can find this bean again.
    */
   private SmallRyeHealthReporter_ClientProxy proxy() {
      // Reads the volatile field once into a local so the null check and the return use the same
      // value.
      SmallRyeHealthReporter_ClientProxy proxy = this.proxy;
      if (proxy == null)
         this.proxy = proxy = new SmallRyeHealthReporter_ClientProxy("tU9uQTc-JBRNPlFglBPEHSNymeU");
      return proxy;
   }

   /**
    * Builds every injection provider up front so doCreate only has to resolve references; any
    * failure here, including a class that cannot be found, escapes through rethrow$ unchanged.
    */
   public SmallRyeHealthReporter_Bean(Supplier asyncHealthCheckFactory) {
      try {
         // Captured once for the bean-type lookup at the end; the field blocks call
         // getContextClassLoader again, which gives the same loader on this thread.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

         // Qualified with Any, so this Instance sees every AsyncHealthCheck bean, whatever its
         // other qualifiers.
         HashSet allAsyncQualifiers = new HashSet();
         Any.Literal allAsyncAny = Any.Literal.INSTANCE;
         allAsyncQualifiers.add(allAsyncAny);
         // Builds the generic type Instance<AsyncHealthCheck> reflectively; passing false to
         // Class.forName loads each class without running its static initializers.
         ParameterizedTypeImpl allAsyncType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set allAsyncAnnotations = Set.of();
         InstanceProvider allAsyncProvider = new InstanceProvider(allAsyncType, allAsyncQualifiers, null, allAsyncAnnotations, null, -1, false);
         // FixedValueSupplier returns the same provider object on every get, so all reporters
         // created by this bean share it.
         this.allAsyncHealthChecksSupplier = new FixedValueSupplier(allAsyncProvider);

         // Same pattern as above for Instance<HealthCheck> with Any, covering every synchronous
         // check regardless of qualifier.
         HashSet allChecksQualifiers = new HashSet();
         Any.Literal allChecksAny = Any.Literal.INSTANCE;
         allChecksQualifiers.add(allChecksAny);
         ParameterizedTypeImpl allChecksType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.eclipse.microprofile.health.HealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set allChecksAnnotations = Set.of();
         InstanceProvider allChecksProvider = new InstanceProvider(allChecksType, allChecksQualifiers, null, allChecksAnnotations, null, -1, false);
         this.allHealthChecksSupplier = new FixedValueSupplier(allChecksProvider);
         // Stored as given; no provider is built for the factory here.
         this.asyncHealthCheckFactorySupplier = asyncHealthCheckFactory;

         // Narrows Instance<AsyncHealthCheck> to beans qualified with Liveness; the readiness,
         // startup and wellness blocks below repeat this with their own qualifier.
         HashSet asyncLivenessQualifiers = new HashSet();
         Liveness_ArcAnnotationLiteral asyncLivenessLiteral = Liveness_ArcAnnotationLiteral.INSTANCE;
         asyncLivenessQualifiers.add(asyncLivenessLiteral);
         ParameterizedTypeImpl asyncLivenessType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set asyncLivenessAnnotations = Set.of();
         InstanceProvider asyncLivenessProvider = new InstanceProvider(asyncLivenessType, asyncLivenessQualifiers, null, asyncLivenessAnnotations, null, -1, false);
         this.asyncLivenessChecksSupplier = new FixedValueSupplier(asyncLivenessProvider);

         HashSet asyncReadinessQualifiers = new HashSet();
         Readiness_ArcAnnotationLiteral asyncReadinessLiteral = Readiness_ArcAnnotationLiteral.INSTANCE;
         asyncReadinessQualifiers.add(asyncReadinessLiteral);
         ParameterizedTypeImpl asyncReadinessType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set asyncReadinessAnnotations = Set.of();
         InstanceProvider asyncReadinessProvider = new InstanceProvider(asyncReadinessType, asyncReadinessQualifiers, null, asyncReadinessAnnotations, null, -1, false);
         this.asyncReadinessChecksSupplier = new FixedValueSupplier(asyncReadinessProvider);

         HashSet asyncStartupQualifiers = new HashSet();
         Startup_ArcAnnotationLiteral asyncStartupLiteral = Startup_ArcAnnotationLiteral.INSTANCE;
         asyncStartupQualifiers.add(asyncStartupLiteral);
         ParameterizedTypeImpl asyncStartupType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set asyncStartupAnnotations = Set.of();
         InstanceProvider asyncStartupProvider = new InstanceProvider(asyncStartupType, asyncStartupQualifiers, null, asyncStartupAnnotations, null, -1, false);
         this.asyncStartupChecksSupplier = new FixedValueSupplier(asyncStartupProvider);

         HashSet asyncWellnessQualifiers = new HashSet();
         Wellness_ArcAnnotationLiteral asyncWellnessLiteral = Wellness_ArcAnnotationLiteral.INSTANCE;
         asyncWellnessQualifiers.add(asyncWellnessLiteral);
         ParameterizedTypeImpl asyncWellnessType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set asyncWellnessAnnotations = Set.of();
         InstanceProvider asyncWellnessProvider = new InstanceProvider(asyncWellnessType, asyncWellnessQualifiers, null, asyncWellnessAnnotations, null, -1, false);
         this.asyncWellnessChecksSupplier = new FixedValueSupplier(asyncWellnessProvider);

         // The bean manager needs no type or qualifier set, only a provider object.
         BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
         this.beanManagerSupplier = new FixedValueSupplier(beanManagerProvider);

         // Any-qualified Instance<HealthContentFilter>, so every filter bean is reachable by the
         // reporter.
         HashSet filtersQualifiers = new HashSet();
         Any.Literal filtersAny = Any.Literal.INSTANCE;
         filtersQualifiers.add(filtersAny);
         ParameterizedTypeImpl filtersType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.HealthContentFilter", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set filtersAnnotations = Set.of();
         InstanceProvider filtersProvider = new InstanceProvider(filtersType, filtersQualifiers, null, filtersAnnotations, null, -1, false);
         this.healthContentFiltersSupplier = new FixedValueSupplier(filtersProvider);

         // Event providers, unlike Instance providers, receive a full injection point: the
         // Event<HealthStatusChangeEvent> type, the qualifiers, this bean, the annotations and the
         // reflected field.
         HashSet healthEventQualifiers = new HashSet();
         Default.Literal healthEventDefault = Default.Literal.INSTANCE;
         healthEventQualifiers.add(healthEventDefault);
         ParameterizedTypeImpl healthEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         // The annotation set records what the field carries, Inject and Default, while the
         // qualifier set above holds only Default.
         HashSet healthEventAnnotations = new HashSet();
         InjectLiteral healthEventInject = InjectLiteral.INSTANCE;
         healthEventAnnotations.add(healthEventInject);
         Default_ArcAnnotationLiteral healthEventDefaultAnnotation = Default_ArcAnnotationLiteral.INSTANCE;
         healthEventAnnotations.add(healthEventDefaultAnnotation);
         // Looks the field up by name on the reporter class, so renaming that field requires
         // changing this string too.
         Field healthEventField = Reflections.findField(SmallRyeHealthReporter.class, "healthEvent");
         // The type is passed twice, and this descriptor is given as the bean that owns the
         // injection point.
         InjectionPointImpl healthEventInjectionPoint = new InjectionPointImpl(healthEventType, healthEventType, healthEventQualifiers, this, healthEventAnnotations, healthEventField, -1, false);
         // The EventProvider is given the same type and qualifiers as the injection point, so
         // events fired through it carry the Default qualifier.
         EventProvider healthEventProvider = new EventProvider(healthEventType, healthEventQualifiers, healthEventInjectionPoint);
         this.healthEventSupplier = new FixedValueSupplier(healthEventProvider);

         // Instance<HealthCheck> limited to Liveness-qualified beans; readiness, startup and
         // wellness checks follow the same shape below.
         HashSet livenessChecksQualifiers = new HashSet();
         Liveness_ArcAnnotationLiteral livenessChecksLiteral = Liveness_ArcAnnotationLiteral.INSTANCE;
         livenessChecksQualifiers.add(livenessChecksLiteral);
         ParameterizedTypeImpl livenessChecksType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.eclipse.microprofile.health.HealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set livenessChecksAnnotations = Set.of();
         InstanceProvider livenessChecksProvider = new InstanceProvider(livenessChecksType, livenessChecksQualifiers, null, livenessChecksAnnotations, null, -1, false);
         this.livenessChecksSupplier = new FixedValueSupplier(livenessChecksProvider);

         // Event<HealthStatusChangeEvent> qualified with Liveness; its annotation set holds both
         // Liveness and Inject, matching the field's declared annotations.
         HashSet livenessEventQualifiers = new HashSet();
         Liveness_ArcAnnotationLiteral livenessEventLiteral = Liveness_ArcAnnotationLiteral.INSTANCE;
         livenessEventQualifiers.add(livenessEventLiteral);
         ParameterizedTypeImpl livenessEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         HashSet livenessEventAnnotations = new HashSet();
         // Adding the qualifier literal before or after InjectLiteral makes no difference, since
         // the annotations are kept in a HashSet.
         Liveness_ArcAnnotationLiteral livenessEventAnnotation = Liveness_ArcAnnotationLiteral.INSTANCE;
         livenessEventAnnotations.add(livenessEventAnnotation);
         InjectLiteral livenessEventInject = InjectLiteral.INSTANCE;
         livenessEventAnnotations.add(livenessEventInject);
         // The reflected livenessEvent field becomes part of the injection point only; the value
         // is written by doCreate through direct field access.
         Field livenessEventField = Reflections.findField(SmallRyeHealthReporter.class, "livenessEvent");
         InjectionPointImpl livenessEventInjectionPoint = new InjectionPointImpl(livenessEventType, livenessEventType, livenessEventQualifiers, this, livenessEventAnnotations, livenessEventField, -1, false);
         EventProvider livenessEventProvider = new EventProvider(livenessEventType, livenessEventQualifiers, livenessEventInjectionPoint);
         this.livenessEventSupplier = new FixedValueSupplier(livenessEventProvider);

         HashSet readinessChecksQualifiers = new HashSet();
         Readiness_ArcAnnotationLiteral readinessChecksLiteral = Readiness_ArcAnnotationLiteral.INSTANCE;
         readinessChecksQualifiers.add(readinessChecksLiteral);
         ParameterizedTypeImpl readinessChecksType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.eclipse.microprofile.health.HealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set readinessChecksAnnotations = Set.of();
         InstanceProvider readinessChecksProvider = new InstanceProvider(readinessChecksType, readinessChecksQualifiers, null, readinessChecksAnnotations, null, -1, false);
         this.readinessChecksSupplier = new FixedValueSupplier(readinessChecksProvider);

         // Readiness event injection point, built exactly like the liveness one but with the
         // Readiness qualifier and the readinessEvent field.
         HashSet readinessEventQualifiers = new HashSet();
         Readiness_ArcAnnotationLiteral readinessEventLiteral = Readiness_ArcAnnotationLiteral.INSTANCE;
         readinessEventQualifiers.add(readinessEventLiteral);
         ParameterizedTypeImpl readinessEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         HashSet readinessEventAnnotations = new HashSet();
         InjectLiteral readinessEventInject = InjectLiteral.INSTANCE;
         readinessEventAnnotations.add(readinessEventInject);
         Readiness_ArcAnnotationLiteral readinessEventAnnotation = Readiness_ArcAnnotationLiteral.INSTANCE;
         readinessEventAnnotations.add(readinessEventAnnotation);
         Field readinessEventField = Reflections.findField(SmallRyeHealthReporter.class, "readinessEvent");
         InjectionPointImpl readinessEventInjectionPoint = new InjectionPointImpl(readinessEventType, readinessEventType, readinessEventQualifiers, this, readinessEventAnnotations, readinessEventField, -1, false);
         EventProvider readinessEventProvider = new EventProvider(readinessEventType, readinessEventQualifiers, readinessEventInjectionPoint);
         this.readinessEventSupplier = new FixedValueSupplier(readinessEventProvider);

         HashSet startupChecksQualifiers = new HashSet();
         Startup_ArcAnnotationLiteral startupChecksLiteral = Startup_ArcAnnotationLiteral.INSTANCE;
         startupChecksQualifiers.add(startupChecksLiteral);
         ParameterizedTypeImpl startupChecksType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.eclipse.microprofile.health.HealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set startupChecksAnnotations = Set.of();
         InstanceProvider startupChecksProvider = new InstanceProvider(startupChecksType, startupChecksQualifiers, null, startupChecksAnnotations, null, -1, false);
         this.startupChecksSupplier = new FixedValueSupplier(startupChecksProvider);

         // Startup event injection point, using the Startup qualifier and the startupEvent field.
         HashSet startupEventQualifiers = new HashSet();
         Startup_ArcAnnotationLiteral startupEventLiteral = Startup_ArcAnnotationLiteral.INSTANCE;
         startupEventQualifiers.add(startupEventLiteral);
         ParameterizedTypeImpl startupEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         HashSet startupEventAnnotations = new HashSet();
         Startup_ArcAnnotationLiteral startupEventAnnotation = Startup_ArcAnnotationLiteral.INSTANCE;
         startupEventAnnotations.add(startupEventAnnotation);
         InjectLiteral startupEventInject = InjectLiteral.INSTANCE;
         startupEventAnnotations.add(startupEventInject);
         Field startupEventField = Reflections.findField(SmallRyeHealthReporter.class, "startupEvent");
         InjectionPointImpl startupEventInjectionPoint = new InjectionPointImpl(startupEventType, startupEventType, startupEventQualifiers, this, startupEventAnnotations, startupEventField, -1, false);
         EventProvider startupEventProvider = new EventProvider(startupEventType, startupEventQualifiers, startupEventInjectionPoint);
         this.startupEventSupplier = new FixedValueSupplier(startupEventProvider);

         HashSet wellnessChecksQualifiers = new HashSet();
         Wellness_ArcAnnotationLiteral wellnessChecksLiteral = Wellness_ArcAnnotationLiteral.INSTANCE;
         wellnessChecksQualifiers.add(wellnessChecksLiteral);
         ParameterizedTypeImpl wellnessChecksType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.eclipse.microprofile.health.HealthCheck", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         Set wellnessChecksAnnotations = Set.of();
         InstanceProvider wellnessChecksProvider = new InstanceProvider(wellnessChecksType, wellnessChecksQualifiers, null, wellnessChecksAnnotations, null, -1, false);
         this.wellnessChecksSupplier = new FixedValueSupplier(wellnessChecksProvider);

         // Wellness event injection point, using the Wellness qualifier and the wellnessEvent
         // field.
         HashSet wellnessEventQualifiers = new HashSet();
         Wellness_ArcAnnotationLiteral wellnessEventLiteral = Wellness_ArcAnnotationLiteral.INSTANCE;
         wellnessEventQualifiers.add(wellnessEventLiteral);
         ParameterizedTypeImpl wellnessEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.smallrye.health.api.event.HealthStatusChangeEvent", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
         HashSet wellnessEventAnnotations = new HashSet();
         InjectLiteral wellnessEventInject = InjectLiteral.INSTANCE;
         wellnessEventAnnotations.add(wellnessEventInject);
         Wellness_ArcAnnotationLiteral wellnessEventAnnotation = Wellness_ArcAnnotationLiteral.INSTANCE;
         wellnessEventAnnotations.add(wellnessEventAnnotation);
         Field wellnessEventField = Reflections.findField(SmallRyeHealthReporter.class, "wellnessEvent");
         InjectionPointImpl wellnessEventInjectionPoint = new InjectionPointImpl(wellnessEventType, wellnessEventType, wellnessEventQualifiers, this, wellnessEventAnnotations, wellnessEventField, -1, false);
         EventProvider wellnessEventProvider = new EventProvider(wellnessEventType, wellnessEventQualifiers, wellnessEventInjectionPoint);
         this.wellnessEventSupplier = new FixedValueSupplier(wellnessEventProvider);

         // Only two bean types are declared, so the reporter is injectable as
         // SmallRyeHealthReporter or Object but not as any interface it may implement.
         Object[] beanTypes = new Object[]{Class.forName("io.smallrye.health.SmallRyeHealthReporter", false, contextClassLoader), Object.class};
         this.types = Sets.of(beanTypes);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * Stable key for this bean; equals compares it and the client proxy is built from it.
    */
   public String getIdentifier() {
      return "tU9uQTc-JBRNPlFglBPEHSNymeU";
   }

   /**
    * Satisfies Supplier by returning the descriptor itself, so code holding a Supplier of this
    * bean gets the bean object.
    */
   public Object get() {
      return this;
   }

   /**
    * Each field is injected in its own try block; the first failing provider aborts the build with
    * a RuntimeException whose message names the field's type and name, and later fields are left
    * unset.
    */
   private SmallRyeHealthReporter doCreate(CreationalContext context) {
      // Created with its no-argument constructor; all dependencies arrive afterwards through
      // direct field assignment.
      SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();

      try {
         // Fetches the shared provider; FixedValueSupplier hands back the same object on every
         // create.
         Object provider = this.allAsyncHealthChecksSupplier.get();
         // A child creational context ties whatever this provider creates to the parent context,
         // so those objects are released together with the reporter.
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         // The provider's result is cast to Instance; a provider of another type would fail here
         // with a ClassCastException, which the catch below wraps.
         reporter.allAsyncHealthChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.allAsyncHealthChecks", e);
      }

      try {
         Object provider = this.allHealthChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.allHealthChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.allHealthChecks", e);
      }

      // The factory provider comes from the constructor argument, so its reference is whatever
      // that bean's provider returns for the child context.
      try {
         Object provider = this.asyncHealthCheckFactorySupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.asyncHealthCheckFactory = (AsyncHealthCheckFactory)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.SmallRyeHealthReporter.asyncHealthCheckFactory", e);
      }

      try {
         Object provider = this.asyncLivenessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.asyncLivenessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncLivenessChecks", e);
      }

      try {
         Object provider = this.asyncReadinessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.asyncReadinessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncReadinessChecks", e);
      }

      try {
         Object provider = this.asyncStartupChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.asyncStartupChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncStartupChecks", e);
      }

      try {
         Object provider = this.asyncWellnessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.asyncWellnessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.AsyncHealthCheck> io.smallrye.health.SmallRyeHealthReporter.asyncWellnessChecks", e);
      }

      // The BeanManager is resolved like the other fields, through a child context of the
      // reporter's context.
      try {
         Object provider = this.beanManagerSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.beanManager = (BeanManager)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.spi.BeanManager io.smallrye.health.SmallRyeHealthReporter.beanManager", e);
      }

      try {
         Object provider = this.healthContentFiltersSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.healthContentFilters = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.health.api.HealthContentFilter> io.smallrye.health.SmallRyeHealthReporter.healthContentFilters", e);
      }

      // Event fields receive Event objects bound to the injection points built in the constructor,
      // so each fires with its own qualifier.
      try {
         Object provider = this.healthEventSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.healthEvent = (Event)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.healthEvent", e);
      }

      try {
         Object provider = this.livenessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.livenessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.livenessChecks", e);
      }

      try {
         Object provider = this.livenessEventSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.livenessEvent = (Event)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.livenessEvent", e);
      }

      try {
         Object provider = this.readinessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.readinessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.readinessChecks", e);
      }

      try {
         Object provider = this.readinessEventSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.readinessEvent = (Event)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.readinessEvent", e);
      }

      try {
         Object provider = this.startupChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.startupChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.startupChecks", e);
      }

      try {
         Object provider = this.startupEventSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.startupEvent = (Event)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.startupEvent", e);
      }

      try {
         Object provider = this.wellnessChecksSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.wellnessChecks = (Instance)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.health.HealthCheck> io.smallrye.health.SmallRyeHealthReporter.wellnessChecks", e);
      }

      try {
         Object provider = this.wellnessEventSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         reporter.wellnessEvent = (Event)((InjectableReferenceProvider)provider).get(childContext);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.smallrye.health.api.event.HealthStatusChangeEvent> io.smallrye.health.SmallRyeHealthReporter.wellnessEvent", e);
      }

      // Runs only after all eighteen fields are set, so postConstruct can rely on every injected
      // value; if any injection fails it is never called.
      reporter.postConstruct();
      return reporter;
   }

   /**
    * Runtime exceptions from doCreate pass through unchanged; any other Exception is wrapped in
    * CreationException.
    */
   public SmallRyeHealthReporter create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Rethrowing the caught variable is allowed without a throws clause because the
         // instanceof branch only rethrows runtime exceptions.
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Ignores the context and returns the shared client proxy, so the reporter instance itself
    * comes from create only when the proxy first needs it.
    */
   public SmallRyeHealthReporter get(CreationalContext context) {
      return (SmallRyeHealthReporter)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * Application scope gives one reporter per application, reached through the proxy.
    */
   public Class getScope() {
      return ApplicationScoped.class;
   }

   /**
    * Always the reporter class, even though get returns a proxy type.
    */
   public Class getBeanClass() {
      return SmallRyeHealthReporter.class;
   }

   /**
    * Never suppressed, so this bean always takes part in resolution.
    */
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Identity first; otherwise two beans are equal when the other is an InjectableBean with the
    * same identifier string, and null or any other type is never equal.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               // Equality depends only on the identifier, not on the bean types, scope or
               // suppliers.
               return "tU9uQTc-JBRNPlFglBPEHSNymeU".equals(((InjectableBean)other).getIdentifier());
            }

            return false;
         }

         return false;
      }

      return true;
   }

   /**
    * A fixed constant, so every descriptor of this bean hashes the same, which keeps hashCode
    * consistent with the identifier-based equals.
    */
   public int hashCode() {
      return 1494475969;
   }

   /**
    * Delegates to the container's shared bean description rather than building its own text.
    */
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as-is; the
      // declared RuntimeException return type lets callers write throw rethrow$(...) for the
      // compiler.
      throw (T) thrown;
   }
}
