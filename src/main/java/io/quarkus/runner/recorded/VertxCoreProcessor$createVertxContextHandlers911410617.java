/*
 * Builds the execution-context handler during startup. deploy_0 creates a VertxCoreRecorder from
 * the quarkus.vertx and quarkus.thread-pool mappings. It then reads the value stored under
 * proxykey47 and puts it in a one-element list. It hands that list to executionContextHandler and
 * stores the result under proxykey58. The dontPropagateCdiContext task stores proxykey47, so that
 * task must deploy before this one.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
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
        // The list is sized for the single entry added next.
        java.util.ArrayList<Object> handlerListClinit = new java.util.ArrayList<>(1);

        // VertxCoreProcessor.dontPropagateCdiContext fills this key with the result of
        // getIgnoredArcContextKeysSupplier.
        Object contextHandler = context.getValue("proxykey47");
        ((java.util.Collection) handlerListClinit).add(contextHandler);
        // The handler is stored under proxykey58, so later tasks can read it by that key.
        context.putValue("proxykey58", vertxCoreRecorder.executionContextHandler(((java.util.List) handlerListClinit)));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
