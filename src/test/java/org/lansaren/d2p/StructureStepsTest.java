/*
 * Tests the structure-tree steps of the fix pipeline. Each test builds a small tagged PDF from
 * text lines and an outline string, and some first adjust cell spans, pages or link annotations.
 * It then runs the PDF through fix with a JSON properties string and reads the answer back. The
 * checks compare the outline, table attributes, list-body pages, alternate descriptions, link
 * destinations and protocol lines. The helpers all rest on elements, a depth-first search for a
 * structure type. Any change to the document has to happen before fixWith serialises it.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.StructureTrees.outline;
import static org.lansaren.d2p.TaggedPdfs.lines;
import static org.lansaren.d2p.TaggedPdfs.tagged;

import io.quarkus.test.junit.QuarkusTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDLayoutAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.junit.jupiter.api.Test;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;

/** The full pipeline's structure-tree steps, each on the structure it looks for. */
@QuarkusTest
class StructureStepsTest {

    private static FixPdfCalls.FixedPdf fixWith(PDDocument document, String properties) throws IOException {
        // The properties string is spliced in after the title member, so it is either empty or
        // begins with a comma; for example ",\"layoutTablesToChange\":[1]" yields
        // {"conversionLanguage":"en-US","title":"T","layoutTablesToChange":[1]}.
        return fix(TaggedPdfs.bytes(document), "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"" + properties + "}");
    }

    /** The elements of the given type in tree order. */
    private static List<PDStructureElement> elements(PDStructureNode node, String type) {
        List<PDStructureElement> found = new ArrayList<>();
        // Only structure elements are searched; marked-content identifiers and object references
        // among the kids are passed over.
        for (Object kid : node.getKids()) {
            if (kid instanceof PDStructureElement element) {
                if (type.equals(element.getStructureType())) {
                    found.add(element);
                }
                // The search recurses whether or not the element matched, so cells of a table
                // nested in a cell follow the outer cell in pre-order.
                found.addAll(elements(element, type));
            }
        }
        return found;
    }

    private static <T extends PDAttributeObject> List<Object> attributes(PDDocument pdf, String type, Class<T> owner,
                                                                        Function<T, Object> getter) {
        // This gives one value per element of the type, in tree order. An element without the
        // attribute can contribute null, as the figure test expects, and Stream.toList accepts
        // null entries.
        return elements(pdf.getDocumentCatalog().getStructureTreeRoot(), type).stream()
                .map(element -> PdfAttributesUtils.getAttributeValue(element.getAttributes(), owner, getter))
                .toList();
    }

