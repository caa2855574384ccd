package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class SmallRyeOpenApiProcessor$registerAutoSecurityFilter1457152699 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAutoSecurityFilter");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        {
            VertxHttpConfig vertxHttpRuntimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            RuntimeValue<VertxHttpConfig> vertxHttpRuntimeConfig$runtimeValue = new RuntimeValue(vertxHttpRuntimeConfig);
            OpenApiRecorder recorder = new OpenApiRecorder(vertxHttpRuntimeConfig$runtimeValue);
            Object proxykey86$value = (Object)recorder.autoSecurityFilterSupplier(null);
            context.putValue("proxykey86",proxykey86$value);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
}
