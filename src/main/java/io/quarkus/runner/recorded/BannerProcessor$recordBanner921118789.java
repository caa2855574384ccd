package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    public BannerProcessor$recordBanner921118789() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_runtime_RuntimeValue;
        // The cast to SmallRyeConfig assumes the active MicroProfile Config is a SmallRyeConfig
        // instance. If it is not, a ClassCastException is thrown.
        io_quarkus_runtime_RuntimeValue = new io.quarkus.runtime.RuntimeValue(((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner"));
        // The multi-line literal is passed as is, with each \\ standing for one backslash. There
        // is no try/catch here, so any runtime failure propagates directly.
        startupContext.putValue("proxykey90", new io.quarkus.runtime.BannerRecorder((io.quarkus.runtime.RuntimeValue) io_quarkus_runtime_RuntimeValue).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
