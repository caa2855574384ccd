/*
 * Implements OpenApiRuntimeConfig by reading two properties from a ConfigMappingContext: an
 * optional set of server strings and an enable flag. Each property is read in its own try block.
 * The block appends the kebab-case name to the shared name builder, converts the value, reports
 * any RuntimeException to the context, then cuts the builder back. A failure in one property
 * therefore does not stop the other from being read. PROPERTIES records defaults: none for servers
 * and its bracketed form, true for enable.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class OpenApiRuntimeConfig$$CMImpl implements ConfigMappingObject, OpenApiRuntimeConfig {

    private Optional servers;

    private boolean enable;

    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {
        PROPERTIES.put("servers", null);
        // The bracketed form stands for the collection's element keys, also with no default.
        PROPERTIES.put("servers[*]", null);
        PROPERTIES.put("enable", "true");
    }

    public OpenApiRuntimeConfig$$CMImpl() {
    }

    public OpenApiRuntimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        final int len = (sb = mc.getNameBuilder()).length();

        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        final Function<String, String> nf = mc.propertyName();

        try {
            if (sb.length() != 0) sb.append('.');
            // servers
            sb.append(nf.apply("servers"));
            // Values convert to String and collect into a Set, held in the raw Optional field.
            servers = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, Set.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Without this cut, enable would be appended after servers; with prefix p the names go
        // p.servers, back to p, then p.enable.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            // enable
            sb.append(nf.apply("enable"));
            // If conversion fails, the problem is reported and enable stays false.
            enable = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    @Override
    public Optional servers() {
        return servers;
    }

    @Override
    public boolean enable() {
        return enable;
    }


    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        OpenApiRuntimeConfig$$CMImpl impl = (OpenApiRuntimeConfig$$CMImpl) that;
        // Two mappings are equal when both the servers Optional and the flag match.
        return Objects.equals(this.servers(), impl.servers())
            && this.enable() == impl.enable();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(servers, enable);
    }
}
