/*
 * Sets up virtual thread support at startup. deploy_0 loads the quarkus.virtual-threads config
 * mapping and casts it to VirtualThreadsConfig for the recorder's constructor. It calls
 * setupVirtualThreads with the shutdown context and a NORMAL launch mode. Only after that does it
 * store getCurrentSupplier's result under proxykey72.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;

public class VirtualThreadsProcessor$setup1414761027 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.smallrye.config.SmallRyeConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig());
        Object _virtualThreadsConfig_ = config.getConfigMapping(io.quarkus.virtual.threads.VirtualThreadsConfig.class, "quarkus.virtual-threads");
        // Unlike the Vert.x recorders, this recorder takes the mapping directly instead of through
        // a RuntimeValue.
        io.quarkus.virtual.threads.VirtualThreadsRecorder virtualThreadsRecorder = new io.quarkus.virtual.threads.VirtualThreadsRecorder((io.quarkus.virtual.threads.VirtualThreadsConfig) _virtualThreadsConfig_);
        // The shutdown context is looked up by its class-name key, the same key the Vert.x tasks
        // use.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchModeClinit = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        virtualThreadsRecorder.setupVirtualThreads(((ShutdownContext) shutdownContext), launchModeClinit);
        context.putValue("proxykey72", virtualThreadsRecorder.getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
