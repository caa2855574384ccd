/*
 * Connects the REST deployment's handlers to runtime configuration. It loads the "quarkus.rest"
 * and "quarkus.http" config mappings, wraps them in RuntimeValues for a runtime recorder, and then
 * passes that recorder two things: the deployment from "proxykey241" and a one-entry map from the
 * RuntimeConfiguration class to the object under "proxykey249". The setup-deployment task fills
 * the first key and the runtime-configuration task fills the second, so this task runs after both.
 * Any failure, checked or not, leaves through rethrow$ without being wrapped.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
            // Both config lookups cast to SmallRyeConfig, so any other Config implementation fails
            // here with a ClassCastException.
            SmallRyeConfig smallRyeConfig = (SmallRyeConfig) ConfigProvider.getConfig();
            Object restConfig = smallRyeConfig.getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
            SmallRyeConfig httpSmallRyeConfig = (SmallRyeConfig) ConfigProvider.getConfig();
            Object httpConfig = httpSmallRyeConfig.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            RuntimeValue restConfigValue = new RuntimeValue(restConfig);
            RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
            ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
            HashMap runtimeConfigMap = new HashMap();

            // The class is resolved through the thread's context class loader and initialized (the
            // second argument is true). Class.forName throws the checked ClassNotFoundException,
            // which is why the whole body sits inside the try.
            Class runtimeConfigurationClass = Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, Thread.currentThread().getContextClassLoader());
            Object runtimeConfiguration = (Object) context.getValue("proxykey249");

            // The map holds exactly one entry, keyed by the Class object rather than by its name
            // string.
            runtimeConfigMap.put(runtimeConfigurationClass, runtimeConfiguration);
            RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey241");
            resteasyReactiveRuntimeRecorder.configureHandlers(deployment, (Map) runtimeConfigMap);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * Uses the sneaky-throw idiom. Java infers T as RuntimeException at the call site, so any
     * Throwable, checked ones included, is rethrown as is, with no wrapping and no throws clause.
     * The declared return type exists only so callers can write "throw rethrow$(...)" and end the
     * catch block.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
