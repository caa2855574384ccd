/*
 * Configures the logger factory as one startup step. deploy records the step name on the
 * StartupContext and then calls deploy_0. deploy_0 builds a VertxCoreRecorder from the
 * quarkus.vertx and quarkus.thread-pool mappings and calls configureQuarkusLoggerFactory. Nothing
 * is read from or written to the context's value store.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$configureLogging482997307 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.configureLogging");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.smallrye.config.SmallRyeConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _vertxConfiguration_ = config.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        // Both mappings are loaded because the recorder constructor takes both holders.
        io.smallrye.config.SmallRyeConfig threadPoolConfigSource = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _threadPoolConfig_ = threadPoolConfigSource.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(_vertxConfiguration_);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue<>(_threadPoolConfig_);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(vertxConfigurationValue, threadPoolConfigValue);
        // This call is made for its side effect, and no result is kept for later tasks.
        vertxCoreRecorder.configureQuarkusLoggerFactory();
    }

    /**
     * Supplies the empty argument array passed to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
