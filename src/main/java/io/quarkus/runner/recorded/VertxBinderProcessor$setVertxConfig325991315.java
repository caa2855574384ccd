/*
 * Runs configureBinderAdapter on a new Micrometer Vert.x binder recorder; nothing is read from or
 * stored in the shared startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$setVertxConfig325991315 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.setVertxConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxMeterBinderRecorder targetInstance = new VertxMeterBinderRecorder();
        // Only this one call is made, and its effects stay inside the recorder.
        targetInstance.configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
