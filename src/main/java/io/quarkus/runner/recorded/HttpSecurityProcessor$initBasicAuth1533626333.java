/*
 * Creates the HTTP Basic authentication mechanism object at startup and shares it with later
 * tasks. deploy_0 reads the quarkus.http mapping from the current SmallRyeConfig and passes it,
 * with a false flag, to HttpSecurityRecorder.basicAuthenticationMechanismBean. Whatever that call
 * returns is stored under proxykey47 in the startup context.
 */
package io.quarkus.runner.recorded;

/**
 * Startup task recorded by the HttpSecurityProcessor.initBasicAuth build step.
 */
public class HttpSecurityProcessor$initBasicAuth1533626333 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, java.lang.Object[] args) {
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder();
        io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig)((org.eclipse.microprofile.config.Config)org.eclipse.microprofile.config.ConfigProvider.getConfig());
        io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = config.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        // The second argument is a literal false, not a value from httpConfig, so changing the
        // quarkus.http settings does not change it.
        java.lang.Object basicAuthMechanism = recorder.basicAuthenticationMechanismBean(httpConfig, false);
        startupContext.putValue("proxykey47",basicAuthMechanism);
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
