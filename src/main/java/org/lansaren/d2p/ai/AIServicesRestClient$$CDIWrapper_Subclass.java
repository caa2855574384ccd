/*
 * Intercepted form of the wrapper in which generateCaption runs through the fault-tolerance
 * interceptor, bound to the retry and circuit breaker settings. The constructor gets the
 * interceptor instance in a child creational context, packs it and the binding set into maps, and
 * builds the method metadata from them. The bean calls arc$markConstructed afterwards. From then
 * on generateCaption goes through performAroundInvoke, and the chain ends in the function class,
 * which calls generateCaption$$superforward to reach the plain wrapper method.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.smallrye.faulttolerance.FaultToleranceBinding_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Method;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.eclipse.microprofile.faulttolerance.CircuitBreaker_ArcAnnotationLiteral;
import org.eclipse.microprofile.faulttolerance.Retry_ArcAnnotationLiteral;
import org.eclipse.microprofile.faulttolerance.exceptions.CircuitBreakerOpenException;
import org.lansaren.d2p.ai.model.CaptionResponse;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

public class AIServicesRestClient$$CDIWrapper_Subclass
extends AIServicesRestClient$$CDIWrapper
implements Subclass {
    /**
     * Holds the interceptor list, reflected method, binding set and chain-ending function for
     * generateCaption; set once, in the constructor.
     */
    private InterceptedMethodMetadata arc$1;
    /**
     * False during construction, so calls made then bypass interception; volatile, so the flag set
     * by the bean is seen by all threads.
     */
    private volatile boolean arc$constructed;

    public AIServicesRestClient$$CDIWrapper_Subclass(CreationalContext creationalContext, InjectableInterceptor interceptorInstance1) throws ClassNotFoundException {
        // The interceptor instance is obtained in a child of the given context, so it belongs to
        // this instance's creational context.
        CreationalContextImpl childCtx = CreationalContextImpl.child(creationalContext);
        CreationalContextImpl ctx = childCtx;
        InjectableReferenceProvider referenceProvider0 = interceptorInstance1;
        Object aroundInvoke = referenceProvider0.get((CreationalContext)ctx);
        HashMap interceptorsMap = new HashMap();
        HashMap bindingsMap = new HashMap();
        List i1 = Collections.singletonList(InterceptorInvocation.aroundInvoke((InjectableInterceptor)interceptorInstance1, (Object)aroundInvoke));
        interceptorsMap.put("i1", i1);
        // Retry: 3 retries, 25 s delay, 180000 ms maximum duration, 5 s jitter, abort on
        // CircuitBreakerOpenException. Circuit breaker: 30 s delay, volume threshold 6, failure
        // ratio 0.5, success threshold 1. The interface sets neither the duration, the ratio nor
        // the threshold of 1. Example: 3 failures among the last 6 calls reach the 0.5 ratio,
        // which opens the breaker for 30 s, and the open-breaker exception then stops any further
        // retries.
        Set b1 = Sets.of((Object[])new Object[]{new Retry_ArcAnnotationLiteral(3, 25L, ChronoUnit.SECONDS, 180000L, ChronoUnit.MILLIS, 5L, ChronoUnit.SECONDS, Retry_ArcAnnotationLiteral.retryOn_default_value, new Class[]{CircuitBreakerOpenException.class}), FaultToleranceBinding_ArcAnnotationLiteral.INSTANCE, new CircuitBreaker_ArcAnnotationLiteral(CircuitBreaker_ArcAnnotationLiteral.failOn_default_value, AnnotationLiterals.EMPTY_CLASS_ARRAY, 30L, ChronoUnit.SECONDS, 6, 0.5, 1)});
        bindingsMap.put("b1", b1);
        this.arc$initMetadata0((Map)interceptorsMap, (Map)bindingsMap);
    }

    @Override
    public CaptionResponse generateCaption(ClientMultipartForm object0) {
        // For example, a call from the superclass constructor arrives here before
        // arc$markConstructed and goes straight to the wrapper method.
        if (!this.arc$constructed) {
            return this.generateCaption$$superforward(object0);
        }
        try {
            // The argument array is what the chain's final function reads its parameter 0 from.
            return (CaptionResponse)InvocationContexts.performAroundInvoke(this, new Object[]{object0}, this.arc$1);
        }
        catch (RuntimeException e) {
            // Unchecked exceptions, including those thrown after retries run out or while the
            // breaker is open, pass through as they are.
            throw e;
        }
        catch (Exception e) {
            // Checked exceptions are wrapped because generateCaption declares none.
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", (Throwable)e);
        }
    }

    public CaptionResponse generateCaption$$superforward(ClientMultipartForm multipartForm) {
        // Calls the wrapper's own generateCaption, skipping the override above; used by the
        // chain's final step and by calls made before construction ends.
        return super.generateCaption(multipartForm);
    }

    public void arc$markConstructed() {
        this.arc$constructed = true;
    }

    private void arc$initMetadata0(Map arc$aroundInvokeInterceptorsMap, Map bindingsMap) {
        List list = (List)arc$aroundInvokeInterceptorsMap.get("i1");
        // The method is looked up on the wrapper class by name and parameter type, and recorded in
        // the metadata with the bindings.
        Method method = Reflections.findMethod(AIServicesRestClient$$CDIWrapper.class, "generateCaption", new Class[]{ClientMultipartForm.class});
        Set set2 = (Set)bindingsMap.get("b1");
        AIServicesRestClient$$CDIWrapper_Subclass$$function$$1 aIServicesRestClient$$CDIWrapper_Subclass$$function$$1 = new AIServicesRestClient$$CDIWrapper_Subclass$$function$$1();
        this.arc$1 = new InterceptedMethodMetadata(list, method, (Set)set2, aIServicesRestClient$$CDIWrapper_Subclass$$function$$1);
    }
}
