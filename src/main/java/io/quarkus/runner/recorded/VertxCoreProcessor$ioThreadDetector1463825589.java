/*
 * Publishes the I/O thread detector from a VertxCoreRecorder under proxykey52.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        // Both holders are created empty, so unlike the other VertxCoreRecorder tasks, this step
        // looks up no config mapping.
        io.quarkus.runtime.RuntimeValue _vertxConfiguration_ = new io.quarkus.runtime.RuntimeValue<>();
        io.quarkus.runtime.RuntimeValue _threadPoolConfig_ = new io.quarkus.runtime.RuntimeValue<>();
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(_vertxConfiguration_, _threadPoolConfig_);
        context.putValue("proxykey52", vertxCoreRecorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
