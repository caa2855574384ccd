/*
 * Sets up virtual threads at startup from the "quarkus.virtual-threads" config mapping. deploy
 * records the step name and calls deploy_0. deploy_0 gets the VirtualThreadsConfig from the global
 * SmallRye config, takes the ShutdownContext from the StartupContext and fixes the launch mode to
 * NORMAL. It passes all three to setupVirtualThreads, and only afterwards stores
 * getCurrentSupplier's result under "proxykey57".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VirtualThreadsProcessor$setup38850309 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkusblankVar) {
        VirtualThreadsRecorder recorder = new VirtualThreadsRecorder();
        // The cast throws ClassCastException if the global config is not a SmallRyeConfig.
        VirtualThreadsConfig pool_RuntimeValue_0 = (VirtualThreadsConfig) ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");

        ShutdownContext pool_ImmutableRUNTIMEValue_1 = (ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");

        LaunchMode pool_ImmutableDependantValue_2 = LaunchMode.valueOf("NORMAL");

        recorder.setupVirtualThreads(pool_RuntimeValue_0, pool_ImmutableRUNTIMEValue_1, pool_ImmutableDependantValue_2);
        context.putValue("proxykey57", recorder.getCurrentSupplier()); // 57
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
