/*
 * Publishes the result of getIgnoredArcContextKeysSupplier as a startup step. deploy_0 builds a
 * VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool mappings and stores that result
 * under proxykey47. The createVertxContextHandlers task reads proxykey47, so this task must deploy
 * first.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$dontPropagateCdiContext731300267 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is placed on the context before deploy_0 runs the recorder.
        context.setCurrentBuildStepName("VertxCoreProcessor.dontPropagateCdiContext");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.smallrye.config.SmallRyeConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _vertxConfiguration_ = config.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        io.smallrye.config.SmallRyeConfig threadPoolConfigSource = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _threadPoolConfig_ = threadPoolConfigSource.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(_vertxConfiguration_);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue<>(_threadPoolConfig_);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(vertxConfigurationValue, threadPoolConfigValue);
        // This key is the link to createVertxContextHandlers. If it is renamed on one side only,
        // that task receives no value from here.
        context.putValue("proxykey47", vertxCoreRecorder.getIgnoredArcContextKeysSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
