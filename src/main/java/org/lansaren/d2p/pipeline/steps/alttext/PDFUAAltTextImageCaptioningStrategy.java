/*
 * Produces alt text for marked content during extraction. Images that carry data go to an
 * ImageCaptioner, which is looked up through the injected Instance on each call, and its caption
 * is returned. Empty images and all paths yield an empty string. Empty images also write a warning
 * to the fixer protocol for their page.
 */
package org.lansaren.d2p.pipeline.steps.alttext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import org.lansaren.d2p.ai.ImageCaptioner;
import org.lansaren.d2p.contentextraction.McrTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
/**
 * Creates alt text for images using an image captioner service.
 */
public class PDFUAAltTextImageCaptioningStrategy implements McrTextExtractionStrategy {
  private static final Logger logger = Logger.getLogger(PDFUAAltTextImageCaptioningStrategy.class);

  private Instance<ImageCaptioner> imageCaptioner;
  private D2PFixerProtocolBuilder protocol;

  @Inject
  public PDFUAAltTextImageCaptioningStrategy(final Instance<ImageCaptioner> imageCaptioner,
      final D2PFixerProtocolBuilder protocol) {
    this.imageCaptioner = imageCaptioner;
    this.protocol = protocol;
  }

  @Override
  public String handleImage(final PageMarkedContentExtractor.ImageRenderResult imageResult) {
    // An empty render result is rejected before the captioner is looked up, so nothing is sent for
    // captioning.
    if (imageResult.isEmpty()) {
      logger.warn(protocol.writeWarning("Failed to extract data from image, unable to generate description", imageResult.page()));
      return "";
    }

    final ImageCaptioner captioner = imageCaptioner.get();
    final String caption = captioner.generateCaption(imageResult);
    // A null or blank caption becomes "", so every path returns a non-null string.
    return caption == null || caption.isBlank() ? "" : caption;
  }

  @Override
  public String handlePath(final PageMarkedContentExtractor.PathRenderResult pathRenderResult) {
    // TODO Implement captioning for paths, simple and complex
    logger.debug("Alt text generation for path not implemented yet");
    return "";
  }

  /**
   * The client proxy subclass calls this no-argument constructor implicitly, which leaves both
   * fields null in the proxy itself.
   */
  public PDFUAAltTextImageCaptioningStrategy() {}
}
