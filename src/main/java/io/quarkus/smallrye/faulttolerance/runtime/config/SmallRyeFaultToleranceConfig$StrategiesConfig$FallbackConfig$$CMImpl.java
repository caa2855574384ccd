/*
 * Implements the fallback settings interface by reading four raw Optional properties from a
 * ConfigMappingContext: applyOn, enabled, skipOn and value. For each property the constructor
 * appends a dot and the strategy-converted name to the context's shared name builder, reads the
 * value with optionalValue, passes any RuntimeException to the context, and trims the builder
 * back. The getters return the stored fields unchanged, and equals and hashCode use all four.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig {

    /**
     * Raw Optional whose element type is Class[], as passed to optionalValue; skipOn is read the
     * same way.
     */
    private java.util.Optional applyOn;
    private java.util.Optional enabled;
    private java.util.Optional skipOn;
    /**
     * Raw Optional holding a single Class, unlike applyOn and skipOn, which hold arrays.
     */
    private java.util.Optional value;

    private static final Map<String, String> PROPERTIES;

    static {
        // Holds the four hyphenated keys, such as "apply-on", each mapped to null; getProperties
        // shares this map with its callers.
        PROPERTIES = new HashMap<>(6);

        PROPERTIES.put("apply-on", null);
        PROPERTIES.put("enabled", null);
        PROPERTIES.put("skip-on", null);
        PROPERTIES.put("value", null);
    }

    /**
     * All four fields stay null when this constructor is used.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl(
            final ConfigMappingContext mappingContext) {
        { // applyOn
            final StringBuilder nameBuilder = mappingContext.getNameBuilder();
            // The context owns this builder and hands it to every block, so each block records the
            // length it started from.
            final int length = nameBuilder.length();

            final Function<String, String> namingStrategy = mappingContext.propertyName();

            try {
                // Skips the dot when the prefix is empty so the key has no leading separator;
                // prefix "p" gives "p." followed by the converted "applyOn".
                if (nameBuilder.length() != 0) {
                    nameBuilder.append('.');
                }
                nameBuilder.append(namingStrategy.apply("applyOn"));
                // The member name is passed in camel case, and the naming strategy decides its key
                // form; the matching PROPERTIES entry is "apply-on".
                applyOn = (java.util.Optional) ConfigMappingContext.ObjectCreator
                        .optionalValue(
                                mappingContext,
                                nameBuilder.toString(),
                                java.lang.Class[].class,
                                null);
            } catch (RuntimeException e) {
                // Reports the conversion or lookup error to the context and goes on to the next
                // property, leaving applyOn null.
                mappingContext.reportProblem(e);
            }

            // Restores the original prefix so the enabled block builds its key from the same
            // starting point.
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
                mappingContext.reportProblem(e);
            }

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
                // Passing Class.class instead of Class[].class means a single class is expected
                // for value.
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
    public java.util.Optional applyOn() {
        return applyOn;
    }

    @Override
    public java.util.Optional enabled() {
        return enabled;
    }

    @Override
    public java.util.Optional skipOn() {
        return skipOn;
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
        // The exact class must match; a different implementation with the same settings is not
        // equal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl that = (SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig$$CMImpl) obj;
        // Objects.equals on each Optional compares their contents; for the Class[] fields that
        // comparison is left to how Optional compares the arrays it holds.
        return java.util.Objects.equals(applyOn(), that.applyOn()) && java.util.Objects.equals(enabled(), that.enabled())
                && java.util.Objects.equals(skipOn(), that.skipOn()) && java.util.Objects.equals(value(), that.value());
    }

    @Override
    public int hashCode() {
        // Hashes the fields directly; they are what the getters return, so the hash agrees with
        // equals.
        return java.util.Objects.hash(applyOn, enabled, skipOn, value);
    }
}
