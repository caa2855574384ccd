/*
 * Decides whether a thrown exception counts as expected; two constants give fixed answers, while
 * IGNORE throws UnsupportedOperationException if it is ever asked.
 */
package io.smallrye.faulttolerance.core.util;

public interface ExceptionDecision {
    ExceptionDecision ALWAYS_EXPECTED = ex -> true;

    ExceptionDecision ALWAYS_FAILURE = ex -> false;

    ExceptionDecision IGNORE = ex -> {
        throw new UnsupportedOperationException();
    };

    boolean isConsideredExpected(Throwable ex);
}
