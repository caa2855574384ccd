/*
 * Assembles the REST deployment description and turns it into a running deployment with its
 * request and failure handlers. First it obtains bean factories for two filters, several exception
 * mappers and an init bean, storing each under its own context key. It then reads those factories
 * back while filling a DeploymentInfo: the exception mapping, handler customizers, interceptors,
 * one resource class with one POST method, buffer settings and the serializer registry. It depends
 * on keys other tasks store ("proxykey162", "proxykey170", "proxykey172", "proxykey176"). It
 * stores the deployment under "proxykey241" and the derived handlers under 242, 244 and 245, where
 * later tasks read them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jfr.runtime.http.rest.reactive.ServerStartRecordingHandler;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityCustomizer;
import io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import jakarta.ws.rs.core.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.model.InterceptorContainer;
import org.jboss.resteasy.reactive.common.model.MethodParameter;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.PreMatchInterceptorContainer;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptor;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.model.ContextResolvers;
import org.jboss.resteasy.reactive.server.model.DynamicFeatures;
import org.jboss.resteasy.reactive.server.model.Features;
import org.jboss.resteasy.reactive.server.model.ParamConverterProviders;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;
import org.jboss.resteasy.reactive.spi.BeanFactory;

public class ResteasyReactiveProcessor$setupDeployment944680882 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
            ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
            Object requestFilterContainer = (Object) context.getValue("proxykey162");
            // The factory string names a nested class using "$" separators, as Class.getName
            // writes nested types. The same string is set later as the request interceptor's class
            // name.
            BeanFactory beanFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerFilters$GeneratedServerRequestFilter$requestFilter", (BeanContainer) requestFilterContainer);

            // Keys 224 to 234 are written here and read back further down in this method, so this
            // factory section must stay ahead of the DeploymentInfo setup.
            context.putValue("proxykey224", beanFactory);
            Object responseFilterContainer = (Object) context.getValue("proxykey162");
            BeanFactory responseFilterFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerFilters$GeneratedServerResponseFilter$responseFilter", (BeanContainer) responseFilterContainer);
            context.putValue("proxykey225", responseFilterFactory);
            Object unauthorizedContainer = (Object) context.getValue("proxykey162");
            // Mapper class names ending in a long "$ExceptionMapper$..." suffix must match exactly
            // the names set on the ResourceExceptionMapper entries below.
            BeanFactory unauthorizedFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07", (BeanContainer) unauthorizedContainer);
            context.putValue("proxykey226", unauthorizedFactory);
            Object forbiddenContainer = (Object) context.getValue("proxykey162");
            BeanFactory forbiddenFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper", (BeanContainer) forbiddenContainer);
            context.putValue("proxykey227", forbiddenFactory);
            Object mismatchedInputContainer = (Object) context.getValue("proxykey162");
            BeanFactory mismatchedInputFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.mappers.BuiltinMismatchedInputExceptionMapper", (BeanContainer) mismatchedInputContainer);
            context.putValue("proxykey228", mismatchedInputFactory);
            Object invalidDefinitionContainer = (Object) context.getValue("proxykey162");
            BeanFactory invalidDefinitionFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c", (BeanContainer) invalidDefinitionContainer);
            context.putValue("proxykey229", invalidDefinitionFactory);
            Object violationContainer = (Object) context.getValue("proxykey162");
            BeanFactory violationFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper", (BeanContainer) violationContainer);
            context.putValue("proxykey230", violationFactory);
            Object authFailedContainer = (Object) context.getValue("proxykey162");
            BeanFactory authFailedFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8", (BeanContainer) authFailedContainer);
            context.putValue("proxykey231", authFailedFactory);
            Object authRedirectContainer = (Object) context.getValue("proxykey162");
            BeanFactory authRedirectFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper", (BeanContainer) authRedirectContainer);
            context.putValue("proxykey232", authRedirectFactory);
            Object authCompletionContainer = (Object) context.getValue("proxykey162");
            BeanFactory authCompletionFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper", (BeanContainer) authCompletionContainer);
            context.putValue("proxykey233", authCompletionFactory);
            Object initContainer = (Object) context.getValue("proxykey162");
            // The init bean factory goes to createDeployment as a direct argument at the end; it
            // is not placed in the DeploymentInfo.
            BeanFactory initFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.rest.runtime.__QuarkusInit", (BeanContainer) initContainer);
            context.putValue("proxykey234", initFactory);
            // The client proxy unwrapper, the application supplier and the factory creator are
            // stored under 236, 238 and 239, then read back a few lines later into the
            // DeploymentInfo.
            Function clientProxyUnwrapper = (Function) resteasyReactiveRecorder.clientProxyUnwrapper();
            context.putValue("proxykey236", clientProxyUnwrapper);
            // The base jakarta.ws.rs.core.Application class is loaded through the context class
            // loader and passed with true as the second argument.
            Supplier applicationSupplier = (Supplier) resteasyReactiveRecorder.handleApplication((Class<? extends Application>) Class.forName("jakarta.ws.rs.core.Application", true, Thread.currentThread().getContextClassLoader()), true);
            context.putValue("proxykey238", applicationSupplier);
            Function factoryCreator = (Function) resteasyReactiveRecorder.factoryCreator((BeanContainer) context.getValue("proxykey162"));
            context.putValue("proxykey239", factoryCreator);
            DeploymentInfo deploymentInfo = new DeploymentInfo();
            // The same "/" is passed again as the first argument of createDeployment.
            deploymentInfo.setApplicationPath("/");
            Supplier storedApplicationSupplier = (Supplier) context.getValue("proxykey238");

            deploymentInfo.setApplicationSupplier(storedApplicationSupplier);
            Function storedClientProxyUnwrapper = (Function) context.getValue("proxykey236");

            deploymentInfo.setClientProxyUnwrapper(storedClientProxyUnwrapper);
            ContextResolvers contextResolvers = new ContextResolvers();

            deploymentInfo.setCtxResolvers(contextResolvers);
            // Development mode is off, which matches the NORMAL launch mode passed to
            // createDeployment.
            deploymentInfo.setDevelopmentMode(false);
            DynamicFeatures dynamicFeatures = new DynamicFeatures();

            deploymentInfo.setDynamicFeatures(dynamicFeatures);
            ExceptionMapping exceptionMapping = new ExceptionMapping();
            // Two blocking-problem predicates are built, one per exception class. Each class is
            // resolved with Class.forName, so a class that cannot be found throws
            // ClassNotFoundException, and rethrow$ passes it on unchanged.
            ExceptionMapping.ExceptionTypePredicate predicate = new ExceptionMapping.ExceptionTypePredicate();
            Class blockingOperationException = Class.forName("io.quarkus.runtime.BlockingOperationNotAllowedException", true, Thread.currentThread().getContextClassLoader());

            predicate.setThrowable(blockingOperationException);
            ExceptionMapping.ExceptionTypePredicate blockingNotAllowedPredicate = new ExceptionMapping.ExceptionTypePredicate();
            Class blockingNotAllowedException = Class.forName("org.jboss.resteasy.reactive.common.core.BlockingNotAllowedException", true, Thread.currentThread().getContextClassLoader());

            blockingNotAllowedPredicate.setThrowable(blockingNotAllowedException);
            List blockingProblemPredicates = exceptionMapping.getBlockingProblemPredicates();

            blockingProblemPredicates.add(predicate);
            blockingProblemPredicates.add(blockingNotAllowedPredicate);
            {
                ResourceExceptionMapper resourceExceptionMapper = new ResourceExceptionMapper();
                resourceExceptionMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07");
                BeanFactory unauthorizedFactoryValue = (BeanFactory) context.getValue("proxykey226");

                resourceExceptionMapper.setFactory(unauthorizedFactoryValue);
                // The security and validation mappers use priority 5001, and the two Jackson
                // mappers below use 5100.
                resourceExceptionMapper.setPriority(5001);
                // The mappers map is keyed by exception class name string. A second put for the
                // same exception name would replace the earlier mapper.
                Map mappers = exceptionMapping.getMappers();

                mappers.put("io.quarkus.security.UnauthorizedException", resourceExceptionMapper);
                ResourceExceptionMapper forbiddenMapper = new ResourceExceptionMapper();
                forbiddenMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper");
                BeanFactory forbiddenFactoryValue = (BeanFactory) context.getValue("proxykey227");

                forbiddenMapper.setFactory(forbiddenFactoryValue);
                forbiddenMapper.setPriority(5001);
                mappers.put("io.quarkus.security.ForbiddenException", forbiddenMapper);
                ResourceExceptionMapper mismatchedInputMapper = new ResourceExceptionMapper();
                mismatchedInputMapper.setClassName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.BuiltinMismatchedInputExceptionMapper");
                BeanFactory mismatchedInputFactoryValue = (BeanFactory) context.getValue("proxykey228");

                mismatchedInputMapper.setFactory(mismatchedInputFactoryValue);
                mismatchedInputMapper.setPriority(5100);
                // The Jackson MismatchedInputException mapper uses factory "proxykey228" and
                // priority 5100.
                mappers.put("com.fasterxml.jackson.databind.exc.MismatchedInputException", mismatchedInputMapper);
                ResourceExceptionMapper invalidDefinitionMapper = new ResourceExceptionMapper();
                invalidDefinitionMapper.setClassName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c");
                BeanFactory invalidDefinitionFactoryValue = (BeanFactory) context.getValue("proxykey229");

                invalidDefinitionMapper.setFactory(invalidDefinitionFactoryValue);
                invalidDefinitionMapper.setPriority(5100);
                // The Jackson InvalidDefinitionException mapper uses factory "proxykey229" and
                // priority 5100.
                mappers.put("com.fasterxml.jackson.databind.exc.InvalidDefinitionException", invalidDefinitionMapper);
                ResourceExceptionMapper violationMapper = new ResourceExceptionMapper();
                violationMapper.setClassName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper");
                BeanFactory violationFactoryValue = (BeanFactory) context.getValue("proxykey230");

                violationMapper.setFactory(violationFactoryValue);
                violationMapper.setPriority(5001);
                // The jakarta.validation.ValidationException mapper uses factory "proxykey230".
                mappers.put("jakarta.validation.ValidationException", violationMapper);
                ResourceExceptionMapper authFailedMapper = new ResourceExceptionMapper();
                authFailedMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8");
                BeanFactory authFailedFactoryValue = (BeanFactory) context.getValue("proxykey231");

                authFailedMapper.setFactory(authFailedFactoryValue);
                authFailedMapper.setPriority(5001);
                // The next three entries cover authentication failure, redirect and completion,
                // using keys 231 to 233.
                mappers.put("io.quarkus.security.AuthenticationFailedException", authFailedMapper);
                ResourceExceptionMapper authRedirectMapper = new ResourceExceptionMapper();
                authRedirectMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper");
                BeanFactory authRedirectFactoryValue = (BeanFactory) context.getValue("proxykey232");

                authRedirectMapper.setFactory(authRedirectFactoryValue);
                authRedirectMapper.setPriority(5001);
                mappers.put("io.quarkus.security.AuthenticationRedirectException", authRedirectMapper);
                ResourceExceptionMapper authCompletionMapper = new ResourceExceptionMapper();
                authCompletionMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper");
                BeanFactory authCompletionFactoryValue = (BeanFactory) context.getValue("proxykey233");

                authCompletionMapper.setFactory(authCompletionFactoryValue);
                authCompletionMapper.setPriority(5001);
                mappers.put("io.quarkus.security.AuthenticationCompletionException", authCompletionMapper);
            }

            // Unwrapped exceptions are listed as name strings, so neither class has to be loaded
            // here.
            Set unwrappedExceptions = exceptionMapping.getUnwrappedExceptions();

            unwrappedExceptions.add("jakarta.transaction.RollbackException");
            unwrappedExceptions.add("io.quarkus.arc.ArcUndeclaredThrowableException");
            deploymentInfo.setExceptionMapping(exceptionMapping);
            Function storedFactoryCreator = (Function) context.getValue("proxykey239");

            deploymentInfo.setFactoryCreator(storedFactoryCreator);
            Features features = new Features();

            deploymentInfo.setFeatures(features);
            {
                // Capacity 2 fits the two customizers, added in this order: security context
                // override, then the recording customizer.
                ArrayList handlerCustomizers = new ArrayList(2);
                {
                    SecurityContextOverrideHandler.Customizer customizer = new SecurityContextOverrideHandler.Customizer();

                    handlerCustomizers.add(customizer);
                    ServerStartRecordingHandler.Customizer recordingCustomizer = new ServerStartRecordingHandler.Customizer();

                    handlerCustomizers.add(recordingCustomizer);
                }

                deploymentInfo.setGlobalHandlerCustomizers(handlerCustomizers);
            }

            {
                ResourceInterceptors resourceInterceptors = new ResourceInterceptors();
                {
                    // The request filter goes into the global list of a
                    // PreMatchInterceptorContainer, and the response filter goes into a Reversed
                    // container.
                    PreMatchInterceptorContainer requestFilters = new PreMatchInterceptorContainer();
                    {
                        List requestInterceptors = requestFilters.getGlobalResourceInterceptors();
                        ResourceInterceptor requestInterceptor = new ResourceInterceptor();

                        requestInterceptor.setClassName("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerFilters$GeneratedServerRequestFilter$requestFilter");
                        BeanFactory requestFilterFactoryValue = (BeanFactory) context.getValue("proxykey224");

                        requestInterceptor.setFactory(requestFilterFactoryValue);
                        // The filter has an empty name-binding set and sits in the global list. It
                        // is marked as not requiring non-blocking execution and as not reading
                        // form data.
                        requestInterceptor.setNameBindingNames(Collections.emptySet());
                        requestInterceptor.setNonBlockingRequired(false);
                        requestInterceptor.setPriority(5000);
                        requestInterceptor.setWithFormRead(false);
                        requestInterceptors.add(requestInterceptor);
                    }

                    resourceInterceptors.setContainerRequestFilters(requestFilters);
                    {
                        // The response side uses the Reversed variants of both the container and
                        // the interceptor. The container is cast to InterceptorContainer for the
                        // setter.
                        InterceptorContainer.Reversed reversed = new InterceptorContainer.Reversed();
                        {
                            List responseInterceptors = reversed.getGlobalResourceInterceptors();
                            ResourceInterceptor.Reversed responseInterceptor = new ResourceInterceptor.Reversed();

                            responseInterceptor.setClassName("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerFilters$GeneratedServerResponseFilter$responseFilter");
                            BeanFactory responseFilterFactoryValue = (BeanFactory) context.getValue("proxykey225");

                            responseInterceptor.setFactory(responseFilterFactoryValue);
                            responseInterceptor.setNameBindingNames(Collections.emptySet());
                            responseInterceptor.setNonBlockingRequired(false);
                            responseInterceptor.setPriority(5000);
                            responseInterceptor.setWithFormRead(false);
                            responseInterceptors.add(responseInterceptor);
                        }

                        resourceInterceptors.setContainerResponseFilters((InterceptorContainer) reversed);
                    }
                    // Reader and writer interceptors are set to empty containers rather than left
                    // unset.
                    resourceInterceptors.setReaderInterceptors(new InterceptorContainer());
                    resourceInterceptors.setWriterInterceptors(new InterceptorContainer());
                }

                deploymentInfo.setInterceptors(resourceInterceptors);
            }

            ArrayList locatableResourceClasses = new ArrayList();

            deploymentInfo.setLocatableResourceClasses(locatableResourceClasses);
            ParamConverterProviders paramConverterProviders = new ParamConverterProviders();

            deploymentInfo.setParamConverterProviders(paramConverterProviders);
            {
                // Exactly one resource class is built. It is served at "/fix-pdf" and obtained
                // from factory "proxykey170", which the setupEndpoints task stores.
                ArrayList resourceClasses = new ArrayList(1);
                ResourceClass resourceClass = new ResourceClass();
                Map classLevelExceptionMappers = new HashMap();

                resourceClass.setClassLevelExceptionMappers(classLevelExceptionMappers);
                resourceClass.setClassName("org.lansaren.d2p.D2PFixerResource");
                BeanFactory resourceFactory = (BeanFactory) context.getValue("proxykey170");

                resourceClass.setFactory(resourceFactory);
                resourceClass.setFormParamRequired(false);
                {
                    // The method consumes multipart/form-data, in line with its two FORM
                    // parameters below.
                    String[] consumes = new String[]{"multipart/form-data"};
                    ArrayList methodCustomizers = new ArrayList(1);
                    ObservabilityCustomizer observabilityCustomizer = new ObservabilityCustomizer();

                    methodCustomizers.add(observabilityCustomizer);
                    // The method's annotation names are recorded as plain strings and handed to
                    // the ServerResourceMethod constructor.
                    HashSet methodAnnotationNames = new HashSet();

                    methodAnnotationNames.add("jakarta.ws.rs.Consumes");
                    methodAnnotationNames.add("org.jboss.resteasy.reactive.PartType");
                    methodAnnotationNames.add("jakarta.ws.rs.POST");
                    methodAnnotationNames.add("org.jboss.resteasy.reactive.RestForm");
                    methodAnnotationNames.add("jakarta.validation.Valid");
                    methodAnnotationNames.add("jakarta.ws.rs.Produces");
                    // The pdf parameter is a FORM parameter with FileUpload in all three type
                    // positions. Its "L...;" string is the JVM field descriptor of that type.
                    ServerMethodParameter pdfParameter = new ServerMethodParameter("pdf", "org.jboss.resteasy.reactive.multipart.FileUpload", "org.jboss.resteasy.reactive.multipart.FileUpload", "org.jboss.resteasy.reactive.multipart.FileUpload", ParameterType.valueOf("FORM"), true, "Lorg/jboss/resteasy/reactive/multipart/FileUpload;", null, null, false, false, false, null, null, null);

                    // partFileName is set to null explicitly after construction, for both
                    // parameters.
                    pdfParameter.partFileName = null;
                    // The conversionProperties parameter differs from pdf in its type and in
                    // "application/json" at the position where pdf has null. PartType appears
                    // among the method's annotation names.
                    ServerMethodParameter propertiesParameter = new ServerMethodParameter("conversionProperties", "org.lansaren.d2p.model.ConversionProperties", "org.lansaren.d2p.model.ConversionProperties", "org.lansaren.d2p.model.ConversionProperties", ParameterType.valueOf("FORM"), true, "Lorg/lansaren/d2p/model/ConversionProperties;", null, null, false, false, false, null, "application/json", null);

                    propertiesParameter.partFileName = null;
                    MethodParameter[] parameters = new MethodParameter[]{pdfParameter, propertiesParameter};
                    // Two produced types are listed: application/zip first, then
                    // application/octet-stream.
                    String[] produces = new String[]{"application/zip", "application/octet-stream"};
                    // The invoker comes from "proxykey172", which the setupEndpoints task stores,
                    // so that task must run before this one.
                    Supplier invoker = (Supplier) context.getValue("proxykey172");
                    // The method is registered as POST, named fixPdf, with "[B" (byte[]) in both
                    // return-type positions. It uses the parameter array, the produces and
                    // consumes arrays, the annotation names and the single observability
                    // customizer.
                    ServerResourceMethod serverResourceMethod = new ServerResourceMethod("POST", "", produces, null, consumes, Collections.emptySet(), "fixPdf", "[B", "[B", parameters, true, false, false, true, null, invoker, (Set) methodAnnotationNames, (List) methodCustomizers, null, false);

                    serverResourceMethod.setActualDeclaringClassName("org.lansaren.d2p.D2PFixerResource");
                    {
                        HashSet fileFormNames = new HashSet();

                        // Only "pdf" is recorded as a file form name; conversionProperties is not
                        // among them.
                        fileFormNames.add("pdf");

                        serverResourceMethod.setFileFormNames(fileFormNames);
                    }

                    serverResourceMethod.setRunOnVirtualThread(false);
                    resourceClass.getMethods().add(serverResourceMethod);
                }

                resourceClass.setPath("/fix-pdf");
                resourceClass.setPathParameters(Collections.emptySet());
                // The resource is not marked per-request.
                resourceClass.setPerRequestResource(false);
                resourceClasses.add(resourceClass);
                deploymentInfo.setResourceClasses(resourceClasses);
            }

            ResteasyReactiveConfig resteasyReactiveConfig = new ResteasyReactiveConfig();

            resteasyReactiveConfig.setDefaultProduces(true);
            // The buffer settings are an input buffer of 10240 (a long literal), an output buffer
            // of 8191 and a minimum chunk of 128.
            resteasyReactiveConfig.setInputBufferSize(10240L);
            resteasyReactiveConfig.setMinChunkSize(128);
            resteasyReactiveConfig.setOutputBufferSize(8191);
            resteasyReactiveConfig.setSingleDefaultProduces(true);
            deploymentInfo.setResteasyReactiveConfig(resteasyReactiveConfig);
            // The registry that the serverSerializers task stores under "proxykey176" is cast to
            // ServerSerialisers here, so that task must run first.
            ServerSerialisers serverSerialisers = (ServerSerialisers) context.getValue("proxykey176");

            deploymentInfo.setSerialisers(serverSerialisers);
            deploymentInfo.setServletPresent(false);

            SmallRyeConfig smallRyeConfig = (SmallRyeConfig) ConfigProvider.getConfig();
            Object vertxHttpBuildTimeConfig = smallRyeConfig.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
            BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey162");
            // The shutdown context is looked up under its class name string rather than under a
            // proxykey.
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            BeanFactory initFactoryValue = (BeanFactory) context.getValue("proxykey234");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            // createDeployment receives null as its sixth argument and false as its last.
            RuntimeValue deployment = resteasyReactiveRecorder.createDeployment("/", deploymentInfo, beanContainer, shutdownContext, (VertxHttpBuildTimeConfig) vertxHttpBuildTimeConfig, null, initFactoryValue, launchMode, false);
            // Each result is stored and then read back before the next call, so the chain
            // deployment, initial handler, handler runs through keys 241 and 242.
            context.putValue("proxykey241", deployment);
            RuntimeValue storedDeployment = (RuntimeValue) context.getValue("proxykey241");
            Object restInitialHandler = resteasyReactiveRecorder.restInitialHandler(storedDeployment);
            context.putValue("proxykey242", restInitialHandler);
            RuntimeValue storedInitialHandler = (RuntimeValue) context.getValue("proxykey242");
            Object handler = resteasyReactiveRecorder.handler(storedInitialHandler);
            context.putValue("proxykey244", handler);
            RuntimeValue failureInitialHandler = (RuntimeValue) context.getValue("proxykey242");
            // The failure handler is built from the same initial handler as the main handler, with
            // four true flags, and stored under "proxykey245".
            Object failureHandler = resteasyReactiveRecorder.failureHandler(failureInitialHandler, true, true, true, true);
            context.putValue("proxykey245", failureHandler);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * This is the same sneaky-throw helper as in configureHandlers: the caught Throwable is
     * rethrown unchanged, checked exceptions from Class.forName included.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
