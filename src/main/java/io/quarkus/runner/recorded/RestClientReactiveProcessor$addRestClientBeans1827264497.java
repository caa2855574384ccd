package io.quarkus.runner.recorded;

import io.quarkus.rest.client.reactive.runtime.RestClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class RestClientReactiveProcessor$addRestClientBeans1827264497 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestClientReactiveProcessor.addRestClientBeans");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        {
            RestClientRecorder recorder = new RestClientRecorder();
            Set interfaceNames = new HashSet();
            recorder.setBlockingClassNames(interfaceNames);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
}
