/*
 * Produces image alt text by sending a rendered page image to a remote captioning service.
 * generateCaption first checks the per-request conversion properties. When alt text is wanted, it
 * encodes the image as PNG bytes and passes them with a name to callServiceForCaption, whose
 * results are cached under a custom key. Every failure, and every request with captioning turned
 * off, yields an empty string instead of an exception.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.lookup.LookupIfProperty;
import io.quarkus.cache.CacheResult;
import io.vertx.core.buffer.Buffer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.lansaren.d2p.ai.model.Caption;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.ConversionPropertiesHolder;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

@ApplicationScoped
@LookupIfProperty(name= "d2p.ai.enabled", stringValue = "true")
public class AIImageCaptioner implements ImageCaptioner {
    private final static Logger logger = Logger.getLogger(AIImageCaptioner.class);
    private AIServicesRestClient aiServicesRestClient;
    private D2PFixerProtocolBuilder protocol;
    private ConversionPropertiesHolder propertiesHolder;

    @Inject
    public AIImageCaptioner(@RestClient AIServicesRestClient aiServicesRestClient,
                            D2PFixerProtocolBuilder protocol,
                            ConversionPropertiesHolder propertiesHolder
    ) {
        this.aiServicesRestClient = aiServicesRestClient;
        this.protocol = protocol;
        this.propertiesHolder = propertiesHolder;
    }

    @Override
    public String generateCaption(PageMarkedContentExtractor.ImageRenderResult imageRenderResult) {
        ConversionProperties conversionProperties = propertiesHolder.getProperties();
        // Null properties count as captioning being off, so no service call is made.
        if (conversionProperties != null && conversionProperties.aiRequestSettings().generateAltText()) {
        try {
            var imageBuffer = renderResultToParameter(imageRenderResult);
            // A resource named "img1" is uploaded as "img1.png", matching the PNG bytes built just
            // above.
            var imageName = imageRenderResult.resourceName() + ".png";
            logger.debug("Generating caption for image: " + imageName);

            Caption captionResponse = callServiceForCaption(imageName, imageBuffer);

            logger.debug("AI image captioning response: " + captionResponse);
            // A null Caption would throw here and be caught below, which also ends in an empty
            // string.
            return captionResponse.text();
        } catch (Exception e) {
            // The warning text goes through the protocol builder before it is logged, and the
            // image simply gets no alt text.
            logger.warn(protocol.writeWarning("Error generating image alt text via AI, leaving blank"), e);
            return "";
        }
        } else {
            logger.debug("AI image captioning is disabled for this request");
            return "";
        }
    }

    /**
     * Package-private, not private, so the intercepting subclass can override it. Because
     * generateCaption calls it on this, the call runs through that override and the cache applies.
     */
    @CacheResult(cacheName = "ai-image-caption-cache", keyGenerator = ImageCacheKeyGenerator.class)
    Caption callServiceForCaption(String imageName, Buffer imageBuffer) {
        var imageForm = ClientMultipartForm.create()
                .binaryFileUpload("file", imageName, imageBuffer, "image/png");

        logger.debug("Calling AI image captioning service for image: " + imageName);
        // The multipart form carries the image under the part name "file" with content type
        // image/png.
        return aiServicesRestClient.generateCaption(imageForm).caption();
    }

    private static Buffer renderResultToParameter(PageMarkedContentExtractor.ImageRenderResult imageRenderResult) throws IOException {
        // convert the rendered BufferedImage to a Vertx buffer
        BufferedImage img = imageRenderResult.image().getImage();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", baos);
        byte[] imageBytes = baos.toByteArray();
        return Buffer.buffer(imageBytes);
    }

    // no-args constructor for proxy subclasses
    public AIImageCaptioner() {
    }
}
