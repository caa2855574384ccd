/*
 * Describes the request-scoped D2PPDFUAFixerPipeline to the ArC container and builds it with its
 * five constructor dependencies. The constructor receives one supplier per dependency. Each
 * supplier yields a provider that doCreate asks, in a fixed order, for the actual object under a
 * child creational context. create returns the finished pipeline, while get hands out one shared
 * client proxy that finds the current request's instance when it is called.
 */
package org.lansaren.d2p.pipeline;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;

import java.util.function.Supplier;

public class D2PPDFUAFixerPipeline_Bean implements InjectableBean, Supplier {

   private final java.util.Set types;

   /**
    * Stores the suppliers without calling them; providers are resolved only inside doCreate, each
    * time a pipeline instance is created.
    */
   public D2PPDFUAFixerPipeline_Bean(java.util.function.Supplier protocolSupplier,java.util.function.Supplier holderSupplier,java.util.function.Supplier factorySupplier,java.util.function.Supplier meterRegistrySupplier,java.util.function.Supplier pageMCIDContentProviderSupplier) {
      this.types = initTypes();
      this.protocolSupplier = protocolSupplier;
      this.holderSupplier = holderSupplier;
      this.factorySupplier = factorySupplier;
      this.meterRegistrySupplier = meterRegistrySupplier;
      this.pageMCIDContentProviderSupplier = pageMCIDContentProviderSupplier;
   }

   /**
    * Built lazily and shared by all injection points; volatile so other threads see the assigned
    * proxy.
    */
   private volatile org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline_ClientProxy proxy;

   /**
    * Two racing threads may each build a proxy and keep the last one. Both behave the same, since
    * each resolves the bean by its identifier.
    */
   private org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline_ClientProxy proxy() {
      org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline_ClientProxy v = proxy;
      if (v == null) {
         v = new org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline_ClientProxy("0nNqJZNjgtpI7qVpIrQGOGkboOM");
         proxy = v;
      }
      return v;
   }

   /**
    * Each supplier must return an InjectableReferenceProvider, because doCreate casts its result
    * to that type; anything else fails there with ClassCastException.
    */
   private final java.util.function.Supplier protocolSupplier;
   private final java.util.function.Supplier factorySupplier;
   private final java.util.function.Supplier holderSupplier;
   private final java.util.function.Supplier meterRegistrySupplier;
   private final java.util.function.Supplier pageMCIDContentProviderSupplier;

   /**
    * The type set holds the pipeline class and Object. Passing false to forName skips static
    * initialization, so the pipeline's static logger is not created by this lookup.
    */
   private java.util.Set initTypes() {
      try {
         // The bean class is resolved through the context class loader
         java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
         return Sets.of(java.lang.Class.forName("org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline", false, contextClassLoader),
               java.lang.Object.class);
      } catch (java.lang.ClassNotFoundException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public java.lang.String getIdentifier() {
      return "0nNqJZNjgtpI7qVpIrQGOGkboOM";
   }

   @Override
   public java.lang.Object get() {
      return this;
   }

   /**
    * Resolves dependencies in constructor order: protocol, holder, factory, meter registry, then
    * content provider. Each one gets its own child creational context under the given context, so
    * whatever its provider creates is tracked under the parent.
    */
   private org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
   java.lang.Object param0 = this.protocolSupplier.get();
   io.quarkus.arc.impl.CreationalContextImpl ctx0 = io.quarkus.arc.impl.CreationalContextImpl.<java.lang.Object>child((io.quarkus.arc.InjectableReferenceProvider)param0,creationalContext);
   java.lang.Object res0 = ((io.quarkus.arc.InjectableReferenceProvider)param0).get(ctx0);
   java.lang.Object param1 = this.holderSupplier.get();
   io.quarkus.arc.impl.CreationalContextImpl ctx1 = io.quarkus.arc.impl.CreationalContextImpl.<java.lang.Object>child((io.quarkus.arc.InjectableReferenceProvider)param1,creationalContext);
   java.lang.Object res1 = ((io.quarkus.arc.InjectableReferenceProvider)param1).get(ctx1);
   java.lang.Object param2 = this.factorySupplier.get();
   io.quarkus.arc.impl.CreationalContextImpl ctx2 = io.quarkus.arc.impl.CreationalContextImpl.<java.lang.Object>child((io.quarkus.arc.InjectableReferenceProvider)param2,creationalContext);
   java.lang.Object res2 = ((io.quarkus.arc.InjectableReferenceProvider)param2).get(ctx2);
   java.lang.Object param3 = this.meterRegistrySupplier.get();
   io.quarkus.arc.impl.CreationalContextImpl ctx3 = io.quarkus.arc.impl.CreationalContextImpl.<java.lang.Object>child((io.quarkus.arc.InjectableReferenceProvider)param3,creationalContext);
   java.lang.Object res3 = ((io.quarkus.arc.InjectableReferenceProvider)param3).get(ctx3);
      java.lang.Object param4 = this.pageMCIDContentProviderSupplier.get();
      io.quarkus.arc.impl.CreationalContextImpl ctx4 = io.quarkus.arc.impl.CreationalContextImpl.<java.lang.Object>child((io.quarkus.arc.InjectableReferenceProvider)param4,creationalContext);
      java.lang.Object res4 = ((io.quarkus.arc.InjectableReferenceProvider)param4).get(ctx4);
      // Casts each resolved object to the parameter type at its position, so suppliers passed to
      // this bean in the wrong order would fail here with ClassCastException.
      return new org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline((org.lansaren.d2p.protocol.D2PFixerProtocolBuilder) res0,(org.lansaren.d2p.pipeline.ActiveStepInformationHolder) res1,(org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProviderFactory) res2,(io.micrometer.core.instrument.MeterRegistry) res3,(org.lansaren.d2p.contentextraction.PageMCIDContentProvider) res4);
   }

   @Override
   public org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      // Failures from dependency lookup or the pipeline constructor arrive here. Unchecked ones
      // pass through unchanged, and checked ones are wrapped in CreationException.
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
    * Returns the shared proxy, never an instance from doCreate, so an injected reference keeps
    * working across requests.
    */
   @Override
   public org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      return proxy();
   }

   @Override
   public java.util.Set getTypes() {
      return types;
   }

   @Override
   public java.lang.Class getScope() {
      return jakarta.enterprise.context.RequestScoped.class;
   }

   @Override
   public java.lang.Class<?> getBeanClass() {
      return org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline.class;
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
      // Equality rests on the identifier alone, so any InjectableBean reporting the same
      // identifier counts as equal.
      return getIdentifier().equals(((io.quarkus.arc.InjectableBean<?>) other).getIdentifier());
   }

   /**
    * A fixed constant that never depends on instance state.
    */
   @Override
   public int hashCode() {
      return 1100462168;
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
