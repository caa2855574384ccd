/*
 * Runs one startup step that builds a REST runtime recorder from the HTTP configuration mapped
 * under the quarkus.http prefix. It passes the recorder a value stored earlier in the shared
 * startup context, together with the configuration mapped under quarkus.rest. What the recorder
 * returns is stored back in the context under a new key for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements StartupTask {

    public ResteasyReactiveProcessor$runtimeConfiguration1462480334() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        // The array has length zero and deploy_0 never reads it, so it only satisfies that
        // method's signature.
        Object[] results = $quarkus$createArray();
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext,Object[] results) {
        Object result = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        ResteasyReactiveRuntimeRecorder recorder = (ResteasyReactiveRuntimeRecorder) new ResteasyReactiveRuntimeRecorder((io.quarkus.vertx.http.runtime.VertxHttpConfig)result);
        Object result2 = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        // This relies on an earlier task having put a value under this key into the context, so
        // the order in which tasks run matters.
        Object result3 = recorder.runtimeConfiguration((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey206"), (io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig)result2);
        startupContext.putValue("proxykey214", result3);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
