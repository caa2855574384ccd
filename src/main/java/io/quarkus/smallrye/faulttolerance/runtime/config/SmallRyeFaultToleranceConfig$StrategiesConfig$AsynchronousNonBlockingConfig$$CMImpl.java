/*
 * Holds the enabled flag of the non-blocking asynchronous strategy group as an optional Boolean.
 * The enclosing mapping reads this group under its own segment, separately from the asynchronous
 * group. The context constructor builds the path, reads the value, reports any RuntimeException to
 * the context, and restores the name builder.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousNonBlockingConfig {
    /**
     * Null until the context constructor assigns it, and stays null if that read throws. enabled()
     * then returns null rather than an empty Optional.
     */
    private Optional enabled;
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("enabled", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl(
            final ConfigMappingContext context) {
        StringBuilder name;
        int baseLength = (name = context.getNameBuilder()).length();
        Function naming = context.propertyName();
        try {
            // The dot is added only when a prefix exists. For a prefix "p" and a segment
            // "enabled", the path read is "p.enabled".
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("enabled"));
            this.enabled =
                    (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name.toString(), Boolean.class,
                            null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
    }

    public Optional enabled() {
        return this.enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object object) {
        boolean partial;
        if (this == object) {
            partial = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl other =
                    (SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig$$CMImpl) object;
            partial = Objects.equals(this.enabled(), other.enabled());
        } else {
            partial = false;
        }

        return partial;
    }

    /**
     * Hashes the field directly while equals goes through enabled(), which returns that same
     * field, so the two stay consistent.
     */
    public int hashCode() {
        return Objects.hash(this.enabled);
    }
}
