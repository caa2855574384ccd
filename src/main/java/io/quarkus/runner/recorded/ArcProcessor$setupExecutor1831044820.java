/*
 * Hands an executor to the ArcRecorder at startup: deploy names the current build step, then
 * deploy_0 creates a recorder and passes it the value stored under proxykey67 in the shared
 * startup context, cast to ExecutorService.
 */
package io.quarkus.runner.recorded;

/**
 * Startup task recorded by the ArcProcessor.setupExecutor build step.
 */
public class ArcProcessor$setupExecutor1831044820 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, java.lang.Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        recorder.initExecutor((java.util.concurrent.ExecutorService)startupContext.getValue("proxykey67"));
    }
    /**
     * Returns a new zero-length array on each call; deploy_0 receives it as args but never reads
     * it.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
