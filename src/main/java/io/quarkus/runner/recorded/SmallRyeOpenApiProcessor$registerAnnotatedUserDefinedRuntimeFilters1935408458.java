/*
 * Creates the holder of user-defined OpenAPI runtime filters and stores it under proxykey111,
 * where SyntheticBeansProcessor.initStatic wraps it into a bean creator function.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeOpenApiProcessor$registerAnnotatedUserDefinedRuntimeFilters1935408458 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAnnotatedUserDefinedRuntimeFilters");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Both RuntimeValues are made with no argument, unlike the handler task, because no config
        // mapping is looked up here.
        RuntimeValue openApiConfigValue = new RuntimeValue();
        RuntimeValue httpConfigValue = new RuntimeValue();
        OpenApiRecorder targetInstance = new OpenApiRecorder(
                openApiConfigValue, httpConfigValue);
        // The class name list is empty, so no filter class is named to the recorder.
        ArrayList filterClassNames = new ArrayList();
        Object filters = targetInstance.createUserDefinedRuntimeFilters((List) filterClassNames);
        context.putValue("proxykey111", filters);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
