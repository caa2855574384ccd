/*
 * Runs the JFR recorder's runtime initialization once the JFR configuration has been read at
 * startup. deploy names the build step and then calls deploy_0, which builds the recorder from the
 * quarkus.jfr mapping and invokes runtimeInit.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jfr.runtime.JfrRecorder;
import io.quarkus.jfr.runtime.config.JfrRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class JfrProcessor$runtimeInit1601958089 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JfrProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // This is the same quarkus.jfr mapping lookup that the registerVersion task uses, and it
        // runs when the application starts, so launch-time settings apply.
        JfrRuntimeConfig config = (JfrRuntimeConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(JfrRuntimeConfig.class, "quarkus.jfr"));
        RuntimeValue configValue = new RuntimeValue(config);
        JfrRecorder recorder = new JfrRecorder(
            configValue
        );
        // Nothing is stored in the StartupContext, so later tasks see no trace of this call there.
        recorder.runtimeInit();
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
