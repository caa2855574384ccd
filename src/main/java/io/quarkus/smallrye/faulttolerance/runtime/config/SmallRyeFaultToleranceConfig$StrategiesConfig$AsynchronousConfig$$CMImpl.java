/*
 * Holds the single enabled flag of the asynchronous strategy group, read once as an optional
 * Boolean from the path formed by the context's name builder plus one segment. A failed read is
 * reported to the context and leaves the field null. Either way, the builder is cut back to its
 * entry length.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig {
    private Optional enabled;
    /**
     * Capacity 2 is 1 / 0.75 rounded up, so the single key fits without a resize.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("enabled", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl(
            final ConfigMappingContext context) {
        StringBuilder name;
        int baseLength = (name = context.getNameBuilder()).length();
        Function naming = context.propertyName();
        try {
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
        // Restoring matters even with one setting, because the builder belongs to the context and
        // would otherwise keep this group's segment.
        name.setLength(baseLength);
    }

    public Optional enabled() {
        return this.enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires exactly this class, then compares enabled null-safely, so two instances from the
     * no-argument constructor compare equal.
     */
    public boolean equals(Object object) {
        boolean partial;
        if (this == object) {
            partial = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl other =
                    (SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig$$CMImpl) object;
            partial = Objects.equals(this.enabled(), other.enabled());
        } else {
            partial = false;
        }

        return partial;
    }

    public int hashCode() {
        return Objects.hash(this.enabled);
    }
}
