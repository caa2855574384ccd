/*
 * Describes one node of extra content for a PDF structure tree that has no visible counterpart: a
 * tag type, its text and child nodes of the same type, so a whole subtree nests recursively.
 */
package org.lansaren.d2p.model;

import java.util.List;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Describes an element which will be added to the Structure tree of a pdf document " +
                      "without the connection to an visual element")
public record AdditionalStructureData(
        @Schema(description = "Type of the element in the structure tree", required = true)
        PdfTags tagType,
        @Schema(description = "Text inside of the element", required = true)
        String content,
        @Schema(description = "Children elements inside of the structure tree", defaultValue = "[]")
        List<AdditionalStructureData> children
) {

    public AdditionalStructureData(PdfTags tagType, String content, List<AdditionalStructureData> children) {
        this.tagType = tagType;
        this.content = content;
        // A null children list becomes an empty one, so code walking the tree can recurse without
        // null checks.
        this.children = children != null ? children : List.of();
    }

    public enum PdfTags {
        H1,
        H2,
        H3,
        P
    }
}
