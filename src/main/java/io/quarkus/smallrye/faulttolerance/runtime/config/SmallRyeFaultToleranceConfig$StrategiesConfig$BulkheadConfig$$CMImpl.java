/*
 * Implements the bulkhead settings interface by reading three properties from a
 * ConfigMappingContext into fields that the getters return unchanged. The mapping constructor
 * handles each property with the same steps: extend the context's shared name builder with a dot
 * and the strategy-converted name, read the value, report any RuntimeException to the context,
 * then cut the builder back to its earlier length. equals and hashCode cover all three fields.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl implements SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig {

    /**
     * Raw Optional: the element type is set only by the Boolean.class passed to optionalValue in
     * the constructor, so a successful read yields an Optional holding a Boolean.
     */
    private java.util.Optional enabled;
    private java.util.OptionalInt value;
    private java.util.OptionalInt waitingTaskQueue;

    /**
     * Keys are the hyphenated property names, and every value put here is null; getProperties
     * returns this same mutable map rather than a copy.
     */
    private static final Map<String, String> PROPERTIES;

    static {
        PROPERTIES = new HashMap<>(5);

        PROPERTIES.put("enabled", null);
        PROPERTIES.put("value", null);
        PROPERTIES.put("waiting-task-queue", null);
    }

    /**
     * Leaves all three fields null, while the mapping constructor fills them from configuration.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        { // enabled
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            // The builder comes from the context and is shared with the blocks below, so its
            // length is saved here and each block must leave the builder as it found it.
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                // With an empty prefix no dot is added, so a top-level key does not start with
                // '.'; with prefix "p" the key becomes "p." followed by the converted name.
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
                // A failed read is recorded on the context instead of being thrown, so the later
                // properties are still read; the field then keeps its default of null.
                mappingContext.reportProblem(e);
            }

            // Trims the builder back to the saved prefix, for example from "p.enabled" to "p", so
            // the next block appends its own name to the same prefix.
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
                // OptionalInt properties are read through value() with the OptionalInt class
                // itself, not through optionalValue with an element type.
                value = (java.util.OptionalInt) ConfigMappingContext.ObjectCreator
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

        { // waitingTaskQueue
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("waitingTaskQueue"));
                waitingTaskQueue = (java.util.OptionalInt) ConfigMappingContext.ObjectCreator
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
    }

    @Override
    public java.util.Optional enabled() {
        return enabled;
    }

    @Override
    public java.util.OptionalInt value() {
        return value;
    }

    @Override
    public java.util.OptionalInt waitingTaskQueue() {
        return waitingTaskQueue;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because getClass must match, only another instance of this exact class can be equal,
        // never a different implementation of the interface.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl that = (SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig$$CMImpl) obj;
        return java.util.Objects.equals(enabled(), that.enabled()) && java.util.Objects.equals(value(), that.value())
                && java.util.Objects.equals(waitingTaskQueue(), that.waitingTaskQueue());
    }

    @Override
    public int hashCode() {
        // Reads the fields directly, while equals goes through the getters; the getters return
        // those same fields, so equal objects hash alike, and null fields hash without error.
        return java.util.Objects.hash(enabled, value, waitingTaskQueue);
    }
}
