/*
 * Describes one list of an office document as an ordered sequence of list parts, the kind of
 * content that follows it, and optional stray elements just before and after it. The nested @Valid
 * carries validation into each part.
 */
package org.lansaren.d2p.model;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Represents an Office document list with its parts and optional stray elements")
public record OfficeList(
    @Schema(description = "List of consecutive list parts in reading order that make up this office list. " +
            "It is critical that the order is correct and reflected in the PDF.", required = true, defaultValue = "[]")
    @NotNull(message = "listParts must not be null")
    @Valid
    List<OfficeListPartStructure> listParts,

    @Schema(description = "The type of the following content after this list", required = true, implementation = NextItemType.class)
    @NotNull(message = "nextItem must not be null")
    NextItemType nextItem,

    @Schema(description = "Optional stray element that appears before this list")
    OfficeStrayListElement previousStray,

    @Schema(description = "Optional stray element that appears after this list")
    OfficeStrayListElement nextStray
) {

    public OfficeList(List<OfficeListPartStructure> listParts,
                      NextItemType nextItem, OfficeStrayListElement previousStray,
                      OfficeStrayListElement nextStray) {
        // Null parts become an empty list; nextItem and both strays are stored as given and may be
        // null, the strays being optional per their schema.
        this.listParts = listParts != null ? listParts : List.of();
        this.nextItem = nextItem;
        this.previousStray = previousStray;
        this.nextStray = nextStray;
    }

    /**
     * LIST_BREAK and OTHER distinguish a list break from any other content following the list.
     */
    @Schema(description = "Allowed types for the following content after a list (List Break or Other content)")
    public enum NextItemType {
        LIST_BREAK,
        OTHER
    }
}
