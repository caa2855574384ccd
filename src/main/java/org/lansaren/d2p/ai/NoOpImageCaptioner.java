package org.lansaren.d2p.ai;

import io.quarkus.arc.lookup.LookupUnlessProperty;

import jakarta.enterprise.context.ApplicationScoped;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

/**
 * default NOOP image captioning implementation, used when AI image captioning is disabled.
 */
@ApplicationScoped
@LookupUnlessProperty(name= "d2p.ai.enabled", stringValue = "true")
public class NoOpImageCaptioner implements ImageCaptioner {
    @Override
    public String generateCaption(PageMarkedContentExtractor.ImageRenderResult imageRenderResult) {
        // Always empty, so images get blank alt text when AI is disabled.
        return "";
    }
}
