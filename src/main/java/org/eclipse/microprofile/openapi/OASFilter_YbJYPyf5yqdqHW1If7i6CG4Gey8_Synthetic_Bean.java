/*
 * Registers a synthetic OASFilter bean whose instances come from a provider function that
 * ArcRecorder keeps in its syntheticBeanProviders map under a fixed key. The constructor resolves
 * the bean's types, Object and OASFilter, through the thread's context class loader.
 * get(CreationalContext) calls create, which delegates to doCreate; doCreate wraps the caller's
 * context in a SyntheticCreationalContext with empty parameters and no injected references, and
 * createSynthetic applies the provider to it. Equality and hashing rest only on the identifier
 * string.
 */
package org.eclipse.microprofile.openapi;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final Map params;
   
      public OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // The false argument loads OASFilter without running its static initializers; a
         // ClassNotFoundException leaves the final fields unassigned, so it is rethrown unchecked
         // through sneakyThrow.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.eclipse.microprofile.openapi.OASFilter", false, contextClassLoader)});
         this.params = Collections.emptyMap();
      } catch (ClassNotFoundException e) {
         throw sneakyThrow(e);
      }
   }
   
   /**
    * The no-argument get returns the bean itself, so the bean can be passed wherever a Supplier of
    * it is expected.
    */
   public Object get() {
      return this;
   }
   
   /**
    * RuntimeExceptions, including the CreationException that doCreate raises, pass through
    * unchanged; only checked exceptions get a new CreationException wrapper.
    */
   public OASFilter create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }
   
   private OASFilter doCreate(CreationalContext context) {
      // Both maps are empty: the bean has no parameters and no injected references for the
      // provider to read.
      SyntheticCreationalContext syntheticContext = new SyntheticCreationalContextImpl(context, this.params, Collections.emptyMap());

      try {
         return this.createSynthetic(syntheticContext);
      } catch (Exception e) {
         // Every failure, including the missing-provider CreationException from createSynthetic,
         // is wrapped again with the bean identifier and the cause's text in the message.
         throw new CreationException("Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString(), e);
      }
   }

   
   private OASFilter createSynthetic(SyntheticCreationalContext context) {
      Function provider = (Function)ArcRecorder.syntheticBeanProviders.get("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9");
      // A null provider means the recorder step that registers it has not run yet; the message
      // spells out the init-phase ordering rule.
      if (provider == null) {
         throw new CreationException("Synthetic bean instance for org.eclipse.microprofile.openapi.OASFilter not initialized yet: org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
      } else {
         return (OASFilter)provider.apply(context);
      }
   }

   
   
   public OASFilter get(CreationalContext context) {
      OASFilter filter = this.create(context);
      // The cast assumes the container passes a CreationalContextImpl; the filter is tied to the
      // parent context only when creating it produced dependent instances, so they are released
      // together.
      if (((CreationalContextImpl)context).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, filter, context);
      }

      return filter;
   }
   
   public Set getTypes() {
      return this.types;
   }


   public Class getBeanClass() {
      return OASFilter.class;
   }

   public Class getImplementationClass() {
      return OASFilter.class;
   }

      public Kind getKind() {
      return Kind.SYNTHETIC;
   }


   public String getIdentifier() {
      return "YbJYPyf5yqdqHW1If7i6CG4Gey8";
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // Any InjectableBean with the same identifier counts as equal, not only instances of this
         // class.
         return o != null ? (o instanceof InjectableBean ? "YbJYPyf5yqdqHW1If7i6CG4Gey8".equals(((InjectableBean)o).getIdentifier()) : false) : false;
      }
   }

   public int hashCode() {
      // A constant hash stays consistent with equals, since equal beans always share the
      // identifier.
      return -26866989;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so a checked throwable escapes undeclared; the
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw ((T)thrown);
   }
}
