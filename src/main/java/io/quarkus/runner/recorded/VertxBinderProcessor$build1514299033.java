/*
 * Asks a new Micrometer Vert.x binder recorder for its metrics options and stores the returned
 * value under proxykey66 in the shared startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxMeterBinderRecorder targetInstance = new VertxMeterBinderRecorder();
        // The result is kept as Object and goes into the context uncast.
        Object metricsOptions = targetInstance.setVertxMetricsOptions();
        context.putValue("proxykey66", metricsOptions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
