package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that finishes validator factory setup against the bean container.
 */
public class HibernateValidatorProcessor$init1243361268 implements StartupTask {

    public HibernateValidatorProcessor$init1243361268() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.init");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder HibernateValidatorProcessor_init_HibernateValidatorRecorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
        // Depends on "proxykey162" from notifyBeanContainerListeners, so that step must run first.
        final Object io_quarkus_arc_runtime_BeanContainer = startupContext.getValue("proxykey162");
        HibernateValidatorProcessor_init_HibernateValidatorRecorder.hibernateValidatorFactoryInit((io.quarkus.arc.runtime.BeanContainer) io_quarkus_arc_runtime_BeanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
