/*
 * Reads the `fallback-method` property of a strategy's `fallback` group as an optional string. The
 * constructor extends the shared name builder with the kebab-case member name, reads the value at
 * the full name, and then cuts the builder back to its entry length. Because of that reset, the
 * parent mapping still sees its own prefix afterwards.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.FallbackConfig {

    /**
     * A name of a method that should be invoked to provide a fallback result.
     */
    private Optional fallbackMethod;
               
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(2);
    static {
        PROPERTIES.put("fallback-method", null);
    }
    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl(final ConfigMappingContext ctx) {
        StringBuilder buf = ctx.getNameBuilder();
        final int len = buf.length();
        
        // The namer maps `fallbackMethod` to `fallback-method`, the only name listed in
        // `PROPERTIES`.
        Function<String, String> propertyNamer = ctx.propertyName();

        try {
        
            // With a prefix `quarkus.fault-tolerance.s1.fallback`, the full name becomes
            // `quarkus.fault-tolerance.s1.fallback.fallback-method`. No dot is added when the
            // builder is empty.
            if (buf.length() != 0) {
                buf.append('.');
            }
            buf.append(propertyNamer.apply("fallbackMethod"));
        
            // An unset property gives an empty `Optional`, and a set one gives its value as a
            // `String`.
            this.fallbackMethod = (Optional)
            
            
                ConfigMappingContext.ObjectCreator.optionalValue(
                        ctx,
                        buf.toString(),
                        String.class,
                        null);
        } catch (RuntimeException e) {
            // The error is recorded instead of thrown, and `fallbackMethod` remains null.
            ctx.reportProblem(e);
        }
        // Leaves the builder as the parent handed it over, so later names in the parent are built
        // from the right prefix.
        buf.setLength(len);        
        
    }

    public Optional fallbackMethod() {
        return this.fallbackMethod;
    }

    

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl that = (SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig$$CMImpl) o;
            return Objects.equals(fallbackMethod(), that.fallbackMethod());
    }

    public int hashCode() {
        return Objects.hash(fallbackMethod);
    }
}
