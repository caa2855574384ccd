/*
 * Registers PdfNestedListExtractor with the Quarkus ArC container as a request-scoped bean,
 * injectable as the extractor class or as Object. Injection points get one lazily built client
 * proxy. create builds the real instance from the content extractor and the text-only extraction
 * strategy, resolved in that order. Equality and hashing depend only on the fixed identifier.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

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

import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;

public class PdfNestedListExtractor_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier contentExtractorSupplier;
   private final Supplier onlyTextExtractionStrategySupplier;
   /**
    * Holds the single client proxy, volatile so other threads see the assigned reference.
    */
   private volatile PdfNestedListExtractor_ClientProxy proxy;

   private PdfNestedListExtractor_ClientProxy proxy() {
      PdfNestedListExtractor_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new PdfNestedListExtractor_ClientProxy("gJdM-P3R1gGUNAwONeRIW0R35xc");
         this.proxy = proxy;
      }

      return proxy;
   }

   public PdfNestedListExtractor_Bean(Supplier contentExtractorSupplier, Supplier onlyTextExtractionStrategySupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.contentExtractorSupplier = contentExtractorSupplier;
         this.onlyTextExtractionStrategySupplier = onlyTextExtractionStrategySupplier;
         // Class.forName with initialize set to false loads the class through the context class
         // loader without running its static initializers, and rethrow passes any failure on
         // unchanged.
         this.types = Sets.of(
            Class.forName("org.lansaren.d2p.pipeline.steps.listbreaks.PdfNestedListExtractor", false, contextClassLoader), Object.class
         );
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "gJdM-P3R1gGUNAwONeRIW0R35xc";
   }

   public Object get() {
      return this;
   }

   /**
    * Child creational contexts tie the content extractor and the strategy to this instance's
    * lifecycle, so dependent instances are released along with it.
    */
   private PdfNestedListExtractor doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.contentExtractorSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      StructureNodeContentExtractor contentExtractor = (StructureNodeContentExtractor)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.onlyTextExtractionStrategySupplier.get();
      childContext = CreationalContextImpl.child(provider, context);
      OnlyTextExtractionStrategy onlyTextExtractionStrategy = (OnlyTextExtractionStrategy)provider.get(childContext);
      return new PdfNestedListExtractor(contentExtractor, onlyTextExtractionStrategy);
   }

   /**
    * RuntimeExceptions escape unchanged, and checked exceptions from creation are wrapped in
    * CreationException.
    */
   public PdfNestedListExtractor create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Returns the proxy rather than calling create. The request context calls create when the
    * current request has no instance yet.
    */
   public PdfNestedListExtractor get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return PdfNestedListExtractor.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality is decided only by identifier, so any InjectableBean reporting the same identifier
    * counts as equal, in line with the constant hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "gJdM-P3R1gGUNAwONeRIW0R35xc".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1360923781;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without requiring it to be declared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
