package org.lansaren.d2p;

import java.util.StringJoiner;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

/**
 * Test helper: writes a structure tree as one line, each element as its type followed by its kids
 * in brackets, marked content as its MCID, e.g. Document[H1[0],TOC[TOCI[P[1]]]].
 */
public final class StructureTrees {

    private StructureTrees() {
    }

    public static String outline(PDDocument document) {
        return kids(document.getDocumentCatalog().getStructureTreeRoot());
    }

    private static String kids(PDStructureNode node) {
        StringJoiner joiner = new StringJoiner(",");
        // Kids other than elements and marked content are left out, such as object references to
        // link annotations.
        for (Object kid : node.getKids()) {
            if (kid instanceof PDStructureElement element) {
                String inner = kids(element);
                // An element with no listed kids prints without brackets, like the empty TH of an
                // inserted header row.
                joiner.add(element.getStructureType() + (inner.isEmpty() ? "" : "[" + inner + "]"));
            } else if (kid instanceof PDMarkedContentReference mcr) {
                joiner.add(String.valueOf(mcr.getMCID()));
            } else if (kid instanceof Integer mcid) {
                joiner.add(String.valueOf(mcid));
            }
        }
        return joiner.toString();
    }
}
