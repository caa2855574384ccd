/*
 * Describes the `QuarkusFaultToleranceOperationProvider` bean as a `@Singleton` to the ArC
 * container. The constructor resolves the bean type set once. `get` asks the container's active
 * `Singleton` context for the instance, and that context calls `create` and `doCreate` only when
 * it holds none yet. The object has no injected fields and is built with its plain constructor.
 * Equality rests on the identifier string, and the bean is an alternative with priority 1.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusFaultToleranceOperationProvider_Bean implements InjectableBean, Supplier {
   private final Set types;

   public QuarkusFaultToleranceOperationProvider_Bean() {
      Object typeSet;
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         Object[] typeArray = new Object[3];
         // The classes are loaded without initialization. A failure is rethrown unchecked, so a
         // missing class aborts construction of this bean.
         typeArray[0] = Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusFaultToleranceOperationProvider", false, cl);
         typeArray[1] = Object.class;
         typeArray[2] = Class.forName("io.smallrye.faulttolerance.FaultToleranceOperationProvider", false, cl);
         typeSet = Sets.of(typeArray);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

      this.types = (Set)typeSet;
   }

   public String getIdentifier() {
      return "OHQo57_lu2zpHTnonME_kZidW5A";
   }

   public Object get() {
      return this;
   }

   private QuarkusFaultToleranceOperationProvider doCreate(CreationalContext creationalContext) {
      // Nothing is injected, so creation cannot fail apart from exceptions thrown by the
      // constructor itself.
      return new QuarkusFaultToleranceOperationProvider();
   }

   public QuarkusFaultToleranceOperationProvider create(CreationalContext creationalContext) {
      QuarkusFaultToleranceOperationProvider result;
      try {
         result = this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         }

         throw new CreationException(e);
      }

      return result;
   }

   public QuarkusFaultToleranceOperationProvider get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      // A new creational context owned by this bean is used, and the caller's context is ignored.
      // This keeps the singleton from being destroyed with whichever caller first requested it.
      CreationalContextImpl ctx = new CreationalContextImpl(this);
      // The `Singleton` context returns its stored instance when it has one. Otherwise it calls
      // `create` with `ctx` and keeps the result.
      return (QuarkusFaultToleranceOperationProvider)container.getActiveContext(Singleton.class).get(this, ctx);
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * This must agree with the context used in `get`. Changing one without the other would store
    * instances in the wrong context.
    */
   public Class getScope() {
      return Singleton.class;
   }

   public boolean isAlternative() {
      // As an alternative with a priority, the bean is enabled without further selection. When
      // several enabled alternatives compete, the one with the highest priority wins.
      return true;
   }

   public boolean hasPriority() {
      return true;
   }

   public int getPriority() {
      return 1;
   }

   public Class getBeanClass() {
      return QuarkusFaultToleranceOperationProvider.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Any `InjectableBean` with the same identifier counts as equal, matching the fixed
         // `hashCode`.
         return obj instanceof InjectableBean ? "OHQo57_lu2zpHTnonME_kZidW5A".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return 1630941914;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private static RuntimeException sneakyThrow(Throwable t) {
      // A null argument yields a `NullPointerException` instead of throwing null.
      if (t == null) {
         throw new NullPointerException();
      } else {
         return sneakyThrow0(t);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow0(Throwable t) throws T {
      throw (T)t;
   }
}
