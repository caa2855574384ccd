/*
 * Caption result for one named file, with its image category.
 */
package org.lansaren.d2p.ai.model;

public record CaptionResponse(
        String filename,
        ImageCategory imageCategory,
        Caption caption) {
}
