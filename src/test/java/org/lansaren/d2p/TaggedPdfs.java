package org.lansaren.d2p;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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

    public static PDDocument onePage(String content) throws IOException {
        PDDocument document = new PDDocument();
        addPage(document, content);
        PDStructureTreeRoot root = new PDStructureTreeRoot();
        document.getDocumentCatalog().setStructureTreeRoot(root);
        PDStructureElement documentElement = new PDStructureElement("Document", root);
        documentElement.setPage(document.getPage(0));
        root.appendKid(documentElement);
        return document;
    }

    public static PDPage addPage(PDDocument document, String content) throws IOException {
        PDPage page = new PDPage(PDRectangle.LETTER);
        PDResources resources = new PDResources();
        resources.put(COSName.getPDFName("F1"), new PDType1Font(Standard14Fonts.FontName.HELVETICA));
        page.setResources(resources);
        PDStream stream = new PDStream(document);
        try (OutputStream out = stream.createOutputStream()) {
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        page.setContents(stream);
        document.addPage(page);
        return page;
    }

    /** The Document element under the structure tree root. */
    public static PDStructureElement documentElement(PDDocument document) {
        return (PDStructureElement) document.getDocumentCatalog().getStructureTreeRoot().getKids().getFirst();
    }

    /** Appends an element with the given MCIDs to the parent, on the parent's page. */
    public static PDStructureElement element(PDStructureNode parent, String type, int... mcids) {
        PDStructureElement element = new PDStructureElement(type, parent);
        if (parent instanceof PDStructureElement parentElement) {
            element.setPage(parentElement.getPage());
        }
        for (int mcid : mcids) {
            element.appendKid(mcid);
        }
        parent.appendKid(element);
        return element;
    }

    public static byte[] bytes(PDDocument document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        document.save(out);
        document.close();
        return out.toByteArray();
    }
}
