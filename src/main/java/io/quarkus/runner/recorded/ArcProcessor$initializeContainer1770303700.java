/*
 * Initializes the Arc container at startup. deploy records the step name and then calls deploy_0,
 * which creates an ArcRecorder and reads two values from the shared StartupContext: the shutdown
 * context and the entry under "proxykey40". It stores what initContainer returns under
 * "proxykey160", and the notifyBeanContainerListeners task reads that key, so this task has to run
 * before it. Any Throwable is rethrown unchanged.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    public ArcProcessor$initializeContainer1770303700() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        // $quarkus$createArray always returns an empty array, so deploy_0 takes every input from
        // the context and none from its parameters.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        try {
            final io.quarkus.arc.runtime.ArcRecorder ArcProcessor_initializeContainer_ArcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
            final Object io_quarkus_arc_runtime_ShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            final Object io_quarkus_runtime_RuntimeValue = startupContext.getValue("proxykey40");
            // The flag is always false, because Boolean.valueOf("false") unboxes to false. If
            // another task stored a value of a different type under these keys, the casts throw
            // ClassCastException, and rethrow passes that on.
            startupContext.putValue("proxykey160", ArcProcessor_initializeContainer_ArcRecorder.initContainer((io.quarkus.runtime.ShutdownContext) io_quarkus_arc_runtime_ShutdownContext, (io.quarkus.runtime.RuntimeValue) io_quarkus_runtime_RuntimeValue, (boolean) Boolean.valueOf("false")));
        } catch (final Throwable $ex) {
            throw rethrow($ex);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

}
