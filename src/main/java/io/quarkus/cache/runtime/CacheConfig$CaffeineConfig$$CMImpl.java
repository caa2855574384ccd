/*
 * Maps the caffeine group into two views of the same prefix: a map of per-cache settings keyed by
 * cache name, and a default settings group read directly under the prefix. Unlike the other
 * mappings here, it appends no member names, so with prefix "p", "p.maximum-size" feeds
 * defaultConfig and "p.foo.maximum-size" feeds the map entry for "foo". Failures are reported to
 * the context and leave the field null.
 */
package io.quarkus.cache.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CacheConfig$CaffeineConfig$$CMImpl implements ConfigMappingObject, CacheConfig.CaffeineConfig {
    private Map cachesConfig;
    private CaffeineCacheConfig defaultConfig;
    private static final Map<String, String> PROPERTIES = new HashMap(14);

    public Map cachesConfig() {
        return this.cachesConfig;
    }

    public CaffeineCacheConfig defaultConfig() {
        return this.defaultConfig;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CacheConfig$CaffeineConfig$$CMImpl that = (CacheConfig$CaffeineConfig$$CMImpl)other;
            // Compares the per-cache map first, then the default group.
            return !Objects.equals(this.cachesConfig(), that.cachesConfig()) ? false : Objects.equals(this.defaultConfig(), that.defaultConfig());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.cachesConfig, this.defaultConfig);
    }

    public CacheConfig$CaffeineConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        int length = nameBuilder.length();
        context.propertyName();

        try {
            // Keys are String cache names, and each value is a lazily built CaffeineCacheConfig
            // group under "prefix.name".
            this.cachesConfig = (Map)context.new ObjectCreator(nameBuilder.toString()).map(String.class, (Class)null, (String)null, (Iterable)null, (Class)null).lazyGroup(CaffeineCacheConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        // Both members are built at the same unchanged prefix, so this cut back matters only if a
        // creator left text in the builder.
        nameBuilder.setLength(length);

        try {
            // The default group reads the same setting names with no cache-name segment.
            this.defaultConfig = (CaffeineCacheConfig)context.new ObjectCreator(nameBuilder.toString()).group(CaffeineCacheConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public CacheConfig$CaffeineConfig$$CMImpl() {
    }

    static {
        // Entries with "*" describe per-cache keys read through cachesConfig; the others describe
        // keys read through defaultConfig, and none of them has a default.
        PROPERTIES.put("*.metrics-enabled", (String)null);
        PROPERTIES.put("*.initial-capacity", (String)null);
        PROPERTIES.put("*.maximum-size", (String)null);
        PROPERTIES.put("expire-after-write", (String)null);
        PROPERTIES.put("*.expire-after-access", (String)null);
        PROPERTIES.put("*.expire-after-write", (String)null);
        PROPERTIES.put("metrics-enabled", (String)null);
        PROPERTIES.put("expire-after-access", (String)null);
        PROPERTIES.put("initial-capacity", (String)null);
        PROPERTIES.put("maximum-size", (String)null);
    }
}
