package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.quarkus.runtime.annotations.ConfigDocMapKey;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;

import java.util.Map;
import java.util.Optional;

/**
 * Configuration of the SmallRye Fault Tolerance extension.
 */
@ConfigMapping(prefix = "quarkus.fault-tolerance")
@ConfigRoot(phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public interface SmallRyeFaultToleranceBuildTimeConfig {

    /**
     * Named fault tolerance strategies
     */
    @WithParentName
    @ConfigDocMapKey("<identifier>")
    Map<String, StrategiesConfig> strategies();

    /**
     * Settings for one named strategy, the map key; both groups are optional and may be absent.
     */
    interface StrategiesConfig {
        Optional<BeforeRetryConfig> beforeRetry();

        Optional<FallbackConfig> fallback();

        /**
         * Holds the name of the method to invoke before each retry.
         */
        interface BeforeRetryConfig {
            Optional<String> methodName();
        }

        interface FallbackConfig {
            /**
             * A name of a method that should be invoked to provide a fallback result.
             */
            Optional<String> fallbackMethod();
        }
    }

}
