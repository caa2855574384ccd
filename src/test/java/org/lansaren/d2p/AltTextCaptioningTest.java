/*
 * Checks that, with AI captioning switched on, every Figure gets alt text from the caption service
 * and that a picture drawn twice is sent only once. The profile points the REST client back at a
 * route inside the app under test, so CaptionService acts as a stub whose caption encodes the
 * picture's size and first pixel, and a static counter records how many uploads arrive. The test
 * builds one tagged page with three figures, two showing equal red pictures under different
 * resource names. It fixes that PDF twice, once asking for alt text and once not, and reads the
 * Figure alt texts back in structure order.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.TaggedPdfs.documentElement;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.junit.jupiter.api.Test;
import org.lansaren.d2p.ai.model.Caption;
import org.lansaren.d2p.ai.model.CaptionResponse;
import org.lansaren.d2p.ai.model.ImageCategory;

@QuarkusTest
@TestProfile(AltTextCaptioningTest.AiEnabled.class)
class AltTextCaptioningTest {

    /**
     * A profile with its own config overrides makes Quarkus start a separate app for this class;
     * the URL placeholder resolves to the test port, so caption requests loop back to the route
     * below.
     */
    public static class AiEnabled implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            // the caption service is the route below, served by the app under test
            return Map.of("d2p.ai.enabled", "true",
                    "quarkus.rest-client.\"ai-services\".url", "http://localhost:${quarkus.http.test-port}/");
        }
    }

    /** Answers as the caption service does, with the size and first pixel of the picture it got. */
    @Path("/api/D2PAIService/captions")
    public static class CaptionService {
        /**
         * Static because the count must outlive single requests; it is never reset, so the
         * expected totals hold only for the app started under this profile.
         */
        static final AtomicInteger calls = new AtomicInteger();

        @POST
        @Consumes(MediaType.MULTIPART_FORM_DATA)
        @Produces(MediaType.APPLICATION_JSON)
        public CaptionResponse caption(@RestForm("file") FileUpload file) throws IOException {
            calls.incrementAndGet();
            // The upload is decoded as an image, so the caption depends on the pixels sent and not
            // on any name.
            BufferedImage image = ImageIO.read(file.uploadedFile().toFile());
            // Worked example: a 40x30 red picture gives getRGB 0xFFFF0000, the mask drops alpha to
            // ff0000, and the caption reads "40x30 #ff0000"; the 20x20 blue one gives "20x20
            // #0000ff".
            String text = "%dx%d #%06x".formatted(image.getWidth(), image.getHeight(), image.getRGB(0, 0) & 0xFFFFFF);
            // Only the caption text is checked; the file name is echoed back and the category is
            // fixed.
            return new CaptionResponse(file.fileName(), ImageCategory.other, new Caption("en", text));
        }
    }

    @Test
    void figuresGetTheCaptionOfTheirOwnPictureEachPictureSentOnce() throws Exception {
        byte[] pdf = threeFigures();

        // generateAltText inside aiRequestSettings is what asks for captions.
        var answer = fix(pdf, "{\"conversionLanguage\":\"en-US\",\"title\":\"T\",\"aiRequestSettings\":{\"generateAltText\":true}}");
        try (PDDocument fixed = answer.pdf("T")) {
            // generated alt text carries the D2P prefix
            assertEquals(List.of("D2P: 40x30 #ff0000", "D2P: 20x20 #0000ff", "D2P: 40x30 #ff0000"), figureAlts(fixed));
        }
        // the third figure shows the first picture under another resource name: taken from the cache
        assertEquals(2, CaptionService.calls.get());

        // Same bytes without aiRequestSettings: no Figure may get alt text, and the unchanged
        // counter shows no request was made.
        var notRequested = fix(pdf, "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"}");
        try (PDDocument fixed = notRequested.pdf("T")) {
            // Arrays.asList because List.of rejects null elements, and a Figure without /Alt
            // yields null.
            assertEquals(Arrays.asList(null, null, null), figureAlts(fixed));
        }
        assertEquals(2, CaptionService.calls.get());
    }

    private static byte[] threeFigures() throws IOException {
        // Each Figure marked-content sequence draws its image XObject scaled by cm to the
        // picture's pixel size, at a different height; the structure string links the Figures to
        // MCIDs 0, 1 and 2.
        PDDocument document = TaggedPdfs.tagged("""
                /Figure <</MCID 0>> BDC q 40 0 0 30 72 600 cm /ImRed Do Q EMC
                /Figure <</MCID 1>> BDC q 20 0 0 20 72 500 cm /ImBlue Do Q EMC
                /Figure <</MCID 2>> BDC q 40 0 0 30 72 400 cm /ImRedAgain Do Q EMC""",
                "Document[Figure[0],Figure[1],Figure[2]]");
        // The XObjects are added after tagging, under the names the content stream uses.
        var resources = document.getPage(0).getResources();
        resources.put(COSName.getPDFName("ImRed"), LosslessFactory.createFromImage(document, picture(40, 30, Color.RED)));
        resources.put(COSName.getPDFName("ImBlue"), LosslessFactory.createFromImage(document, picture(20, 20, Color.BLUE)));
        // A separate XObject with the same pixels as ImRed, so only the picture, not the resource
        // name, can make the cache hit.
        resources.put(COSName.getPDFName("ImRedAgain"), LosslessFactory.createFromImage(document, picture(40, 30, Color.RED)));
        return TaggedPdfs.bytes(document);
    }

    private static BufferedImage picture(int width, int height, Color colour) {
        // TYPE_INT_RGB has no alpha, so the filled colour is exactly what the service reads back.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        var graphics = image.createGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        return image;
    }

    /**
     * Reads only the direct kids of the Document element in their order; non-Figure kids are
     * skipped, and a Figure without alt text contributes null.
     */
    private static List<String> figureAlts(PDDocument document) {
        return documentElement(document).getKids().stream()
                .filter(kid -> kid instanceof PDStructureElement element && "Figure".equals(element.getStructureType()))
                .map(kid -> ((PDStructureElement) kid).getAlternateDescription())
                .toList();
    }
}
