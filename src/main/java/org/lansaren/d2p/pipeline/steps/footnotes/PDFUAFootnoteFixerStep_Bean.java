/*
 * Registers the footnote step with the Quarkus ArC container as a request-scoped bean. The
 * container asks it for its identifier, types, scope and bean class. get hands out one lazily
 * built client proxy, while create builds a real step by resolving the D2PFixerProtocolBuilder
 * from the supplied reference provider and passing it to the constructor. Equality rests on the
 * identifier string alone, and the fixed hashCode value is consistent with that.
 */
package org.lansaren.d2p.pipeline.steps.footnotes;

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

public class PDFUAFootnoteFixerStep_Bean implements InjectableBean, Supplier {

 private final java.util.Set<java.lang.reflect.Type> types;
 private volatile org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep_ClientProxy proxy;
 private final Supplier injectProviderSupplier;

 /**
  * Lazy creation without locking: the volatile field is read once into a local. A race may build
  * more than one proxy, each bound to the same bean identifier, and the last write is kept.
  */
 private org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep_ClientProxy proxy() {
              org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep_ClientProxy proxy = this.proxy;
               if (proxy == null) {
                   proxy = new org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep_ClientProxy("GEcvLawUnN06QfHOGm8_pSUf4EE");
                this.proxy = proxy;
            }
               return proxy;
    }

   /**
    * Loads the type classes from the context class loader without initializing them; any failure
    * escapes unchecked through rethrow.
    */
   public PDFUAFootnoteFixerStep_Bean(Supplier injectProviderSupplier) {
    try {
    java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;
    this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep", false, cl), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
   }

      public String getIdentifier() {
           return "GEcvLawUnN06QfHOGm8_pSUf4EE";
    }

   public Object get() { return this; }

    /**
     * The dependency is obtained in a child of the given creational context, so it is tracked
     * together with the instance being created.
     */
    private org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep doCreate(CreationalContext creationalContext) {
           InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
    CreationalContextImpl parent = CreationalContextImpl.child(provider, creationalContext);
    Object instance = provider.get(parent);
    return new org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep((D2PFixerProtocolBuilder)instance);
   }

      public org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep create(CreationalContext creationalContext) {
    // Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
    try { return doCreate(creationalContext); }
      catch (Exception cause) { if(cause instanceof RuntimeException) throw (RuntimeException)cause; throw new CreationException(cause);}
   }

      /**
       * Ignores the creational context and returns the shared proxy, which resolves the actual
       * instance for the current request on each call.
       */
      public org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep get(CreationalContext creationalContext) {
           return (org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep)this.proxy();
    }

      public java.util.Set getTypes() {
           return types;
    }

    public java.lang.Class getScope() {
           return RequestScoped.class;
    }

    public java.lang.Class getBeanClass() {
           return org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep.class;
    }

    public boolean isSuppressed() {
           return false;
    }

    public boolean equals(Object obj) {
           // Two beans are equal when their identifiers match, whatever their classes.
           return this == obj ? true : obj == null ? false : obj instanceof InjectableBean ? "GEcvLawUnN06QfHOGm8_pSUf4EE".equals(((InjectableBean)obj).getIdentifier()) : false;
    }

      public int hashCode() {
           return 1256333677;
    }
 
      public String toString() {
           return Beans.toString(this);
   }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
           // T is inferred as RuntimeException at the call site, so a checked throwable leaves
           // without being declared; the return type only lets callers write throw rethrow(...).
           throw (T) thrown;
    }
}
