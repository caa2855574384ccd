/*
 * Turns the shared executor into a context-propagating managed executor at startup. deploy names
 * the step and calls deploy_0. deploy_0 reads the executor stored under proxykey67, which
 * ThreadPoolSetup.createExecutor puts there, and configures a new recorder with it and the
 * shutdown context. It then stores the recorder's managed executor under proxykey81, where
 * SyntheticBeansProcessor.initRuntime reads it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder targetInstance = new SmallRyeContextPropagationRecorder();
        ExecutorService executor = (ExecutorService) context.getValue("proxykey67");
        ShutdownContext shutdownContext = (ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        // configureRuntime runs first, on the same recorder instance that then builds the managed
        // executor.
        targetInstance.configureRuntime(executor, shutdownContext);
        // The same proxykey67 entry is read a second time here, so both calls see the executor
        // that went to configureRuntime.
        context.putValue("proxykey81", targetInstance.initializeManagedExecutor(
                (ExecutorService) context.getValue("proxykey67")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
