/*
 * Builds the Bean Validation factory at startup and stores it in the shared startup context under
 * proxykey92. deploy_0 loads the two classes to validate through the thread context class loader
 * and names NotBlank as the single constraint annotation. It reads the locale and
 * hibernate-validator config mappings and passes all of these, with the shutdown context, to
 * HibernateValidatorRecorder.initializeValidatorFactory. Any Throwable, including the checked
 * ClassNotFoundException from Class.forName, is rethrown unwrapped through rethrow, so deploy_0
 * declares no throws clause.
 */
package io.quarkus.runner.recorded;

/**
 * Startup task recorded by the HibernateValidatorProcessor.build build step.
 */
public class HibernateValidatorProcessor$build302400824 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, java.lang.Object[] args) {
        try {
            io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder recorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            java.util.Set classes = new java.util.HashSet();
            // Passing true initializes the class as it loads, so its static initializers run here.
            // A class that cannot be found throws ClassNotFoundException, which the catch below
            // rethrows.
            java.lang.Class conversionPropertiesClass = java.lang.Class.forName("org.lansaren.d2p.model.ConversionProperties",true,java.lang.Thread.currentThread().getContextClassLoader());
            classes.add(conversionPropertiesClass);
            java.lang.Class resourceClass = java.lang.Class.forName("org.lansaren.d2p.D2PFixerResource",true,java.lang.Thread.currentThread().getContextClassLoader());
            classes.add(resourceClass);
            java.util.Set constraints = new java.util.HashSet();
            constraints.add("jakarta.validation.constraints.NotBlank");
            // Left empty and passed as the third set argument to initializeValidatorFactory.
            java.util.Set otherSet = new java.util.HashSet();
            io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig)((org.eclipse.microprofile.config.Config)org.eclipse.microprofile.config.ConfigProvider.getConfig());
            io.quarkus.runtime.LocalesBuildTimeConfig localesConfig = config.getConfigMapping(io.quarkus.runtime.LocalesBuildTimeConfig.class, "quarkus");
            io.smallrye.config.SmallRyeConfig validatorSource = (io.smallrye.config.SmallRyeConfig)((org.eclipse.microprofile.config.Config)org.eclipse.microprofile.config.ConfigProvider.getConfig());
            io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig validatorConfig = validatorSource.getConfigMapping(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
            io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // Both boolean flags are literal false rather than values read from either config
            // mapping.
            java.lang.Object validatorFactory = recorder.initializeValidatorFactory(classes, constraints, otherSet, false, false, shutdownContext, localesConfig, validatorConfig);
            startupContext.putValue("proxykey92",validatorFactory);
        } catch (java.lang.Throwable e) {
            // rethrow never returns normally. Writing throw in front of the call lets this branch
            // end abruptly under the language's flow rules, while the exception that actually
            // propagates is e itself.
            throw rethrow(e);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }

    // Rethrows any throwable unchecked
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {
        // The cast to the inferred type parameter T is erased at runtime, so x is thrown as is; a
        // checked Throwable escapes without being wrapped or declared.
        throw (T) x;
    }
}