    /** Gives the cells of the given type, in tree order, the column spans in turn. */
    private static PDDocument spanning(PDDocument document, String type, int... colSpans) {
        List<PDStructureElement> cells = elements(document.getDocumentCatalog().getStructureTreeRoot(), type);
        // Spans go to the first cells in order and any remaining cells keep theirs; a span count
        // above the number of cells would fail on cells.get.
        for (int i = 0; i < colSpans.length; i++) {
            // The span is copied to a local because the lambda cannot capture the changing loop
            // index.
            int colSpan = colSpans[i];
            PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class, attr -> attr.setColSpan(colSpan), cells.get(i));
        }
        return document;
    }

    /** Read from the array itself: PDFBox's getHeaders expects names where the step writes strings. */
    private static Object headers(PDTableAttributeObject attributes) {
        return attributes.getCOSObject().getCOSArray(COSName.getPDFName("Headers")).toCOSStringStringList();
    }

    /** The identifier of each TH in tree order, as the one-entry list a Headers array of a cell below it holds. */
    private static List<Object> headerIdentifiers(PDDocument pdf) {
        return elements(pdf.getDocumentCatalog().getStructureTreeRoot(), "TH").stream()
                .map(th -> (Object) List.of(th.getElementIdentifier())).toList();
    }

    @Test
    void tableGroupsAreRemovedAndHeaderCellsGetScopeAndReferences() throws Exception {
        // Numbers in the outline index the text lines, so H1[6] holds "Title". The table is split
        // into THead, TBody and TFoot groups.
        var answer = fixWith(tagged(lines("Name", "Age", "Ann", "30", "Sum", "30", "Title"),
                "Document[H1[6],Table[THead[TR[TH[0],TH[1]]],TBody[TR[TD[2],TD[3]]],TFoot[TR[TD[4],TD[5]]]]]"), "");

        try (PDDocument pdf = answer.pdf("T")) {
            // The three groups disappear and their rows become direct children of the table,
            // keeping their order.
            assertEquals("Document[H1[6],Table[TR[TH[0],TH[1]],TR[TD[2],TD[3]],TR[TD[4],TD[5]]]]", outline(pdf));
            assertEquals(List.of("Column", "Column"), attributes(pdf, "TH", PDTableAttributeObject.class, PDTableAttributeObject::getScope));
            List<Object> ids = headerIdentifiers(pdf);
            // Cells take the header of their column: Ann and Sum in column 0 refer to the first
            // TH, and both 30s in column 1 refer to the second.
            assertEquals(List.of(ids.get(0), ids.get(1), ids.get(0), ids.get(1)),
                    attributes(pdf, "TD", PDTableAttributeObject.class, StructureStepsTest::headers));
        }
        // There are four TD cells, so the protocol reports 4.
        assertTrue(answer.protocol().contains("4 table cells provided with header references."));

        // groups of a table nested in a cell of a removed group go too
        var nested = fixWith(tagged(lines("a", "Head", "b", "Title"),
                "Document[H1[3],Table[TBody[TR[TD[0],TD[Table[THead[TR[TH[1]]],TBody[TR[TD[2]]]]]]]]]"), "");
        try (PDDocument pdf = nested.pdf("T")) {
            // The outer table held only TD cells, so two empty TH cells are inserted above it. The
            // groups of the inner table are removed as well.
            assertEquals("Document[H1[3],Table[TR[TH,TH],TR[TD[0],TD[Table[TR[TH[1]],TR[TD[2]]]]]]]", outline(pdf));
        }

        // every row holds a cell spanning two columns, so the table is three columns wide
        var spans = fixWith(spanning(spanning(tagged(lines("Both", "C", "ab", "c", "Title"),
                "Document[H1[4],Table[TR[TH[0],TH[1]],TR[TD[2],TD[3]]]]"), "TH", 2), "TD", 2), "");
        try (PDDocument pdf = spans.pdf("T")) {
            List<Object> ids = headerIdentifiers(pdf);
            assertEquals(ids, attributes(pdf, "TD", PDTableAttributeObject.class, StructureStepsTest::headers));
        }

        // the header cells of each table have identifiers of their own
        var twoTables = fixWith(tagged(lines("A", "a", "B", "b", "Title"),
                "Document[H1[4],Table[TR[TH[0]],TR[TD[1]]],Table[TR[TH[2]],TR[TD[3]]]]"), "");
        try (PDDocument pdf = twoTables.pdf("T")) {
            List<Object> ids = headerIdentifiers(pdf);
            assertEquals(ids, attributes(pdf, "TD", PDTableAttributeObject.class, StructureStepsTest::headers));
            // One identifier per table shows that identifiers are not reused across tables.
            assertEquals(2, ids.stream().distinct().count());
        }
    }

    @Test
    void tablesOfOneCellKindGetAHeaderStructure() throws Exception {
        var answer = fixWith(tagged(lines("a", "b", "c", "d", "e", "f", "g", "h", "Title"),
                "Document[H1[8],Table[TR[TD[0],TD[1]],TR[TD[2],TD[3]]],Table[TR[TH[4],TH[5]],TR[TH[6],TH[7]]]]"), "");

        try (PDDocument pdf = answer.pdf("T")) {
            // a header row is inserted above data only; in a table of headers only the first row and column stay
            assertEquals("Document[H1[8],Table[TR[TH,TH],TR[TD[0],TD[1]],TR[TD[2],TD[3]]],Table[TR[TH[4],TH[5]],TR[TH[6],TD[7]]]]",
                    outline(pdf));
            // The two inserted headers get Column. In the headers-only table, TH[4] at the top
            // left gets Both, TH[5] gets Column and TH[6] gets Row, while TH[7] has become a TD.
            assertEquals(List.of("Column", "Column", "Both", "Column", "Row"),
                    attributes(pdf, "TH", PDTableAttributeObject.class, PDTableAttributeObject::getScope));
        }

        // the first row is the first TR after a caption; a header row is as wide as the spans of a row
        var firstRowAfterCaption = fixWith(spanning(tagged(lines("Caption", "a", "b", "c", "d", "Caption", "e", "f", "Title"),
                "Document[H1[8],Table[Caption[0],TR[TH[1],TH[2]],TR[TH[3],TH[4]]],Table[Caption[5],TR[TD[6],TD[7]]]]"), "TD", 2), "");
        try (PDDocument pdf = firstRowAfterCaption.pdf("T")) {
            // The inserted header row goes after the caption and has three TH cells, the sum of
            // the spans 2 and 1.
            assertEquals("Document[H1[8],Table[Caption[0],TR[TH[1],TH[2]],TR[TH[3],TD[4]]],Table[Caption[5],TR[TH,TH,TH],TR[TD[6],TD[7]]]]",
                    outline(pdf));
        }
    }

    @Test
    void requestedLayoutTablesBecomeLists() throws Exception {
        var answer = fixWith(tagged(lines("left", "right", "Title"), "Document[H1[2],Table[TR[TD[0],TD[1]]]]"),
                ",\"layoutTablesToChange\":[1,3]");

        try (PDDocument pdf = answer.pdf("T")) {
            // The row becomes a list item whose body holds a list; cell 0's content sits in that
            // inner body, and cell 1 sits in a list nested after it.
            assertEquals("Document[H1[2],L[LI[LBody[L[LI[LBody[0,L[LI[LBody[1]]]]]]]]]]", outline(pdf));
        }
        assertTrue(answer.protocol().contains("Some of the requested layout tables were not found in the document"));

        // a table asked for twice is converted once
        var twice = fixWith(tagged(lines("left", "right", "Title"), "Document[H1[2],Table[TR[TD[0],TD[1]]]]"),
                ",\"layoutTablesToChange\":[1,1]");
        try (PDDocument pdf = twice.pdf("T")) {
            // The result matches the single request above, so the duplicate index is ignored.
            assertEquals("Document[H1[2],L[LI[LBody[L[LI[LBody[0,L[LI[LBody[1]]]]]]]]]]", outline(pdf));
        }
    }

    @Test
    void listBodiesTakingTheBareMcidsOfACellAreOnTheCellsPage() throws Exception {
        // The cells start empty, and the text they will mark is put on a second page.
        PDDocument document = tagged(lines("Intro"), "Document[P[0],Table[TR[TD,TD,TD]]]");
        PDPage second = TaggedPdfs.addPage(document, lines("left", "right", "reference"));
        List<PDStructureElement> cells = elements(document.getDocumentCatalog().getStructureTreeRoot(), "TD");
        for (int mcid = 0; mcid < 3; mcid++) {
            // The page is set before the bare identifier is appended, so identifiers 0 to 2 belong
            // to the second page's content.
            cells.get(mcid).setPage(second);
            cells.get(mcid).appendKid(mcid);
        }
        // the last cell holds its text as a marked-content reference without /Pg
        TaggedPdfs.referencesWithoutPage(cells.get(2));

        // Index 1 in the layout list selects the only table.
        try (PDDocument pdf = fixWith(document, ",\"layoutTablesToChange\":[1]").pdf("T")) {
            List<PDStructureElement> bodies = elements(pdf.getDocumentCatalog().getStructureTreeRoot(), "LBody");
            // the first LBody stands for the row
            assertEquals(pdf.getPage(1), bodies.get(1).getPage());
            // getPage is zero-based, so page 1 is the second page. Bodies 1 to 3 stand for the
            // three cells, including the one whose reference has no page of its own.
            assertEquals(pdf.getPage(1), bodies.get(2).getPage());
            assertEquals(pdf.getPage(1), bodies.get(3).getPage());
        }
    }

    @Test
    void toaEntriesNamedForCleanupMoveBesideTheToa() throws Exception {
        var answer = fixWith(tagged(lines("A", "B", "C", "Title"), "Document[H1[3],TOA[TOCI[P[0]],TOCI[P[1]],TOCI[P[2]]]]"),
                ",\"toaCleanupInfos\":[{\"sectionIndex\":0,\"indicesToRemove\":[0,2]}]");

        try (PDDocument pdf = answer.pdf("T")) {
            // The P elements of the removed entries move out before the TOA in their original
            // order, and entry 1 stays inside.
            assertEquals("Document[H1[3],P[0],P[2],TOA[TOCI[P[1]]]]", outline(pdf));
        }
    }

    @Test
    void skippedHeadingLevelsAreInserted() throws Exception {
        var answer = fixWith(tagged(lines("Intro", "Text", "Deep"), "Document[H2[0],P[1],H4[2]]"), "");

        try (PDDocument pdf = answer.pdf("T")) {
            // The document starts at H2 and jumps from H2 to H4, so empty H1 and H3 elements are
            // inserted just before them.
            assertEquals("Document[H1,H2[0],P[1],H3,H4[2]]", outline(pdf));
        }
    }

    @Test
    void figuresInGroupingElementsArePlacedAsBlocks() throws Exception {
        var answer = fixWith(tagged(lines("F0", "F1", "F2", "Title"),
                "Document[H1[3],Figure[0],P[Figure[1]],Sect[Figure[2]]]"), "");

        try (PDDocument pdf = answer.pdf("T")) {
            // The figures directly under Document and under Sect get Block, while the one inside P
            // gets no placement. Arrays.asList is used because List.of rejects null.
            assertEquals(Arrays.asList("Block", null, "Block"),
                    attributes(pdf, "Figure", PDLayoutAttributeObject.class, PDLayoutAttributeObject::getPlacement));
        }
    }

    @Test
    void textboxesMoveUpToAGroupingElement() throws Exception {
        var answer = fixWith(tagged(lines("Boxed", "Para", "Title"), "Document[H1[2],Div[P[1,Span[Textbox[P[0]]]]]]"), "");

        try (PDDocument pdf = answer.pdf("T")) {
            // The Textbox leaves the Span inside the P and becomes a sibling following the P in
            // the Div. The emptied Span is gone.
            assertEquals("Document[H1[2],Div[P[1],Textbox[P[0]]]]", outline(pdf));
        }
    }

    @Test
    void formulasGetTheirDescriptionByPageAndIndex() throws Exception {
        var answer = fixWith(tagged(lines("x = 1", "y = 2", "Title"), "Document[H1[2],Formula[0],Formula[1]]"),
                ",\"formulaDescriptions\":[{\"pageNumber\":1,\"mathmlContent\":\"<math><mi>x</mi></math>\",\"formulaIndex\":1}]");

        try (PDDocument pdf = answer.pdf("T")) {
            // The second formula has no entry and receives the default description, which the
            // protocol reports as formula 2.
            assertEquals(List.of("<math><mi>x</mi></math>", "D2P: Hier steht eine Formel ohne genauere Beschreibung"),
                    elements(pdf.getDocumentCatalog().getStructureTreeRoot(), "Formula").stream()
                            .map(PDStructureElement::getAlternateDescription).toList());
        }
        assertTrue(answer.protocol().contains("Set missing alt-text for formula 2 to D2P: Hier steht"));
    }

    @Test
    void aNoteLinkAndItsReferenceLinkPointAtEachOther() throws Exception {
        PDDocument document = tagged(lines("See", "1", "1", "The note", "Title"),
                "Document[H1[4],P[0,Link[1]],Note[Link[2],3]]");
        PDPage page = document.getPage(0);
        var links = elements(document.getDocumentCatalog().getStructureTreeRoot(), "Link");
        // The reference link's rectangle spans 720 to 732 and initially targets 520; the note
        // link's spans 500 to 512 and targets 732.
        PDAnnotationLink reference = link(page, links.get(0), new PDRectangle(72, 720, 10, 12), 520);
        PDAnnotationLink note = link(page, links.get(1), new PDRectangle(72, 500, 10, 12), 732);

        try (PDDocument pdf = fixWith(document, "").pdf("T")) {
            List<Integer> tops = new ArrayList<>();
            // Annotations come back in the order they were added: the reference link first, then
            // the note link.
            for (var annotation : pdf.getPage(0).getAnnotations()) {
                var destination = (PDPageXYZDestination) ((PDActionGoTo) ((PDAnnotationLink) annotation).getAction()).getDestination();
                tops.add(destination.getTop());
            }
            // each jumps to the top of the other's rectangle
            assertEquals(List.of(512, 732), tops);
        }
    }

    private static PDAnnotationLink link(PDPage page, PDStructureElement element, PDRectangle rectangle, int targetTop)
            throws IOException {
        // A link annotation is built with a same-page XYZ destination at left 72 and the given
        // top. It is then tied to the Link structure element through an object reference.
        PDAnnotationLink annotation = new PDAnnotationLink();
        annotation.setRectangle(rectangle);
        PDPageXYZDestination destination = new PDPageXYZDestination();
        destination.setPage(page);
        destination.setLeft(72);
        destination.setTop(targetTop);
        annotation.setDestination(destination);
        page.getAnnotations().add(annotation);
        // The annotation list is written back into the page, so the added annotation is stored
        // with it.
        page.setAnnotations(page.getAnnotations());
        PDObjectReference reference = new PDObjectReference();
        reference.setReferencedObject(annotation);
        // The object reference makes the annotation a kid of the Link element, which lets the
        // pipeline find the link through the structure tree.
        element.appendKid(reference);
        return annotation;
    }
}
