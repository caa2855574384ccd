/*
 * Pairs one Office list part with the PDF L element it was matched to and the list items found in
 * that element. Only the element can change: a merge points it at the new L that now holds the
 * items.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.List;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.lansaren.d2p.model.OfficeListPartStructure;

class MatchedListPart {
    private final OfficeListPartStructure structure;
    private PDStructureElement listElement;
    private final List<PdfNestedListExtractor.ListItemData> matchedItems;

    MatchedListPart(OfficeListPartStructure structure,
                    PDStructureElement listElement, List<PdfNestedListExtractor.ListItemData> matchedItems) {
        this.structure = structure;
        this.listElement = listElement;
        this.matchedItems = matchedItems;
    }

    public OfficeListPartStructure structure() {
        return structure;
    }

    public PDStructureElement listElement() {
        return listElement;
    }

    public List<PdfNestedListExtractor.ListItemData> matchedItems() {
        return matchedItems;
    }

    /**
     * Called after a merge has moved this part's items into a rebuilt L.
     */
    public void updateListElement(PDStructureElement newListElement) {
        this.listElement = newListElement;
    }
}
