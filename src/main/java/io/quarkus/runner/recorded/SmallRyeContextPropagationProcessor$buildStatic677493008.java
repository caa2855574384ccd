/*
 * Sets up context propagation during static init by giving a new recorder one ArC context provider
 * and one Mutiny context manager extension. deploy names the step, then deploy_0 builds the two
 * single-element lists and passes them to configureStaticInit. Nothing is read from or written to
 * the shared startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder targetInstance = new SmallRyeContextPropagationRecorder();
        // Capacity 1 matches the single provider added below; adding more entries would just grow
        // the list.
        ArrayList providers = new ArrayList(1);
        ArcContextProvider arcProvider = new ArcContextProvider();
        ((Collection) providers).add(arcProvider);
        ArrayList extensions = new ArrayList(1);
        MutinyContextManagerExtension mutinyExtension = new MutinyContextManagerExtension();
        ((Collection) extensions).add(mutinyExtension);
        // Providers come first and extensions second; swapping the two lists would hand each one
        // to the wrong parameter.
        targetInstance.configureStaticInit((List) providers, (List) extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
