package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.FixPdfCalls.resource;
import static org.lansaren.d2p.StructureTrees.outline;
import static org.lansaren.d2p.TaggedPdfs.addPage;
import static org.lansaren.d2p.TaggedPdfs.documentElement;
import static org.lansaren.d2p.TaggedPdfs.element;
import static org.lansaren.d2p.TaggedPdfs.lines;
import static org.lansaren.d2p.TaggedPdfs.referencesWithoutPage;
import static org.lansaren.d2p.TaggedPdfs.tagged;

import io.quarkus.test.junit.QuarkusTest;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDListAttributeObject;
import org.junit.jupiter.api.Test;

/** Jobs that match Office text against the text of the PDF's structure tree. */
@QuarkusTest
class OfficeTextMatchingTest {

    private static final String JOIN_SPLIT_LIST = """
            {"conversionLanguage":"en-US","title":"T","listInformation":{"lists":[
            {"listParts":[{"listId":"1","level":0,"index":0,
              "firstItem":{"text":"Alpha","label":"1.","style":"Decimal","page":1,"occurrence":1},
              "lastItem":{"text":"Beta","label":"2.","style":"Decimal","page":1,"occurrence":1}}],
             "nextItem":"LIST_BREAK"},
            {"listParts":[{"listId":"1","level":0,"index":1,
              "firstItem":{"text":"Gamma","label":"3.","style":"Decimal","page":1,"occurrence":1},
              "lastItem":{"text":"Delta","label":"4.","style":"Decimal","page":1,"occurrence":1}}],
             "nextItem":"OTHER","previousStray":{"text":"Interruption","page":1,"occurrence":1}}]}}""";

    private static final String JOINED_LIST =
            "Document[H1,L[LI[Lbl[0],LBody[1]],LI[Lbl[2],LBody[3]],LI[Lbl[5],LBody[P[4],6]],LI[Lbl[7],LBody[8]]]]";

    @Test
    void retagsParagraphsNamedWithOfficeText() throws Exception {
        // paragraphs.pdf: P "Annual Report", P "Chapter One", P "First line" / "second line", P "Body text."
        var answer = fix(resource("paragraphs.pdf"), """
                {"conversionLanguage":"en-US","title":"T","paragraphsToTag":[
                {"text":"Chapter\\u00a0One","pageNumber":1,"tag":"H2"},
                {"text":"First line\\u000bsecond line","pageNumber":2,"tag":"H3"},
                {"text":"Body text.","pageNumber":1,"tag":"Bogus"},
                {"text":"Not there","pageNumber":1,"tag":"H2"}]}""");

        try (PDDocument pdf = answer.pdf("T")) {
            // the heading step then adds the H1 that the document lacks
            assertEquals("Document[P[0],H1,H2[1],H3[2,3],P[4]]", outline(pdf));
        }
        assertTrue(answer.protocol().contains("Not all requested tag types are valid"));
        assertTrue(answer.protocol().contains("Could not find requested paragraph to tag: Text: Not there"));
    }

    @Test
    void joinsAnOfficeListSplitByAParagraph() throws Exception {
        var answer = fix(TaggedPdfs.bytes(splitList()), JOIN_SPLIT_LIST);

        try (PDDocument pdf = answer.pdf("T")) {
            assertEquals(JOINED_LIST, outline(pdf));
            var list = (PDStructureElement) documentElement(pdf).getKids().get(1);
            var attributes = (PDListAttributeObject) list.getAttributes().getObject(0);
            assertEquals("Decimal", attributes.getListNumbering());
        }
    }

    @Test
    void paragraphsOfTheSameTextAreToldApartByOccurrence() throws Exception {
        PDDocument document = tagged(lines("Same text", "Other"), "Document[P[0],P[1]]");
        element(documentElement(document), "P", 0).setPage(addPage(document, lines("Same text")));
        var answer = fix(TaggedPdfs.bytes(document), """
                {"conversionLanguage":"en-US","title":"T","paragraphsToTag":[
                {"text":"Same text","pageNumber":1,"tag":"BlockQuote","occurrence":1},
                {"text":"Same text","pageNumber":2,"tag":"Quote","occurrence":2}]}""");

        try (PDDocument pdf = answer.pdf("T")) {
            assertEquals("Document[H1,BlockQuote[0],P[1],Quote[0]]", outline(pdf));
        }
    }

    @Test
    void referencesWithoutTheirOwnPageAreReadOnTheirElementsPage() throws Exception {
        PDDocument plain = referencesWithoutPage(tagged(lines("Heading", "Text"), "Document[H1[0],P[1]]"));
        try (PDDocument pdf = fix(TaggedPdfs.bytes(plain), "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"}").pdf("T")) {
            assertEquals("Document[H1[0],P[1]]", outline(pdf));
        }

        PDDocument toc = referencesWithoutPage(Loader.loadPDF(resource("toc.pdf")));
        try (PDDocument pdf = fix(TaggedPdfs.bytes(toc), """
                {"conversionLanguage":"en-US","title":"T","tocsToTag":[[
                {"text":"Introduction 1","pageNumber":1,"tag":"TOC"},{"text":"Methods 1","pageNumber":1,"tag":"TOC"},
                {"text":"Results 1","pageNumber":1,"tag":"TOC"}]]}""").pdf("T")) {
            assertEquals("Document[H1[0],TOC[TOCI[P[1]],TOCI[P[2]],TOCI[P[3]]],P[4]]", outline(pdf));
        }

        try (PDDocument pdf = fix(TaggedPdfs.bytes(referencesWithoutPage(splitList())), JOIN_SPLIT_LIST).pdf("T")) {
            assertEquals(JOINED_LIST, outline(pdf));
        }
    }

    /** Two lists of Lbl and LBody with bare MCIDs, as Word writes them, split by a paragraph. */
    private static PDDocument splitList() throws Exception {
        return tagged(lines("1.", "Alpha", "2.", "Beta", "Interruption", "3.", "Gamma", "4.", "Delta"),
                "Document[L[LI[Lbl[0],LBody[1]],LI[Lbl[2],LBody[3]]],P[4],L[LI[Lbl[5],LBody[6]],LI[Lbl[7],LBody[8]]]]");
    }
}
