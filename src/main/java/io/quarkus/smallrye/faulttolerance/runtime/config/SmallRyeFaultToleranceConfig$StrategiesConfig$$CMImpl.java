/*
 * Holds the fourteen optional strategy groups of the fault tolerance configuration mapping. Each
 * group is read once, in the context constructor, and later returned unchanged by its accessor.
 * The constructor walks the groups in a fixed order: it extends the name builder shared with the
 * ConfigMappingContext by one segment, asks the context for an optional group object under that
 * path, then cuts the builder back before the next group. A failure in one group is handed to the
 * context instead of ending the walk. PROPERTIES lists the dotted names the groups cover, and
 * equals and hashCode take all fourteen groups into account.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Implements StrategiesConfig by storing each group once instead of looking it up on every call,
 * so every accessor is a plain field read.
 */
public class SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl
        implements SmallRyeFaultToleranceConfig.StrategiesConfig {
    /**
     * Each field holds the Optional the context returned for one group. It stays null after the
     * no-argument constructor, or when reading that group threw. The raw Optional type drops the
     * group type argument, just as the casts in the constructor do.
     */
    private Optional applyGuard;
    private Optional asynchronous;
    private Optional asynchronousNonBlocking;
    private Optional beforeRetry;
    private Optional bulkhead;
    private Optional circuitBreaker;
    private Optional customBackoff;
    private Optional exponentialBackoff;
    private Optional fallback;
    private Optional fibonacciBackoff;
    private Optional rateLimit;
    private Optional retry;
    private Optional retryWhen;
    private Optional timeout;
    /**
     * Keys have the form group-segment.member and every value is null, so only the key set carries
     * information. 71 is 53 / 0.75 rounded up, so the 53 keys fit without a resize under the
     * default load factor.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(71);

    static {
        // Entries follow character-code order of the keys. That puts asynchronous-non-blocking
        // before asynchronous and retry-when before retry, unlike the field order. Insertion order
        // has no effect on a HashMap.
        PROPERTIES.put("apply-guard.enabled", null);
        PROPERTIES.put("apply-guard.value", null);
        PROPERTIES.put("asynchronous-non-blocking.enabled", null);
        PROPERTIES.put("asynchronous.enabled", null);
        PROPERTIES.put("before-retry.enabled", null);
        PROPERTIES.put("before-retry.value", null);
        PROPERTIES.put("bulkhead.enabled", null);
        PROPERTIES.put("bulkhead.value", null);
        PROPERTIES.put("bulkhead.waiting-task-queue", null);
        PROPERTIES.put("circuit-breaker.delay", null);
        PROPERTIES.put("circuit-breaker.delay-unit", null);
        PROPERTIES.put("circuit-breaker.enabled", null);
        PROPERTIES.put("circuit-breaker.fail-on", null);
        PROPERTIES.put("circuit-breaker.failure-ratio", null);
        PROPERTIES.put("circuit-breaker.request-volume-threshold", null);
        PROPERTIES.put("circuit-breaker.skip-on", null);
        PROPERTIES.put("circuit-breaker.success-threshold", null);
        PROPERTIES.put("custom-backoff.enabled", null);
        PROPERTIES.put("custom-backoff.value", null);
        PROPERTIES.put("exponential-backoff.enabled", null);
        PROPERTIES.put("exponential-backoff.factor", null);
        PROPERTIES.put("exponential-backoff.max-delay", null);
        PROPERTIES.put("exponential-backoff.max-delay-unit", null);
        PROPERTIES.put("fallback.apply-on", null);
        PROPERTIES.put("fallback.enabled", null);
        PROPERTIES.put("fallback.skip-on", null);
        PROPERTIES.put("fallback.value", null);
        PROPERTIES.put("fibonacci-backoff.enabled", null);
        PROPERTIES.put("fibonacci-backoff.max-delay", null);
        PROPERTIES.put("fibonacci-backoff.max-delay-unit", null);
        PROPERTIES.put("rate-limit.enabled", null);
        PROPERTIES.put("rate-limit.min-spacing", null);
        PROPERTIES.put("rate-limit.min-spacing-unit", null);
        PROPERTIES.put("rate-limit.type", null);
        PROPERTIES.put("rate-limit.value", null);
        PROPERTIES.put("rate-limit.window", null);
        PROPERTIES.put("rate-limit.window-unit", null);
        PROPERTIES.put("retry-when.enabled", null);
        PROPERTIES.put("retry-when.exception", null);
        PROPERTIES.put("retry-when.result", null);
        PROPERTIES.put("retry.abort-on", null);
        PROPERTIES.put("retry.delay", null);
        PROPERTIES.put("retry.delay-unit", null);
        PROPERTIES.put("retry.enabled", null);
        PROPERTIES.put("retry.jitter", null);
        PROPERTIES.put("retry.jitter-unit", null);
        PROPERTIES.put("retry.max-duration", null);
        PROPERTIES.put("retry.max-duration-unit", null);
        PROPERTIES.put("retry.max-retries", null);
        PROPERTIES.put("retry.retry-on", null);
        PROPERTIES.put("timeout.enabled", null);
        PROPERTIES.put("timeout.unit", null);
        PROPERTIES.put("timeout.value", null);
    }

    /**
     * Leaves every group field null, so the accessors return null rather than an empty Optional,
     * and equals treats two such instances as equal.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl() {
    }

    /**
     * Expects the context's name builder to hold this mapping's path on entry. Each group path is
     * built on top of that path, and the builder is handed back at its entry length.
     */
    public SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl(
            final ConfigMappingContext context) {
        // Each group is read under the current name prefix, which is restored after every step.
        StringBuilder name;
        // baseLength records the caller's prefix length, and every later setLength(baseLength)
        // returns the shared builder to exactly this state. For a prefix "p" (length 1) and a
        // segment "retry", the builder holds "p.retry" during that step and is cut back to "p"
        // afterwards.
        int baseLength = (name = context.getNameBuilder()).length();
        // naming maps a Java method name to its property segment in the way the context chooses,
        // so the segments need not match the method names literally.
        Function naming = context.propertyName();
        try {
            // With an empty prefix no separator is added, so a mapping at the root gets the bare
            // segment as its path, without a leading dot.
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("applyGuard"));
            // The ObjectCreator is built on the full path string, and optionalGroup asks the
            // context for an optional ApplyGuardConfig group under it. get() yields the resulting
            // Optional, whose type parameter the raw cast discards.
            this.applyGuard = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.ApplyGuardConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.ApplyGuardConfig.class).get();
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the remaining groups still be read. The field
            // for the failed group keeps its null default, because the assignment never ran.
            context.reportProblem(e);
        }
        // Sits outside the try, so the prefix is restored whether or not the read threw. Without
        // it, the next group's segment would be appended after applyGuard's segment.
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("asynchronous"));
            this.asynchronous = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            // Same cycle for the AsynchronousNonBlockingConfig group. Adding a group means
            // repeating this whole append, read, report and restore block, plus a matching field,
            // accessor, PROPERTIES keys, and entries in equals and hashCode.
            name.append(naming.apply("asynchronousNonBlocking"));
            this.asynchronousNonBlocking =
                    (Optional) context
                            .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousNonBlockingConfig>>(
                                    name.toString())
                            .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.AsynchronousNonBlockingConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("beforeRetry"));
            this.beforeRetry = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.BeforeRetryConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.BeforeRetryConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("bulkhead"));
            this.bulkhead = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.BulkheadConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("circuitBreaker"));
            this.circuitBreaker =
                    (Optional) context
                            .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig>>(
                                    name.toString())
                            .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.CircuitBreakerConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("customBackoff"));
            this.customBackoff = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.CustomBackoffConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.CustomBackoffConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("exponentialBackoff"));
            this.exponentialBackoff =
                    (Optional) context
                            .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig>>(
                                    name.toString())
                            .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.ExponentialBackoffConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("fallback"));
            this.fallback = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.FallbackConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("fibonacciBackoff"));
            this.fibonacciBackoff =
                    (Optional) context
                            .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.FibonacciBackoffConfig>>(
                                    name.toString())
                            .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.FibonacciBackoffConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("rateLimit"));
            this.rateLimit =
                    (Optional) context
                            .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig>>(
                                    name.toString())
                            .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RateLimitConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            // Each of the retry, retryWhen and timeout steps starts from baseLength, so reordering
            // the steps would not change the paths built.
            name.append(naming.apply("retry"));
            this.retry = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.RetryConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RetryConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("retryWhen"));
            this.retryWhen = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.RetryWhenConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.RetryWhenConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        name.setLength(baseLength);
        try {
            if (name.length() != 0) {
                name.append('.');
            }
            name.append(naming.apply("timeout"));
            this.timeout = (Optional) context
                    .new ObjectCreator<Optional<SmallRyeFaultToleranceConfig.StrategiesConfig.TimeoutConfig>>(
                            name.toString())
                    .optionalGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.TimeoutConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // The final restore hands the builder back at its entry length, so the caller sees the
        // same prefix it passed in.
        name.setLength(baseLength);
    }

    /**
     * Each accessor returns the stored field as is, without consulting the configuration again, so
     * repeated calls give the same Optional instance.
     */
    public Optional applyGuard() {
        return this.applyGuard;
    }

    public Optional asynchronous() {
        return this.asynchronous;
    }

    public Optional asynchronousNonBlocking() {
        return this.asynchronousNonBlocking;
    }

    public Optional beforeRetry() {
        return this.beforeRetry;
    }

    public Optional bulkhead() {
        return this.bulkhead;
    }

    public Optional circuitBreaker() {
        return this.circuitBreaker;
    }

    public Optional customBackoff() {
        return this.customBackoff;
    }

    public Optional exponentialBackoff() {
        return this.exponentialBackoff;
    }

    public Optional fallback() {
        return this.fallback;
    }

    public Optional fibonacciBackoff() {
        return this.fibonacciBackoff;
    }

    public Optional rateLimit() {
        return this.rateLimit;
    }

    public Optional retry() {
        return this.retry;
    }

    public Optional retryWhen() {
        return this.retryWhen;
    }

    public Optional timeout() {
        return this.timeout;
    }

    /**
     * Returns the static map itself, not a copy, so a change made through it is seen by every
     * caller of getProperties.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Two instances are equal only when both are exactly this class and all fourteen groups are
     * equal. Using getClass rather than instanceof keeps a subclass instance from equalling one of
     * this class.
     */
    public boolean equals(Object object) {
        boolean partial;
        if (this == object) {
            partial = true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl other =
                    (SmallRyeFaultToleranceConfig$StrategiesConfig$$CMImpl) object;
            // Objects.equals makes two null fields compare equal, as with two instances from the
            // no-argument constructor. The && chain stops at the first group that differs.
            partial = Objects.equals(this.applyGuard(), other.applyGuard()) &&
                      Objects.equals(this.asynchronous(), other.asynchronous()) &&
                      Objects.equals(this.asynchronousNonBlocking(), other.asynchronousNonBlocking()) &&
                      Objects.equals(this.beforeRetry(), other.beforeRetry()) &&
                      Objects.equals(this.bulkhead(), other.bulkhead()) &&
                      Objects.equals(this.circuitBreaker(), other.circuitBreaker()) &&
                      Objects.equals(this.customBackoff(), other.customBackoff()) &&
                      Objects.equals(this.exponentialBackoff(), other.exponentialBackoff()) &&
                      Objects.equals(this.fallback(), other.fallback()) &&
                      Objects.equals(this.fibonacciBackoff(), other.fibonacciBackoff()) &&
                      Objects.equals(this.rateLimit(), other.rateLimit()) &&
                      Objects.equals(this.retry(), other.retry()) &&
                      Objects.equals(this.retryWhen(), other.retryWhen()) &&
                      Objects.equals(this.timeout(), other.timeout());
        } else {
            partial = false;
        }

        return partial;
    }

    /**
     * Hashes the same fourteen fields that equals compares through the accessors, so equal
     * instances get equal hashes. A null field contributes 0 inside Objects.hash.
     */
    public int hashCode() {
        return Objects.hash(this.applyGuard, this.asynchronous, this.asynchronousNonBlocking, this.beforeRetry, this.bulkhead,
                this.circuitBreaker, this.customBackoff, this.exponentialBackoff, this.fallback, this.fibonacciBackoff,
                this.rateLimit, this.retry, this.retryWhen, this.timeout);
    }
}
