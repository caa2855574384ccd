/*
 * Registers the heading order step with the CDI container as a request-scoped bean. It reports the
 * identifier, bean class, types and scope, and creates real step instances from a supplier of the
 * protocol builder's provider. Injection points receive one client proxy, made on first use,
 * instead of an instance. The request context obtains actual instances through create, and
 * get(ctx) returns only the proxy.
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

public class PDFUAHeaderOrderFixerStep_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Built on the first proxy() call and reused after that; volatile so that other threads see a
    * fully published proxy.
    */
   private volatile PDFUAHeaderOrderFixerStep_ClientProxy proxy;
   private final Supplier protocol;

   private PDFUAHeaderOrderFixerStep_ClientProxy proxy() {
      PDFUAHeaderOrderFixerStep_ClientProxy v = this.proxy;
      if (v == null) {
         v = new PDFUAHeaderOrderFixerStep_ClientProxy("QirPWJjKCiRSHAowGmHncLANK-Q");
         this.proxy = v;
      }

      return v;
   }

   public PDFUAHeaderOrderFixerStep_Bean(Supplier protocolSupplier) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.protocol = protocolSupplier;
         // Resolvable types: the step class, Object, and the fixer step interface, so the step
         // also matches injection points of the interface type. The classes are looked up without
         // being initialized.
         this.types = Sets.of(new Object[]{
               Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAHeaderOrderFixerStep", false, cl),
               Object.class,
               Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, cl)});
      } catch (Throwable e) {
         // Lets any failure, checked or not, propagate unchanged.
         throw rethrow$(e);
      }
   }

   public String getIdentifier() {
      return "QirPWJjKCiRSHAowGmHncLANK-Q";
   }

   public Object get() {
      return this;
   }

   public Class getBeanClass() {
      return PDFUAHeaderOrderFixerStep.class;
   }

   public Set getTypes() {
      return this.types;
   }

   private PDFUAHeaderOrderFixerStep doCreate(CreationalContext ctx) {
      // The supplier gives the protocol builder's provider. The builder is fetched under a child
      // of ctx, tying its lifecycle to the new step.
      InjectableReferenceProvider protocol = (InjectableReferenceProvider)this.protocol.get();
      return new PDFUAHeaderOrderFixerStep((D2PFixerProtocolBuilder)protocol.get(CreationalContextImpl.child(protocol, ctx)));
   }

   public PDFUAHeaderOrderFixerStep create(CreationalContext ctx) {
      try {
         return this.doCreate(ctx);
      } catch (Exception e) {
         // RuntimeExceptions are rethrown as they are, and any checked exception is wrapped in
         // CreationException.
         if (e instanceof RuntimeException) {
            RuntimeException re = (RuntimeException)e;
            throw re;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public PDFUAHeaderOrderFixerStep get(CreationalContext ctx) {
      // Returns the shared proxy rather than a new instance; the proxy finds the current request's
      // step when it is used.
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
         // Two beans are equal exactly when their identifiers match, whatever their other state.
         return !(other instanceof InjectableBean) ? false : "QirPWJjKCiRSHAowGmHncLANK-Q".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 1488648443;
   }

   public String toString() {
      return Beans.toString(this);
   }

   /**
    * Casting to the type parameter lets a checked Throwable escape without a throws clause. The
    * RuntimeException return type only allows callers to write throw rethrow$(e).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
