/*
 * Implements the exponential backoff settings interface by reading four properties from a
 * ConfigMappingContext: enabled, factor, maxDelay and maxDelayUnit. Each constructor block appends
 * a dot and the strategy-converted name to the context's shared name builder, reads the typed
 * value, reports any RuntimeException to the context instead of throwing, and then restores the
 * builder. maxDelay and maxDelayUnit are stored separately; nothing here combines them into one
 * duration. The getters return the fields, and equals and hashCode compare all four.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig {

    private java.util.Optional enabled;
    /**
     * Filled through value() with the OptionalInt class, so no element class is passed, unlike the
     * raw Optional fields.
     */
    private java.util.OptionalInt factor;
    /**
     * Holds only the number; its unit is kept apart in maxDelayUnit, and the two are read
     * independently, so either can be set without the other.
     */
    private java.util.OptionalLong maxDelay;
    /**
     * Raw Optional whose element type is given only by the ChronoUnit.class passed to
     * optionalValue.
     */
    private java.util.Optional maxDelayUnit;

    private static final Map<String, String> PROPERTIES;

    static {
        // Keys are the hyphenated names, for example "max-delay-unit", each mapped to null; the
        // same mutable map is returned by getProperties.
        PROPERTIES = new HashMap<>(6);

        PROPERTIES.put("enabled", null);
        PROPERTIES.put("factor", null);
        PROPERTIES.put("max-delay", null);
        PROPERTIES.put("max-delay-unit", null);
    }

    /**
     * Leaves all four fields null.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl(
            final ConfigMappingContext mappingContext) {
        { // enabled
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            // The builder is shared through the context, so this length is what each block
            // restores after it appends its own segment.
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                // The dot separates the new segment from a non-empty prefix; with prefix "p" the
                // result is "p.enabled" if the strategy leaves "enabled" unchanged.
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
                // Collects the error on the context so factor, maxDelay and maxDelayUnit are still
                // read; enabled remains null.
                mappingContext.reportProblem(e);
            }

            // Sits outside the try, so the builder is restored even after a failed read.
            nameBuilder.setLength(length);
        }

        { // factor
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("factor"));
                // A text that cannot become an int is handled by the catch below, which leaves
                // factor null rather than empty.
                factor = (java.util.OptionalInt) ConfigMappingContext.ObjectCreator
                        .value(
                                mappingContext,
                                nameBuilder.toString(),
                                java.util.OptionalInt.class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // maxDelay
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("maxDelay"));
                // Read as an OptionalLong, so values beyond the int range are accepted here where
                // factor's OptionalInt would not be.
                maxDelay = (java.util.OptionalLong) ConfigMappingContext.ObjectCreator
                        .value(
                                mappingContext,
                                nameBuilder.toString(),
                                java.util.OptionalLong.class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // maxDelayUnit
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("maxDelayUnit"));
                // The unit text is converted to ChronoUnit inside optionalValue; an unknown unit
                // name ends in the catch block.
                maxDelayUnit = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                java.time.temporal.ChronoUnit.class,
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
    public java.util.OptionalInt factor() {
        return factor;
    }

    @Override
    public java.util.OptionalLong maxDelay() {
        return maxDelay;
    }

    @Override
    public java.util.Optional maxDelayUnit() {
        return maxDelayUnit;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Only another instance of this exact class can be equal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl that = (SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig$$CMImpl) obj;
        return java.util.Objects.equals(enabled(), that.enabled()) && java.util.Objects.equals(factor(), that.factor())
                && java.util.Objects.equals(maxDelay(), that.maxDelay())
                && java.util.Objects.equals(maxDelayUnit(), that.maxDelayUnit());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares through the getters, so equal instances
        // share a hash.
        return java.util.Objects.hash(enabled, factor, maxDelay, maxDelayUnit);
    }
}
