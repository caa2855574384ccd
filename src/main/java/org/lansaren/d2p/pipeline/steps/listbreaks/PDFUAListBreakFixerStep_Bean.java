/*
 * Registers PDFUAListBreakFixerStep with the Quarkus ArC container as a request-scoped bean. The
 * constructor stores suppliers of reference providers for the three dependencies and records the
 * types the bean can be injected as. Injection points receive one lazily built client proxy from
 * get(CreationalContext). create builds a real instance, resolving the protocol builder, list
 * matcher and list break fixer in that order. Equality and hashing depend only on the fixed
 * identifier string.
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

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAListBreakFixerStep_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier fixerProtocolBuilderSupplier;
   private final Supplier officeListToPdfMatcherSupplier;
   private final Supplier listBreakFixerSupplier;
   /**
    * Cached client proxy, volatile so a reference assigned by one thread is visible to other
    * threads that read the field.
    */
   private volatile PDFUAListBreakFixerStep_ClientProxy proxy;

   private PDFUAListBreakFixerStep_ClientProxy proxy() {
      // Reads the field once into a local, so the null check and the return act on the same
      // reference.
      PDFUAListBreakFixerStep_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new PDFUAListBreakFixerStep_ClientProxy("LOK2hDsCeczRoD8uQT_GtBS-SGs");
         this.proxy = proxy;
      }

      return proxy;
   }

   public PDFUAListBreakFixerStep_Bean(Supplier fixerProtocolBuilderSupplier, Supplier officeListToPdfMatcherSupplier,
         Supplier listBreakFixerSupplier) {
      try {
         // Classes are loaded through the thread's context class loader with initialize set to
         // false, so no static initializers run here.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.fixerProtocolBuilderSupplier = fixerProtocolBuilderSupplier;
         this.officeListToPdfMatcherSupplier = officeListToPdfMatcherSupplier;
         this.listBreakFixerSupplier = listBreakFixerSupplier;
         // Type set used for resolution: the bean satisfies injection points typed as the step
         // class, Object or D2PPDFUAFixerStep.
         this.types = Sets.of(
            Class.forName("org.lansaren.d2p.pipeline.steps.listbreaks.PDFUAListBreakFixerStep", false, contextClassLoader),
            Object.class,
            Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader)
         );
      } catch (Throwable thrown) {
         // A ClassNotFoundException or any other failure leaves the constructor unchecked, keeping
         // its original type.
         throw rethrow(thrown);
      }
   }

   public String getIdentifier() {
      return "LOK2hDsCeczRoD8uQT_GtBS-SGs";
   }

   public Object get() {
      return this;
   }

   /**
    * Each dependency gets a child of the step's own creational context, so dependent instances it
    * creates are tied to the step's lifecycle. Resolution order matches the constructor's argument
    * order.
    */
   private PDFUAListBreakFixerStep doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.fixerProtocolBuilderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      D2PFixerProtocolBuilder protocolBuilder = (D2PFixerProtocolBuilder)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.officeListToPdfMatcherSupplier.get();
      childContext = CreationalContextImpl.child(provider, context);
      OfficeListToPDFMatcher matcher = (OfficeListToPDFMatcher)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.listBreakFixerSupplier.get();
      childContext = CreationalContextImpl.child(provider, context);
      ListBreakFixer listBreakFixer = (ListBreakFixer)provider.get(childContext);
      return new PDFUAListBreakFixerStep(protocolBuilder, matcher, listBreakFixer);
   }

   /**
    * Unchecked exceptions pass through unchanged, and checked ones are wrapped in
    * CreationException.
    */
   public PDFUAListBreakFixerStep create(CreationalContext context) {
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
    * Returns the shared proxy, not a fresh instance. The proxy looks up the current request's
    * instance on each call.
    */
   public PDFUAListBreakFixerStep get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return PDFUAListBreakFixerStep.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Two beans are equal when their identifiers match, which keeps the constant hashCode
         // consistent with equals.
         return other instanceof InjectableBean ? "LOK2hDsCeczRoD8uQT_GtBS-SGs".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1217255346;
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
