/*
 * Pairs a language with a numeric share held as a double.
 */
package org.lansaren.d2p.ai.model;

public record LanguageIdentification(
        String language,
        double share) {
}
