/*
 * Posts a PDF and its conversion-properties JSON as two multipart parts to /fix-pdf, requires
 * status 200 and unpacks the zip answer into a map by entry name. FixedPdf then hands out the
 * fixed PDF, stored under the title plus ".pdf", and the protocol JSON as text. resource reads
 * test PDFs from the classpath folder /pdf.
 */
package org.lansaren.d2p;

import static io.restassured.RestAssured.given;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Test helper: posts a PDF with its properties to /fix-pdf the way a client does and reads the
 * answer's zip.
 */
public final class FixPdfCalls {

    private FixPdfCalls() {
    }

    /** The answer of a successful call: the zip's entries by name. */
    public record FixedPdf(Map<String, byte[]> entries) {
        public PDDocument pdf(String title) throws IOException {
            // The title must match the one sent in the conversion properties; the caller owns and
            // closes the returned document.
            return Loader.loadPDF(entries.get(title + ".pdf"));
        }

        public String protocol() {
            // Decoded with the platform default charset.
            return new String(entries.get("protocol.json"));
        }
    }

    public static FixedPdf fix(byte[] pdf, String conversionPropertiesJson) throws IOException {
        // A status other than 200 fails the calling test at once; error answers must be checked
        // with given directly.
        byte[] zip = given()
                .multiPart("pdf", "input.pdf", pdf, "application/pdf")
                .multiPart("conversionProperties", conversionPropertiesJson, "application/json")
                .when().post("/fix-pdf")
                .then().statusCode(200)
                .extract().asByteArray();
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // readAllBytes on a ZipInputStream reads only up to the end of the current entry, so
            // each entry gets its own bytes.
            for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry()) {
                entries.put(entry.getName(), zis.readAllBytes());
            }
        }
        return new FixedPdf(entries);
    }

    public static byte[] resource(String name) {
        try (InputStream in = FixPdfCalls.class.getResourceAsStream("/pdf/" + name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
