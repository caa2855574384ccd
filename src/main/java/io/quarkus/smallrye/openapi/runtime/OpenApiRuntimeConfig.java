package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

import java.util.Optional;
import java.util.Set;

/**
 * Read at run time, so values can change without rebuilding.
 */
@ConfigRoot(phase = ConfigPhase.RUN_TIME)
@ConfigMapping(prefix = "quarkus.smallrye-openapi")
public interface OpenApiRuntimeConfig {

    /**
     * Additional servers to add to the OpenAPI document.
     */
    Optional<Set<String>> servers();

    /**
     * Whether the OpenAPI document is enabled.
     */
    @WithDefault("true")
    boolean enable();
}
