/*
 * Starts the HTTP server at startup by passing the Vert.x supplier ("proxykey74"), the shutdown
 * context, a NORMAL launch mode, a second supplier ("proxykey53"), an empty list and fixed boolean
 * flags to VertxHttpRecorder.startServer. deploy_0 wraps its whole body in a try block whose catch
 * passes each throwable through rethrow$, so any exception, checked or not, leaves deploy_0
 * unchanged even though deploy_0 declares none.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] constructors) {
        try {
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
            // The runtime mappings are wrapped in RuntimeValue and the build-time ones are cast,
            // the same recorder construction the other tasks use.
            RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
            RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
            RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
            VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig)httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig)managementBuildTimeConfig, httpConfigValue, managementConfigValue,
                shutdownConfigValue);
            ArrayList list = new ArrayList();
            Object vertxSupplier = context.getValue("proxykey74");
            // The shutdown context is stored under its class name rather than under a proxykey.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object otherSupplier = context.getValue("proxykey53");
            // The boolean arguments are fixed values; their meaning lies in startServer's
            // parameters.
            recorder.startServer((Supplier)vertxSupplier, (ShutdownContext)shutdownContext, launchMode, false, true,
                (Supplier)otherSupplier, (List)list, false, true);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally; writing throw here only lets the catch block end
            // without a return or a declared exception.
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, including checked ones, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
