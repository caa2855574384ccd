/*
 * Removes selected TOCI entries from TOA elements in a PDF structure tree and lifts their
 * structure-element children up to the TOA's parent. apply reads cleanup instructions from the
 * conversion properties and gathers every TOA in depth-first order. It maps each instruction's
 * sectionIndex to one TOA, then moveAndRemoveTociIndices lifts and deletes the entries at the
 * listed child positions and drops a TOA left empty. The document is changed in place and returned
 * as the same object.
 */
package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.ToaCleanupInfo;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
public class PDFUAToaTociAdjusterStep implements D2PPDFUAFixerStep {

        private static final Logger logger = Logger.getLogger(PDFUAToaTociAdjusterStep.class);

        private static final String TOA = "TOA";

        private D2PFixerProtocolBuilder protocol;

        @Inject
        public PDFUAToaTociAdjusterStep(D2PFixerProtocolBuilder protocol) {
                this.protocol = protocol;
        }


        @Override
        public PDDocument apply(PDDocument document, ConversionProperties properties) {
                List<ToaCleanupInfo> cleanupList = properties.toaCleanupInfos();
                // With no instructions there is no work and no protocol entry, even when the
                // document has no structure tree.
                if (cleanupList == null || cleanupList.isEmpty()) {
                        return document;
                }

                PDStructureTreeRoot root = document.getDocumentCatalog().getStructureTreeRoot();
                if (root == null) {
                        logger.warn(protocol.writeWarning("No structure tree found \u2013 skipping TOA/TOCI adjustment"));
                        return document;
                }

                // Collect ALL TOA elements in structure tree order (depth-first)
                List<PDStructureElement> allToaElements = new ArrayList<>();
                // The TOAs are collected once, before any change, so each sectionIndex refers to
                // the order before cleanup. Removing an emptied TOA does not shift the indices
                // used by later instructions.
                collectToaElements(root, allToaElements);

                for (ToaCleanupInfo cleanup : cleanupList) {
                        // Indices that are negative or too large are skipped silently. Two
                        // instructions with the same sectionIndex both act on one TOA, and the
                        // second works against its already reduced children.
                        if (cleanup.sectionIndex() >= 0 && cleanup.sectionIndex() < allToaElements.size()) {
                                PDStructureElement targetToa = allToaElements.get(cleanup.sectionIndex());
                                moveAndRemoveTociIndices(targetToa, cleanup.indicesToRemove());
                        }
                }

                return document;
        }

        /**
         * Walks the tree in pre-order and also descends into TOA elements, so a nested TOA comes
         * after its container. For example, TOA A holding TOA B, followed by TOA C, yields [A, B,
         * C]. Kids that are not structure elements are skipped.
         */
        private void collectToaElements(PDStructureNode node, List<PDStructureElement> result) {
                for (Object kid : node.getKids()) {
                        if (kid instanceof PDStructureElement elem) {
                                if (TOA.equals(elem.getStructureType())) {
                                        result.add(elem);
                                }
                                collectToaElements(elem, result); // recurse
                        }
                }
        }

        private void moveAndRemoveTociIndices(PDStructureElement toaElem, List<Integer> indicesToMove) {
                // Iterates over a copy so that i keeps the original position while kids are
                // removed. With kids [T0, T1, T2] and indices [0, 2], T2 is still matched after T0
                // is gone.
                List<Object> children = new ArrayList<>(toaElem.getKids());
                int moved = 0;

                for (int i = 0; i < children.size(); i++) {
                        Object child = children.get(i);

                        // A structure element at a listed position is handled whatever its type. A
                        // listed position that holds a non-element kid is left alone.
                        if (indicesToMove.contains(i) && child instanceof PDStructureElement tociElem) {

                                // Move the children (grandchildren) up
                                List<Object> grandChildren = tociElem.getKids();
                                for (Object gc : grandChildren) {
                                        if (gc instanceof PDStructureElement gcElem) {
                                                // Move up: add to TOA's parent, in front of the TOA
                                                toaElem.getParent().insertBefore(gcElem, toaElem);
                                                // Points the lifted element's parent reference at
                                                // its new location.
                                                gcElem.setParent(toaElem.getParent());
                                                moved++;
                                                logger.debugf("Moved grandchild of TOCI[%d] to parent of TOA", i);
                                                protocol.writeInformation("Moved child of TOCI index " + i + " to parent of TOA", gcElem);
                                        } else {
                                                // Non-structure-element children are discarded together with the TOCI
                                                logger.warnf("Unexpected child in TOCI of type %s, the child was deleted during cleanup", gc.getClass().getName());
                                                // Writes one protocol warning for each dropped
                                                // non-element child.
                                                protocol.writeWarning("Removed invalid children of element during cleanup", tociElem);
                                        }
                                }

                                // Remove the TOCI itself
                                logger.debugf("Removed TOCI[%d] from TOA", i);
                                protocol.writeInformation("Removed TOCI index " + i + " from TOA", tociElem);
                                toaElem.removeKid(tociElem);
                        }
                }

                // Remove TOA if now empty
                if (toaElem.getKids().isEmpty()) {
                        PDStructureNode parent = toaElem.getParent();
                        if (parent != null) {
                                parent.removeKid(toaElem);
                                logger.debug("Removed empty TOA element from parent");
                                protocol.writeInformation("Removed empty TOA element after TOCI cleanup", toaElem);
                        }
                }

                // Counts only the lifted structure elements, summed over all removed entries of
                // this TOA.
                logger.debugf("Moved %d child element(s) from selected TOCI entries to TOA's parent level", moved);
        }

        @Override
        public String getName() {
                return "Adjust TOA/TOCI Roles with Cleanup";
        }

        /**
         * Leaves protocol null. The client proxy subclass constructs itself through this
         * constructor.
         */
        public PDFUAToaTociAdjusterStep() {}

}
