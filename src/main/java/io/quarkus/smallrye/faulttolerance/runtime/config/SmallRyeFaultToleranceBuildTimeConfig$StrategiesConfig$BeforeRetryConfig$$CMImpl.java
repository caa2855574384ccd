/*
 * Reads the `method-name` property of a strategy's `before-retry` group as an optional string. The
 * constructor appends the kebab-case name to the shared name builder and reads the value at that
 * full name. It then restores the builder to its entry length so the parent mapping can keep using
 * it.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl implements SmallRyeFaultToleranceBuildTimeConfig.StrategiesConfig.BeforeRetryConfig {

    /**
     * A name of a method that should be invoked before each retry.
     */
    private Optional methodName;
               
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(2);
    static {
        PROPERTIES.put("method-name", null);
    }
    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl(final ConfigMappingContext ctx) {
        StringBuilder buf = ctx.getNameBuilder();
        final int len = buf.length();
        
        // The namer turns `methodName` into `method-name`, matching the single entry in
        // `PROPERTIES`.
        Function<String, String> propertyNamer = ctx.propertyName();

        try {
        
            // For a prefix `quarkus.fault-tolerance.s1.before-retry`, this yields
            // `quarkus.fault-tolerance.s1.before-retry.method-name`. The dot is skipped only when
            // the builder is empty.
            if (buf.length() != 0) {
                buf.append('.');
            }
            buf.append(propertyNamer.apply("methodName"));
        
            // The value is read as a `String`. It comes back as an empty `Optional` when the
            // property is not set.
            this.methodName = (Optional)
            
            
                ConfigMappingContext.ObjectCreator.optionalValue(
                        ctx,
                        buf.toString(),
                        String.class,
                        null);
        } catch (RuntimeException e) {
            // A conversion or lookup failure is reported to the context, and `methodName` stays
            // null.
            ctx.reportProblem(e);
        }
        // The parent `StrategiesConfig` relies on this reset before it appends its next group
        // name.
        buf.setLength(len);        
        
    }

    public Optional methodName() {
        return this.methodName;
    }

    

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl that = (SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl) o;
            return Objects.equals(methodName(), that.methodName());
    }

    public int hashCode() {
        return Objects.hash(methodName);
    }
}
