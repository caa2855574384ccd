/*
 * Runs one startup step that registers a REST resource class. It asks a recorder for a factory of
 * that class, built from the bean container that an earlier task left in the shared startup
 * context. It also asks for an invoker of one of the class's endpoint methods, then stores both in
 * the context under their own keys for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints1572724422 implements StartupTask {

    public ResteasyReactiveProcessor$setupEndpoints1572724422() {

    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        Object[] results = $quarkus$createArray();
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext,Object[] results) {
        ResteasyReactiveRecorder recorder = (ResteasyReactiveRecorder) new ResteasyReactiveRecorder();
        // This value must already be in the context, because the next call casts it to a bean
        // container.
        Object factorykey = startupContext.getValue("proxykey130");
        Object factory = ((org.jboss.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder)recorder).factory("org.lansaren.d2p.D2PFixerResource", (io.quarkus.arc.runtime.BeanContainer)factorykey);
        startupContext.putValue("proxykey136", factory);
        Object invoker = recorder.invoker("org.lansaren.d2p.D2PFixerResource$quarkusrestinvoker$fixPdf_df0af33e9fe3d1d392762251b881c285a9ce2a9e");
        startupContext.putValue("proxykey138", invoker);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
