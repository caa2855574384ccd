/*
 * Holds the two settings of the apply-guard strategy group: enabled as a Boolean and value as a
 * String, each read once by the context constructor under the group's path. It uses the same
 * append, read, report and restore cycle on the shared name builder as the enclosing strategies
 * mapping, and equals and hashCode cover both settings.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.ApplyGuardConfig {
    private Optional enabled;
    private Optional value;
    /**
     * Capacity 3 is 2 / 0.75 rounded up, enough for the two keys without a resize. These keys are
     * bare member names, without the group segment the enclosing map puts in front.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl(
            final ConfigMappingContext context) {
        StringBuilder name;
        int baseLength = (name = context.getNameBuilder()).length();
        Function naming = context.propertyName();
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("enabled"));
            // optionalValue converts the text at the built path to Boolean, and the cast to raw
            // Optional drops that element type. If the read throws a RuntimeException, it is
            // reported and enabled stays null.
            this.enabled =
                    (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name.toString(), Boolean.class,
                            null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("value"));
            // Read under its own path only because the builder was cut back first; otherwise this
            // segment would nest under the enabled segment.
            this.value = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
    }

    public Optional enabled() {
        return this.enabled;
    }

    public Optional value() {
        return this.value;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object object) {
        boolean partial;
        if (this == object) {
            partial = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl other =
                    (SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig$$CMImpl) object;
            // Both settings must match. A difference in enabled ends the check before value is
            // compared.
            partial = Objects.equals(this.enabled(), other.enabled()) &&
                      Objects.equals(this.value(), other.value());
        } else {
            partial = false;
        }

        return partial;
    }

    public int hashCode() {
        return Objects.hash(this.enabled, this.value);
    }
}
