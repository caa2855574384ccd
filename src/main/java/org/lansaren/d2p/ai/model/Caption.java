/*
 * Pairs caption text with the language it is written in.
 */
package org.lansaren.d2p.ai.model;

public record Caption(String language, String text) {
}
