package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.stork.SmallRyeStorkRecorder;
import io.quarkus.stork.StorkConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class SmallRyeStorkProcessor$initializeStork1271227497 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeStorkProcessor.initializeStork");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        {
            SmallRyeStorkRecorder recorder = new SmallRyeStorkRecorder();
            StorkConfiguration configuration = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(StorkConfiguration.class, "quarkus.stork");
            Object shutdownContext$value = (Object)context.getValue("io.quarkus.runtime.ShutdownContext");
            ShutdownContext shutdownContext = (ShutdownContext)shutdownContext$value;
            Object proxykey96$value = (Object)context.getValue("proxykey96");
            RuntimeValue vertxValue = (RuntimeValue)proxykey96$value;
            recorder.initialize(shutdownContext,vertxValue,configuration);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
}
