package org.lansaren.d2p.model;

import java.util.Collections;
import java.util.List;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * Cleanup info for a TOA section: the 0-based section index and the line indices to remove.
 */
@Schema(description = "Cleanup info for a TOA section: the 0-based section index and the line indices to remove")
public record ToaCleanupInfo(
        @Schema(description = "0-based index of the TOA section in the document", required = true)
        int sectionIndex,
        @Schema(description = "0-based line indices in the TOA result that should be removed", required = true, defaultValue = "[]")
        List<Integer> indicesToRemove) {

    /**
     * A null list, for example from JSON with the field omitted, becomes an empty list, so
     * consumers can iterate without a null check and remove nothing.
     */
    public ToaCleanupInfo {
        indicesToRemove = indicesToRemove != null ? indicesToRemove : Collections.emptyList();
    }
}
