/*
 * Implements the root config mapping by reading a map of named strategies from a
 * `ConfigMappingContext`. The constructor sets kebab-case naming and plain getter names for the
 * whole mapping tree. It then reads the map without extending the name prefix, so strategy keys
 * sit directly under the current prefix. Each map value is a lazily built `StrategiesConfig`, and
 * `PROPERTIES` lists the property names this mapping knows.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SmallRyeFaultToleranceBuildTimeConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig {

    /**
     * Named fault tolerance strategies
     */
    private Map strategies;
               
    /**
     * In these names, `*` stands for any strategy key, so for a key `s1` the pattern
     * `*.fallback.fallback-method` becomes `s1.fallback.fallback-method`.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(3);
    static {
        PROPERTIES.put("*.before-retry.method-name", null);
        PROPERTIES.put("*.fallback.fallback-method", null);
    }
    /**
     * This constructor leaves `strategies` null.
     */
    public SmallRyeFaultToleranceBuildTimeConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceBuildTimeConfig$$CMImpl(final ConfigMappingContext ctx) {
        StringBuilder buf = ctx.getNameBuilder();
        final int len = buf.length();
        // With kebab case, a member such as `fallbackMethod` maps to `fallback-method`, which
        // matches the names in `PROPERTIES`.
        ctx.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        ctx.applyBeanStyleGetters(false);
        ctx.propertyName();

        try {

            // The map is keyed by `String`, and each value is a `StrategiesConfig` group created
            // lazily.
            this.strategies = (Map)
            
            
                ctx.new ObjectCreator<Map>(

                    buf.toString()).map(
                        String.class,
                        null,
                        null,
                        null,
                        null)
                    .lazyGroup(io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.class).get();
        } catch (RuntimeException e) {
            // Failures are reported to the context instead of thrown, so `strategies` stays null
            // and later problems can still be collected.
            ctx.reportProblem(e);
        }
        // Resets the shared name builder to its length on entry, leaving the caller's prefix
        // intact.
        buf.setLength(len);        
        
    }

    public Map strategies() {
        return this.strategies;
    }

    

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SmallRyeFaultToleranceBuildTimeConfig$$CMImpl that = (SmallRyeFaultToleranceBuildTimeConfig$$CMImpl) o;
            return Objects.equals(strategies(), that.strategies());
    }

    public int hashCode() {
        return Objects.hash(strategies);
    }
}
