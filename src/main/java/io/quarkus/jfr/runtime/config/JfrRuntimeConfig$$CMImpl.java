/*
 * Holds the three JFR runtime flags read from configuration. The constructor that takes a context
 * resolves each property name under the name builder's current prefix, converts the value to
 * Boolean and stores it. The no-argument constructor leaves every flag false. PROPERTIES records
 * the relative property names together with their default values.
 */
package io.quarkus.jfr.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class JfrRuntimeConfig$$CMImpl implements JfrRuntimeConfig {
    private boolean enabled;
    private boolean restEnabled;
    private boolean runtimeEnabled;
    private static final Map<String,String> PROPERTIES = new HashMap<String,String>(5);

    public JfrRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nb = context.getNameBuilder();
        // Remembers the prefix length so each property name can be appended and cut off again. For
        // example, with the builder holding quarkus.jfr (11 characters), the first step builds
        // quarkus.jfr.enabled, and truncating to 11 restores the prefix for rest.enabled.
        int submapToken = nb.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        
        Function<String, String> pf = context.propertyName();
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Only this name passes through the kebab-case naming function; the other two are
            // appended verbatim as dotted names.
            nb.append(pf.apply("enabled"));
            enabled = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException rte_enabled_) {
// A failed read or conversion is reported to the context instead of thrown, so the remaining
// properties are still attempted and this flag stays false.
context.reportProblem(rte_enabled_);
        }
        nb.setLength(submapToken);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("rest.enabled");
            restEnabled = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException rte_restEnabled_) {
context.reportProblem(rte_restEnabled_);
        }
        nb.setLength(submapToken);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("runtime.enabled");
            runtimeEnabled = ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException rte_runtimeEnabled_) {
context.reportProblem(rte_runtimeEnabled_);
        }
        nb.setLength(submapToken);
    }

    public JfrRuntimeConfig$$CMImpl() {
    }

    public boolean enabled() {
        return this.enabled;
    }

    public boolean restEnabled() {
        return this.restEnabled;
    }

    public boolean runtimeEnabled() {
        return this.runtimeEnabled;
    }

    public static Map<String,String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The class check above guarantees this cast succeeds; equality and the hash both use the
        // same three flags.
        var other = (JfrRuntimeConfig$$CMImpl) o;
        return enabled() == other.enabled()
            && restEnabled() == other.restEnabled()
            && runtimeEnabled() == other.runtimeEnabled();
    }

    public int hashCode() {
        return Objects.hash(enabled, restEnabled, runtimeEnabled);
    }

static {
    // Every default is true, matching the WithDefault values declared on the interface.
    PROPERTIES.put("enabled","true");
    PROPERTIES.put("rest.enabled","true");
    PROPERTIES.put("runtime.enabled","true");
}
}
