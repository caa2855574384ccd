package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.List;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;

/**
 * Utility methods for manipulating PDF structure elements during list fixing
 */
class OfficeListFixerUtils {

    private OfficeListFixerUtils() {
        // static utility
    }

    /**
     * Finds the first child element of the given type
     */
    static PDStructureElement findFirstChildByType(PDStructureElement parent, String type) {
        if (parent == null) return null;

        for (Object kid : parent.getKids()) {
            if (kid instanceof PDStructureElement elem) {
                if (type.equals(elem.getStructureType())) {
                    return elem;
                }
            }
        }

        return null;
    }

    /**
     * Finds the last child element of the given type
     */
    static PDStructureElement findLastChildByType(PDStructureElement parent, String type) {
        if (parent == null) return null;

        // Scans kids from the end so the last matching element is found first.
        for (Object kid : parent.getKids().reversed()) {
            if (kid instanceof PDStructureElement elem) {
                if (type.equals(elem.getStructureType())) {
                    return elem;
                }
            }
        }

        return null;
    }

    /**
     * Moves an element to be the first child of the target parent
     */
    static void insertAtBeginning(PDStructureElement elementToMove, PDStructureNode newParent) {
        var oldParent = elementToMove.getParent();
        if (oldParent != null) {
            oldParent.removeKid(elementToMove);
        }

        List<Object> kids = newParent.getKids();
        // Appended when empty; otherwise inserted before the first kid, with the parent set by
        // hand.
        if (kids.isEmpty()) {
            newParent.appendKid(elementToMove);
        } else {
            PdfStructureTreeUtils.insertBefore(newParent, elementToMove, kids.getFirst());

            // Update parent reference manually
            elementToMove.setParent(newParent);
        }
    }

    /**
     * Moves an element to be the last child of the target parent
     */
    static void insertAtEnd(PDStructureElement elementToMove, PDStructureNode newParent) {
        PDStructureNode oldParent = elementToMove.getParent();
        if (oldParent != null) {
            oldParent.removeKid(elementToMove);
        }

        // The element is detached from its old parent first, so it never sits under two parents.
        elementToMove.setParent(newParent);
        // Always append to end
        newParent.appendKid(elementToMove);
    }

}
