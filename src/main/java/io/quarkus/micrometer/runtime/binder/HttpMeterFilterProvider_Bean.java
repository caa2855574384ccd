/*
 * Provides the singleton ArC bean for HttpMeterFilterProvider, whose constructor takes an
 * HttpBinderConfiguration. Callers go through get, which hands off to the active Singleton
 * context, and that context calls create and then doCreate when it needs an instance. doCreate
 * reads the injected supplier only at creation time. It resolves the configuration through the
 * reference provider the supplier returns, then constructs the provider with it.
 */
package io.quarkus.micrometer.runtime.binder;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class HttpMeterFilterProvider_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Supplies the reference provider for the constructor's HttpBinderConfiguration argument. It is
    * stored in the constructor and not read until doCreate runs.
    */
   private final Supplier injectProviderSupplier;

   public HttpMeterFilterProvider_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         // The class is resolved without static initialization; a lookup failure escapes the
         // constructor unchecked.
         this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider", false, contextClassLoader), Object.class);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getIdentifier() {
      return "-2KJQYnBm9anx8H3cKf4KKqi8Xw";
   }

   public Object get() {
      return this;
   }

   /**
    * The configuration is obtained under a child of the incoming creational context, so its
    * creation is tied to this bean's context. The cast assumes the provider yields an
    * HttpBinderConfiguration.
    */
   private HttpMeterFilterProvider doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      return new HttpMeterFilterProvider((HttpBinderConfiguration)provider.get(CreationalContextImpl.child(provider, context)));
   }

   /**
    * A RuntimeException from doCreate is rethrown unchanged; only a checked Exception is wrapped
    * in a CreationException.
    */
   public HttpMeterFilterProvider create(CreationalContext context) {
      try {
         HttpMeterFilterProvider instance;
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
    * The passed context is not used. A new CreationalContextImpl for this bean goes to the
    * Singleton context, which calls create only when it has no instance yet.
    */
   public HttpMeterFilterProvider get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      return (HttpMeterFilterProvider)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return HttpMeterFilterProvider.class;
   }

   /**
    * Always false, so this bean never reports itself as suppressed.
    */
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality is by identifier only, so any InjectableBean with the same identifier matches.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (obj instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)obj;
         return "-2KJQYnBm9anx8H3cKf4KKqi8Xw".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * Fixed value, identical for all instances of this class.
    */
   public int hashCode() {
      return -1301697147;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
