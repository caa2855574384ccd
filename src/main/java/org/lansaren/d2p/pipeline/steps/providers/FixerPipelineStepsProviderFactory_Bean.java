/*
 * Registers FixerPipelineStepsProviderFactory as a request-scoped bean typed only as its own class
 * and Object. The constructor prepares a provider for the Instance<FixerPipelineStepsProvider>
 * injection point. create instantiates the factory with its no-argument constructor and then
 * assigns that Instance to the pipelines field. get(CreationalContext) hands out a client proxy
 * that reaches the current request's factory.
 */
package org.lansaren.d2p.pipeline.steps.providers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class FixerPipelineStepsProviderFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   private volatile FixerPipelineStepsProviderFactory_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;

   /**
    * Builds the proxy lazily on first call and returns the cached one afterwards.
    */
   private FixerPipelineStepsProviderFactory_ClientProxy proxy() {
      FixerPipelineStepsProviderFactory_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new FixerPipelineStepsProviderFactory_ClientProxy("XE7VZmLCQixdjFIncfghddftias");
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * Describes the injection point once: Instance parameterized with FixerPipelineStepsProvider
    * plus the default qualifiers, so lookups through it see the provider beans that carry the
    * default qualifier.
    */
   public FixerPipelineStepsProviderFactory_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Type[] typeArguments = new Type[]{(Type)Class.forName("org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProvider", false, Thread.currentThread().getContextClassLoader())};
         Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl((Type)instanceClass, typeArguments, (Type)null);
         Set annotations = Set.of();
         InstanceProvider instanceProvider = new InstanceProvider<>((Type)instanceType, qualifiers, null, annotations, null, -1, false);
         // The fixed-value supplier returns the same provider on every call, so each created
         // factory shares it.
         this.injectProviderSupplier1 = (Supplier)new FixedValueSupplier<>(instanceProvider);
         this.types = Sets.of(new Object[]{Class.forName("org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProviderFactory", false, classLoader), Object.class});
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public String getIdentifier() {
      return "XE7VZmLCQixdjFIncfghddftias";
   }

   @Override
   public Object get() {
      return this;
   }

   /**
    * pipelines stays null until the assignment below, so the factory must not be used before this
    * method returns it.
    */
   private FixerPipelineStepsProviderFactory doCreate(CreationalContext context) {
      try {
         FixerPipelineStepsProviderFactory factory = new FixerPipelineStepsProviderFactory();

         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)injectProviderSupplier1.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
            Instance pipelines = (Instance)provider.get(childContext);
            factory.pipelines = pipelines;
            return factory;
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProvider> org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProviderFactory.pipelines", e);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Checked exceptions become CreationException; unchecked ones propagate as they are.
    */
   @Override
   public FixerPipelineStepsProviderFactory create(CreationalContext context) {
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
    * Returns the proxy, never the factory itself, so callers always reach the factory of the
    * request active at call time.
    */
   @Override
   public FixerPipelineStepsProviderFactory get(CreationalContext context) {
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
      return FixerPipelineStepsProviderFactory.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   /**
    * Equality depends only on the identifier, so any InjectableBean reporting the same one is
    * equal.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null) {
         if (o instanceof InjectableBean) {
            InjectableBean other = (InjectableBean)o;
            return "XE7VZmLCQixdjFIncfghddftias".equals(other.getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return 52757294;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   /**
    * The erased cast lets a checked throwable leave a method that declares none.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
