/*
 * Publishes the Prometheus routes and handlers at startup so that routing tasks can look them up.
 * deploy names the build step and calls deploy_0. deploy_0 asks the recorder twice for a route and
 * handler pair, then twice for a fallback route and fallback handler pair. It stores each of the
 * eight results under its own key, from proxykey70 through proxykey88.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        PrometheusRecorder recorder = new PrometheusRecorder();
        // Each recorder call returns a fresh result that is stored at once; the keys are not
        // sequential (70, 79, 82, 83, 84, 86, 87, 88), so consumers depend on the exact key
        // strings.
        Object route = recorder.route();
        startupContext.putValue("proxykey70", route);
        Object handler = recorder.getHandler();
        startupContext.putValue("proxykey79", handler);
        // Calls route and getHandler a second time and stores those results under separate keys,
        // so two sets of route and handler values are available.
        Object secondRoute = recorder.route();
        startupContext.putValue("proxykey82", secondRoute);
        Object secondHandler = recorder.getHandler();
        startupContext.putValue("proxykey83", secondHandler);
        // The fallback route and handler go through the same store-per-key pattern, also twice.
        Object fallbackRoute = recorder.fallbackRoute();
        startupContext.putValue("proxykey84", fallbackRoute);
        Object fallbackHandler = recorder.getFallbackHandler();
        startupContext.putValue("proxykey86", fallbackHandler);
        Object secondFallbackRoute = recorder.fallbackRoute();
        startupContext.putValue("proxykey87", secondFallbackRoute);
        Object secondFallbackHandler = recorder.getFallbackHandler();
        startupContext.putValue("proxykey88", secondFallbackHandler);
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
