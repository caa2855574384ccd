/*
 * Holds the before-retry strategy group: an optional Boolean enabled flag and an optional value
 * converted to a Class. The context constructor reads both, in that order, from paths built on the
 * shared name builder, restoring the builder after each read. A failure in one setting is reported
 * without skipping the other. equals and hashCode cover both settings.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.BeforeRetryConfig {
    private Optional enabled;
    /**
     * Holds an Optional of Class once the context has converted the configured text. The raw type
     * hides that element type from callers.
     */
    private Optional value;
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);

    static {
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl(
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
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("value"));
            // Passing Class.class asks the context to convert the text to a Class. If that
            // conversion throws a RuntimeException, it goes to reportProblem and value stays null,
            // while an already-read enabled is kept.
            this.value = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, name.toString(),
                    Class.class, null);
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
            SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl other =
                    (SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig$$CMImpl) object;
            // Both settings must match. A difference in enabled ends the check before the Class
            // values are compared.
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
