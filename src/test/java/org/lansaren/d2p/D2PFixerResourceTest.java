/*
 * End-to-end tests of the /fix-pdf route. The full pipeline must write PDF/UA identification into
 * the XMP, set the catalog language and the Marked flag, and run the heading repair;
 * enableFastUAProcessing must keep the metadata step but drop the heading step. A body that is not
 * a PDF, or a title of only whitespace, must be answered with 400.
 */
package org.lansaren.d2p;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.FixPdfCalls.resource;

import io.quarkus.test.junit.QuarkusTest;

import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

@QuarkusTest
class D2PFixerResourceTest {

    @Test
    void fixesMetadataAndStructureThroughTheFullPipeline() throws Exception {
        var answer = fix(resource("headings.pdf"), "{\"conversionLanguage\":\"en-US\",\"title\":\"Report\"}");

        try (PDDocument pdf = answer.pdf("Report")) {
            var catalog = pdf.getDocumentCatalog();
            // The XMP is decoded as UTF-8 and checked by substring, not parsed.
            String xmp = new String(catalog.getMetadata().toByteArray(), StandardCharsets.UTF_8);
            assertTrue(xmp.contains("xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\""));
            assertTrue(xmp.contains("<pdfuaid:part>1</pdfuaid:part>"));
            assertEquals("en-US", catalog.getLanguage());
            assertTrue(catalog.getMarkInfo().isMarked());
        }
        assertTrue(answer.protocol().contains("\"module\":\"PDF Metadata\""));
        // the heading step belongs to the full pipeline only: H1 then H3 gets an H2
        assertTrue(answer.protocol().contains("Inserted missing heading: H2 between H1 and H3"));
    }

    @Test
    void fastProcessingRunsOnlyTheFastPipeline() throws Exception {
        var answer = fix(resource("headings.pdf"),
                "{\"conversionLanguage\":\"en-US\",\"title\":\"Report\",\"enableFastUAProcessing\":true}");

        assertTrue(answer.protocol().contains("\"module\":\"PDF Metadata\""));
        // A case-sensitive match: no protocol entry may contain the lowercase word "heading".
        assertFalse(answer.protocol().contains("heading"));
    }

    @Test
    void rejectsWhatCannotBeFixed() {
        // given is used directly here because fix demands status 200.
        given().multiPart("pdf", "input.pdf", "not a pdf".getBytes(), "application/pdf")
                .multiPart("conversionProperties", "{\"conversionLanguage\":\"en-US\",\"title\":\"Report\"}", "application/json")
                .when().post("/fix-pdf")
                .then().statusCode(400);
        // A valid PDF with a title of only a space isolates the title check as the cause of the
        // 400.
        given().multiPart("pdf", "input.pdf", resource("headings.pdf"), "application/pdf")
                .multiPart("conversionProperties", "{\"conversionLanguage\":\"en-US\",\"title\":\" \"}", "application/json")
                .when().post("/fix-pdf")
                .then().statusCode(400).body(containsString("title must be set"));
    }
}
