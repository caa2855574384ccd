/*
 * Registers StructureNodeContentExtractor with the Quarkus ArC container as a request-scoped bean
 * whose types are that class and Object. The create method builds a real extractor by getting a
 * McrContentExtractor from the supplied provider in a child creational context. The get method
 * instead hands out one shared client proxy, built on first use. Equality rests only on the
 * identifier, so any InjectableBean reporting the same identifier counts as equal.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class StructureNodeContentExtractor_Bean implements InjectableBean, Supplier {
   private final Set types;
   private volatile StructureNodeContentExtractor_ClientProxy proxy;
   private final Supplier injectProviderSupplier;

   /**
    * Reads the volatile field once into a local, builds the proxy only when none exists yet, and
    * caches it for later calls.
    */
   private StructureNodeContentExtractor_ClientProxy proxy() {
      StructureNodeContentExtractor_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new StructureNodeContentExtractor_ClientProxy("j_CyduwEoait_6ZekOE8EBmeseg");
         this.proxy = proxy;
      }

      return proxy;
   }

   public StructureNodeContentExtractor_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         // The class is loaded without being initialized (false) through the thread's context
         // class loader; a failure such as ClassNotFoundException is rethrown unchecked by
         // sneakyThrow.
         this.types = Sets.of(new Object[]{Class.forName("org.lansaren.d2p.contentextraction.StructureNodeContentExtractor", false, contextClassLoader), Object.class});
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String getIdentifier() {
      return "j_CyduwEoait_6ZekOE8EBmeseg";
   }

   public Object get() {
      return this;
   }

   private StructureNodeContentExtractor doCreate(CreationalContext context) {
      // The provider is fetched on each create, and the dependency is created under a child of the
      // given context.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      return new StructureNodeContentExtractor((McrContentExtractor)provider.get(childContext));
   }

   public StructureNodeContentExtractor create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // RuntimeExceptions pass through unchanged, while checked exceptions are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Callers receive the shared proxy rather than a new instance, and the proxy finds the current
    * request's instance on each call.
    */
   public StructureNodeContentExtractor get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return StructureNodeContentExtractor.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            if (other instanceof InjectableBean) {
               return "j_CyduwEoait_6ZekOE8EBmeseg".equals(((InjectableBean)other).getIdentifier());
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // A fixed value, which stays consistent with equals because equals compares only
      // identifiers.
      return -1142456416;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
