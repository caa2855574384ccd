/*
 * Sets up core Vert.x at startup. It loads the quarkus.vertx and quarkus.thread-pool config
 * mappings, wraps each one in a RuntimeValue and gives both to a new VertxCoreRecorder. deploy
 * names the step on the shared StartupContext and then runs deploy_0. deploy_0 reads a handler,
 * the shutdown context and an executor from the context, and stores three results back under fixed
 * keys. The keys it reads must already hold values when this runs. The VertxProcessor.build task
 * later reads the value this task stores under proxykey74.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;

import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1560925021 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is set on the context before any recorder work in deploy_0 starts.
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.smallrye.config.SmallRyeConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _vertxConfiguration_ = config.getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        // This is a second lookup of the same global config. Each mapping is fetched by its own
        // prefix.
        io.smallrye.config.SmallRyeConfig threadPoolConfigSource = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _threadPoolConfig_ = threadPoolConfigSource.getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(_vertxConfiguration_);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue<>(_threadPoolConfig_);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(vertxConfigurationValue, threadPoolConfigValue);
        // The capacity is 1 because exactly one handler is added below, and configureVertx expects
        // a List.
        java.util.ArrayList<Object> handlerListClinit = new java.util.ArrayList<>(1);

        Object contextHandler = context.getValue("proxykey66");
        ((java.util.Collection) handlerListClinit).add(contextHandler);
        // The launch mode is fixed and looked up by enum name. valueOf throws
        // IllegalArgumentException for any name the enum does not define.
        LaunchMode launchModeClinit = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorService = context.getValue("proxykey67");
        // The casts are unchecked until run time. A value of the wrong type under proxykey67 or
        // the ShutdownContext key ends in a ClassCastException here.
        context.putValue("proxykey74", vertxCoreRecorder.configureVertx(launchModeClinit, ((ShutdownContext) shutdownContext), ((java.util.List) handlerListClinit), ((ExecutorService) executorService)));
        // The main and boss suppliers are stored under separate keys, so a later task can fetch
        // either one alone.
        context.putValue("proxykey75", vertxCoreRecorder.mainSupplier());
        context.putValue("proxykey76", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
