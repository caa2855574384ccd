/*
 * Registers the bean factory for the resource class and the invoker for its fixPdf method, storing
 * them under "proxykey170" and "proxykey172". The setup-deployment task reads both while building
 * the resource class, so this task must run before it. It also needs the bean container already
 * stored under "proxykey162".
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

import org.jboss.resteasy.reactive.spi.BeanFactory;

public class ResteasyReactiveProcessor$setupEndpoints239807676 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        Object beanContainer = (Object) context.getValue("proxykey162");
        BeanFactory beanFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.lansaren.d2p.D2PFixerResource", (BeanContainer) beanContainer);
        context.putValue("proxykey170", beanFactory);
        // The invoker is resolved from its class name alone; no bean container is passed.
        Supplier invoker = (Supplier) resteasyReactiveRecorder.invoker("org.lansaren.d2p.D2PFixerResource$quarkusrestinvoker$fixPdf_b7bb2e5f1d71ccd4256326cc6dabb854976e26b7");
        context.putValue("proxykey172", invoker);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
