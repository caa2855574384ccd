/*
 * Identifies one list item of an office document by its text, optional label, numbering style,
 * page and document-wide occurrence count, with both counts 1-based.
 */
package org.lansaren.d2p.model;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Positive;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * No constructor logic runs here, so blank text, a null style, or a page or occurrence of 0 is
 * rejected only when Bean Validation checks the record; label is the only unconstrained component.
 */
@Schema(description = "Represents an item in a list with its location and content information")
public record OfficeListItem(
        @Schema(description = "The text content of the item", required = true)
        @NotBlank(message = "text must not be blank")
        String text,
        @Schema(description = "Optional list label for the item")
        String label,
        @Schema(
                description = "The style / numbering of the list (PDF/UA ListNumbering). " +
                              "One of NONE, DECIMAL, CIRCLE, DISC, SQUARE, UPPER_ALPHA, LOWER_ALPHA, UPPER_ROMAN, LOWER_ROMAN",
                required = true,
                implementation = OfficeListOrderingStyle.class)
        @NotNull(message = "style must not be null")
        OfficeListOrderingStyle style,
        @Schema(description = "The page number where this item appears (1-based)", required = true, minimum = "1")
        @Positive(message = "page must be positive")
        int page,
        @Schema(description = "The occurrence number of this list item in the entire document (1-based, document-wide counting)",
                required = true, defaultValue = "1", minimum = "1")
        @Positive(message = "occurrence must be positive")
        int occurrence
) {
}
