package org.lansaren.d2p.model;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PositiveOrZero;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * Represents a list part with its level, index, and boundary items.
 */
@Schema(description = "Represents a list part with its metadata and boundary items")
public record OfficeListPartStructure(
        @Schema(description = "Unique numeric identifier for the list (as a string, e.g., \"1\", \"2\", \"19\")", required = true, examples = "1")
        @NotBlank(message = "listId must not be blank")
        String listId,
        @Schema(description = "The nesting level of the list (0-based)", required = true, minimum = "0")
        @PositiveOrZero(message = "level must be zero or positive")
        int level,
        @Schema(description = "The index of this part in the list (listId, level) (0-based)", required = true, minimum = "0")
        @PositiveOrZero(message = "level must be zero or positive")
        int index,
        @Valid
        @NotNull(message = "firstItem must not be null")
        @Schema(description = "The first item of the list", required = true)
        OfficeListItem firstItem,
        @Valid
        @NotNull(message = "lastItem must not be null")
        @Schema(description = "The last item of the list", required = true)
        OfficeListItem lastItem) {
    
    /**
     * Extracts the ordering style from the list part by analyzing the ordering style of the first and last items.
     * If both items have the same ordering style, returns that style. If they differ, returns NONE to indicate mixed or undetermined style.
     * <p>
     * <b>Note:</b> this can add some artifacts, e.g. when the first item is ordered and all following are bullet-points.
     * </p>
     *
     */
    public OfficeListOrderingStyle style() {
        // Bean validation marks both items as not null, but this method can run on an unvalidated
        // instance, so a missing item is tolerated rather than dereferenced.
        OfficeListOrderingStyle firstStyle = firstItem != null ? firstItem.style() : null;
        OfficeListOrderingStyle lastStyle = lastItem != null ? lastItem.style() : null;
        // A missing style on either end gives no basis for a decision, so the result falls back to
        // NONE instead of guessing from one side.
        if (firstStyle == null || lastStyle == null) {
            return OfficeListOrderingStyle.NONE;
        }
        // Only the two boundary items are compared; items in between are never inspected, so a
        // uniform style here does not prove the whole part is uniform.
        if (firstStyle != lastStyle) {
            // mixed styles, hard to determine
            return OfficeListOrderingStyle.NONE;
        }
        // Both ends agree, so that shared style stands for the part.
        return firstStyle;
    }
}
