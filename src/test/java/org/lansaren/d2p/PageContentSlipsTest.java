/*
 * End-to-end checks of page-level rewriting through /fix-pdf. A Footnote comes back as a Note
 * whose Lbl is the first kid, whether the label stood first or was nested in a Span after the
 * text. Scaling to A4 rescales and centres only the boxes the page already has, and moves link
 * rectangles and XYZ targets by the transform of the page they lie on. Pagination artifacts get a
 * Header or Footer subtype from their /Attached edge, both in page content and inside form
 * XObjects.
 */
package org.lansaren.d2p;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.lansaren.d2p.FixPdfCalls.fix;
import static org.lansaren.d2p.StructureTrees.outline;
import static org.lansaren.d2p.TaggedPdfs.lines;
import static org.lansaren.d2p.TaggedPdfs.tagged;

import io.quarkus.test.junit.QuarkusTest;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.junit.jupiter.api.Test;

@QuarkusTest
class PageContentSlipsTest {

    private static final String PROPERTIES = "{\"conversionLanguage\":\"en-US\",\"title\":\"T\"}";

    @Test
    void footnoteLabelEndsAsFirstKidBeforeBareMcids() throws Exception {
        // Lbl is already first here, followed by bare MCIDs 1 and 2.
        PDDocument inPlace = tagged(lines("1", "Note text", "continued"), "Document[Footnote[Lbl[0],1,2]]");
        try (PDDocument pdf = fix(TaggedPdfs.bytes(inPlace), PROPERTIES).pdf("T")) {
            // the heading step adds the missing H1
            assertEquals("Document[H1,Note[Lbl[0],1,2]]", outline(pdf));
        }

        // Here the label sits inside a Span after the bare MCIDs; the expected tree matches the
        // first case.
        PDDocument nested = tagged(lines("1", "Note text", "continued"), "Document[Footnote[1,2,Span[Lbl[0]]]]");
        try (PDDocument pdf = fix(TaggedPdfs.bytes(nested), PROPERTIES).pdf("T")) {
            // the emptied Span is dropped as empty content
            assertEquals("Document[H1,Note[Lbl[0],1,2]]", outline(pdf));
        }
    }

    @Test
    void scalesOnlyTheBoxesThePageHasFromItsOwnGeometry() throws Exception {
        PDDocument document = tagged(lines("Text"), "Document[P[0]]");
        // Only the trim box is set; bleed and art boxes stay absent and must still be absent after
        // scaling.
        document.getPage(0).setTrimBox(new PDRectangle(0, 0, 612, 792));

        try (PDDocument pdf = fix(TaggedPdfs.bytes(document),
                "{\"conversionLanguage\":\"en-US\",\"title\":\"T\",\"pageSize\":\"A4\"}").pdf("T")) {
            PDPage page = pdf.getPage(0);
            // Letter to A4: scale 595.28 / 612, centred 35.8 pt up
            float[] trim = page.getCOSObject().getCOSArray(COSName.TRIM_BOX).toFloatArray();
            // Worked numbers: scale 595.28 / 612 = 0.9727, height 792 × 0.9727 = 770.4, offset
            // (841.89 − 770.4) / 2 = 35.8, top 35.8 + 770.4 = 806.1; the tolerance is 0.1.
            assertArrayEquals(new float[] {0f, 35.8f, 595.3f, 806.1f}, trim, 0.1f);
            assertNull(page.getCOSObject().getCOSArray(COSName.BLEED_BOX));
            assertNull(page.getCOSObject().getCOSArray(COSName.ART_BOX));
        }
    }

