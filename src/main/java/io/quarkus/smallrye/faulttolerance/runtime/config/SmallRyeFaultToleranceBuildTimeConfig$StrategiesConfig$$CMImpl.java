/*
 * Builds one named strategy from configuration. It reads two optional groups, `before-retry` and
 * `fallback`, each under the name prefix it was given. For each group, the constructor appends the
 * kebab-case member name to the shared name builder, reads the group, and then cuts the builder
 * back to its original length. That ordering lets the second group start from the same prefix as
 * the first.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig {

    private Optional beforeRetry;
    private Optional fallback;
               
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(3);
    static {
        PROPERTIES.put("before-retry.method-name", null);
        PROPERTIES.put("fallback.fallback-method", null);
    }
    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl(final ConfigMappingContext ctx) {
        StringBuilder buf = ctx.getNameBuilder();
        final int len = buf.length();
        
        // The namer turns `beforeRetry` into `before-retry` under the kebab-case strategy set by
        // the root mapping.
        Function<String, String> propertyNamer = ctx.propertyName();

        try {
        
            // A dot is added only after a non-empty prefix. For example,
            // `quarkus.fault-tolerance.s1` becomes `quarkus.fault-tolerance.s1.before-retry`,
            // while an empty builder gives just `before-retry` with no leading dot.
            if (buf.length() != 0) {
                buf.append('.');
            }
            buf.append(propertyNamer.apply("beforeRetry"));
        
            // An optional group is present only when configuration exists under this prefix, so an
            // unconfigured strategy gets an empty `Optional`.
            this.beforeRetry = (Optional)
            
            
                ctx.new ObjectCreator<Optional>(

                    buf.toString()).optionalGroup(io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.BeforeRetryConfig.class).get();
        } catch (RuntimeException e) {
            // On failure the problem is recorded and `beforeRetry` stays null, but reading
            // continues with `fallback`.
            ctx.reportProblem(e);
        }
        // Without this reset, the next name would become `...s1.before-retry.fallback` instead of
        // `...s1.fallback`.
        buf.setLength(len);        
        
        try {
        
            if (buf.length() != 0) {
                buf.append('.');
            }
            buf.append(propertyNamer.apply("fallback"));
        
            this.fallback = (Optional)
            
            
                ctx.new ObjectCreator<Optional>(

                    buf.toString()).optionalGroup(io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.FallbackConfig.class).get();
        } catch (RuntimeException e) {
            ctx.reportProblem(e);
        }
        // Restores the builder so the caller's own prefix is unchanged after this group returns.
        buf.setLength(len);        
        
    }

    public Optional beforeRetry() {
        return this.beforeRetry;
    }

    public Optional fallback() {
        return this.fallback;
    }

    

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl that = (SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$$CMImpl) o;
            return Objects.equals(beforeRetry(), that.beforeRetry()) &&
                    Objects.equals(fallback(), that.fallback());
    }

    public int hashCode() {
        return Objects.hash(beforeRetry, fallback);
    }
}
