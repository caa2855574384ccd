package org.lansaren.d2p.contentextraction;

/**
 * Enumeration defining how parallel extraction should be performed.
 */
public enum ParallelExtractionMode {

    /**
     * Parallel extraction is disabled.
     */
    DISABLED,

    /**
     * Parallel extraction using multiple instances.
     */
    MULTI_INSTANCE;

    /**
     * Parses a string value to get the corresponding ParallelExtractionMode.
     *
     * @param value the string value (case-insensitive, accepts "disabled" or "multi-instance")
     * @return the corresponding ParallelExtractionMode
     * @throws IllegalArgumentException if the value doesn't match any mode
     */
    public static ParallelExtractionMode fromString(String value) {
        // Lower-casing and mapping hyphens to underscores lets "Multi-Instance", "MULTI_INSTANCE"
        // and "multi-instance" all match. A null value throws NullPointerException here, not
        // IllegalArgumentException.
        return switch (value.toLowerCase().replace("-", "_")) {
            case "disabled" -> DISABLED;
            case "multi_instance" -> MULTI_INSTANCE;
            // Any other spelling, including an empty string, fails fast instead of falling back to
            // a default mode.
            default -> throw new IllegalArgumentException(
                    "Unknown parallel-extraction mode: '" + value + "'. Valid values: disabled, multi-instance");
        };
    }
}
