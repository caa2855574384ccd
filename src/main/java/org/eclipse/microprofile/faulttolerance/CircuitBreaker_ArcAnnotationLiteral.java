/*
 * Represents a @CircuitBreaker annotation at runtime with seven member values fixed by the
 * constructor. equals, hashCode and toString follow the java.lang.annotation.Annotation contract,
 * so an instance equals any CircuitBreaker with the same members, including instances the JDK
 * reads from class files. The public default arrays give callers the member defaults for failOn
 * and skipOn.
 */
package org.eclipse.microprofile.faulttolerance;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("ClassExplicitlyAnnotation")
public class CircuitBreaker_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements org.eclipse.microprofile.faulttolerance.CircuitBreaker {

    /**
     * failOn defaults to a single entry, Throwable; skipOn defaults to an empty array. These
     * arrays are public and shared.
     */
    public static final java.lang.Class[] failOn_default_value = new java.lang.Class[]{java.lang.Throwable.class};
    public static final java.lang.Class[] skipOn_default_value = new java.lang.Class[]{};

    private final java.lang.Class[] failOn;
    private final java.lang.Class[] skipOn;
    private final long delay;
    private final java.time.temporal.ChronoUnit delayUnit;
    private final int requestVolumeThreshold;
    private final double failureRatio;
    private final int successThreshold;

    /**
     * Arrays are kept by reference, not copied, so later changes by the caller show through the
     * accessors, equals and hashCode.
     */
    public CircuitBreaker_ArcAnnotationLiteral(java.lang.Class[] failOn, java.lang.Class[] skipOn, long delay, java.time.temporal.ChronoUnit delayUnit, int requestVolumeThreshold, double failureRatio, int successThreshold) {
        this.failOn = failOn;
        this.skipOn = skipOn;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.requestVolumeThreshold = requestVolumeThreshold;
        this.failureRatio = failureRatio;
        this.successThreshold = successThreshold;
    }

    @Override
    public java.lang.Class[] failOn() {
        // Returns the stored array itself.
        return this.failOn;
    }

    @Override
    public java.lang.Class[] skipOn() {
        return this.skipOn;
    }

    @Override
    public long delay() {
        return this.delay;
    }

    @Override
    public java.time.temporal.ChronoUnit delayUnit() {
        return this.delayUnit;
    }

    @Override
    public int requestVolumeThreshold() {
        return this.requestVolumeThreshold;
    }

    @Override
    public double failureRatio() {
        return this.failureRatio;
    }

    @Override
    public int successThreshold() {
        return this.successThreshold;
    }

    @Override
    public Class annotationType() {
        return org.eclipse.microprofile.faulttolerance.CircuitBreaker.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof org.eclipse.microprofile.faulttolerance.CircuitBreaker)) {
            return false;
        }
        final org.eclipse.microprofile.faulttolerance.CircuitBreaker other = (org.eclipse.microprofile.faulttolerance.CircuitBreaker) o;
        // Arrays.equals compares element by element, so the same classes in a different order are
        // not equal.
        if (!java.util.Arrays.equals(this.failOn, other.failOn())) {
            return false;
        }
        if (!java.util.Arrays.equals(this.skipOn, other.skipOn())) {
            return false;
        }
        if (this.delay != other.delay()) {
            return false;
        }
        // ChronoUnit is an enum, so this amounts to an identity comparison of constants.
        if (!this.delayUnit.equals(other.delayUnit())) {
            return false;
        }
        if (this.requestVolumeThreshold != other.requestVolumeThreshold()) {
            return false;
        }
        // Bit patterns are compared as the Annotation contract requires. NaN then equals NaN,
        // while 0.0 and -0.0 differ even though 0.0 == -0.0 is true.
        if (Double.doubleToLongBits(this.failureRatio) != Double.doubleToLongBits(other.failureRatio())) {
            return false;
        }
        if (this.successThreshold != other.successThreshold()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums (127 * memberName.hashCode()) ^ valueHash over all seven members, which is the
        // Annotation.hashCode formula. The int sum wraps on overflow, just as the JDK's
        // computation does. For delay = 0, Long.hashCode(0) is 0, so that term is 127 *
        // "delay".hashCode().
        int hash = 0;
        hash += ((127 * "failOn".hashCode()) ^ java.util.Arrays.hashCode(this.failOn));
        hash += ((127 * "skipOn".hashCode()) ^ java.util.Arrays.hashCode(this.skipOn));
        hash += ((127 * "delay".hashCode()) ^ java.lang.Long.hashCode(this.delay));
        hash += ((127 * "delayUnit".hashCode()) ^ this.delayUnit.hashCode());
        hash += ((127 * "requestVolumeThreshold".hashCode()) ^ java.lang.Integer.hashCode(this.requestVolumeThreshold));
        // Double.hashCode also goes through doubleToLongBits, which keeps it consistent with the
        // equality test at 317.
        hash += ((127 * "failureRatio".hashCode()) ^ java.lang.Double.hashCode(this.failureRatio));
        hash += ((127 * "successThreshold".hashCode()) ^ java.lang.Integer.hashCode(this.successThreshold));
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@org.eclipse.microprofile.faulttolerance.CircuitBreaker(");
        builder.append("failOn=");
        // Arrays.toString prints each Class with its toString, so the default failOn appears as
        // "[class java.lang.Throwable]".
        builder.append(java.util.Arrays.toString(this.failOn));
        builder.append(", skipOn=");
        builder.append(java.util.Arrays.toString(this.skipOn));
        builder.append(", delay=");
        builder.append(this.delay);
        builder.append(", delayUnit=");
        builder.append(this.delayUnit);
        builder.append(", requestVolumeThreshold=");
        builder.append(this.requestVolumeThreshold);
        builder.append(", failureRatio=");
        builder.append(this.failureRatio);
        builder.append(", successThreshold=");
        builder.append(this.successThreshold);
        builder.append(')');
        return builder.toString();
    }

}
