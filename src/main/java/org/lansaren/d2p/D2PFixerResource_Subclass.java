/*
 * Wraps D2PFixerResource so fixPdf runs through one around-invoke interceptor carrying the JAX-RS
 * endpoint-validation binding. The constructor gets the interceptor instance in a child context,
 * puts a one-element chain under "i1" and the binding set under "b1", and stores both in
 * InterceptedMethodMetadata together with the reflective fixPdf Method and a function that calls
 * the superforward method. The bean marks the instance constructed after injection; until then
 * fixPdf calls the superclass method directly.
 */
package org.lansaren.d2p;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.interceptor.InvocationContext;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.lansaren.d2p.model.ConversionProperties;
import org.jboss.resteasy.reactive.multipart.FileUpload;

public class D2PFixerResource_Subclass extends D2PFixerResource implements Subclass {

   private volatile boolean arc$constructed;
   private InterceptedMethodMetadata interceptedMetadata;
   
   public D2PFixerResource_Subclass(CreationalContext context, InjectableInterceptor interceptor) {
      // A child context makes the interceptor instance a dependent of this bean's creational
      // context.
      CreationalContextImpl childContext = CreationalContextImpl.child(context);
      Object interceptorInstance = ((InjectableReferenceProvider)interceptor).get((CreationalContext)childContext);
      HashMap interceptorChains = new HashMap();
      HashMap bindings = new HashMap();
      List chain = Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance));
      ((Map)interceptorChains).put("i1", chain);
      Set bindingSet = Collections.singleton(JaxrsEndPointValidated_ArcAnnotationLiteral.INSTANCE);
      ((Map)bindings).put("b1", bindingSet);
      this.arc$initMetadata0((Map)interceptorChains, (Map)bindings);
   }

   
   /**
    * The interceptor chain ends here, so the real method runs without re-entering the override and
    * recursing back into the interceptor.
    */
   public byte[] fixPdf$$superforward(FileUpload upload, ConversionProperties properties) {
      return super.fixPdf(upload, properties);
   }

   public void arc$markConstructed() {
      this.arc$constructed = true;
   }

   
   private void arc$initMetadata0(final Map interceptorChains, Map bindings) {
      List chain = (List)interceptorChains.get("i1");
      // The Method is kept in the metadata so interceptors can inspect the target method and its
      // parameters.
      Method method = Reflections.findMethod(D2PFixerResource.class, "fixPdf", new Class[]{FileUpload.class, ConversionProperties.class});
      Set bindingSet = (Set)bindings.get("b1");
      this.interceptedMetadata = new InterceptedMethodMetadata(chain, method, bindingSet, new BiFunction() {
         public Object apply(Object target, Object invocationContext) {
            // Arguments are read from the invocation context, not captured, so parameters that an
            // interceptor replaces reach the real method.
            Object[] parameters = ((InvocationContext)invocationContext).getParameters();
            FileUpload upload = (FileUpload)parameters[0];
            ConversionProperties properties = (ConversionProperties)parameters[1];
            return ((D2PFixerResource_Subclass)target).fixPdf$$superforward(upload, properties);
         }
      });
   }

   public byte[] fixPdf(FileUpload upload, ConversionProperties properties) {
       try {
           Object[] arguments = new Object[2];
           arguments[0] = upload;
           arguments[1] = properties;
           // False during construction and injection; volatile so the write in arc$markConstructed
           // is seen by other threads.
           if (this.arc$constructed) {
               try {
                   return (byte[]) InvocationContexts.performAroundInvoke(this, arguments, this.interceptedMetadata);
               } catch (RuntimeException e) {
                   // Runtime exceptions pass through; checked ones get wrapped.
                   throw e;
               } catch (Exception e) {
                   throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable) e);
               }
           } else {
               return this.fixPdf$$superforward(upload, properties);
           }
       } catch (Throwable t) {
           // Every remaining Throwable is rethrown unchanged and undeclared.
           throw sneakyThrow(t);
       }
   }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw ((T)thrown);
    }
}
