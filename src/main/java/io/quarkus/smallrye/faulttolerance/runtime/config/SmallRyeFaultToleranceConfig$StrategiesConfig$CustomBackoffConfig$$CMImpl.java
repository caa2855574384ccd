/*
 * Implements the custom backoff settings interface by reading two optional properties, enabled and
 * value, from a ConfigMappingContext. The mapping constructor builds each key on the context's
 * shared name builder, reads the property, reports any RuntimeException to the context, and
 * restores the builder before the next property. The getters return the stored fields, and equals
 * and hashCode use both of them.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.CustomBackoffConfig {

    private java.util.Optional enabled;
    /**
     * Raw Optional whose element type comes only from the Class.class passed to optionalValue, so
     * a successful read holds a single Class object.
     */
    private java.util.Optional value;

    private static final Map<String, String> PROPERTIES;

    static {
        // Two keys are stored, "enabled" and "value", each mapped to null, and getProperties
        // returns this shared map.
        PROPERTIES = new HashMap<>(3);

        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
    }

    /**
     * Both fields stay null with this constructor.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl(
            final ConfigMappingContext mappingContext) {
        { // enabled
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            // Saved because the builder is owned by the context and reused by the next block and
            // by whatever called this constructor.
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                // Keeps an empty prefix free of a leading dot; prefix "p" gives "p.enabled".
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("enabled"));
                enabled = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                Boolean.class,
                                null);
            } catch (RuntimeException e) {
                // Reports the error and moves on to the value block; enabled is left null.
                mappingContext.reportProblem(e);
            }

            // Restores the caller's prefix so the value block builds "p.value" rather than
            // "p.enabled.value".
            nameBuilder.setLength(length);
        }

        { // value
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("value"));
                value = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                java.lang.Class.class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }
    }

    @Override
    public java.util.Optional enabled() {
        return enabled;
    }

    @Override
    public java.util.Optional value() {
        return value;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact class must match, so another implementation of the interface is never equal to
        // this one.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl that = (SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig$$CMImpl) obj;
        return java.util.Objects.equals(enabled(), that.enabled()) && java.util.Objects.equals(value(), that.value());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because the getters return exactly these two fields.
        return java.util.Objects.hash(enabled, value);
    }
}
