/*
 * Provides a singleton-scoped synthetic ArC bean whose HttpBinderConfiguration instance is built
 * by a provider function stored in ArcRecorder.syntheticBeanProviders. Callers go through
 * get(CreationalContext), which asks the container's active Singleton context for the instance.
 * That context calls create when it needs a new one, create calls doCreate, and doCreate calls
 * createSynthetic. createSynthetic applies the stored function to a SyntheticCreationalContextImpl
 * that holds empty parameters and no injected references. Equality depends only on the identifier
 * string, and failures are rethrown unchecked through sneakyThrow.
 */
package io.quarkus.micrometer.runtime.binder;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class HttpBinderConfiguration_lYbWjyol__cPYAny7cymYsqIRIc_Synthetic_Bean implements InjectableBean, Supplier {
   /**
    * Holds the bean types that getTypes reports: the configuration class, looked up through the
    * thread context class loader, plus Object.
    */
   private final Set types;
   /**
    * Always empty here; it is handed to the synthetic context as the bean parameters.
    */
   private final Map params;

   public HttpBinderConfiguration_lYbWjyol__cPYAny7cymYsqIRIc_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // Passing false to Class.forName resolves the class without running its static
         // initializer. A ClassNotFoundException leaves the constructor unchecked through
         // sneakyThrow.
         this.types = Sets.of(Class.forName("io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration", false, contextClassLoader), Object.class);
         this.params = Collections.emptyMap();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public String getIdentifier() {
      return "lYbWjyol__cPYAny7cymYsqIRIc";
   }

   /**
    * The bean is its own Supplier, so any holder of this Supplier gets back this bean object.
    */
   public Object get() {
      return this;
   }

   /**
    * Any Exception from createSynthetic becomes a CreationException with the message "Error
    * creating synthetic bean [" + identifier + "]: " + e.toString(). The CreationException for a
    * missing provider is itself an Exception, so it is wrapped a second time and the outer message
    * contains the inner one. Non-Exception throwables pass through unchanged.
    */
   private HttpBinderConfiguration doCreate(CreationalContext context) {
      try {
         Map injectedReferences = Collections.emptyMap();
         Map beanParams = this.params;
         SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, beanParams, injectedReferences);

         HttpBinderConfiguration instance;
         try {
            instance = this.createSynthetic(syntheticContext);
         } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            String part = "Error creating synthetic bean [";
            message.append(part);
            part = "lYbWjyol__cPYAny7cymYsqIRIc";
            message.append(part);
            part = "]: ";
            message.append(part);
            String cause = e.toString();
            message.append(cause);
            String text = message.toString();
            throw sneakyThrow((Throwable)(new CreationException(text, e)));
         }

         return instance;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * A provider that returns some other type fails the cast with a ClassCastException, which
    * doCreate then wraps.
    */
   private HttpBinderConfiguration createSynthetic(SyntheticCreationalContext context) {
      try {
         String providerKey = "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732";
         Object provider = ArcRecorder.syntheticBeanProviders.get(providerKey);
         // No function is stored under the key yet. The message names the key and explains that a
         // bean initialized in RUNTIME_INIT cannot be reached during STATIC_INIT.
         if (provider == null) {
            StringBuilder message = new StringBuilder();
            String part = "Synthetic bean instance for io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration not initialized yet: ";
            message.append(part);
            part = "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732";
            message.append(part);
            part = "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem";
            message.append(part);
            String text = message.toString();
            throw sneakyThrow((Throwable)(new CreationException(text)));
         }

         return (HttpBinderConfiguration)((Function)provider).apply(context);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * A RuntimeException from doCreate, including its CreationException, is rethrown as it is. Only
    * a checked Exception would get a new CreationException around it.
    */
   public HttpBinderConfiguration create(CreationalContext context) {
      try {
         HttpBinderConfiguration instance;
         try {
            instance = this.doCreate(context);
         } catch (Exception e) {
            if (e instanceof RuntimeException) {
               RuntimeException runtimeException = (RuntimeException)e;
               throw sneakyThrow((Throwable)runtimeException);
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
    * The context argument is ignored. Instead, a fresh CreationalContextImpl bound to this bean
    * goes to the Singleton context, and that context decides whether to call create or return the
    * instance it already holds.
    */
   public HttpBinderConfiguration get(CreationalContext context) {
      ArcContainer container = Arc.container();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
      return (HttpBinderConfiguration)((Context)container.getActiveContext(Singleton.class)).get((Contextual)this, (CreationalContext)creationalContext);
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return HttpBinderConfiguration.class;
   }

   public Class getImplementationClass() {
      return HttpBinderConfiguration.class;
   }

   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   /**
    * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (obj instanceof InjectableBean) {
         InjectableBean bean = (InjectableBean)obj;
         return "lYbWjyol__cPYAny7cymYsqIRIc".equals(bean.getIdentifier());
      } else {
         return false;
      }
   }

   /**
    * Constant that does not depend on state, so all instances of this class hash alike.
    */
   public int hashCode() {
      return 721514988;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
