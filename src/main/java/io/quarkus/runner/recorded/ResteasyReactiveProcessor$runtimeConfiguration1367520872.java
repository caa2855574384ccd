/*
 * Produces the runtime configuration object for the REST deployment. It reads the "quarkus.rest"
 * and "quarkus.http" mappings, builds a runtime recorder around them, asks the recorder for a
 * configuration derived from the deployment under "proxykey241", and stores the result under
 * "proxykey249". configureHandlers reads that key, so this task sits between deployment setup and
 * handler configuration.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // There is no try block here because nothing below throws a checked exception, unlike the
        // Class.forName call in configureHandlers.
        SmallRyeConfig smallRyeConfig = (SmallRyeConfig) ConfigProvider.getConfig();
        Object restConfig = smallRyeConfig.getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        SmallRyeConfig httpSmallRyeConfig = (SmallRyeConfig) ConfigProvider.getConfig();
        Object httpConfig = httpSmallRyeConfig.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // Each mapping is wrapped in a RuntimeValue because the recorder's constructor takes
        // RuntimeValue arguments, not the raw mapping objects.
        RuntimeValue restConfigValue = new RuntimeValue(restConfig);
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
        RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey241");
        // The recorder instance is local to this call; only the returned configuration outlives
        // it, through the context.
        Object runtimeConfiguration = resteasyReactiveRuntimeRecorder.runtimeConfiguration(deployment);
        context.putValue("proxykey249", runtimeConfiguration);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
