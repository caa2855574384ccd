/*
 * Validates the configured TLS certificates at startup and publishes the result for later tasks.
 * deploy_0 reads the quarkus.tls mapping from the current SmallRyeConfig and fetches a runtime
 * value and the shutdown context from the startup context. It passes them, with an empty set, to
 * CertificateRecorder.validateCertificates, then stores the recorder's supplier under proxykey99.
 */
package io.quarkus.runner.recorded;

/**
 * Startup task recorded by the CertificatesProcessor.initializeCertificate build step.
 */
public class CertificatesProcessor$initializeCertificate665446995 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, java.lang.Object[] args) {
        io.quarkus.tls.runtime.CertificateRecorder certificate = new io.quarkus.tls.runtime.CertificateRecorder();
        // Starts empty; nothing in this task adds entries before the set is handed to the
        // validator.
        java.util.Set hashSet = new java.util.HashSet();
        io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig)((org.eclipse.microprofile.config.Config)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        io.quarkus.tls.runtime.config.TlsConfig tlsConfig = config.getConfigMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls");
        io.quarkus.runtime.RuntimeValue runtimeValue = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey96");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        certificate.validateCertificates(hashSet, tlsConfig, runtimeValue, shutdownContext);
        // Runs only after validateCertificates returns, so if validation throws, nothing is stored
        // under proxykey99.
        startupContext.putValue("proxykey99",certificate.getSupplier());
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
