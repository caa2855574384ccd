/*
 * Holds rate limit settings read from a ConfigMappingContext: a window and its unit, a minimum
 * spacing and its unit, a limit type, a limit value and an enabled flag. The constructor reads
 * them in a fixed sequence under the context's current name prefix. It restores the prefix after
 * every read and reports failures instead of throwing, so one bad value does not stop the rest.
 * Getters return the stored fields, getProperties lists the accepted keys, and equals and hashCode
 * cover all seven values.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.smallrye.faulttolerance.api.RateLimitType;

import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl implements ConfigMappingObject, SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig {

    /**
     * Leaves all seven fields null; only the context constructor assigns them.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl(final ConfigMappingContext mc) {
        // The builder is shared with the context; len marks where the enclosing prefix ends so
        // each key can be removed again after its read.
        StringBuilder sb = mc.getNameBuilder();
        final int len = sb.length();
        Function<String, String> nf = mc.propertyName();
        try {
            // A dot separates prefix and name only when a prefix exists, e.g. prefix "r" gives
            // "r." plus the name function's form of windowUnit.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("windowUnit"));
            // optionalValue wraps the converted ChronoUnit in an Optional, so an absent key gives
            // an empty Optional rather than null.
            windowUnit = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the later properties still be read; windowUnit
            // then stays null.
            mc.reportProblem(e);
        }
        // Without this reset the next key would be built on top of the previous one.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("minSpacing"));
            // minSpacing uses value with OptionalLong because that type is already optional;
            // window and value below follow the same pattern.
            minSpacing = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalLong.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("minSpacingUnit"));
            minSpacingUnit = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), ChronoUnit.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("window"));
            window = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalLong.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("type"));
            // The type is converted to the RateLimitType enum; a failed conversion is reported
            // like any other and leaves type null.
            type = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), RateLimitType.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("value"));
            // The limit value is read as an OptionalInt, unlike the long-valued window and
            // spacing.
            value = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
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
        // The builder ends with its original length, so the context's prefix is unchanged for
        // whatever reads it next.
        sb.setLength(len);
    }

    private Optional<ChronoUnit> windowUnit;

    @Override
    public Optional<ChronoUnit> windowUnit() {
        return windowUnit;
    }

    private OptionalLong minSpacing;

    @Override
    public OptionalLong minSpacing() {
        return minSpacing;
    }

    private Optional<ChronoUnit> minSpacingUnit;

    @Override
    public Optional<ChronoUnit> minSpacingUnit() {
        return minSpacingUnit;
    }

    private OptionalLong window;

    @Override
    public OptionalLong window() {
        return window;
    }

    private Optional<RateLimitType> type;

    @Override
    public Optional<RateLimitType> type() {
        return type;
    }

    private OptionalInt value;

    @Override
    public OptionalInt value() {
        return value;
    }

    private Optional<Boolean> enabled;

    @Override
    public Optional<Boolean> enabled() {
        return enabled;
    }

    /**
     * Accepted keys in dashed form, each mapped to null; capacity 10 leaves room for the seven
     * entries without resizing.
     */
    static private final Map<String, String> PROPERTIES = new HashMap<String, String>(10);

    static {
        PROPERTIES.put("window-unit", null);
        PROPERTIES.put("min-spacing", null);
        PROPERTIES.put("min-spacing-unit", null);
        PROPERTIES.put("window", null);
        PROPERTIES.put("type", null);
        PROPERTIES.put("value", null);
        PROPERTIES.put("enabled", null);
    }

    /**
     * Hands out the static map itself rather than a copy.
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
        SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig$$CMImpl) o;
        // Compares through the getters, which return the same fields hashCode uses, so equal
        // objects hash alike.
        return Objects.equals(windowUnit(), impl.windowUnit()) && Objects.equals(minSpacing(), impl.minSpacing()) && Objects.equals(minSpacingUnit(), impl.minSpacingUnit()) && Objects.equals(window(), impl.window()) && Objects.equals(type(), impl.type()) && Objects.equals(value(), impl.value()) && Objects.equals(enabled(), impl.enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(windowUnit, minSpacing, minSpacingUnit, window, type, value, enabled);
    }
}
