/*
 * Maps the runtime cache settings: a nested caffeine group and an enabled flag, both read as
 * kebab-case names under the prefix in the context's name builder. Each member is read in its own
 * try block from the same saved prefix length, so a failure in one is reported to the context and
 * the other is still read. PROPERTIES lists the known keys, where "*" marks a per-cache name
 * segment, a null value means no default, and enabled defaults to "true".
 */
package io.quarkus.cache.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class CacheConfig$$CMImpl implements ConfigMappingObject, CacheConfig {
    private CaffeineConfig caffeine;
    private boolean enabled;
    private static final Map<String, String> PROPERTIES = new HashMap(15);

    public CaffeineConfig caffeine() {
        return this.caffeine;
    }

    public boolean enabled() {
        return this.enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CacheConfig$$CMImpl that = (CacheConfig$$CMImpl)other;
            // The caffeine groups are compared first, then the flag, matching the fields that
            // hashCode uses.
            return !Objects.equals(this.caffeine(), that.caffeine()) ? false : this.enabled() == that.enabled();
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.caffeine, this.enabled);
    }

    public CacheConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        int length = nameBuilder.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        Function propertyName = context.propertyName();

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("caffeine"));
            // Builds the nested group at the prefix ending in caffeine; the group's own
            // constructor appends its member names to the same builder.
            this.caffeine = (CaffeineConfig)context.new ObjectCreator(nameBuilder.toString()).group(CaffeineConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        // Cutting the builder back here makes enabled get built from the same base prefix, not
        // from "...caffeine.enabled".
        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("enabled"));
            // The Boolean is unboxed into a primitive field, so a null result throws
            // NullPointerException, which the catch reports like any other RuntimeException.
            this.enabled = (Boolean)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public CacheConfig$$CMImpl() {
    }

    static {
        // Keys with and without "*" match settings for a named cache and for all caches; for
        // example, "caffeine.*.maximum-size" matches "caffeine.foo.maximum-size".
        PROPERTIES.put("caffeine.metrics-enabled", (String)null);
        PROPERTIES.put("caffeine.*.initial-capacity", (String)null);
        PROPERTIES.put("caffeine.*.expire-after-access", (String)null);
        PROPERTIES.put("caffeine.*.expire-after-write", (String)null);
        PROPERTIES.put("caffeine.maximum-size", (String)null);
        PROPERTIES.put("caffeine.*.metrics-enabled", (String)null);
        PROPERTIES.put("caffeine.*.maximum-size", (String)null);
        PROPERTIES.put("caffeine.expire-after-write", (String)null);
        PROPERTIES.put("caffeine.initial-capacity", (String)null);
        PROPERTIES.put("caffeine.expire-after-access", (String)null);
        PROPERTIES.put("enabled", "true");
    }
}
