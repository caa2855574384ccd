/*
 * Builds a view of three Fibonacci backoff settings from a ConfigMappingContext. The constructor
 * reads each property under the context's current name prefix and stores it in a field, and the
 * getters return those fields. getProperties exposes the accepted keys, and equals and hashCode
 * cover all three values.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl implements ConfigMappingObject, SmallRyeFaultToleranceConfig.StrategiesConfig.FibonacciBackoffConfig {

    /**
     * Leaves every field null; only the context constructor fills them.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl(final ConfigMappingContext mc) {
        // The name builder belongs to the context and holds the enclosing prefix; len records its
        // length so each property can be appended and then cut back to exactly that prefix.
        StringBuilder sb = mc.getNameBuilder();
        final int len = sb.length();
        Function<String, String> nf = mc.propertyName();
        try {
            // A dot is added only when a prefix exists: with prefix "a" the key is "a." plus the
            // name function's form of maxDelay, and with an empty prefix it is that form alone.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("maxDelay"));
            // OptionalLong is already an optional type, so value is used here, while the other
            // properties use optionalValue to get an Optional wrapper.
            maxDelay = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalLong.class, null);
        } catch (RuntimeException e) {
            // The failure is reported to the context instead of thrown, so the remaining
            // properties are still read; the field is then left null.
            mc.reportProblem(e);
        }
        // Cutting back to len stops keys from piling up, so maxDelayUnit is read as "a.…" and not
        // "a.maxDelay.…".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("maxDelayUnit"));
            maxDelayUnit = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("enabled"));
            enabled = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    private OptionalLong maxDelay;

    @Override
    public OptionalLong maxDelay() {
        return maxDelay;
    }

    private Optional<ChronoUnit> maxDelayUnit;

    @Override
    public Optional<ChronoUnit> maxDelayUnit() {
        return maxDelayUnit;
    }

    private Optional<Boolean> enabled;

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    /**
     * Accepted keys in dashed form, each mapped to null, shared by all instances.
     */
    static private final Map<String, String> PROPERTIES = new HashMap<String, String>(5);

    static {
        PROPERTIES.put("max-delay", null);
        PROPERTIES.put("max-delay-unit", null);
        PROPERTIES.put("enabled", null);
    }

    /**
     * Returns the static map itself, so every caller sees the same instance.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig$$CMImpl) o;
        // The getters return the fields directly, so this agrees with hashCode, which reads the
        // fields.
        return Objects.equals(maxDelay(), impl.maxDelay()) && Objects.equals(maxDelayUnit(), impl.maxDelayUnit()) && Objects.equals(enabled(), impl.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(maxDelay, maxDelayUnit, enabled);
    }
}
