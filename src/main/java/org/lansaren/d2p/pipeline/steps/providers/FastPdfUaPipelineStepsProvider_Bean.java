/*
 * Registers FastPdfUaPipelineStepsProvider with the container as a request-scoped bean typed as
 * its own class, the FixerPipelineStepsProvider interface and Object, which lets the factory's
 * Instance lookup find it by class. Injection points get a shared client proxy from
 * get(CreationalContext). create builds a real instance by resolving the metadata step and the
 * scale step through the two suppliers. The identifier string links the bean, the proxy's lookup
 * and equals, so all uses must stay identical.
 */
package org.lansaren.d2p.pipeline.steps.providers;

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

import org.lansaren.d2p.pipeline.steps.PDFUAMetaDataFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAScaleToPageSizeStep;

public class FastPdfUaPipelineStepsProvider_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile, so a proxy published by one thread is seen fully constructed by others.
    */
   private volatile FastPdfUaPipelineStepsProvider_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;

   /**
    * Creates the proxy on first use and reuses it afterwards; the local copy means the volatile
    * field is read once on the common path.
    */
   private FastPdfUaPipelineStepsProvider_ClientProxy proxy() {
      FastPdfUaPipelineStepsProvider_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new FastPdfUaPipelineStepsProvider_ClientProxy("Pt1i5qc3MgqJlVKnUT8sQzAoN_c");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * The suppliers are stored, not called, so dependencies are resolved only when create runs;
    * Class.forName with false loads the type classes through the context class loader without
    * running their static initializers.
    */
   public FastPdfUaPipelineStepsProvider_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.types = Sets.of(new Object[]{Class.forName("org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProvider", false, classLoader), Class.forName("org.lansaren.d2p.pipeline.steps.providers.FastPdfUaPipelineStepsProvider", false, classLoader), Object.class});
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public String getIdentifier() {
      return "Pt1i5qc3MgqJlVKnUT8sQzAoN_c";
   }

   @Override
   public Object get() {
      return this;
   }

   /**
    * Resolves dependencies in constructor order: each supplier yields a reference provider, which
    * gets a child of the caller's creational context so the dependency is recorded under this
    * bean's creation, and the two instances go to the injecting constructor.
    */
   private FastPdfUaPipelineStepsProvider doCreate(CreationalContext context) {
      InjectableReferenceProvider metaDataProvider = (InjectableReferenceProvider)injectProviderSupplier1.get();
      CreationalContextImpl metaDataContext = CreationalContextImpl.child(metaDataProvider, context);
      PDFUAMetaDataFixerStep metaDataFixerStep = (PDFUAMetaDataFixerStep)metaDataProvider.get(metaDataContext);
      InjectableReferenceProvider scaleProvider = (InjectableReferenceProvider)injectProviderSupplier2.get();
      CreationalContextImpl scaleContext = CreationalContextImpl.child(scaleProvider, context);
      PDFUAScaleToPageSizeStep scaleToPageSizeStep = (PDFUAScaleToPageSizeStep)scaleProvider.get(scaleContext);
      return new FastPdfUaPipelineStepsProvider(metaDataFixerStep, scaleToPageSizeStep);
   }

   /**
    * Unchecked exceptions pass through unchanged; any checked exception is wrapped in
    * CreationException.
    */
   @Override
   public FastPdfUaPipelineStepsProvider create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Returns the proxy, not an instance, so a holder of this reference always reaches the instance
    * of the request active at call time.
    */
   @Override
   public FastPdfUaPipelineStepsProvider get(CreationalContext context) {
      return this.proxy();
   }

   @Override
   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return RequestScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return FastPdfUaPipelineStepsProvider.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Any InjectableBean reporting the same identifier counts as equal, whatever its class.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null) {
         if (o instanceof InjectableBean) {
            InjectableBean other = (InjectableBean)o;
            return "Pt1i5qc3MgqJlVKnUT8sQzAoN_c".equals(other.getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return 658147065;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Throws the given throwable unchanged even when it is checked, because the cast to T is
    * erased; the RuntimeException return type only lets callers write throw rethrow$(...).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
