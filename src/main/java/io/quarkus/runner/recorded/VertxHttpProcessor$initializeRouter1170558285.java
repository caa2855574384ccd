/*
 * Builds the framework router and registers the management and application routes at startup.
 * deploy_0 creates a VertxHttpRecorder, asks it for a new router from the Vert.x supplier under
 * "proxykey74" and stores that router as "proxykey257", then repeatedly builds a BasicRoute, picks
 * a target router and handler from the context and calls addRoute. Metrics, health and OpenAPI
 * routes go onto the "proxykey257" router with paths that omit the "/q" prefix carried in their
 * names, while the two catch-all routes go onto the main router "proxykey94", which the
 * pre-initialization task must already have stored. The finalization task later mounts
 * "proxykey257" under "/q/".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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
        // The router is stored before any route is added because each addRoute below reads it back
        // from the context under "proxykey257" rather than from a local variable.
        context.putValue("proxykey257", recorder.initializeRouter((Supplier)context.getValue("proxykey74")));
        // Metrics are registered twice, first as BLOCKING and then as NORMAL routes, each pair
        // with its own customizers and handlers from the context but with identical names and
        // paths.
        BasicRoute blockingMetricsRoute = new BasicRoute();
        // The customizer is a Consumer taken from the context; the health and OpenAPI routes below
        // set none.
        blockingMetricsRoute.setCustomizer((Consumer)context.getValue("proxykey70"));
        // The name carries the full "/q/metrics" path while the route path is relative to the
        // framework router, which is mounted under "/q/" later.
        blockingMetricsRoute.setName("/q/metrics");
        blockingMetricsRoute.setPath("/metrics");
        Object blockingMetricsRouter = context.getValue("proxykey257");
        Object blockingMetricsHandler = context.getValue("proxykey79");
        HandlerType blockingMetricsType = HandlerType.valueOf("BLOCKING");
        // BasicRoute is cast to Function here because addRoute takes the route description in that
        // form.
        recorder.addRoute((RuntimeValue)blockingMetricsRouter, (Function)blockingMetricsRoute,
            (Handler)blockingMetricsHandler, blockingMetricsType);
        BasicRoute blockingMetricsSubRoute = new BasicRoute();
        blockingMetricsSubRoute.setCustomizer((Consumer)context.getValue("proxykey82"));
        blockingMetricsSubRoute.setName("/q/metrics/");
        blockingMetricsSubRoute.setPath("/metrics/*");
        Object blockingMetricsSubRouter = context.getValue("proxykey257");
        Object blockingMetricsSubHandler = context.getValue("proxykey83");
        HandlerType blockingMetricsSubType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue)blockingMetricsSubRouter, (Function)blockingMetricsSubRoute,
            (Handler)blockingMetricsSubHandler, blockingMetricsSubType);
        // This pair repeats the two routes above as NORMAL handlers, drawing their customizers and
        // handlers from keys "proxykey84" through "proxykey88".
        BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setCustomizer((Consumer)context.getValue("proxykey84"));
        metricsRoute.setName("/q/metrics");
        metricsRoute.setPath("/metrics");
        Object metricsRouter = context.getValue("proxykey257");
        Object metricsHandler = context.getValue("proxykey86");
        HandlerType metricsType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)metricsRouter, (Function)metricsRoute, (Handler)metricsHandler, metricsType);
        BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setCustomizer((Consumer)context.getValue("proxykey87"));
        metricsSubRoute.setName("/q/metrics/");
        metricsSubRoute.setPath("/metrics/*");
        Object metricsSubRouter = context.getValue("proxykey257");
        Object metricsSubHandler = context.getValue("proxykey88");
        HandlerType metricsSubType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)metricsSubRouter, (Function)metricsSubRoute, (Handler)metricsSubHandler,
            metricsSubType);
        // The seven health routes construct their handler objects directly instead of reading them
        // from the context, and none sets a customizer or an order.
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setName("/q/health");
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        Object healthRouter = context.getValue("proxykey257");
        HandlerType healthType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)healthRouter, (Function)healthRoute, (Handler)healthHandler, healthType);
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setName("/q/health/live");
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        Object livenessRouter = context.getValue("proxykey257");
        HandlerType livenessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)livenessRouter, (Function)livenessRoute, (Handler)livenessHandler,
            livenessType);
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setName("/q/health/ready");
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        Object readinessRouter = context.getValue("proxykey257");
        HandlerType readinessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)readinessRouter, (Function)readinessRoute, (Handler)readinessHandler,
            readinessType);
        BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setName("/q/health/group");
        healthGroupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();
        Object healthGroupRouter = context.getValue("proxykey257");
        HandlerType healthGroupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)healthGroupRouter, (Function)healthGroupRoute, (Handler)healthGroupHandler,
            healthGroupType);
        // The wildcard path lets one handler serve any group appended to "/health/group", such as
        // "/health/group/db", while the exact "/health/group" route above has its own handler.
        BasicRoute individualGroupRoute = new BasicRoute();
        individualGroupRoute.setName("/q/health/group/");
        individualGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        Object individualGroupRouter = context.getValue("proxykey257");
        HandlerType individualGroupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)individualGroupRouter, (Function)individualGroupRoute,
            (Handler)individualGroupHandler, individualGroupType);
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setName("/q/health/well");
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        Object wellnessRouter = context.getValue("proxykey257");
        HandlerType wellnessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)wellnessRouter, (Function)wellnessRoute, (Handler)wellnessHandler,
            wellnessType);
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setName("/q/health/started");
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        Object startupRouter = context.getValue("proxykey257");
        HandlerType startupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)startupRouter, (Function)startupRoute, (Handler)startupHandler, startupType);
        // The root and wildcard routes go onto the main router "proxykey94" rather than the
        // framework router, share the handler stored under "proxykey244" and both use order 20500.
        BasicRoute rootRoute = new BasicRoute();
        rootRoute.setOrder(20500);
        rootRoute.setPath("/");
        Object rootRouter = context.getValue("proxykey94");
        Object rootHandler = context.getValue("proxykey244");
        HandlerType rootType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)rootRouter, (Function)rootRoute, (Handler)rootHandler, rootType);
        BasicRoute wildcardRoute = new BasicRoute();
        wildcardRoute.setOrder(20500);
        wildcardRoute.setPath("/*");
        Object wildcardRouter = context.getValue("proxykey94");
        Object wildcardHandler = context.getValue("proxykey244");
        HandlerType wildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)wildcardRouter, (Function)wildcardRoute, (Handler)wildcardHandler,
            wildcardType);
        // All four OpenAPI routes share the handler stored under "proxykey255"; only the bare
        // "/openapi" path is BLOCKING, while the ".json", ".yaml" and ".yml" variants are NORMAL.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setName("/q/openapi");
        openApiRoute.setPath("/openapi");
        Object openApiRouter = context.getValue("proxykey257");
        Object openApiHandler = context.getValue("proxykey255");
        HandlerType openApiType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue)openApiRouter, (Function)openApiRoute, (Handler)openApiHandler, openApiType);
        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setName("/q/openapi.json");
        openApiJsonRoute.setPath("/openapi.json");
        Object openApiJsonRouter = context.getValue("proxykey257");
        Object openApiJsonHandler = context.getValue("proxykey255");
        HandlerType openApiJsonType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)openApiJsonRouter, (Function)openApiJsonRoute, (Handler)openApiJsonHandler,
            openApiJsonType);
        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setName("/q/openapi.yaml");
        openApiYamlRoute.setPath("/openapi.yaml");
        Object openApiYamlRouter = context.getValue("proxykey257");
        Object openApiYamlHandler = context.getValue("proxykey255");
        HandlerType openApiYamlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)openApiYamlRouter, (Function)openApiYamlRoute, (Handler)openApiYamlHandler,
            openApiYamlType);
        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setName("/q/openapi.yml");
        openApiYmlRoute.setPath("/openapi.yml");
        Object openApiYmlRouter = context.getValue("proxykey257");
        Object openApiYmlHandler = context.getValue("proxykey255");
        HandlerType openApiYmlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue)openApiYmlRouter, (Function)openApiYmlRoute, (Handler)openApiYmlHandler,
            openApiYmlType);
    }

    /**
     * Returns the zero-length array that deploy hands to deploy_0 as its constructors argument.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
