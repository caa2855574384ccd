package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CacheProcessor$configureCacheManagerSyntheticBean692083416 implements StartupTask {

    public CacheProcessor$configureCacheManagerSyntheticBean692083416() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CacheProcessor.configureCacheManagerSyntheticBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final Object io_quarkus_cache_runtime_CacheBuildConfig;
        io_quarkus_cache_runtime_CacheBuildConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.cache.runtime.CacheBuildConfig.class, "quarkus.cache");
        final Object io_quarkus_cache_runtime_CacheConfig;
        io_quarkus_cache_runtime_CacheConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.cache.runtime.CacheConfig.class, "quarkus.cache");
        final io.quarkus.cache.runtime.CacheManagerRecorder runtimeInit_CacheManagerRecorder;
        runtimeInit_CacheManagerRecorder = new io.quarkus.cache.runtime.CacheManagerRecorder((io.quarkus.cache.runtime.CacheBuildConfig) io_quarkus_cache_runtime_CacheBuildConfig, (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(io_quarkus_cache_runtime_CacheConfig));
        // The list keeps insertion order, so resolveCacheInfo sees the no-op info first, then the
        // one without metrics, then the one with Micrometer metrics.
        final java.lang.Object java_util_List = new java.util.ArrayList();
        final Object io_quarkus_cache_CacheManagerInfo = startupContext.getValue("proxykey51");
        ((java.util.List) java_util_List).add(io_quarkus_cache_CacheManagerInfo);
        final Object io_quarkus_cache_runtime_CacheManagerInfo = startupContext.getValue("proxykey54");
        ((java.util.List) java_util_List).add(io_quarkus_cache_runtime_CacheManagerInfo);
        final Object io_quarkus_cache_runtime_MicrometerCacheManagerInfo = startupContext.getValue("proxykey55");
        ((java.util.List) java_util_List).add(io_quarkus_cache_runtime_MicrometerCacheManagerInfo);
        // The set holds exactly one cache name. Adding a second name means adding another add call
        // before resolveCacheInfo.
        final java.lang.Object java_util_Set = new java.util.HashSet();
        ((java.util.Set) java_util_Set).add("ai-image-caption-cache");
        // Boolean.valueOf("true") unboxes to true, so the flag is fixed at true for every startup.
        startupContext.putValue("proxykey125", runtimeInit_CacheManagerRecorder.resolveCacheInfo((java.util.List) java_util_List, (java.util.Set) java_util_Set, (boolean) Boolean.valueOf("true")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
