/*
 * Produces the supplier for the automatic OpenAPI security filter. deploy_0 reads the same two
 * config mappings as the handler task, builds a recorder over them and stores the result of
 * autoSecurityFilterSupplier under proxykey109. SyntheticBeansProcessor.initRuntime later casts
 * that entry to Supplier and registers it as the OASFilter bean, so this task must run first.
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

public class SmallRyeOpenApiProcessor$registerAutoSecurityFilter1135576656 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAutoSecurityFilter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The cast to SmallRyeConfig fails with ClassCastException if the global Config is another
        // implementation.
        Object openApiConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(OpenApiRuntimeConfig.class,
                        "quarkus.smallrye-openapi");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue openApiConfigValue = new RuntimeValue(openApiConfig);
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        OpenApiRecorder targetInstance = new OpenApiRecorder(
                openApiConfigValue, httpConfigValue);
        // The single argument is passed as a literal null.
        Object filterSupplier = targetInstance.autoSecurityFilterSupplier(null);
        context.putValue("proxykey109", filterSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
