/*
 * Adds a SmallRye config source built from a properties file named by d2p.config.logging-file.
 * Only keys that start with d2p.log. are kept, and each is renamed to quarkus.log. with the same
 * suffix, so the file can set logging options and nothing else. If the property is missing or
 * blank, no source is added. A file that cannot be read fails config loading with an
 * IllegalArgumentException.
 */
package org.lansaren.d2p.config;

import io.smallrye.config.ConfigSourceContext;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.MapBackedConfigValueConfigSource;
import io.smallrye.config.PropertiesConfigSource;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public class LoggingFileConfigSourceFactory implements ConfigSourceFactory {

    private static final String LOGGING_FILE_PROPERTY = "d2p.config.logging-file";

    /**
     * Ordinal given to the source and to each of its values; in SmallRye, values with a higher
     * ordinal override those with a lower one.
     */
    private static final int PRIORITY = 275;

    @Override
    public Iterable<ConfigSource> getConfigSources(final ConfigSourceContext context) {
        String filePath = null;
        ConfigValue configValue = context.getValue(LOGGING_FILE_PROPERTY);
        // The context can report no value for the property, so the value is only read after a null
        // check.
        if (configValue != null) {
            filePath = configValue.getValue();
        }
        if (filePath == null || filePath.isBlank()) {
            return Collections.emptyList();
        }

        try {
            return List.of(new LoggingFileConfigSource(filePath));
        } catch (IOException e) {
            // getConfigSources cannot declare IOException, so a read failure becomes unchecked and
            // keeps the path in its message.
            throw new IllegalArgumentException("Failed to load properties from " + filePath, e);
        }
    }

    static class LoggingFileConfigSource extends MapBackedConfigValueConfigSource {

        LoggingFileConfigSource(String filePath) throws IOException {
            // The path is turned into a file URL for PropertiesConfigSource, and the same name
            // string labels both the source and each of its values.
            super("LoggingFileConfigSource[" + filePath + "]",
                    filterAndTransform(PropertiesConfigSource.urlToConfigValueMap(Paths.get(filePath).toUri().toURL(),
                            "LoggingFileConfigSource[" + filePath + "]", PRIORITY)),
                    PRIORITY);
        }

        private static Map<String, ConfigValue> filterAndTransform(final Map<String, ConfigValue> original) {
            final String fromPrefix = "d2p.log.";
            final String toPrefix = "quarkus.log.";
            final Map<String, ConfigValue> filtered = new HashMap<>();

            for (Map.Entry<String, ConfigValue> entry : original.entrySet()) {
                final String key = entry.getKey();
                if (key.startsWith(fromPrefix)) {
                    // Example: d2p.log.level becomes quarkus.log.level, and
                    // d2p.log.category."a".level becomes quarkus.log.category."a".level.
                    final String newKey = toPrefix + key.substring(fromPrefix.length());
                    // withName renames the ConfigValue so the name it reports matches its new key.
                    filtered.put(newKey, entry.getValue().withName(newKey));
                }
            }

            // Keys outside d2p.log. are dropped, so an empty file or a file with no matching keys
            // gives an empty source.
            return filtered;
        }
    }
}
