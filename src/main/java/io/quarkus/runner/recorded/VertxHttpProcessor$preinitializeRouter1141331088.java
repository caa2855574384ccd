/*
 * Creates the main HTTP router and a Mutiny router built from it at startup, storing them in the
 * StartupContext as "proxykey94" and "proxykey95". deploy_0 builds a VertxHttpRecorder from five
 * config mappings, calls initializeRouter with the Vert.x supplier under "proxykey74", then hands
 * the stored router to createMutinyRouter. The router initialization and router finalization tasks
 * read these keys, so this task must run before them.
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

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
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
        // Only the runtime mappings are wrapped in RuntimeValue; the build-time mappings are cast
        // and passed to the recorder directly.
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig)httpBuildTimeConfig,
            (ManagementInterfaceBuildTimeConfig)managementBuildTimeConfig, httpConfigValue, managementConfigValue,
            shutdownConfigValue);
        // The main router is stored first because the next line reads it back from the context
        // under the same key instead of keeping a local reference.
        context.putValue("proxykey94", recorder.initializeRouter((Supplier)context.getValue("proxykey74")));
        // The Mutiny router gets its own key so the finalization task can pass it to
        // finalizeRouter separately from the main router.
        context.putValue("proxykey95",
            recorder.createMutinyRouter((RuntimeValue)context.getValue("proxykey94")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
