/*
 * Lowercase constants naming the categories an image can be given.
 */
package org.lansaren.d2p.ai.model;

public enum ImageCategory {
    diagram,
    screenshot,
    formula,
    document,
    logo,
    other;
}
