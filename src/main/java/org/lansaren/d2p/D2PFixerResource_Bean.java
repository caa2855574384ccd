/*
 * Describes the request-scoped D2PFixerResource bean to the container. get always returns one
 * lazily built client proxy; when a request needs a real instance, create builds a
 * D2PFixerResource_Subclass around one interceptor, then fills the four injected fields in the
 * order fixerService, objectMapper, propertiesHolder and protocol, each from its provider in a
 * child creational context. Only after all four succeed is the instance marked constructed, which
 * switches interception on. Equality and hashing rest on the identifier string.
 */
package org.lansaren.d2p;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.model.ConversionPropertiesHolder;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.lansaren.d2p.service.D2PFixerService;

public class D2PFixerResource_Bean implements InjectableBean, Supplier {

   private final Set types;
   /**
    * volatile so a proxy written by one thread is seen whole by others.
    */
   private volatile D2PFixerResource_ClientProxy proxy;
   private final Supplier injectProviderSupplier4;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier3;
   private final Supplier injectProviderSupplier2;
   private final Supplier interceptorProviderSupplier5;
   
   /**
    * No lock is taken, so two threads may each build a proxy and the last write wins; both forward
    * to the same bean, so either works.
    */
   private D2PFixerResource_ClientProxy proxy() {
      D2PFixerResource_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new D2PFixerResource_ClientProxy("Za0-lEA7IUa6Y4J-C4mQ-hVs-9o");
         this.proxy = proxy;
      }

      return proxy;
   }


   /**
    * The suppliers map to fields as doCreate uses them: 1 fixerService, 2 objectMapper, 3
    * propertiesHolder, 4 protocol, 5 the interceptor.
    */
   public D2PFixerResource_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier interceptorProviderSupplier5) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         this.injectProviderSupplier4 = injectProviderSupplier4;
         this.interceptorProviderSupplier5 = interceptorProviderSupplier5;
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.lansaren.d2p.D2PFixerResource", false, contextClassLoader)});
      } catch (ClassNotFoundException e) {
         throw sneakyThrow(e);
      }
   }

   
   public Object get() {
      return this;
   }

   public D2PFixerResource create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         throw new CreationException(e);
      }
   }
   
    private D2PFixerResource doCreate(CreationalContext context) {
      // The interceptor has to be resolved first, because the subclass constructor builds its
      // interceptor chain from it.
      InjectableInterceptor interceptor = (InjectableInterceptor)this.interceptorProviderSupplier5.get();
      D2PFixerResource  resource = (D2PFixerResource)( new D2PFixerResource_Subclass(context, interceptor));
      try {
          InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
          // A child context per dependency ties any dependent instances it creates to the
          // resource's context.
          CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, context);
          resource.fixerService = (D2PFixerService)provider.get(creationalContext);
      } catch (RuntimeException e) {
          // Only RuntimeExceptions are caught; the wrapper names the failing field so a broken
          // injection is easy to find.
          throw new RuntimeException("Error injecting org.lansaren.d2p.service.D2PFixerService org.lansaren.d2p.D2PFixerResource.fixerService", e);
      }
      
      
      try {
          InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
          CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, context);
          resource.objectMapper = (ObjectMapper)provider.get(creationalContext);
      } catch (RuntimeException e) {
          throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper org.lansaren.d2p.D2PFixerResource.objectMapper", e);
      }

      
      
      
      try {
          InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
          CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, context);
          resource.propertiesHolder = (ConversionPropertiesHolder)provider.get(creationalContext);
          
      } catch (RuntimeException e) {
          throw new RuntimeException("Error injecting org.lansaren.d2p.model.ConversionPropertiesHolder org.lansaren.d2p.D2PFixerResource.propertiesHolder", e);
      }

      
      
      try {
          InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier4.get();
          CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
          resource.protocol = (D2PFixerProtocolBuilder)provider.get(childContext);
          
      } catch (RuntimeException e) {
          throw new RuntimeException("Error injecting org.lansaren.d2p.protocol.D2PFixerProtocolBuilder org.lansaren.d2p.D2PFixerResource.protocol", e);
      }

       ((D2PFixerResource_Subclass)resource).arc$markConstructed();
       return resource;
   }

   
   
   
   public D2PFixerResource get(CreationalContext context) {
      // Always the shared proxy, never a fresh instance; the proxy finds the request's real
      // instance at call time.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public Class getBeanClass() {
      return D2PFixerResource.class;
   }


   
   /**
    * Always false, so the container never suppresses this bean.
    */
   public boolean isSuppressed() {
      return false;
   }



   public String getIdentifier() {
      return "Za0-lEA7IUa6Y4J-C4mQ-hVs-9o";
   }


   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // Matching is by identifier, as in hashCode's constant value, so any InjectableBean with
         // this identifier is equal.
         return o != null ? (o instanceof InjectableBean ? "Za0-lEA7IUa6Y4J-C4mQ-hVs-9o".equals(((InjectableBean)o).getIdentifier()) : false) : false;
      }
   }

   public int hashCode() {
      return -2023718876;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw ((T)thrown);
   }
}
