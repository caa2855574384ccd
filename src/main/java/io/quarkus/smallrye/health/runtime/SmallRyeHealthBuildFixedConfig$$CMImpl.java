/*
 * Implements SmallRyeHealthBuildFixedConfig by reading its one boolean property from a
 * ConfigMappingContext. The constructor appends the kebab-case property name to the context's
 * shared name builder and converts the value to Boolean. It then restores the builder's length. A
 * failed conversion is reported to the context rather than thrown, and the field stays false.
 * PROPERTIES lists the property with its default.
 */
package io.quarkus.smallrye.health.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class SmallRyeHealthBuildFixedConfig$$CMImpl implements ConfigMappingObject, SmallRyeHealthBuildFixedConfig {

    private boolean includeProblemDetails;

    /**
     * Maps relative property names to default strings; the one entry defaults to false.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(2);

    static {
        PROPERTIES.put("include-problem-details", "false");
    }

    public SmallRyeHealthBuildFixedConfig$$CMImpl() {
    }

    public SmallRyeHealthBuildFixedConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // Keeps the prefix length so the builder can be cut back after the property is read.
        final int len = (sb = mc.getNameBuilder()).length();

        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function<String, String> nf = mc.propertyName();

        try {
            // The dot is added only after a non-empty prefix, so prefix p gives
            // p.include-problem-details and an empty prefix gives just include-problem-details.
            if (sb.length() != 0) sb.append('.');
            // includeProblemDetails
            sb.append(nf.apply("includeProblemDetails"));
            includeProblemDetails = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            // The context collects the problem, so construction goes on and includeProblemDetails
            // keeps its default false.
            mc.reportProblem(e);
        }
        // Cuts the builder back to the prefix for whatever mapping uses it next.
        sb.setLength(len);
    }

    @Override
    public boolean includeProblemDetails() {
        return includeProblemDetails;
    }


    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        SmallRyeHealthBuildFixedConfig$$CMImpl impl = (SmallRyeHealthBuildFixedConfig$$CMImpl) that;
        return this.includeProblemDetails() == impl.includeProblemDetails();
    }

    @Override
    public int hashCode() {
        return Objects.hash(includeProblemDetails);
    }
}
