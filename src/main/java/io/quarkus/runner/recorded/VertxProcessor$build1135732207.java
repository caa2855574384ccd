/*
 * Sets up the event bus side of Vert.x at startup and then calls forceStart. deploy_0 takes the
 * value that VertxCoreProcessor.build stored under proxykey74 and passes it as a Supplier to
 * configureVertx. The same call also gets empty collections, a NORMAL launch mode and the shutdown
 * context. forceStart's result is then stored under proxykey127. This task depends on that build
 * task having deployed first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;

public class VertxProcessor$build1135732207 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {


        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();

        // configureVertx is handed two empty lists and an empty map here.
        java.util.ArrayList<Object> buildExcludesTestHook = new java.util.ArrayList<>();
        java.util.HashMap<Object, Object> objectMap = new java.util.HashMap<>();
        java.util.ArrayList<Object> objectList = new java.util.ArrayList<>();
        Object vertxSupplier = context.getValue("proxykey74");
        LaunchMode launchModeClinit = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        vertxEventBusConsumerRecorder.configureVertx(((java.util.function.Supplier) vertxSupplier), ((java.util.List) buildExcludesTestHook), launchModeClinit, ((ShutdownContext) shutdownContext), ((java.util.Map) objectMap), ((java.util.List) objectList));
        // forceStart receives the supplier stored under the same key that configureVertx used, and
        // it runs only after configureVertx returns.
        context.putValue("proxykey127", vertxEventBusConsumerRecorder.forceStart(((java.util.function.Supplier) context.getValue("proxykey74"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
