/*
 * Creates a thread factory as a startup step. deploy_0 loads the quarkus.vertx and
 * quarkus.thread-pool config mappings and wraps each in a RuntimeValue. It builds a
 * VertxCoreRecorder from them and calls createThreadFactory with a fixed NORMAL launch mode. The
 * factory goes into the StartupContext under proxykey49 for later tasks to fetch.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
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
        // The mode is resolved by enum name, so every mode-dependent branch in createThreadFactory
        // takes the NORMAL path.
        LaunchMode launchModeClinit = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey49", vertxCoreRecorder.createThreadFactory(launchModeClinit));
    }

    /**
     * Supplies the empty argument array passed to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
