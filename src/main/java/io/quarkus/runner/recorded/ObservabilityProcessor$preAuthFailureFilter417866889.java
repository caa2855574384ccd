/*
 * Creates the pre-authentication failure handler for server observability from a RuntimeValue
 * stored by an earlier task, then publishes the handler for later tasks. deploy names the build
 * step and calls deploy_0, which reads proxykey241 and writes proxykey251.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ObservabilityProcessor$preAuthFailureFilter417866889 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ObservabilityProcessor.preAuthFailureFilter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        ObservabilityIntegrationRecorder recorder = new ObservabilityIntegrationRecorder();
        // Cast to RuntimeValue directly, so the value under proxykey241 must be a RuntimeValue and
        // must already have been stored.
        RuntimeValue storedValue = (RuntimeValue) (startupContext.getValue("proxykey241"));
        Object failureHandler = recorder.preAuthFailureHandler(storedValue);
        // Later tasks retrieve the handler under proxykey251.
        startupContext.putValue("proxykey251", failureHandler);
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
