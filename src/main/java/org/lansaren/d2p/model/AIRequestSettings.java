package org.lansaren.d2p.model;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * Settings for AI-related features in the PDF U/A fixer process.
 *
 * @param generateAltText Whether to generate alt text for images using AI
 */
@Schema(description = "Settings for AI-related features in the PDF U/A fixer process")
public record AIRequestSettings(
        @Schema(description = "Whether to generate alt text for images using AI", defaultValue = "false")
        boolean generateAltText
) {

    /**
     * Default constructor with default values.
     */
    public AIRequestSettings() {
        // The no-argument form leaves alt-text generation off, and ConversionProperties uses it
        // when aiRequestSettings is null.
        this(false);
    }
}
