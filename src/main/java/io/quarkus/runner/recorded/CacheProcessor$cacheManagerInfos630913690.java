package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CacheProcessor$cacheManagerInfos630913690 implements StartupTask {

    public CacheProcessor$cacheManagerInfos630913690() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CacheProcessor.cacheManagerInfos");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_cache_runtime_CacheBuildConfig;
        // The two mappings share the same prefix but are read as separate interfaces. Only the
        // runtime one is wrapped in a RuntimeValue when the recorder is built.
        io_quarkus_cache_runtime_CacheBuildConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.cache.runtime.CacheBuildConfig.class, "quarkus.cache");
        final Object io_quarkus_cache_runtime_CacheConfig;
        io_quarkus_cache_runtime_CacheConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.cache.runtime.CacheConfig.class, "quarkus.cache");
        final io.quarkus.cache.runtime.CacheManagerRecorder runtimeInit_CacheManagerRecorder;
        runtimeInit_CacheManagerRecorder = new io.quarkus.cache.runtime.CacheManagerRecorder((io.quarkus.cache.runtime.CacheBuildConfig) io_quarkus_cache_runtime_CacheBuildConfig, (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_cache_runtime_CacheConfig));
        // The key order matters: the consuming task adds these values to its list in the order 51,
        // 54, 55.
        startupContext.putValue("proxykey51", runtimeInit_CacheManagerRecorder.noOpCacheManagerInfo());
        startupContext.putValue("proxykey54", runtimeInit_CacheManagerRecorder.getCacheManagerInfoWithoutMetrics());
        startupContext.putValue("proxykey55", runtimeInit_CacheManagerRecorder.getCacheManagerInfoWithMicrometerMetrics());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
