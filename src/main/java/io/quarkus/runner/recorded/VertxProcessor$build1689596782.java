/*
 * Runs one startup step that sets up Vert.x through VertxEventBusConsumerRecorder and then starts
 * it. deploy records the step name on the context and passes an empty array to deploy_0. deploy_0
 * takes a Supplier and the ShutdownContext from the shared StartupContext. It hands them to
 * configureVertx along with two empty lists, an empty map and the NORMAL launch mode, then stores
 * the result of forceStart under "proxykey96".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] $quarkusblankVar) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();

        // configureVertx receives both lists and the map while they are still empty, and this
        // method adds nothing to them.
        ArrayList pool_ArrayList_1 = new ArrayList();

        HashMap pool_HashMap_2 = new HashMap();

        ArrayList pool_ArrayList_3 = new ArrayList();

        LaunchMode pool_ImmutableDependantValue_4 = LaunchMode.valueOf("NORMAL");
        ShutdownContext pool_ImmutableRUNTIMEValue_5 = (ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");

        recorder.configureVertx((Supplier) context.getValue("proxykey62"), // 62
                pool_ArrayList_1, pool_ImmutableDependantValue_4, pool_ImmutableRUNTIMEValue_5, pool_HashMap_2,
                pool_ArrayList_3);
        // forceStart looks up the Supplier under "proxykey62" a second time instead of reusing a
        // local variable, and only its return value is placed back into the shared context.
        context.putValue("proxykey96", recorder.forceStart((Supplier) context.getValue("proxykey62"))); // 96
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
