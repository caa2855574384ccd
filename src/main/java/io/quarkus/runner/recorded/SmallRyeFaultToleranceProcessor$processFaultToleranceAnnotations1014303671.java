/*
 * Registers fault tolerance settings for one method, generateCaption on a CDIWrapper client class,
 * which takes a ClientMultipartForm and returns CaptionResponse. deploy names the step and
 * delegates to deploy_0. deploy_0 fills one FaultToleranceMethod with the annotations present
 * directly on the method, a circuit breaker literal and a retry literal, wraps it in a one-element
 * list and passes that to the recorder. Every class is resolved by name through the thread's
 * context class loader, and any failure, checked or not, leaves unchanged through rethrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.faulttolerance.runtime.SmallRyeFaultToleranceRecorder;
import io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod;
import io.smallrye.faulttolerance.autoconfig.MethodDescriptor;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.faulttolerance.CircuitBreaker;
import org.eclipse.microprofile.faulttolerance.CircuitBreaker_Proxy_AnnotationLiteral;
import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.faulttolerance.Retry_Proxy_AnnotationLiteral;

public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1014303671 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeFaultToleranceProcessor.processFaultToleranceAnnotations");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Class.forName throws the checked ClassNotFoundException, so the whole body sits in this
        // try and hands any throwable to rethrow.
        try {
            SmallRyeFaultToleranceRecorder targetInstance = new SmallRyeFaultToleranceRecorder();
            ArrayList methods = new ArrayList(1);
            FaultToleranceMethod method = new FaultToleranceMethod();
            HashSet annotations = new HashSet();
            // Passing true to Class.forName runs the class's static initializers; a missing class
            // throws ClassNotFoundException, which the catch below passes on.
            Class retryAnnotation = Class.forName("org.eclipse.microprofile.faulttolerance.Retry", true,
                    Thread.currentThread().getContextClassLoader());
            ((Collection) annotations).add(retryAnnotation);
            Class circuitBreakerAnnotation = Class.forName(
                    "org.eclipse.microprofile.faulttolerance.CircuitBreaker", true,
                    Thread.currentThread().getContextClassLoader());
            ((Collection) annotations).add(circuitBreakerAnnotation);
            // Only Retry and CircuitBreaker are recorded as directly present, and every other
            // strategy field is set to null explicitly.
            method.annotationsPresentDirectly = (Set) annotations;
            method.applyFaultTolerance = null;
            method.applyGuard = null;
            method.asynchronous = null;
            method.asynchronousNonBlocking = null;
            // beanClass and descriptor.declaringClass name the same class, and each resolves it
            // separately.
            method.beanClass = Class.forName(
                    "org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper",
                    true, Thread.currentThread().getContextClassLoader());
            method.beforeRetry = null;
            method.beforeRetryMethod = null;
            method.blocking = null;
            method.bulkhead = null;
            ChronoUnit delayUnit = ChronoUnit.SECONDS;
            Class[] failOn = new Class[1];
            // This one loader serves the failOn, abortOn and retryOn lookups, which pass false, so
            // those exception classes are loaded but not initialized.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // failOn holds only Throwable, the supertype of every exception and error, while
            // skipOn stays empty.
            failOn[0] = Class.forName("java.lang.Throwable", false, contextClassLoader);
            Class[] skipOn = new Class[0];
            // The literal combines the SECONDS unit and the two class arrays above with numeric
            // literals, and is cast to the CircuitBreaker annotation type it implements.
            method.circuitBreaker = (CircuitBreaker) new CircuitBreaker_Proxy_AnnotationLiteral(30L, delayUnit,
                    failOn, 0.5, 6, skipOn, 1);
            method.circuitBreakerName = null;
            method.customBackoff = null;
            method.exponentialBackoff = null;
            method.fallback = null;
            method.fallbackMethod = null;
            method.fallbackMethodsWithExceptionParameter = null;
            method.fibonacciBackoff = null;
            MethodDescriptor descriptor = new MethodDescriptor();
            descriptor.declaringClass = Class.forName(
                    "org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper", true, Thread
                            .currentThread().getContextClassLoader());
            descriptor.name = "generateCaption";
            // Length 1 matches the method's single parameter; the name, the parameter types and
            // the return type together describe the target method.
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName(
                    "org.jboss.resteasy.reactive.client.api.ClientMultipartForm", true, Thread
                            .currentThread().getContextClassLoader());
            descriptor.parameterTypes = parameterTypes;
            descriptor.returnType = Class.forName(
                    "org.lansaren.d2p.ai.model.CaptionResponse", true,
                    Thread.currentThread().getContextClassLoader());
            method.method = descriptor;
            method.nonBlocking = null;
            method.rateLimit = null;
            // abortOn lists only CircuitBreakerOpenException, while retryOn, built below, lists
            // Exception.
            Class[] abortOn = new Class[1];
            abortOn[0] = Class.forName(
                    "org.eclipse.microprofile.faulttolerance.exceptions.CircuitBreakerOpenException",
                    false, contextClassLoader);
            // Two SECONDS units and one MILLIS unit go to the retry literal in this order, placed
            // among its numeric arguments.
            ChronoUnit retryDelayUnit = ChronoUnit.SECONDS;
            ChronoUnit durationUnit = ChronoUnit.MILLIS;
            ChronoUnit jitterUnit = ChronoUnit.SECONDS;
            Class[] retryOn = new Class[1];
            retryOn[0] = Class.forName("java.lang.Exception", false, contextClassLoader);
            method.retry = (Retry) new Retry_Proxy_AnnotationLiteral(abortOn, 25L, retryDelayUnit, durationUnit, 5L,
                    jitterUnit, 180000L, 3, retryOn);
            method.retryWhen = null;
            method.timeout = null;
            ((Collection) methods).add(method);
            // The list holds exactly one entry, so a single fault tolerance operation is described
            // to the recorder.
            targetInstance.createFaultToleranceOperation((List) methods);
            // An empty LinkedHashSet is passed, so no existing circuit breaker names are
            // registered.
            targetInstance.initExistingCircuitBreakerNames((Set) new LinkedHashSet());
        } catch (Throwable e) {
            // rethrow's declared return type lets this be a throw statement, so javac sees the
            // method end here; the call itself throws before any return.
            throw rethrow(e);
        }
    }

    /**
     * Exists only to give rethrow0 a call site where T is inferred as RuntimeException, so no
     * throws clause is needed anywhere.
     */
    static private RuntimeException rethrow(Throwable x) {
        return rethrow0(x);
    }

    // Rethrows the checked exception without declaring it
    static private <T extends Throwable> RuntimeException rethrow0(Throwable x) throws T {
        // The cast to T is erased and checks nothing, so the original throwable, checked or not,
        // is thrown as it is.
        throw (T) x;
    }

    /**
     * Returns a new empty array on each call; deploy passes it as the args of deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
