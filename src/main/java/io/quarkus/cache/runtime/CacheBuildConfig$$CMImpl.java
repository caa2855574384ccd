/*
 * Maps one build-time property, type, read under whatever prefix the context's name builder
 * already holds, using kebab-case names and plain getter names. A conversion failure is reported
 * to the context instead of thrown, which leaves the field null. PROPERTIES gives the default
 * value of type.
 */
package io.quarkus.cache.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class CacheBuildConfig$$CMImpl implements ConfigMappingObject, CacheBuildConfig {
    private String type;
    private static final Map<String, String> PROPERTIES = new HashMap(2);

    public String type() {
        return this.type;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CacheBuildConfig$$CMImpl that = (CacheBuildConfig$$CMImpl)other;
            return Objects.equals(this.type(), that.type());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(this.type);
    }

    public CacheBuildConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nameBuilder = context.getNameBuilder();
        // The starting length is saved so the shared builder can be cut back to the caller's
        // prefix after this mapping appends its own name.
        int length = nameBuilder.length();
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        Function propertyName = context.propertyName();

        try {
            // The dot is added only after a non-empty prefix: prefix "a.b" gives "a.b.type", while
            // an empty prefix gives plain "type".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("type"));
            this.type = (String)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), String.class, (Class)null);
        } catch (RuntimeException e) {
            // The problem is recorded and construction goes on, so type stays null.
            context.reportProblem(e);
        }

        nameBuilder.setLength(length);
    }

    public CacheBuildConfig$$CMImpl() {
    }

    static {
        // The only key; when nothing is configured it defaults to "caffeine".
        PROPERTIES.put("type", "caffeine");
    }
}
