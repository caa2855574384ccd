/*
 * Runs the /fix-pdf route on small tagged PDFs and checks steps that rewrite page content streams.
 * On twoPages, a line-end hyphen and a whitespace-only run become artifacts and leave the
 * structure tree, and a foreign /Lang on TOC numbering is replaced with the conversion language,
 * while a run without /Lang is left alone. assertTwoPagesFixed is public to the package so
 * LazyExtractionModeTest can demand the same answer in the other extraction mode. A PDF without a
 * structure tree comes back unchanged with a warning in the protocol.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.StructureTrees.outline;

import io.quarkus.test.junit.QuarkusTest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.junit.jupiter.api.Test;

/** Steps that rewrite page content streams. */
@QuarkusTest
class ContentStreamStepsTest {

    /**
     * en-US here is the language that replaces de-DE on the TOC numbering.
     */
    static final String PROPERTIES = "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"}";

    /**
     * Page 1: a P with a line-end hyphen of its own, and a P holding only a space. Page 2: a TOC
     * whose first numbering run is German and whose second has no /Lang.
     */
    static byte[] twoPages() throws IOException {
        // "Hello wor" and "-" share baseline 700, with the hyphen at x 140 after the text, so it
        // ends the line; MCID 2 holds only a space on the next line.
        PDDocument document = TaggedPdfs.onePage("""
                /Span <</MCID 0>> BDC BT /F1 12 Tf 72 700 Td (Hello wor) Tj ET EMC
                /Span <</MCID 1>> BDC BT /F1 12 Tf 140 700 Td (-) Tj ET EMC
                /Span <</MCID 2>> BDC BT /F1 12 Tf 72 680 Td ( ) Tj ET EMC""");
        PDStructureElement root = TaggedPdfs.documentElement(document);
        // The first P owns the text and the hyphen, the second only the space, so turning MCID 2
        // into an artifact leaves that P empty.
        TaggedPdfs.element(root, "P", 0, 1);
        TaggedPdfs.element(root, "P", 2);
        PDPage second = TaggedPdfs.addPage(document, """
                /Span <</MCID 0 /Lang (de-DE)>> BDC BT /F1 12 Tf 72 700 Td (1) Tj ET EMC
                /Span <</MCID 1>> BDC BT /F1 12 Tf 90 700 Td (Introduction) Tj ET EMC
                /Span <</MCID 2>> BDC BT /F1 12 Tf 72 680 Td (2) Tj ET EMC
                /Span <</MCID 3>> BDC BT /F1 12 Tf 90 680 Td (Methods) Tj ET EMC""");
        PDStructureElement toc = TaggedPdfs.element(root, "TOC");
        // The TOC's page makes its MCIDs resolve against page 2, where numbering restarts at 0.
        toc.setPage(second);
        TaggedPdfs.element(toc, "TOCI", 0, 1);
        TaggedPdfs.element(toc, "TOCI", 2, 3);
        return TaggedPdfs.bytes(document);
    }

    static String content(PDPage page) throws IOException {
        // ISO-8859-1 maps each byte to one char, so the raw stream survives for substring checks.
        return new String(page.getContents().readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    /** The answer for twoPages(), whatever the extraction mode. */
    static void assertTwoPagesFixed() throws IOException {
        var answer = fix(twoPages(), PROPERTIES);
        try (PDDocument pdf = answer.pdf("T")) {
            // hyphen and space became artifacts and left the tree; the emptied P went with them
            assertEquals("Document[H1,P[0],TOC[TOCI[0,1],TOCI[2,3]]]", outline(pdf));
            String first = content(pdf.getPage(0));
            // A split limit of -1 keeps trailing empty pieces, so pieces minus one counts every
            // occurrence, one at the very end included; two are expected, hyphen and space.
            assertEquals(2, first.split("/Artifact BMC", -1).length - 1);
            // The trailing space keeps "/MCID 1 " from matching MCIDs such as 10.
            assertFalse(first.contains("/MCID 1 "));
            String second = content(pdf.getPage(1));
            assertTrue(second.contains("/MCID 0 /Lang (en-US)"));
            // The numbering run that had no /Lang must not gain one.
            assertFalse(second.contains("/MCID 2 /Lang"));
        }
        assertTrue(answer.protocol().contains("Converted end of line hyphen to artifact"));
        assertTrue(answer.protocol().contains("Converted whitespace to artifact"));
        assertTrue(answer.protocol().contains("Replaced language de-DE in TOCI numbering with en-US"));
        // Two spaces would appear if a run without a language were reported as replaced.
        assertFalse(answer.protocol().contains("Replaced language  in"));
    }

    @Test
    void incidentalContentAndForeignTocNumberingAreRewritten() throws Exception {
        assertTwoPagesFixed();
    }

    @Test
    void aPdfWithoutStructureTreeComesBackWithAWarning() throws Exception {
        PDDocument document = TaggedPdfs.onePage("BT /F1 12 Tf 72 700 Td (Untagged) Tj ET");
        // onePage builds a structure tree, so removing the root makes the input untagged.
        document.getDocumentCatalog().setStructureTreeRoot(null);
        var answer = fix(TaggedPdfs.bytes(document), PROPERTIES);

        try (PDDocument pdf = answer.pdf("T")) {
            PDStructureTreeRoot root = pdf.getDocumentCatalog().getStructureTreeRoot();
            assertNull(root);
            // Neither a catalog language nor any content change may be written when there is no
            // tree.
            assertNull(pdf.getDocumentCatalog().getLanguage());
            assertEquals("BT /F1 12 Tf 72 700 Td (Untagged) Tj ET", content(pdf.getPage(0)));
        }
        assertTrue(answer.protocol().contains("No structure tree found in document, cannot fix accessibility."));
    }
}
