/*
 * Configures the Micrometer meter registries at startup from four configuration mappings, with the
 * Prometheus registry class as the only registry type. deploy names the build step and calls
 * deploy_0. deploy_0 loads the configuration, builds the recorder, loads the registry class by
 * name and passes it, along with the shared ShutdownContext, to configureRegistries. Any Throwable
 * thrown along the way is rethrown unchanged through rethrowUnchecked, so checked exceptions such
 * as ClassNotFoundException escape without being declared.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class MicrometerProcessor$configureRegistry478634845 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The try block covers every step, including the reflective class load, because that load
        // can throw a checked exception.
        try {
            // All four mappings are read from the same SmallRyeConfig instance, each under its own
            // prefix below quarkus.micrometer.
            MicrometerConfig micrometerConfig = (MicrometerConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(MicrometerConfig.class, "quarkus.micrometer"));
            HttpServerConfig httpServerConfig = (HttpServerConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(HttpServerConfig.class, "quarkus.micrometer.binder.http-server"));
            HttpClientConfig httpClientConfig = (HttpClientConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(HttpClientConfig.class, "quarkus.micrometer.binder.http-client"));
            VertxConfig vertxConfig = (VertxConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfig.class, "quarkus.micrometer.binder.vertx"));
            // The binder configurations are wrapped in RuntimeValue, while the main
            // MicrometerConfig is passed to the recorder directly.
            RuntimeValue httpServerConfigValue = new RuntimeValue(httpServerConfig);
            RuntimeValue httpClientConfigValue = new RuntimeValue(httpClientConfig);
            RuntimeValue vertxConfigValue = new RuntimeValue(vertxConfig);
            MicrometerRecorder recorder = new MicrometerRecorder(
                micrometerConfig,
                httpServerConfigValue,
                httpClientConfigValue,
                vertxConfigValue
            );
            // Loads the registry class through the thread's context class loader, with initialize
            // set to true so its static initializers run here. If the class is absent,
            // ClassNotFoundException goes to the catch block.
            Class registryClass = Class.forName("io.micrometer.prometheus.PrometheusMeterRegistry",
                true,
                Thread.currentThread().getContextClassLoader()
);
            Set registryClasses = new HashSet();
            registryClasses.add(
                registryClass
            );
            // The shutdown context is read back under its fully qualified interface name and
            // handed to configureRegistries.
            ShutdownContext shutdownContext = (ShutdownContext) (startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
            recorder.configureRegistries(registryClasses, shutdownContext);
        } catch (java.lang.Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }

    /**
     * The type parameter T is inferred as RuntimeException at the call site, so any Throwable,
     * checked or not, is thrown without a throws clause. The method never returns; the
     * RuntimeException return type only lets the caller write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
