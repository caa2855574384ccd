/*
 * Runs the fix on toc.pdf with a request naming three of its paragraphs as table-of-contents
 * entries, then checks the resulting structure outline and the protocol text. One test expects the
 * three paragraphs regrouped under a TOC. The other expects the tree unchanged when the tag is
 * neither TOC nor Index, or when the requested page does not hold those paragraphs.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.FixPdfCalls.resource;
import static org.lansaren.d2p.StructureTrees.outline;

import io.quarkus.test.junit.QuarkusTest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

/** toc.pdf: H1 "Contents", then P "Introduction....1", "Methods....1", "Results....1", "Body text." */
@QuarkusTest
class TocIndexContentTest {

    /**
     * The tree of toc.pdf as it comes in: H1 with MCID 0, then four paragraphs with MCIDs 1 to 4.
     */
    private static final String UNCHANGED = "Document[H1[0],P[1],P[2],P[3],P[4]]";

    private static String request(String tag, int page) {
        // All three entries share the tag (%1$s) and page (%2$d); their texts have a space where
        // the paragraphs show dot leaders.
        return """
                {"conversionLanguage":"en-US","title":"T","tocsToTag":[[
                {"text":"Introduction 1","pageNumber":%2$d,"tag":"%1$s"},
                {"text":"Methods 1","pageNumber":%2$d,"tag":"%1$s"},
                {"text":"Results 1","pageNumber":%2$d,"tag":"%1$s"}]]}""".formatted(tag, page);
    }

    @Test
    void groupsRequestedParagraphsUnderATableOfContents() throws Exception {
        var answer = fix(resource("toc.pdf"), request("TOC", 1));

        try (PDDocument pdf = answer.pdf("T")) {
            // Each requested paragraph is wrapped in its own TOCI inside one TOC that takes their
            // place after H1, while P[4], "Body text.", stays outside.
            assertEquals("Document[H1[0],TOC[TOCI[P[1]],TOCI[P[2]],TOCI[P[3]]],P[4]]", outline(pdf));
        }
        assertTrue(answer.protocol().contains("Fixed TOC structure: tag=TOC, first entry='Introduction....1', page=1"));
    }

    @Test
    void leavesTheTreeAloneWhenTheRequestDoesNotFit() throws Exception {
        var invalidTag = fix(resource("toc.pdf"), request("Caption", 1));
        try (PDDocument pdf = invalidTag.pdf("T")) {
            assertEquals(UNCHANGED, outline(pdf));
        }
        assertTrue(invalidTag.protocol().contains("only Index and TOC are supported"));

        // the paragraphs are on page 1; a request for page 3 names other paragraphs
        var otherPage = fix(resource("toc.pdf"), request("TOC", 3));
        try (PDDocument pdf = otherPage.pdf("T")) {
            assertEquals(UNCHANGED, outline(pdf));
        }
        assertTrue(otherPage.protocol().contains("some tocs were not found in the document"));
    }
}
