/*
 * Builds the default authentication failure handler for the REST deployment and publishes it for
 * later tasks. It reads the deployment that the setup-deployment task stores under "proxykey241",
 * so it must run after that task, and it stores the handler under "proxykey253".
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        {
            ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
            RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey241");
            // The second argument is the literal true. The result is kept as a plain Object
            // because its only use here is being handed to the context.
            Object authFailureHandler = recorder.defaultAuthFailureHandler(deployment, true);
            context.putValue("proxykey253", authFailureHandler);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
