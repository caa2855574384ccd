package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig644589090 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.processSmallRyeHealthRuntimeConfig");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        {
            SmallRyeHealthRecorder recorder = new SmallRyeHealthRecorder();
            SmallRyeHealthRuntimeConfig smallRyeHealthRuntimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(SmallRyeHealthRuntimeConfig.class, "quarkus.smallrye-health");
            SmallRyeHealthBuildFixedConfig smallRyeHealthBuildFixedConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
            recorder.processSmallRyeHealthRuntimeConfiguration(smallRyeHealthRuntimeConfig,smallRyeHealthBuildFixedConfig);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
}
