/*
 * Describes the request-scoped ActiveStepInformationHolder to the ArC container by reporting its
 * identifier, types and scope. create builds a plain holder, while get hands out one shared client
 * proxy. Code that injects the holder receives that proxy, which looks up the current request's
 * holder through the container each time one of its methods runs.
 */
package org.lansaren.d2p.pipeline;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.function.Supplier;

public class ActiveStepInformationHolder_Bean implements InjectableBean, Supplier {

   private final java.util.Set types;


   /**
    * Built lazily and shared by every injection point; volatile so a proxy assigned by one thread
    * is seen by others.
    */
   private volatile org.lansaren.d2p.pipeline.ActiveStepInformationHolder_ClientProxy proxy;

   /**
    * Reads the field once into a local so the null check and the return use the same value. Two
    * racing threads may each build a proxy, and the last write wins; either proxy resolves the
    * same bean by identifier.
    */
   private org.lansaren.d2p.pipeline.ActiveStepInformationHolder_ClientProxy proxy() {
      org.lansaren.d2p.pipeline.ActiveStepInformationHolder_ClientProxy v = proxy;
      if (v == null) {
         v = new org.lansaren.d2p.pipeline.ActiveStepInformationHolder_ClientProxy("A5B9b3DmxLFIDiA5LjB_t7RmOKw");
         proxy = v;
      }
      return v;
   }

   @SuppressWarnings("unchecked")
   public ActiveStepInformationHolder_Bean() {
      this.types = initTypes();
   }

   @Override
   public java.lang.String getIdentifier() {
      return "A5B9b3DmxLFIDiA5LjB_t7RmOKw";
   }

   @Override
   public java.lang.Object get() {
      return this;
   }

   /**
    * The holder takes no dependencies, so creation is a no-argument constructor call and the
    * creational context goes unused.
    */
   private org.lansaren.d2p.pipeline.ActiveStepInformationHolder doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
   return new ActiveStepInformationHolder();
   }

   @Override
   public org.lansaren.d2p.pipeline.ActiveStepInformationHolder create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      // Unchecked exceptions pass through unchanged, and checked ones are wrapped in
      // CreationException so create keeps an unchecked signature.
      try {
         return doCreate(creationalContext);
      } catch (java.lang.Exception e) {
         if (e instanceof java.lang.RuntimeException) {
            throw (java.lang.RuntimeException) e;
         } else {
            throw new jakarta.enterprise.inject.CreationException(e);
         }
      }
   }

   /**
    * Returns the proxy rather than a new holder, so injection points never keep one request's
    * instance.
    */
   @Override
   public org.lansaren.d2p.pipeline.ActiveStepInformationHolder get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      return proxy();
   }

   @Override
   public java.util.Set getTypes() {
      return types;
   }

   /**
    * Builds the type set from Object and the holder class. forName with initialize set to false
    * loads the class without running its static initializers, and a missing class is rethrown
    * through sneakyThrow.
    */
   private java.util.Set initTypes() {
      try {
         // The bean class is resolved through the context class loader
         java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
         return Sets.of(java.lang.Object.class,
               java.lang.Class.forName("org.lansaren.d2p.pipeline.ActiveStepInformationHolder", false, contextClassLoader));
      } catch (java.lang.ClassNotFoundException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public java.lang.Class getScope() {
      return jakarta.enterprise.context.RequestScoped.class;
   }

   @Override
   public java.lang.Class<?> getBeanClass() {
      return org.lansaren.d2p.pipeline.ActiveStepInformationHolder.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      if (!(other instanceof io.quarkus.arc.InjectableBean)) {
         return false;
      }
      return getIdentifier().equals(((io.quarkus.arc.InjectableBean<?>) other).getIdentifier());
   }

   /**
    * A fixed constant that never depends on instance state.
    */
   @Override
   public int hashCode() {
      return -1787557971;
   }

   @Override
   public java.lang.String toString() {
      return io.quarkus.arc.impl.Beans.toString(this);
   }

   // Rethrows the given throwable without declaring it as a checked exception
   @SuppressWarnings("unchecked")
   private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
      throw (T) thrown;
   }
}
