/*
 * Describes the `QuarkusFallbackHandlerProvider` bean to the ArC container and builds its
 * instances. The constructor loads the bean's type set once. It also prepares a provider for an
 * `Instance<FallbackHandler<?>>` with the `@Any` qualifier. `get(CreationalContext)` calls
 * `create`, which calls `doCreate` to construct a new provider object and fill its `instance`
 * field from that prepared provider. Every call makes a fresh object. The object is handed to the
 * caller's creational context only when that context tracks dependents. Equality rests wholly on
 * the identifier string, and the bean is an alternative with priority 1.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class QuarkusFallbackHandlerProvider_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier injectProviderSupplier;

   public QuarkusFallbackHandlerProvider_Bean() {
      Object typeSet;
      try {
         // Each class is loaded with `initialize` set to false, so no static initializer runs
         // here. A failed lookup is rethrown unchecked through `sneakyThrow`, so a missing class
         // makes construction of this bean fail.
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         HashSet qualifiers_0 = new HashSet();
         // The wildcard with upper bound `Object` forms the type argument of `FallbackHandler<?>`.
         // The sole `@Any` qualifier lets the injected `Instance` see fallback handlers whatever
         // their qualifiers.
         Type wildcard = WildcardTypeImpl.withUpperBound(Object.class);
         qualifiers_0.add(Any.Literal.INSTANCE);
         Type[] typeArguments_4 = new Type[1];
         typeArguments_4[0] = wildcard;
         Class clazz_3 = Class.forName("org.eclipse.microprofile.faulttolerance.FallbackHandler", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl type_2 = new ParameterizedTypeImpl(clazz_3, typeArguments_4, (Type)null);
         Type[] typeArguments_6 = new Type[1];
         typeArguments_6[0] = type_2;
         Class clazz_5 = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl type_7 = new ParameterizedTypeImpl(clazz_5, typeArguments_6, (Type)null);
         Set emptySet_8 = Set.of();
         InstanceProvider nullable_10 = new InstanceProvider(type_7, qualifiers_0, null, emptySet_8, null, -1, false);
         // The `InstanceProvider` is built once and wrapped in a `FixedValueSupplier`, so every
         // `doCreate` call reuses this same provider object.
         this.injectProviderSupplier = new FixedValueSupplier(nullable_10);
         // These three entries become the bean types returned by `getTypes`, so the bean matches
         // injection points for the class itself, `FallbackHandlerProvider` or `Object`.
         Object[] typeArray = new Object[3];
         typeArray[0] = Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusFallbackHandlerProvider", false, cl);
         typeArray[1] = Class.forName("io.smallrye.faulttolerance.FallbackHandlerProvider", false, cl);
         typeArray[2] = Object.class;
         typeSet = Sets.of(typeArray);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

      this.types = (Set)typeSet;
   }

   public String getIdentifier() {
      return "Pdhxer5EZE-53RA1rdLnSqjBYm4";
   }

   /**
    * As a `Supplier`, this returns the bean descriptor itself, not an instance of the bean class.
    */
   public Object get() {
      return this;
   }

   private QuarkusFallbackHandlerProvider doCreate(CreationalContext creationalContext) {
      QuarkusFallbackHandlerProvider instance = new QuarkusFallbackHandlerProvider();

      try {
         InjectableReferenceProvider injectProvider1 = (InjectableReferenceProvider)this.injectProviderSupplier.get();
         // The `Instance` is obtained in a child of the caller's creational context, so whatever
         // it creates is tied to the new provider's lifecycle.
         CreationalContextImpl ctxInstance_1 = CreationalContextImpl.child(injectProvider1, creationalContext);
         instance.instance = (Instance)injectProvider1.get(ctxInstance_1);
      } catch (RuntimeException e) {
         // Any runtime failure during injection is wrapped with a message naming the exact
         // injection point.
         throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.eclipse.microprofile.faulttolerance.FallbackHandler<?>> io.quarkus.smallrye.faulttolerance.runtime.QuarkusFallbackHandlerProvider.instance", e);
      }

      return instance;
   }

   public QuarkusFallbackHandlerProvider create(CreationalContext creationalContext) {
      QuarkusFallbackHandlerProvider result;
      try {
         result = this.doCreate(creationalContext);
      } catch (Exception e) {
         // Unchecked exceptions pass through unchanged. Checked ones are wrapped in
         // `CreationException`.
         if (e instanceof RuntimeException) {
            throw e;
         }

         throw new CreationException(e);
      }

      return result;
   }

   public QuarkusFallbackHandlerProvider get(CreationalContext creationalContext) {
      QuarkusFallbackHandlerProvider instance = this.create(creationalContext);
      // The cast assumes the container always passes a `CreationalContextImpl`. Any other
      // implementation would throw `ClassCastException` here.
      CreationalContextImpl ctx = (CreationalContextImpl)creationalContext;
      // The new object is recorded as a dependency of the parent only when the context has
      // dependents, which lets it be destroyed along with its parent.
      if (ctx.hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }

      return instance;
   }

   public Set getTypes() {
      return this.types;
   }

   public boolean isAlternative() {
      return true;
   }

   public boolean hasPriority() {
      return true;
   }

   public int getPriority() {
      return 1;
   }

   public Class getBeanClass() {
      return QuarkusFallbackHandlerProvider.class;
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
         // Two beans are equal whenever their identifiers match, even if they are different
         // objects. The constant `hashCode` stays consistent with this.
         return obj instanceof InjectableBean ? "Pdhxer5EZE-53RA1rdLnSqjBYm4".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return 1867605843;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private static RuntimeException sneakyThrow(Throwable t) {
      // A null throwable becomes a `NullPointerException` rather than being thrown as null.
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
