package io.smallrye.faulttolerance.metrics;

/**
 * The choice of where fault-tolerance metrics are reported.
 */
public enum MetricsIntegration {

    MICROPROFILE_METRICS,

    OPENTELEMETRY,

    /**
     * Reports metrics to Micrometer.
     */
    MICROMETER,

    /**
     * Metrics are not reported anywhere.
     */
    NOOP,

}
