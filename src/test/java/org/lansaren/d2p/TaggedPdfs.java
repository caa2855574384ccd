/*
 * Builds small in-memory tagged PDFs for tests. addPage writes a Letter page whose content stream
 * is the given text and whose resources name Helvetica as /F1. tagged adds one such page plus a
 * structure tree parsed from an outline string in the format StructureTrees.outline prints, and
 * gives every parsed element page 0. element appends further elements and copies the parent
 * element's page. referencesWithoutPage rewrites bare MCIDs into /MCR dictionaries, and bytes
 * saves and closes the document, so it must be the last call.
 */
package org.lansaren.d2p;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Test helper: builds small tagged PDFs with structures that LibreOffice does not write. A page has
 * the given content stream and Helvetica as /F1; its structure tree starts with a Document element.
 */
public final class TaggedPdfs {

    private TaggedPdfs() {
    }

    /**
     * The outline "Document" gives a tree of one Document element with no kids, which
     * documentElement and element can then fill.
     */
    public static PDDocument onePage(String content) throws IOException {
        return tagged(content, "Document");
    }

    public static PDPage addPage(PDDocument document, String content) throws IOException {
        PDPage page = new PDPage(PDRectangle.LETTER);
        PDResources resources = new PDResources();
        // Registers the font under the name /F1 that the Tf operators built by lines refer to.
        resources.put(COSName.getPDFName("F1"), new PDType1Font(Standard14Fonts.FontName.HELVETICA));
        page.setResources(resources);
        PDStream stream = new PDStream(document);
        try (OutputStream out = stream.createOutputStream()) {
            // ISO-8859-1 maps each char below 256 to one byte, so the text of a Tj string reaches
            // the stream byte for byte.
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        page.setContents(stream);
        document.addPage(page);
        return page;
    }

    /** The Document element under the structure tree root. */
    public static PDStructureElement documentElement(PDDocument document) {
        // Takes the root's first kid, so it expects a tree built by onePage or tagged whose
        // outline begins with one element.
        return (PDStructureElement) document.getDocumentCatalog().getStructureTreeRoot().getKids().getFirst();
    }

    /** Appends an element with the given MCIDs to the parent, on the parent's page. */
    public static PDStructureElement element(PDStructureNode parent, String type, int... mcids) {
        PDStructureElement element = new PDStructureElement(type, parent);
        // A parent that is the structure tree root has no page, so an element added directly under
        // it gets none.
        if (parent instanceof PDStructureElement parentElement) {
            element.setPage(parentElement.getPage());
        }
        for (int mcid : mcids) {
            element.appendKid(mcid);
        }
        parent.appendKid(element);
        return element;
    }

    /** A content stream showing each text as marked content with MCID 0, 1, ..., one line each. */
    public static String lines(String... texts) {
        StringBuilder content = new StringBuilder();
        for (int mcid = 0; mcid < texts.length; mcid++) {
            // Each line starts 20 points lower than the one before: MCID 0 at y 740, MCID 2 at 740
            // - 40 = 700; %n ends the line with the platform separator, which the content stream
            // reads as white space.
            content.append("/Span <</MCID %d>> BDC BT /F1 12 Tf 72 %d Td (%s) Tj ET EMC%n"
                    .formatted(mcid, 740 - 20 * mcid, texts[mcid]));
        }
        return content.toString();
    }

    /** One page with the given content and the structure tree written as StructureTrees writes it. */
    public static PDDocument tagged(String content, String outline) throws IOException {
        PDDocument document = new PDDocument();
        addPage(document, content);
        PDStructureTreeRoot root = new PDStructureTreeRoot();
        document.getDocumentCatalog().setStructureTreeRoot(root);
        parseKids(root, document.getPage(0), outline, new int[] {0});
        return document;
    }

    private static void parseKids(PDStructureNode parent, PDPage page, String outline, int[] at) {
        // at is a one-element array used as a cursor shared by every recursion level, so a nested
        // call leaves it on the ']' that closed its list. Parsing Document[H1[0],P[1]] appends
        // Document to the root, then H1 with MCID 0 and P with MCID 1 to Document.
        while (at[0] < outline.length() && outline.charAt(at[0]) != ']') {
            if (outline.charAt(at[0]) == ',') {
                at[0]++;
                continue;
            }
            int start = at[0];
            while (at[0] < outline.length() && "[],".indexOf(outline.charAt(at[0])) < 0) {
                at[0]++;
            }
            String token = outline.substring(start, at[0]);
            // A token that starts with a digit is an MCID and becomes a bare integer kid of the
            // enclosing element, so MCIDs may appear only inside brackets.
            if (Character.isDigit(token.charAt(0))) {
                ((PDStructureElement) parent).appendKid(Integer.parseInt(token));
                continue;
            }
            PDStructureElement element = new PDStructureElement(token, parent);
            element.setPage(page);
            parent.appendKid(element);
            if (at[0] < outline.length() && outline.charAt(at[0]) == '[') {
                at[0]++;
                parseKids(element, page, outline, at);
                // Steps over the ']' where the nested call stopped, so this loop goes on with the
                // next sibling.
                at[0]++;
            }
        }
    }

    /** Turns the bare MCIDs of the structure tree into marked-content references without /Pg. */
    public static PDDocument referencesWithoutPage(PDDocument document) {
        referencesWithoutPage(document.getDocumentCatalog().getStructureTreeRoot());
        return document;
    }

    public static void referencesWithoutPage(PDStructureNode node) {
        // Builds a fresh /K array in the same order and replaces the old one, keeping child
        // elements in place while each integer becomes a dictionary holding only /Type /MCR and
        // /MCID; kids must be structure nodes or bare integers.
        COSArray kids = new COSArray();
        for (Object kid : node.getKids()) {
            if (kid instanceof PDStructureNode child) {
                referencesWithoutPage(child);
                kids.add(child);
            } else {
                COSDictionary reference = new COSDictionary();
                reference.setName(COSName.TYPE, "MCR");
                reference.setInt(COSName.MCID, (Integer) kid);
                kids.add(reference);
            }
        }
        node.getCOSObject().setItem(COSName.K, kids);
    }

    public static byte[] bytes(PDDocument document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closes the document after saving, so the caller must not use it again.
        document.save(out);
        document.close();
        return out.toByteArray();
    }
}
