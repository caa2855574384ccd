/*
 * Runs one startup step that finishes setting up the HTTP router, using values that earlier steps
 * left in the shared StartupContext under string keys. It reads several config mappings, builds a
 * VertxHttpRecorder from them, makes a graceful-shutdown handler and stores it back into the
 * context. It then mounts the framework router under /q/ on the main router, builds three handler
 * filters and passes everything to finalizeRouter. Order matters: the handler stored under
 * proxykey222 is read back further down in the same method, so the put must come first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1080480622 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // Records the step name on the context before any work, so the context knows which step is
        // running.
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The array is always empty, and deploy_0 never reads params.
        Object[] params = $quarkus$createArray();
        deploy_0(context, params);
    }
    public void deploy_0(final StartupContext context, Object[] params) {
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class ,"quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class ,"quarkus.management");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class ,"quarkus.http");
        Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class ,"quarkus.management");
        // The recorder takes runtime config wrapped in RuntimeValue, while the build-time mappings
        // are passed unwrapped.
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                      (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig,httpConfigValue,managementConfigValue);
        java.lang.Object gracefulShutdownHandler = recorder.createGracefulShutdownHandler();
        // Stored so that the lookup of the same key further down, and any later step, gets this
        // handler.
        context.putValue("proxykey222", gracefulShutdownHandler);
        Object mainRouter = context.getValue("proxykey73");
        Object frameworkRouter = context.getValue("proxykey220");
        // Mounts the framework router, found under proxykey220, onto the main router, found under
        // proxykey73, at the /q/ prefix; the same path is passed again to finalizeRouter.
        recorder.mountFrameworkRouter((RuntimeValue) mainRouter,(RuntimeValue) frameworkRouter,"/q/");
        // The capacity of 3 matches the three filters added below.
        List filters = new ArrayList(3);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        // False marks this as a handler for normal requests, not for failed ones.
        corsFilter.setFailureHandler(false);
        Object corsHandler = context.getValue("proxykey52");
        corsFilter.setHandler((Handler) corsHandler);
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        Filters.SimpleFilter failureFilter = new Filters.SimpleFilter();
        // Only this filter of the three is flagged as a failure handler.
        failureFilter.setFailureHandler(true);
        Object failureHandler = context.getValue("proxykey210");
        failureFilter.setHandler((Handler) failureHandler);
        // This value is Integer.MIN_VALUE plus one, about the lowest priority an int can hold.
        failureFilter.setPriority(-2147483647);
        filters.add(failureFilter);
        Filters.SimpleFilter thirdFilter = new Filters.SimpleFilter();
        thirdFilter.setFailureHandler(false);
        Object thirdHandler = context.getValue("proxykey216");
        thirdFilter.setHandler((Handler) thirdHandler);
        thirdFilter.setPriority(199);
        filters.add(thirdFilter);
        // Left empty, so no filters are given for the management interface.
        List managementFilters = new ArrayList();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LiveReloadConfig.class ,"quarkus.live-reload");
        // The same empty Optional is passed twice to finalizeRouter.
        Optional emptyOptional = Optional.empty();
        // A zero-length array, so no conditions are supplied for the body handler.
        BooleanSupplier[] bodyHandlerConditions = new BooleanSupplier[0];
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class ,"quarkus.shutdown");
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class ,"quarkus.log");
        List actions = new ArrayList();
        Object beanContainer = context.getValue("proxykey130");
        Object vertxSupplier = context.getValue("proxykey62");
        // Same key as the main router looked up earlier, so this is the same RuntimeValue;
        // proxykey220 below likewise repeats the framework router.
        Object httpRouter = context.getValue("proxykey73");
        Object mutinyRouter = context.getValue("proxykey74");
        Object frameworkRouterValue = context.getValue("proxykey220");
        // The mode is fixed to NORMAL here rather than read from config.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object bodyHandler = context.getValue("proxykey71");
        // Reads back the graceful-shutdown handler put into the context at the start of deploy_0.
        Object gracefulShutdownFilter = context.getValue("proxykey222");
        Object executor = context.getValue("proxykey59");
        // Several arguments are passed as null, and both empty lists and the empty Optional are
        // handed over unchanged.
        recorder.finalizeRouter((BeanContainer) beanContainer,null,filters,managementFilters,(Supplier) vertxSupplier,(LiveReloadConfig) liveReloadConfig,emptyOptional,(RuntimeValue) httpRouter,(RuntimeValue) mutinyRouter,(RuntimeValue) frameworkRouterValue,null,"/","/q/",launchMode,bodyHandlerConditions,(Handler) bodyHandler,(GracefulShutdownFilter) gracefulShutdownFilter,(ShutdownConfig) shutdownConfig,(Executor) executor,(LogBuildTimeConfig) logBuildTimeConfig,null,null,actions,emptyOptional);
    }
    
    public Object[] $quarkus$createArray() {
        Object[] ret = new Object[0];
        return ret;
    }
}
