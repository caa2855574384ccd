package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    public CertificatesProcessor$initializeCertificate829381569() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_tls_runtime_config_TlsConfig;
        io_quarkus_tls_runtime_config_TlsConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls");
        final io.quarkus.tls.runtime.CertificateRecorder TlsProcessor_initializeCertificate_CertificateRecorder;
        TlsProcessor_initializeCertificate_CertificateRecorder = new io.quarkus.tls.runtime.CertificateRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_tls_runtime_config_TlsConfig));
        // The set is created empty and never filled, so validateCertificates receives no entries
        // in it.
        final java.lang.Object java_util_Set = new java.util.HashSet();
        final Object io_quarkus_tls_runtime_CertificateBuilder = startupContext.getValue("proxykey127");
        final Object io_quarkus_arc_runtime_ShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Validation runs before getSupplier, so the stored supplier reflects the state after
        // validation. If validation throws, there is no catch, and nothing is stored under
        // "proxykey130".
        TlsProcessor_initializeCertificate_CertificateRecorder.validateCertificates((java.util.Set) java_util_Set, (io.quarkus.runtime.RuntimeValue) io_quarkus_tls_runtime_CertificateBuilder, (io.quarkus.runtime.ShutdownContext) io_quarkus_arc_runtime_ShutdownContext);
        startupContext.putValue("proxykey130", TlsProcessor_initializeCertificate_CertificateRecorder.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
