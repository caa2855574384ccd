package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$initBasicAuth285971087 implements StartupTask {

    public HttpSecurityProcessor$initBasicAuth285971087() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_vertx_http_runtime_VertxHttpConfig;
        io_quarkus_vertx_http_runtime_VertxHttpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        final Object io_quarkus_vertx_http_runtime_VertxHttpBuildTimeConfig;
        // The runtime and build-time mappings share one prefix but are different interfaces. The
        // runtime one is wrapped in a RuntimeValue, and the build-time one is passed as is.
        io_quarkus_vertx_http_runtime_VertxHttpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder HttpBasicAuthenticationBuildStep_initBasicAuth_HttpSecurityRecorder;
        HttpBasicAuthenticationBuildStep_initBasicAuth_HttpSecurityRecorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_vertx_http_runtime_VertxHttpConfig), (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) io_quarkus_vertx_http_runtime_VertxHttpBuildTimeConfig);
        // There is no try/catch here, so any exception from the recorder propagates, and nothing
        // is stored under "proxykey60".
        startupContext.putValue("proxykey60", HttpBasicAuthenticationBuildStep_initBasicAuth_HttpSecurityRecorder.basicAuthenticationMechanismBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
