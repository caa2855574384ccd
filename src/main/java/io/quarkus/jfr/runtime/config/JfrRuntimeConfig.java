package io.quarkus.jfr.runtime.config;

import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/**
 * Runtime configuration for the Quarkus JFR Extension.
 */
@ConfigMapping(prefix = "quarkus.jfr")
@ConfigRoot(phase = ConfigPhase.RUN_TIME)
public interface JfrRuntimeConfig {
    /**
     * Whether JFR support is enabled.
     * Enabled by default
     */
    @WithDefault("true")
    boolean enabled();

    /**
     * Whether the REST part is enabled.
     * Enabled by default
     */
    @WithName("rest.enabled")
    @WithDefault("true")
    boolean restEnabled();

    /**
     * Whether the runtime part is enabled.
     * Enabled by default
     */
    @WithName("runtime.enabled")
    @WithDefault("true")
    boolean runtimeEnabled();
}