    @Test
    void scalingCentresAShiftedPageAndMovesLinkTargetsWithTheirOwnPage() throws Exception {
        PDDocument document = tagged(lines("Text"), "Document[P[0]]");
        PDPage letter = document.getPage(0);
        // The Letter-sized media box starts at (100, 100), so scaling must first remove that
        // origin shift.
        letter.setMediaBox(new PDRectangle(100, 100, 612, 792));
        PDPage a4 = TaggedPdfs.addPage(document, "");
        // A page already A4-sized, which needs no scaling.
        a4.setMediaBox(PDRectangle.A4);
        // Each page links to the other: the Letter link targets (72, 700) on the A4 page, the A4
        // link targets (172, 792) on the Letter page.
        letter.setAnnotations(List.of(link(100, 100, a4, 72, 700)));
        a4.setAnnotations(List.of(link(72, 72, letter, 172, 792)));

        try (PDDocument pdf = fix(TaggedPdfs.bytes(document),
                "{\"conversionLanguage\":\"en-US\",\"title\":\"T\",\"pageSize\":\"A4\"}").pdf("T")) {
            // Letter to A4 at scale 0.973: the shifted lower-left corner lands at (0, 35.8)
            PDAnnotationLink onLetter = (PDAnnotationLink) pdf.getPage(0).getAnnotations().getFirst();
            assertArrayEquals(new float[] {0f, 35.8f}, new float[] {onLetter.getRectangle().getLowerLeftX(),
                    onLetter.getRectangle().getLowerLeftY()}, 0.1f);
            // the A4 page already fits, so the target on it stays; the target on the Letter page moves with it
            PDPageXYZDestination toA4 = (PDPageXYZDestination) onLetter.getDestination();
            assertArrayEquals(new int[] {72, 700}, new int[] {toA4.getLeft(), toA4.getTop()});
            PDPageXYZDestination toLetter = (PDPageXYZDestination) ((PDAnnotationLink) pdf.getPage(1).getAnnotations()
                    .getFirst()).getDestination();
            // Worked numbers: left (172 − 100) × 0.9727 = 70.0, top (792 − 100) × 0.9727 + 35.8 =
            // about 708.9, read back as the whole numbers 70 and 708.
            assertArrayEquals(new int[] {70, 708}, new int[] {toLetter.getLeft(), toLetter.getTop()});
        }
    }

    /**
     * Builds a 100 × 20 link at (x, y) whose XYZ destination points at the given spot on the
     * target page.
     */
    private static PDAnnotationLink link(float x, float y, PDPage target, int left, int top) {
        PDAnnotationLink link = new PDAnnotationLink();
        link.setRectangle(new PDRectangle(x, y, 100, 20));
        PDPageXYZDestination destination = new PDPageXYZDestination();
        destination.setPage(target);
        destination.setLeft(left);
        destination.setTop(top);
        link.setDestination(destination);
        return link;
    }

    @Test
    void paginationArtifactsGetTheirSubtypeOnThePageAndInForms() throws Exception {
        // A pagination artifact attached at the bottom in the page content itself; the form on
        // page 2 carries one attached at the top.
        PDDocument document = TaggedPdfs.onePage(
                "/Artifact <</Type /Pagination /Attached [/Bottom]>> BDC BT /F1 9 Tf 72 30 Td (Page 1) Tj ET EMC");
        PDPage second = TaggedPdfs.addPage(document, "/Fm1 Do");
        PDFormXObject form = new PDFormXObject(new PDStream(document,
                new ByteArrayInputStream(
                        "/Artifact <</Type /Pagination /Attached [/Top]>> BDC BT /F1 9 Tf 72 760 Td (Header) Tj ET EMC"
                                .getBytes(StandardCharsets.ISO_8859_1))));
        form.setBBox(PDRectangle.LETTER);
        // The form shares the page resources so /F1 resolves inside it.
        form.setResources(second.getResources());
        second.getResources().put(COSName.getPDFName("Fm1"), form);

        try (PDDocument pdf = fix(TaggedPdfs.bytes(document), PROPERTIES).pdf("T")) {
            // Exactly one Footer subtype on page 1, from the bottom-attached artifact.
            assertEquals(1, count(new String(pdf.getPage(0).getContents().readAllBytes(), StandardCharsets.ISO_8859_1), "/Subtype /Footer"));
            PDResources resources = pdf.getPage(1).getResources();
            var pageForm = (PDFormXObject) resources.getXObject(COSName.getPDFName("Fm1"));
            String formContent = new String(pageForm.getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            // The Header inside the form shows the step also rewrites form XObject streams.
            assertEquals(1, count(formContent, "/Subtype /Header"));
        }
    }

    private static int count(String text, String part) {
        // With a limit of -1 a match at the very end still counts: "a/b/" split on "/" gives 3
        // pieces, so 2 matches.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
