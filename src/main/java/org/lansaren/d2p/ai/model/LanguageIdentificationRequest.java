/*
 * Wraps the text sent for language identification.
 */
package org.lansaren.d2p.ai.model;

public record LanguageIdentificationRequest(String text) {
}
