/*
 * Registers the figure placement step with the CDI container as a request-scoped bean. It reports
 * the bean's identifier, class, types and scope, and builds new step instances on demand from a
 * supplied provider of the protocol builder. Injection points get one lazily made client proxy,
 * not a real instance. Real instances come only from create, which the request context calls,
 * while get(ctx) returns the proxy.
 */
package org.lansaren.d2p.pipeline.steps;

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

public class PDFUAFigurePlacementFixerStep_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Created on the first call to proxy() and reused after that; volatile so that a proxy written
    * by one thread is seen fully by other threads.
    */
   private volatile PDFUAFigurePlacementFixerStep_ClientProxy proxy;
   private final Supplier protocol;

   private PDFUAFigurePlacementFixerStep_ClientProxy proxy() {
      PDFUAFigurePlacementFixerStep_ClientProxy v = this.proxy;
      if (v == null) {
         v = new PDFUAFigurePlacementFixerStep_ClientProxy("Nefrim83HUp-1a7e90yjQB16ZTc");
         this.proxy = v;
      }

      return v;
   }

   public PDFUAFigurePlacementFixerStep_Bean(Supplier protocolSupplier) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.protocol = protocolSupplier;
         // These are the types the bean can be resolved by: the step class, Object, and the fixer
         // step interface, so injection points typed as the interface also match. Loading with
         // initialize set to false does not run the classes' static initializers.
         this.types = Sets.of(new Object[]{
               Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAFigurePlacementFixerStep", false, cl),
               Object.class,
               Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl)});
      } catch (Throwable e) {
         // Rethrows any failure as it is, checked ones included, without wrapping it.
         throw rethrow$(e);
      }
   }

   public String getIdentifier() {
      return "Nefrim83HUp-1a7e90yjQB16ZTc";
   }

   public Object get() {
      return this;
   }

   public Class getBeanClass() {
      return PDFUAFigurePlacementFixerStep.class;
   }

   public Set getTypes() {
      return this.types;
   }

   private PDFUAFigurePlacementFixerStep doCreate(CreationalContext ctx) {
      // The supplier yields the provider of the protocol builder. The builder is obtained under a
      // child of ctx, so its lifecycle follows the step being created.
      InjectableReferenceProvider protocol = (InjectableReferenceProvider)this.protocol.get();
      return new PDFUAFigurePlacementFixerStep((D2PFixerProtocolBuilder)protocol.get(CreationalContextImpl.child(protocol, ctx)));
   }

   public PDFUAFigurePlacementFixerStep create(CreationalContext ctx) {
      try {
         return this.doCreate(ctx);
      } catch (Exception e) {
         // Unchecked exceptions pass through unchanged, and checked ones are wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            RuntimeException re = (RuntimeException)e;
            throw re;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public PDFUAFigurePlacementFixerStep get(CreationalContext ctx) {
      // Always hands out the shared client proxy, which looks up the current request's instance on
      // every call.
      return this.proxy();
   }

   public Class getScope() {
      return RequestScoped.class;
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
         // Equality rests only on the bean identifier, so any injectable bean that reports the
         // same identifier counts as equal.
         return !(other instanceof InjectableBean) ? false : "Nefrim83HUp-1a7e90yjQB16ZTc".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 176033953;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
    * return type exists only so that callers can write throw rethrow$(e).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
