/*
 * Reruns the two-page content-stream check with parallel extraction set to disabled, so that mode
 * must give the same outline, contents and protocol as the default; the profile makes Quarkus
 * start a separate app for this class.
 */
package org.lansaren.d2p;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The default mode, multi-instance, pre-extracts all pages; disabled extracts each page when asked. */
@QuarkusTest
@TestProfile(LazyExtractionModeTest.Disabled.class)
class LazyExtractionModeTest {

    public static class Disabled implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // Overrides the mode for this profile only; other test classes keep the default.
            return Map.of("d2p.parallel-extraction.mode", "disabled");
        }
    }

    @Test
    void givesTheSameAnswerAsMultiInstanceExtraction() throws Exception {
        ContentStreamStepsTest.assertTwoPagesFixed();
    }
}
