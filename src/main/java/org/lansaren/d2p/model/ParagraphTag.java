package org.lansaren.d2p.model;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

/**
 * Represents a paragraph tag with text content, page number, and the tag to apply.
 */
@Schema(description = "Represents a paragraph that needs to be tagged with a specific role in the PDF structure tree")
public record ParagraphTag(
        @Schema(description = "The text content of the paragraph", required = true)
        String text,
        
        @Schema(description = "The page number where this paragraph appears", required = true)
        int pageNumber,

        @Schema(description = "The tag/role to apply to this paragraph", required = true)
        String tag,

        @Schema(description = "The occurrence number of this paragraph in the entire document (document-wide counting)", defaultValue = "1")
        Integer occurrence // if null, default to 1
) {
    /**
     * The compact constructor turns a null occurrence into 1, so callers and JSON input that omit
     * it always see the first occurrence and never null.
     */
    public ParagraphTag {
        occurrence = (occurrence != null) ? occurrence : 1;
    }

    /**
     * Shortcut for the common case where the paragraph text is matched at its first occurrence in
     * the document.
     */
    public ParagraphTag(String text, int pageNumber, String tag) {
        this(text, pageNumber, tag, 1); // default to 1 if not specified
    }
}
