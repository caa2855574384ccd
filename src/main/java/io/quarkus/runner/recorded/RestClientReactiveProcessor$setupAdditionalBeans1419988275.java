/*
 * Installs the REST client builder resolver at startup through one recorder call. deploy names the
 * build step and delegates the work to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.rest.client.reactive.runtime.RestClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class RestClientReactiveProcessor$setupAdditionalBeans1419988275 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("RestClientReactiveProcessor.setupAdditionalBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        RestClientRecorder recorder = new RestClientRecorder();
        // The call takes no arguments and nothing is stored in the StartupContext, so its effect
        // is confined to the recorder.
        recorder.setRestClientBuilderResolver();
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
