/*
 * Builds the HTTP request body handler at startup and publishes it in the shared StartupContext
 * under "proxykey92", where the router finalization task reads it back. deploy records the step
 * name and then runs deploy_0, which loads five config mappings, wraps the three runtime ones in
 * RuntimeValue, builds a VertxHttpRecorder from them and asks it for the handler. Nothing is kept
 * in fields, so the context is the only state this task shares with the others.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before any work, so it is already in place while
        // deploy_0 runs.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] constructors) {
        // Each mapping is read from the global config cast to SmallRyeConfig; the build-time and
        // runtime HTTP mappings share the "quarkus.http" prefix but are separate mapping types.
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
        // Only the runtime mappings are wrapped in RuntimeValue; the two build-time mappings are
        // cast and passed to the recorder directly.
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        // Each task builds its own recorder, so values cross between tasks only through context
        // keys and never through a shared recorder instance.
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig)httpBuildTimeConfig,
            (ManagementInterfaceBuildTimeConfig)managementBuildTimeConfig, httpConfigValue, managementConfigValue,
            shutdownConfigValue);
        // Any task that reads "proxykey92" must run after this one.
        context.putValue("proxykey92", recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
