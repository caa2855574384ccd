/*
 * Computes the event loop thread count during startup. deploy_0 loads the quarkus.vertx and
 * quarkus.thread-pool mappings and builds a VertxCoreRecorder with them. It stores the result of
 * calculateEventLoopThreads under proxykey53, where later tasks can look it up.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$eventLoopCount141325562 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.smallrye.config.SmallRyeConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _vertxConfiguration_ = config.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        // The same global config is fetched again, this time for the mapping under the
        // quarkus.thread-pool prefix.
        io.smallrye.config.SmallRyeConfig threadPoolConfigSource = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _threadPoolConfig_ = threadPoolConfigSource.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(_vertxConfiguration_);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue<>(_threadPoolConfig_);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(vertxConfigurationValue, threadPoolConfigValue);
        // The count is taken from the recorder's configuration once, when this task deploys. Later
        // readers get the stored value.
        context.putValue("proxykey53", vertxCoreRecorder.calculateEventLoopThreads());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
