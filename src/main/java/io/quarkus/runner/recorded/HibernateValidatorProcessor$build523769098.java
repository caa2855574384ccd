package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$build523769098 implements StartupTask {

    public HibernateValidatorProcessor$build523769098() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        try {
            final io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder HibernateValidatorProcessor_build_HibernateValidatorRecorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            // Each Class.forName uses the thread's context class loader with initialize=true, so
            // static initializers run here. A missing class throws ClassNotFoundException, which
            // rethrow passes on unchecked. The set ends up with eight application classes plus
            // java.util.List, and a HashSet would drop a duplicate entry.
            final java.lang.Object java_util_Set = new java.util.HashSet();
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.OfficeStrayListElement", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.D2PFixerResource", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.OfficeListInformation", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.OfficeListItem", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.ConversionProperties", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("java.util.List", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.FormulaDescription", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.OfficeList", true, Thread.currentThread().getContextClassLoader()));
            ((java.util.Set) java_util_Set).add(java.lang.Class.forName("org.lansaren.d2p.model.OfficeListPartStructure", true, Thread.currentThread().getContextClassLoader()));
            // Constraint annotations are listed by fully qualified name as strings, not as Class
            // objects.
            final java.lang.Object java_util_Set_1 = new java.util.HashSet();
            ((java.util.Set) java_util_Set_1).add("jakarta.validation.constraints.Positive");
            ((java.util.Set) java_util_Set_1).add("jakarta.validation.constraints.PositiveOrZero");
            ((java.util.Set) java_util_Set_1).add("jakarta.validation.constraints.NotBlank");
            ((java.util.Set) java_util_Set_1).add("jakarta.validation.constraints.NotNull");
            // The third set and the Optional are both empty, and the boolean argument is a literal
            // false.
            final java.lang.Object java_util_Set_2 = new java.util.HashSet();
            final java.lang.Object java_util_Optional = java.util.Optional.empty();
            final Object io_quarkus_runtime_LocalesBuildTimeConfig;
            io_quarkus_runtime_LocalesBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.LocalesBuildTimeConfig.class, "quarkus");
            final Object io_quarkus_hibernate_validator_runtime_HibernateValidatorBuildTimeConfig;
            io_quarkus_hibernate_validator_runtime_HibernateValidatorBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
            startupContext.putValue("proxykey122", HibernateValidatorProcessor_build_HibernateValidatorRecorder.hibernateValidatorFactory((java.util.Set) java_util_Set, (java.util.Set) java_util_Set_1, (java.util.Set) java_util_Set_2, (boolean) false, (java.util.Optional) java_util_Optional, (io.quarkus.runtime.LocalesBuildTimeConfig) io_quarkus_runtime_LocalesBuildTimeConfig, (io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig) io_quarkus_hibernate_validator_runtime_HibernateValidatorBuildTimeConfig));
            // This call runs after the factory is stored under "proxykey122", so the two context
            // entries are written in that order.
            startupContext.putValue("proxykey123", HibernateValidatorProcessor_build_HibernateValidatorRecorder.hibernateValidator("quarkus-hibernate-validator-factory"));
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
