/*
 * Stores the current context factory from a new VertxEventBusConsumerRecorder under proxykey40.
 * This recorder needs no configuration.
 */
package io.quarkus.runner.recorded;

public class VertxProcessor$currentContextFactory166049300 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
        // Later tasks read the factory back from the context under proxykey40.
        context.putValue("proxykey40", vertxEventBusConsumerRecorder.currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
