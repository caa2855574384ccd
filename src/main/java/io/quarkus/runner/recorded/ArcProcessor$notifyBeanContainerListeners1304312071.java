package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    public ArcProcessor$notifyBeanContainerListeners1304312071() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        try {
            final io.quarkus.arc.runtime.ArcRecorder ArcProcessor_notifyBeanContainerListeners_ArcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
            // The list is new and empty and is never filled here, so initBeanContainer is called
            // with no listeners.
            final java.lang.Object java_util_List = new java.util.ArrayList();
            final Object io_quarkus_arc_ArcContainer = startupContext.getValue("proxykey160");
            startupContext.putValue("proxykey162", ArcProcessor_notifyBeanContainerListeners_ArcRecorder.initBeanContainer((io.quarkus.arc.ArcContainer) io_quarkus_arc_ArcContainer, (java.util.List) java_util_List));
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
