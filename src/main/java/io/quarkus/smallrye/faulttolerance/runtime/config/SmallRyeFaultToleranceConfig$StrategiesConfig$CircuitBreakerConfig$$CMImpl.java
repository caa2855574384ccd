/*
 * Implements the circuit breaker settings interface by reading eight properties from a
 * ConfigMappingContext in alphabetical order. Each property gets its own block that builds the
 * full key on the context's shared name builder, converts the text into a typed value, and
 * restores the builder afterward. Errors are collected on the context rather than thrown, so one
 * bad property does not stop the rest from loading. The getters return the stored fields, and
 * equals and hashCode compare all eight.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig {

    private java.util.OptionalLong delay;
    /**
     * Raw Optional whose content type is given only by the ChronoUnit.class passed to
     * optionalValue, so a successful read holds a ChronoUnit paired with the number in delay.
     */
    private java.util.Optional delayUnit;
    private java.util.Optional enabled;
    /**
     * Raw Optional filled with a Class[] when the property is set; skipOn is read the same way.
     */
    private java.util.Optional failOn;
    /**
     * Read as an OptionalDouble through value(), so an unset property gives an empty
     * OptionalDouble rather than null once the read succeeds.
     */
    private java.util.OptionalDouble failureRatio;
    private java.util.OptionalInt requestVolumeThreshold;
    private java.util.Optional skipOn;
    private java.util.OptionalInt successThreshold;

    /**
     * Holds eight keys in hyphenated form, such as "request-volume-threshold", each mapped to
     * null; the getter returns this shared map itself.
     */
    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(11);

        PROPERTIES.put("delay", null);
        PROPERTIES.put("delay-unit", null);
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("fail-on", null);
        PROPERTIES.put("failure-ratio", null);
        PROPERTIES.put("request-volume-threshold", null);
        PROPERTIES.put("skip-on", null);
        PROPERTIES.put("success-threshold", null);
    }

    /**
     * Leaves every field null; only the mapping constructor fills them.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl(
            final ConfigMappingContext mappingContext) {
        { // delay
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            // The context hands every block the same builder, so this saved length is what lets
            // the block undo its own append.
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                // The dot is added only after a non-empty prefix; with prefix "p" the key for this
                // block becomes "p." plus the converted form of "delay".
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("delay"));
                // Primitive-optional fields such as this OptionalLong go through value() with the
                // OptionalLong class, while object-typed fields use optionalValue with their
                // element class.
                delay = (java.util.OptionalLong) ConfigMappingContext.ObjectCreator
                        .value(
                                mappingContext,
                                nameBuilder.toString(),
                                java.util.OptionalLong.class,
                                null);
            } catch (RuntimeException e) {
                // Records the failure on the context and carries on with the next block; delay
                // then stays null instead of holding an empty OptionalLong.
                mappingContext.reportProblem(e);
            }

            // Runs whether or not the read failed, because it sits after the try/catch, so the
            // next block always starts from the original prefix.
            nameBuilder.setLength(length);
        }

        { // delayUnit
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                // The naming strategy turns the camel-case member name into the key segment; the
                // PROPERTIES entry for this member is "delay-unit".
                nameBuilder.append(namingStrategy.apply("delayUnit"));
                delayUnit = (java.util.Optional) ConfigMappingContext.ObjectCreator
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

        { // enabled
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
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
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // failOn
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("failOn"));
                // The element type passed is Class[].class, so any conversion of the text into
                // class objects happens inside optionalValue, and a failure there is caught below.
                failOn = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                java.lang.Class[].class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // failureRatio
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("failureRatio"));
                // Reading into an OptionalDouble puts the ratio's parsing inside value(), so a
                // text that does not parse ends up in the catch block below.
                failureRatio = (java.util.OptionalDouble) ConfigMappingContext.ObjectCreator
                        .value(
                                mappingContext,
                                nameBuilder.toString(),
                                java.util.OptionalDouble.class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // requestVolumeThreshold
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("requestVolumeThreshold"));
                // The same pattern is used for successThreshold; both are OptionalInt values and
                // carry no unit field.
                requestVolumeThreshold = (java.util.OptionalInt) ConfigMappingContext.ObjectCreator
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

        { // skipOn
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("skipOn"));
                skipOn = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                java.lang.Class[].class,
                                null);
            } catch (RuntimeException e) {
                // As in the other blocks, skipOn stays null when its read fails, and the problem
                // is left for the context to report.
                mappingContext.reportProblem(e);
            }

            nameBuilder.setLength(length);
        }

        { // successThreshold
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("successThreshold"));
                successThreshold = (java.util.OptionalInt) ConfigMappingContext.ObjectCreator
                        .value(
                                mappingContext,
                                nameBuilder.toString(),
                                java.util.OptionalInt.class,
                                null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            // The last block also restores the builder, so the caller's prefix is unchanged once
            // the constructor returns.
            nameBuilder.setLength(length);
        }
    }

    @Override
    public java.util.OptionalLong delay() {
        return delay;
    }

    @Override
    public java.util.Optional delayUnit() {
        // Returns the field as stored: an Optional after a successful read, or null after a
        // reported problem or when the no-argument constructor was used.
        return delayUnit;
    }

    @Override
    public java.util.Optional enabled() {
        return enabled;
    }

    @Override
    public java.util.Optional failOn() {
        return failOn;
    }

    @Override
    public java.util.OptionalDouble failureRatio() {
        return failureRatio;
    }

    @Override
    public java.util.OptionalInt requestVolumeThreshold() {
        return requestVolumeThreshold;
    }

    @Override
    public java.util.Optional skipOn() {
        return skipOn;
    }

    @Override
    public java.util.OptionalInt successThreshold() {
        return successThreshold;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires exactly the same class, so a different implementation of the interface with the
        // same values is not equal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl that = (SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig$$CMImpl) obj;
        // Compares each of the eight getters with Objects.equals, which treats two nulls as equal,
        // so two instances whose reads failed on the same property still match.
        return java.util.Objects.equals(delay(), that.delay())
                && java.util.Objects.equals(delayUnit(), that.delayUnit())
                && java.util.Objects.equals(enabled(), that.enabled())
                && java.util.Objects.equals(failOn(), that.failOn())
                && java.util.Objects.equals(failureRatio(), that.failureRatio())
                && java.util.Objects.equals(requestVolumeThreshold(), that.requestVolumeThreshold())
                && java.util.Objects.equals(skipOn(), that.skipOn())
                && java.util.Objects.equals(successThreshold(), that.successThreshold());
    }

    @Override
    public int hashCode() {
        // Hashes the fields directly in the same order the constructor reads them; since the
        // getters return these fields, the result is consistent with equals.
        return java.util.Objects.hash(delay, delayUnit, enabled, failOn, failureRatio, requestVolumeThreshold,
                skipOn, successThreshold);
    }
}
