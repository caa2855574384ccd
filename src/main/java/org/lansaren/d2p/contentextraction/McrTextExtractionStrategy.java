package org.lansaren.d2p.contentextraction;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

/** Allows customizing the behavior of text extraction on a per-use-case basis.
 */
public interface McrTextExtractionStrategy {
    /**
     * Defaults keep only text; images and paths yield "", which the extractor skips.
     */
    default String handleText(PageMarkedContentExtractor.TextRenderResult text) {
        return text.text();
    }

    default String handleImage(PageMarkedContentExtractor.ImageRenderResult image) {
        return "";
    }

    default String handlePath(PageMarkedContentExtractor.PathRenderResult path) {
        return "";
    }
}
