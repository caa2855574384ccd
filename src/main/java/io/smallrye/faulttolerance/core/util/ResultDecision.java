/*
 * Decides whether a returned result counts as expected; two constants give fixed answers.
 */
package io.smallrye.faulttolerance.core.util;

public interface ResultDecision {
    ResultDecision ALWAYS_EXPECTED = result -> true;

    ResultDecision ALWAYS_FAILURE = result -> false;

    boolean isConsideredExpected(Object result);
}
