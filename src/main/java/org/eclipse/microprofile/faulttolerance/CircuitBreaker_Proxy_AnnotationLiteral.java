/*
 * Holds the seven @CircuitBreaker member values for use as an annotation instance. It relies on
 * jakarta.enterprise.util.AnnotationLiteral, which derives annotationType, equals, hashCode and
 * toString from these member methods.
 */
package org.eclipse.microprofile.faulttolerance;

import jakarta.enterprise.util.AnnotationLiteral;

import java.time.temporal.ChronoUnit;

public class CircuitBreaker_Proxy_AnnotationLiteral extends AnnotationLiteral<CircuitBreaker> implements CircuitBreaker {

    private final long delay;
    private final ChronoUnit delayUnit;
    private final Class[] failOn;
    private final double failureRatio;
    private final int requestVolumeThreshold;
    private final Class[] skipOn;
    private final int successThreshold;

    /**
     * Parameters come in alphabetical order, unlike CircuitBreaker_ArcAnnotationLiteral.
     * requestVolumeThreshold and successThreshold are both int, so passing them in the wrong
     * positions still compiles but silently swaps the values.
     */
    public CircuitBreaker_Proxy_AnnotationLiteral(long delay, ChronoUnit delayUnit, Class[] failOn, double failureRatio,
            int requestVolumeThreshold, Class[] skipOn, int successThreshold) {
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.failOn = failOn;
        this.failureRatio = failureRatio;
        this.requestVolumeThreshold = requestVolumeThreshold;
        this.skipOn = skipOn;
        this.successThreshold = successThreshold;
    }

    /**
     * @return the delay
     */
    @Override
    public long delay() {
        return delay;
    }

    /**
     * @return the delayUnit
     */
    @Override
    public ChronoUnit delayUnit() {
        return delayUnit;
    }

    /**
     * @return the failOn
     */
    @Override
    public Class[] failOn() {
        // Returns the caller's array as stored. AnnotationLiteral's equals and hashCode read it
        // through this method, so changing it changes both results.
        return failOn;
    }

    /**
     * @return the failureRatio
     */
    @Override
    public double failureRatio() {
        return failureRatio;
    }

    /**
     * @return the requestVolumeThreshold
     */
    @Override
    public int requestVolumeThreshold() {
        return requestVolumeThreshold;
    }

    /**
     * @return the skipOn
     */
    @Override
    public Class[] skipOn() {
        // Same as failOn: the array passed to the constructor is returned, not a copy.
        return skipOn;
    }

    /**
     * @return the successThreshold
     */
    @Override
    public int successThreshold() {
        return successThreshold;
    }
}
