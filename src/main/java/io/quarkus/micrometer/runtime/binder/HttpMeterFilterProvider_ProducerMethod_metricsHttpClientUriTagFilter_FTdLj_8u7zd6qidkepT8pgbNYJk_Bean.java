/*
 * Exposes the MeterFilter returned by
 * HttpMeterFilterProvider.metricsHttpClientUriTagFilter(HttpClientConfig) as a singleton
 * producer-method bean. The constructor describes the method's one HttpClientConfig parameter as
 * an injection point that wraps the delegate supplier, and stores it behind a fixed supplier. When
 * the Singleton context needs an instance, create calls doCreate. doCreate fetches the declaring
 * HttpMeterFilterProvider, resolves the config through that injection point, and invokes the
 * method on the declaring instance. getDeclaringBean and doCreate read the same declaring
 * supplier.
 */
package io.quarkus.micrometer.runtime.binder;

import io.micrometer.core.instrument.config.MeterFilter;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class HttpMeterFilterProvider_ProducerMethod_metricsHttpClientUriTagFilter_FTdLj_8u7zd6qidkepT8pgbNYJk_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Supplies the declaring HttpMeterFilterProvider bean. doCreate uses it to obtain the instance,
    * and getDeclaringBean returns it.
    */
   private final Supplier declaringProviderSupplier;
   /**
    * Always yields the one CurrentInjectionPointProvider built in the constructor.
    */
   private final Supplier injectProviderSupplier;

   public HttpMeterFilterProvider_ProducerMethod_metricsHttpClientUriTagFilter_FTdLj_8u7zd6qidkepT8pgbNYJk_Bean(Supplier declaringProviderSupplier, Supplier delegateSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // Finds the producer method by name and exact parameter list, so the injection point can
         // report it as its member. Renaming the method or changing its parameter makes this
         // lookup fail during construction.
         Method method = Reflections.findMethod(HttpMeterFilterProvider.class, "metricsHttpClientUriTagFilter", new Class[]{HttpClientConfig.class});
         Class requiredType = Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", false, contextClassLoader);
         // Describes parameter 0 with required type HttpClientConfig, default qualifiers and no
         // annotations. The actual value comes from delegateSupplier.
         CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, delegateSupplier, requiredType, qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier = new FixedValueSupplier(provider);
         // The reported types are Object and MeterFilter, not the declaring class.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("io.micrometer.core.instrument.config.MeterFilter", false, contextClassLoader)});
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getIdentifier() {
      return "a8FjmME_V3_6_jPii3qqTz0uUw4";
   }

   public Object get() {
      return this;
   }

   /**
    * The declaring instance is fetched with a fresh context bound to this bean, not a child of the
    * incoming one. The config is resolved under a child of the incoming context, and its cast
    * assumes an HttpClientConfig.
    */
   private MeterFilter doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
      Object declaringInstance = ((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(declaringContext);
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      Object config = provider.get(CreationalContextImpl.child(provider, context));
      return ((HttpMeterFilterProvider)declaringInstance).metricsHttpClientUriTagFilter((HttpClientConfig)config);
   }

   /**
    * A RuntimeException from doCreate is rethrown as it is; a checked Exception is wrapped in a
    * CreationException.
    */
   public MeterFilter create(CreationalContext context) {
      try {
         MeterFilter instance;
         try {
            instance = this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               RuntimeException runtimeException = (RuntimeException)e;
               throw sneakyThrow(runtimeException);
            }

            Throwable cause = (Throwable)e;
            throw sneakyThrow((Throwable)(new CreationException(cause)));
         }

         return instance;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * The argument is ignored. The active Singleton context gets a new CreationalContextImpl and
    * invokes create only when it holds no instance.
    */
   public MeterFilter get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      return (MeterFilter)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   /**
    * The cast requires the declaring supplier to yield an InjectableBean, the same object doCreate
    * treats as a reference provider.
    */
   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   /**
    * Reports the declaring class, while getImplementationClass reports the produced type
    * MeterFilter.
    */
   public Class getBeanClass() {
      return HttpMeterFilterProvider.class;
   }

   public Class getImplementationClass() {
      return MeterFilter.class;
   }

   public Kind getKind() {
      return Kind.PRODUCER_METHOD;
   }

   /**
    * Always false; the bean is never marked suppressed.
    */
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equal to any InjectableBean that reports the same identifier, whatever its class.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (obj instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)obj;
         return "a8FjmME_V3_6_jPii3qqTz0uUw4".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * Constant, shared by all instances of this class.
    */
   public int hashCode() {
      return -1887048368;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
