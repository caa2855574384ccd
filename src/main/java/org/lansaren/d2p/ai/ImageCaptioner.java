package org.lansaren.d2p.ai;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

/**
 * Describes an Image and returns a Caption, for alt text or other descriptions.
 */
public interface ImageCaptioner {
    /**
     * Returns the caption text; the implementations shown return "" when there is no caption.
     */
    String generateCaption(PageMarkedContentExtractor.ImageRenderResult imageRenderResult);
}
