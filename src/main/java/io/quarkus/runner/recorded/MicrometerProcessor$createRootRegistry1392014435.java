/*
 * Creates the root Micrometer registry at startup and publishes it under proxykey165 so that other
 * tasks can use it. deploy names the build step and calls deploy_0. deploy_0 builds a recorder
 * from the quarkus.micrometer mapping and asks it for the root registry.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class MicrometerProcessor$createRootRegistry1392014435 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        MicrometerConfig micrometerConfig = (MicrometerConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(MicrometerConfig.class, "quarkus.micrometer"));
        // The three binder slots are empty RuntimeValue instances, unlike the configureRegistry
        // task, which fills them from configuration. Only the main mapping is supplied here.
        RuntimeValue httpServerConfigValue = new RuntimeValue();
        RuntimeValue httpClientConfigValue = new RuntimeValue();
        RuntimeValue vertxConfigValue = new RuntimeValue();
        MicrometerRecorder recorder = new MicrometerRecorder(
            micrometerConfig,
            httpServerConfigValue,
            httpClientConfigValue,
            vertxConfigValue
        );
        // Two path strings are passed, "/q/" and "/", and the recorder returns the registry
        // object.
        Object rootRegistry = recorder.createRootRegistry("/q/", "/");
        // Other tasks can fetch the root registry from the StartupContext under proxykey165.
        startupContext.putValue("proxykey165", rootRegistry);
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
