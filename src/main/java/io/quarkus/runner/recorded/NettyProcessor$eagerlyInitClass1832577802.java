/*
 * Triggers Netty's early channel-id initialization during startup through a single recorder call.
 * deploy names the build step and delegates the work to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass1832577802 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("NettyProcessor.eagerlyInitClass");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        NettyRecorder recorder = new NettyRecorder();
        // The call takes no input and returns nothing, and nothing is stored in the
        // StartupContext.
        recorder.eagerlyInitChannelId();
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
