package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        try {
            SmallRyeHealthRecorder recorder = new SmallRyeHealthRecorder();
            java.lang.Class<? extends io.smallrye.health.ResponseProvider> responseProviderClass = (Class<? extends io.smallrye.health.ResponseProvider>)(Class<?>)java.lang.Class.forName("io.smallrye.health.ResponseProvider",true,Thread.currentThread().getContextClassLoader());
            recorder.registerHealthCheckResponseProvider(responseProviderClass);
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T { throw  (T) t; }
}
