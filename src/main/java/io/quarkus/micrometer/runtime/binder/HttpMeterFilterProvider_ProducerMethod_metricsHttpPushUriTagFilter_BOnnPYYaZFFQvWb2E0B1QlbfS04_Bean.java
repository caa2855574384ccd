/*
 * Exposes the MeterFilter returned by
 * HttpMeterFilterProvider.metricsHttpPushUriTagFilter(HttpServerConfig) as a singleton
 * producer-method bean. The constructor describes the method's HttpServerConfig parameter as an
 * injection point backed by the delegate supplier, and keeps it behind a fixed supplier. When the
 * Singleton context needs a new instance, it calls create, which runs doCreate. doCreate gets the
 * declaring HttpMeterFilterProvider, resolves the server config, and calls the producer method on
 * that instance. The declaring supplier serves both doCreate and getDeclaringBean.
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
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class HttpMeterFilterProvider_ProducerMethod_metricsHttpPushUriTagFilter_BOnnPYYaZFFQvWb2E0B1QlbfS04_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Supplies the declaring HttpMeterFilterProvider bean, read both when creating and by
    * getDeclaringBean.
    */
   private final Supplier declaringProviderSupplier;
   /**
    * A FixedValueSupplier that hands back the same injection-point provider on every call.
    */
   private final Supplier injectProviderSupplier;

   public HttpMeterFilterProvider_ProducerMethod_metricsHttpPushUriTagFilter_BOnnPYYaZFFQvWb2E0B1QlbfS04_Bean(Supplier declaringProviderSupplier, Supplier delegateSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Set annotations = Collections.emptySet();
         // Locates the producer method by name and its single HttpServerConfig parameter. If
         // either changes, the lookup fails and the constructor throws.
         Method method = Reflections.findMethod(HttpMeterFilterProvider.class, "metricsHttpPushUriTagFilter", new Class[]{HttpServerConfig.class});
         Class requiredType = Class.forName("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig", false, contextClassLoader);
         // Marks parameter 0 as needing an HttpServerConfig with default qualifiers and no
         // annotations. The value itself is resolved through delegateSupplier.
         CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, delegateSupplier, requiredType, qualifiers, annotations, method, 0, false);
         this.injectProviderSupplier = new FixedValueSupplier(provider);
         // Only Object and MeterFilter are reported as bean types.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("io.micrometer.core.instrument.config.MeterFilter", false, contextClassLoader)});
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getIdentifier() {
      return "I0myvK3FrFWUXtpn7U0ZohwaP60";
   }

   public Object get() {
      return this;
   }

   /**
    * The declaring instance comes from a new context bound to this bean. The config is resolved
    * through a child of the incoming context and is cast to HttpServerConfig before the producer
    * call.
    */
   private MeterFilter doCreate(CreationalContext context) {
      CreationalContextImpl declaringContext = new CreationalContextImpl((Contextual)this);
      Object declaringInstance = ((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(declaringContext);
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      Object config = provider.get(CreationalContextImpl.child(provider, context));
      return ((HttpMeterFilterProvider)declaringInstance).metricsHttpPushUriTagFilter((HttpServerConfig)config);
   }

   /**
    * A RuntimeException from doCreate is rethrown unchanged; only a checked Exception gains a
    * CreationException around it.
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
    * The argument is not used. A fresh CreationalContextImpl goes to the active Singleton context,
    * which calls create only if it has no instance.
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
    * The declaring supplier must yield an InjectableBean for this cast, and doCreate relies on the
    * same object as a reference provider.
    */
   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   /**
    * Returns the declaring class; the produced type is reported separately by
    * getImplementationClass.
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
    * Always false, so this bean is never reported as suppressed.
    */
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Identifier equality: any InjectableBean with the same identifier matches, whatever its class.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (obj instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)obj;
         return "I0myvK3FrFWUXtpn7U0ZohwaP60".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * Fixed number, identical for all instances of this class.
    */
   public int hashCode() {
      return 653803384;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
