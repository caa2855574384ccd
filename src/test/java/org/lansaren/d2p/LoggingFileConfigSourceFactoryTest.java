/*
 * Checks the config source factory that reads the properties file named by
 * d2p.config.logging-file: d2p.log keys appear under quarkus.log names, other keys in the file
 * stay invisible, and a file that cannot be read makes building the config fail.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lansaren.d2p.config.LoggingFileConfigSourceFactory;

class LoggingFileConfigSourceFactoryTest {

    private static SmallRyeConfig configWithLoggingFile(Path file) {
        // The file path is supplied as a default value so the factory can find it while the config
        // is built; no Quarkus app is started.
        return new SmallRyeConfigBuilder()
                .withDefaultValues(Map.of("d2p.config.logging-file", file.toString()))
                .withSources(new LoggingFileConfigSourceFactory())
                .build();
    }

    @Test
    void readsOnlyTheLogKeysOfTheFileAsQuarkusLogKeys(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("logging.properties"),
                "d2p.log.level=DEBUG\nd2p.log.category.\"org.lansaren\".level=TRACE\nquarkus.http.port=9999\n");

        SmallRyeConfig config = configWithLoggingFile(file);

        assertEquals("DEBUG", config.getRawValue("quarkus.log.level"));
        assertEquals("TRACE", config.getRawValue("quarkus.log.category.\"org.lansaren\".level"));
        // A non-log key in the file must not be exposed under any name.
        assertFalse(config.getOptionalValue("quarkus.http.port", String.class).isPresent());

        // A missing file fails at build time with an IllegalArgumentException whose message starts
        // with the fixed prefix.
        var unreadable = assertThrows(IllegalArgumentException.class, () -> configWithLoggingFile(dir.resolve("missing.properties")));
        assertTrue(unreadable.getMessage().startsWith("Failed to load properties from "));
    }
}
