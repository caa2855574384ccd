/*
 * Builds the OpenAPI HTTP handler at startup. deploy_0 looks up the OpenAPI runtime and HTTP
 * config mappings and wraps each in a RuntimeValue for the recorder's constructor. It stores the
 * handler the recorder returns under proxykey255 in the shared startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeOpenApiProcessor$handler1838577891 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The cast requires the global Config to be a SmallRyeConfig, the type that offers
        // getConfigMapping; any other implementation fails here with ClassCastException.
        Object openApiConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(OpenApiRuntimeConfig.class,
                        "quarkus.smallrye-openapi");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue openApiConfigValue = new RuntimeValue(openApiConfig);
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        OpenApiRecorder targetInstance = new OpenApiRecorder(
                openApiConfigValue, httpConfigValue);
        Object handler = targetInstance.handler();
        context.putValue("proxykey255", handler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
