package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HttpBinderProcessor$enableHttpBinders55378937 implements StartupTask {

    public HttpBinderProcessor$enableHttpBinders55378937() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_micrometer_runtime_config_MicrometerConfig;
        // Each mapping is read through a separate ConfigProvider.getConfig() call with a
        // SmallRyeConfig cast. If the active config is not a SmallRyeConfig, the first cast
        // already throws.
        io_quarkus_micrometer_runtime_config_MicrometerConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.micrometer.runtime.config.MicrometerConfig.class, "quarkus.micrometer");
        final Object io_quarkus_micrometer_runtime_config_runtime_HttpServerConfig;
        io_quarkus_micrometer_runtime_config_runtime_HttpServerConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig.class, "quarkus.micrometer.binder.http-server");
        final Object io_quarkus_micrometer_runtime_config_runtime_HttpClientConfig;
        io_quarkus_micrometer_runtime_config_runtime_HttpClientConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig.class, "quarkus.micrometer.binder.http-client");
        final Object io_quarkus_micrometer_runtime_config_runtime_VertxConfig;
        io_quarkus_micrometer_runtime_config_runtime_VertxConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.micrometer.runtime.config.runtime.VertxConfig.class, "quarkus.micrometer.binder.vertx");
        final io.quarkus.micrometer.runtime.MicrometerRecorder MicrometerHttpProcessor_enableHttpBinders_MicrometerRecorder;
        // Only the MicrometerConfig is passed directly. The three binder configs are each wrapped
        // in a new RuntimeValue, matching the recorder constructor's parameter types.
        MicrometerHttpProcessor_enableHttpBinders_MicrometerRecorder = new io.quarkus.micrometer.runtime.MicrometerRecorder((io.quarkus.micrometer.runtime.config.MicrometerConfig) io_quarkus_micrometer_runtime_config_MicrometerConfig, (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_micrometer_runtime_config_runtime_HttpServerConfig), (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_micrometer_runtime_config_runtime_HttpClientConfig), (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_micrometer_runtime_config_runtime_VertxConfig));
        // Both flags are fixed: Boolean.valueOf("true") unboxes to true for each argument. This
        // keeps the values the same on every startup, and changing them means editing these
        // literals.
        startupContext.putValue("proxykey63", MicrometerHttpProcessor_enableHttpBinders_MicrometerRecorder.configureHttpMetrics((boolean) Boolean.valueOf("true"), (boolean) Boolean.valueOf("true")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
