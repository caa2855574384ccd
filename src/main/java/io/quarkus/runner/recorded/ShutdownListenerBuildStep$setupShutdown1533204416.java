/*
 * Registers the shutdown listeners at startup. deploy names the build step and calls deploy_0.
 * deploy_0 reads the quarkus.shutdown configuration and builds a ShutdownRecorder from it. It then
 * passes the recorder a three-element list: a new readiness listener followed by two listeners
 * that earlier tasks stored under proxykey103 and proxykey259.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // Read through the SmallRyeConfig mapping at run time and wrapped in a RuntimeValue for
        // the recorder's constructor.
        ShutdownConfig config = (ShutdownConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown"));
        RuntimeValue configValue = new RuntimeValue(config);
        ShutdownRecorder recorder = new ShutdownRecorder(
            configValue
        );
        // Capacity 3 matches the readiness listener plus the two stored listeners added below.
        List listeners = new ArrayList(
            3
        );
        // Unlike the other two listeners, this one is created here rather than read from the
        // StartupContext, and it comes first in the list.
        ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
        listeners.add(
            readinessListener
        );
        // Both stored listeners must already have been put by earlier tasks; they are added as
        // plain objects without a cast.
        Object firstListener = startupContext.getValue("proxykey103");
        listeners.add(
            firstListener
        );
        Object secondListener = startupContext.getValue("proxykey259");
        listeners.add(
            secondListener
        );
        // The listener list is passed in the order built above, together with a boolean flag set
        // to false.
        recorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
