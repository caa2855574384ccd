/*
 * Holds the settings of one Caffeine cache: a metrics flag, expire-after-write and
 * expire-after-access durations, an initial capacity and a maximum size, each optional. The
 * constructor appends each member name to the shared prefix, passes it through the context's
 * property-name function, reads the value and cuts the builder back before the next member.
 * Because every member sits in its own try block, a bad value only leaves that field null and is
 * reported to the context, while the other members are still read. PROPERTIES lists the five keys
 * in kebab form with no defaults.
 */
package io.quarkus.cache.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

public class CacheConfig$CaffeineConfig$CaffeineCacheConfig$$CMImpl implements ConfigMappingObject, CacheConfig.CaffeineConfig.CaffeineCacheConfig {
    /**
     * Holds an Optional of Boolean, read by optionalValue below.
     */
    private Optional metricsEnabled;
    private Optional expireAfterWrite;
    private OptionalInt initialCapacity;
    private OptionalLong maximumSize;
    private Optional expireAfterAccess;
    private static final Map<String, String> PROPERTIES = new HashMap(7);

    public Optional metricsEnabled() {
        return this.metricsEnabled;
    }

    public Optional expireAfterWrite() {
        return this.expireAfterWrite;
    }

    public OptionalInt initialCapacity() {
        return this.initialCapacity;
    }

    public OptionalLong maximumSize() {
        return this.maximumSize;
    }

    public Optional expireAfterAccess() {
        return this.expireAfterAccess;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CacheConfig$CaffeineConfig$CaffeineCacheConfig$$CMImpl that = (CacheConfig$CaffeineConfig$CaffeineCacheConfig$$CMImpl)other;
            // Compares all five members in declaration order and stops at the first difference;
            // hashCode uses the same five fields.
            return !Objects.equals(this.metricsEnabled(), that.metricsEnabled()) ? false : (!Objects.equals(this.expireAfterWrite(), that.expireAfterWrite()) ? false : (!Objects.equals(this.initialCapacity(), that.initialCapacity()) ? false : (!Objects.equals(this.maximumSize(), that.maximumSize()) ? false : Objects.equals(this.expireAfterAccess(), that.expireAfterAccess()))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.metricsEnabled, this.expireAfterWrite, this.initialCapacity, this.maximumSize, this.expireAfterAccess);
    }

    public CacheConfig$CaffeineConfig$CaffeineCacheConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        int length = nameBuilder.length();
        // Unlike the parent mappings, no naming strategy is applied here, so names depend on the
        // function already set on the context; the PROPERTIES keys show the kebab form, where
        // metricsEnabled becomes metrics-enabled.
        Function propertyName = context.propertyName();

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            // With prefix "p.foo" this reads key "p.foo.metrics-enabled"; when the key is absent,
            // optionalValue yields an empty Optional rather than failing.
            nameBuilder.append((String)propertyName.apply("metricsEnabled"));
            this.metricsEnabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("expireAfterWrite"));
            // The duration text is converted to java.time.Duration, and an unparsable value is
            // reported so the field stays null.
            this.expireAfterWrite = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Duration.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("initialCapacity"));
            // The key is read as an OptionalInt through value, not optionalValue, so an absent key
            // is expected to give an empty OptionalInt from the converter.
            this.initialCapacity = (OptionalInt)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("maximumSize"));
            // Same pattern as initialCapacity, with a long limit held in an OptionalLong.
            this.maximumSize = (OptionalLong)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalLong.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("expireAfterAccess"));
            // Read the same way as expireAfterWrite, but from the access-based key.
            this.expireAfterAccess = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Duration.class, (Class)null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    /**
     * This constructor leaves every field null rather than holding empty optionals.
     */
    public CacheConfig$CaffeineConfig$CaffeineCacheConfig$$CMImpl() {
    }

    static {
        // Null values mean these keys have no default, so an unset key maps to an empty optional.
        PROPERTIES.put("expire-after-write", (String)null);
        PROPERTIES.put("metrics-enabled", (String)null);
        PROPERTIES.put("expire-after-access", (String)null);
        PROPERTIES.put("initial-capacity", (String)null);
        PROPERTIES.put("maximum-size", (String)null);
    }
}
