/*
 * Completes HTTP router setup at startup: it creates the graceful shutdown handler, mounts the
 * framework router under "/q/", wraps four handlers from the context into prioritized filters and
 * passes everything to VertxHttpRecorder.finalizeRouter. It depends on values other tasks place in
 * the shared StartupContext: the main router ("proxykey94") and Mutiny router ("proxykey95") from
 * the pre-initialization task, the framework router ("proxykey257") from the router initialization
 * task, the CORS handler ("proxykey50") and the body handler ("proxykey92"). Those tasks must
 * therefore run before this one.
 */
package io.quarkus.runner.recorded;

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
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] constructors) {
        Object httpBuildTimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        Object httpConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(ManagementConfig.class, "quarkus.management");
        Object shutdownConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig)httpBuildTimeConfig,
            (ManagementInterfaceBuildTimeConfig)managementBuildTimeConfig, httpConfigValue, managementConfigValue,
            shutdownConfigValue);
        // The shutdown handler is stored under "proxykey259" first because it is read back from
        // the context further down and passed to finalizeRouter.
        context.putValue("proxykey259", recorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey94");
        Object frameworkRouter = context.getValue("proxykey257");
        // The "/q/" mount path is the same string given as the framework root to finalizeRouter
        // below, so a framework route added with path "/metrics" lines up with its name
        // "/q/metrics".
        recorder.mountFrameworkRouter((RuntimeValue)mainRouter, (RuntimeValue)frameworkRouter, "/q/");
        // The initial capacity of 4 matches the four filters added below.
        ArrayList filters = new ArrayList(4);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        // The CORS filter handles normal requests at priority 300, above the other normal-request
        // filter at 199.
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler)context.getValue("proxykey50"));
        corsFilter.setPriority(300);
        ((Collection)filters).add(corsFilter);
        Filters.SimpleFilter firstFailureFilter = new Filters.SimpleFilter();
        // The two failure-handling filters use priorities -2147483647 and -2147483646, that is
        // Integer.MIN_VALUE + 1 and + 2, so they sit below every other priority in this list and
        // keep a fixed order between themselves.
        firstFailureFilter.setFailureHandler(true);
        firstFailureFilter.setHandler((Handler)context.getValue("proxykey245"));
        firstFailureFilter.setPriority(-2147483647);
        ((Collection)filters).add(firstFailureFilter);
        Filters.SimpleFilter secondFailureFilter = new Filters.SimpleFilter();
        secondFailureFilter.setFailureHandler(true);
        secondFailureFilter.setHandler((Handler)context.getValue("proxykey251"));
        secondFailureFilter.setPriority(-2147483646);
        ((Collection)filters).add(secondFailureFilter);
        Filters.SimpleFilter otherFilter = new Filters.SimpleFilter();
        otherFilter.setFailureHandler(false);
        otherFilter.setHandler((Handler)context.getValue("proxykey253"));
        otherFilter.setPriority(199);
        ((Collection)filters).add(otherFilter);
        // Kept empty; it is passed to finalizeRouter as the additional filter list.
        ArrayList additionalFilters = new ArrayList();
        Object liveReloadConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The same empty Optional is passed in two argument positions of finalizeRouter.
        Optional emptyOptional = Optional.empty();
        // A zero-length condition array is passed to finalizeRouter.
        BooleanSupplier[] conditions = new BooleanSupplier[0];
        Object logBuildTimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig())
            .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        ArrayList extraList = new ArrayList();
        Object vertxSupplier = context.getValue("proxykey74");
        // "proxykey94" is read a second time and yields the same main router that the framework
        // router was mounted onto above.
        Object mainRouterValue = context.getValue("proxykey94");
        Object mutinyRouter = context.getValue("proxykey95");
        Object frameworkRouterValue = context.getValue("proxykey257");
        // The launch mode is fixed by name; valueOf throws IllegalArgumentException for any name
        // that is not an enum constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object bodyHandler = context.getValue("proxykey92");
        Object gracefulShutdownFilter = context.getValue("proxykey259");
        Object executor = context.getValue("proxykey67");
        // The null arguments and the "/" and "/q/" root paths are fixed values; "/q/" matches the
        // mount path used in mountFrameworkRouter above.
        recorder.finalizeRouter(null, (List)filters, (List)additionalFilters, (Supplier)vertxSupplier,
            (LiveReloadConfig)liveReloadConfig, emptyOptional, (RuntimeValue)mainRouterValue,
            (RuntimeValue)mutinyRouter, (RuntimeValue)frameworkRouterValue, null, "/", "/q/", launchMode, conditions,
            (Handler)bodyHandler, (GracefulShutdownFilter)gracefulShutdownFilter, (Executor)executor,
            (LogBuildTimeConfig)logBuildTimeConfig, null, null, (List)extraList, emptyOptional);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
