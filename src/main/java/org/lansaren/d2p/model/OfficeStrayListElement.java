package org.lansaren.d2p.model;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Positive;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * Represents an element that should be added to a specific list.
 */
@Schema(description = "Represents an element that should be added to a specific list")
public record OfficeStrayListElement(
        @NotBlank(message = "text must not be blank")
        @Schema(description = "The text content of the element", required = true)
        String text,
        @Positive(message = "page must be positive")
        @Schema(description = "The page number where this element appears (1-based)", required = true, minimum = "1")
        int page,
        @Positive(message = "occurrence must be positive")
        @Schema(description = "The occurrence number of this element in the entire document (1-based, document-wide counting)", required = true, minimum = "1")
        int occurrence

) {
}
