/*
 * Registers PDFUATOCLanguageCleanerStep with the Quarkus ArC container as a request-scoped bean
 * with a fixed identifier. Injection points receive the client proxy from get(context), which
 * forwards to the current request's instance. create() builds that instance by resolving the
 * step's two dependencies through reference providers taken from the constructor's suppliers.
 * Equality depends only on the identifier, so any InjectableBean with the same identifier counts
 * as equal.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.tocilang;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUATOCLanguageCleanerStep_Bean implements InjectableBean, Supplier {
   private final Set types;
   private volatile PDFUATOCLanguageCleanerStep_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   /**
    * Created lazily without locking; concurrent first calls may each build a proxy, and each
    * behaves the same because it resolves the same bean by identifier.
    */
   private PDFUATOCLanguageCleanerStep_ClientProxy proxy() {
      PDFUATOCLanguageCleanerStep_ClientProxy val = this.proxy;
      if (val == null) {
         val = new PDFUATOCLanguageCleanerStep_ClientProxy("lg6jy-sfRZ4-0duLd7n0nqBEnms");
         this.proxy = val;
      }

      return val;
   }

   public PDFUATOCLanguageCleanerStep_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         // The bean types are the step class, Object and D2PPDFUAFixerStep, loaded through the
         // thread's context class loader without initializing them; any failure is rethrown as is,
         // even a checked ClassNotFoundException.
         this.types = Sets.of(new Type[]{Class.forName("org.lansaren.d2p.pipeline.steps.contentstream.tocilang.PDFUATOCLanguageCleanerStep", false, contextClassLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader)});
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Dependencies are resolved in constructor-parameter order, each through a child of the given
    * creational context, so dependent instances are tied to this step's creation.
    */
   private PDFUATOCLanguageCleanerStep doCreate(CreationalContext context) {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      PageMCIDContentProvider pageMCIDContentProvider = (PageMCIDContentProvider)provider.get(childContext);
      provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      childContext = CreationalContextImpl.child(provider, context);
      D2PFixerProtocolBuilder protocol = (D2PFixerProtocolBuilder)provider.get(childContext);
      return new PDFUATOCLanguageCleanerStep(pageMCIDContentProvider, protocol);
   }

   public String getIdentifier() {
      return "lg6jy-sfRZ4-0duLd7n0nqBEnms";
   }

   /**
    * Returns the bean itself, so it can be handed on as a Supplier of its own reference provider.
    */
   public Object get() {
      return this;
   }

   public PDFUATOCLanguageCleanerStep create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         // Runtime exceptions pass through unchanged; checked ones are wrapped in
         // CreationException.
         throw e instanceof RuntimeException ? (RuntimeException)e : new CreationException(e);
      }
   }

   /**
    * Always returns the shared client proxy rather than a new instance; real instances come from
    * create(), called by the request context.
    */
   public PDFUATOCLanguageCleanerStep get(CreationalContext context) {
      return (PDFUATOCLanguageCleanerStep)this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return PDFUATOCLanguageCleanerStep.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other == null ? false : (other instanceof InjectableBean ? "lg6jy-sfRZ4-0duLd7n0nqBEnms".equals(((InjectableBean)other).getIdentifier()) : false);
      }
   }

   public int hashCode() {
      // A fixed value, so beans that are equal by identifier always hash alike.
      return -1991841449;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
