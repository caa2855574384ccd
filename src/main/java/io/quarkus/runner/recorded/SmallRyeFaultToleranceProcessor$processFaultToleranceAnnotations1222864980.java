package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.faulttolerance.runtime.SmallRyeFaultToleranceRecorder;
import io.smallrye.faulttolerance.autoconfig.FaultToleranceMethod;
import io.smallrye.faulttolerance.autoconfig.MethodDescriptor;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.faulttolerance.CircuitBreaker;
import org.eclipse.microprofile.faulttolerance.CircuitBreaker_Proxy_AnnotationLiteral;
import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.faulttolerance.Retry_Proxy_AnnotationLiteral;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class SmallRyeFaultToleranceProcessor$processFaultToleranceAnnotations1222864980 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeFaultToleranceProcessor.processFaultToleranceAnnotations");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        try {
            SmallRyeFaultToleranceRecorder recorder = new SmallRyeFaultToleranceRecorder();
            List<FaultToleranceMethod> faultToleranceMethods = (List<FaultToleranceMethod>)(List<?>)new ArrayList(1);
            FaultToleranceMethod generateCaptionMethod = new FaultToleranceMethod();
            generateCaptionMethod.beanClass = java.lang.Class.forName("org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper",true,Thread.currentThread().getContextClassLoader());
            MethodDescriptor descriptor = new MethodDescriptor();
            descriptor.declaringClass = java.lang.Class.forName("org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper",true,Thread.currentThread().getContextClassLoader());
            descriptor.name = "generateCaption";
            java.lang.Class[] params =  new java.lang.Class[1];
            params[0] = java.lang.Class.forName("org.jboss.resteasy.reactive.client.api.ClientMultipartForm",true,Thread.currentThread().getContextClassLoader());
            descriptor.parameterTypes = params;
            descriptor.returnType = java.lang.Class.forName("org.lansaren.d2p.ai.model.CaptionResponse",true,Thread.currentThread().getContextClassLoader());
            generateCaptionMethod.method = descriptor;
            generateCaptionMethod.applyFaultTolerance = null;
            generateCaptionMethod.applyGuard = null;
            generateCaptionMethod.asynchronous = null;
            generateCaptionMethod.asynchronousNonBlocking = null;
            generateCaptionMethod.blocking = null;
            generateCaptionMethod.nonBlocking = null;
            generateCaptionMethod.bulkhead = null;
            ChronoUnit circuitBreakerDelayUnit = ChronoUnit.SECONDS;
            java.lang.Class[] failOn =  new java.lang.Class[1];
            failOn[0] = java.lang.Class.forName("java.lang.Throwable",false,Thread.currentThread().getContextClassLoader());
            java.lang.Class[] skipOn =  new java.lang.Class[0];
            CircuitBreaker circuitBreaker = new CircuitBreaker_Proxy_AnnotationLiteral(
                30L,
                circuitBreakerDelayUnit,
                failOn,
                0.5,
                6,
                skipOn,
                1);
            generateCaptionMethod.circuitBreaker = circuitBreaker;
            generateCaptionMethod.circuitBreakerName = null;
            generateCaptionMethod.fallback = null;
            generateCaptionMethod.rateLimit = null;
            ChronoUnit retryDelayUnit = ChronoUnit.SECONDS;
            ChronoUnit retryDurationUnit = ChronoUnit.MILLIS;
            ChronoUnit retryJitterUnit = ChronoUnit.SECONDS;
            java.lang.Class[] abortOn =  new java.lang.Class[1];
            abortOn[0] = java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.exceptions.CircuitBreakerOpenException",false,Thread.currentThread().getContextClassLoader());
            java.lang.Class[] retryOn =  new java.lang.Class[1];
            retryOn[0] = java.lang.Class.forName("java.lang.Exception",false,Thread.currentThread().getContextClassLoader());
            Retry retry = new Retry_Proxy_AnnotationLiteral(
                abortOn,
                25L,
                retryDelayUnit,
                retryDurationUnit,
                5L,
                retryJitterUnit,
                180000L,
                3,
                retryOn);
            generateCaptionMethod.retry = retry;
            generateCaptionMethod.timeout = null;
            generateCaptionMethod.customBackoff = null;
            generateCaptionMethod.exponentialBackoff = null;
            generateCaptionMethod.fibonacciBackoff = null;
            generateCaptionMethod.retryWhen = null;
            generateCaptionMethod.beforeRetry = null;
            Set<Class<? extends java.lang.annotation.Annotation>> annotationsPresentDirectly = (Set<java.lang.Class<? extends java.lang.annotation.Annotation>>)(Set<?>)new HashSet();
            java.lang.Class<? extends java.lang.annotation.Annotation> retryAnnotation = (java.lang.Class<Retry>)(java.lang.Class<?>)java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.Retry",true,Thread.currentThread().getContextClassLoader());
            annotationsPresentDirectly.add(retryAnnotation);
            java.lang.Class<? extends java.lang.annotation.Annotation> circuitBreakerAnnotation = (java.lang.Class<CircuitBreaker>)(java.lang.Class<?>)java.lang.Class.forName("org.eclipse.microprofile.faulttolerance.CircuitBreaker",true,Thread.currentThread().getContextClassLoader());
            annotationsPresentDirectly.add(circuitBreakerAnnotation);
            generateCaptionMethod.annotationsPresentDirectly = annotationsPresentDirectly;
            generateCaptionMethod.fallbackMethod = null;
            generateCaptionMethod.fallbackMethodsWithExceptionParameter = null;
            generateCaptionMethod.beforeRetryMethod = null;
            faultToleranceMethods.add(generateCaptionMethod);
            recorder.createFaultToleranceOperation(faultToleranceMethods);
            Set<java.lang.String> existingCircuitBreakerNames = (Set<java.lang.String>)new LinkedHashSet();
            recorder.initExistingCircuitBreakerNames(existingCircuitBreakerNames);
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { throw  (T) t; }
}
