package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Moves structure elements of type "Textbox" to a parent element of an allowed type.
 * <p>
 * Allowed parent types are listed in {@link #VALID_PARENT_STRUCTURE_TYPES}.
 * <p>
 * This class implements a cleanup step {@link D2PPDFUAFixerStep#apply(PDDocument, ConversionProperties)}
 * that recursively scans all Textbox elements within the structure tree.
 * It climbs upward in the structure hierarchy until the Textbox's parent matches
 * one of the allowed types ("Document", "Part", "Sect", "Art", "Div", "BlockQuote").
 * On each step the Textbox element is removed from its current location and appended as a child
 * to the next higher element.
 */
@RequestScoped
public class PDFUATextboxPositionFixerStep implements D2PPDFUAFixerStep {

    /**
     * Structure type name compared by exact, case-sensitive match; any other spelling is left in
     * place.
     */
    public static final String TEXTBOX = "Textbox";

    private D2PFixerProtocolBuilder protocol;
    private Logger logger;

    @Inject
    public PDFUATextboxPositionFixerStep(D2PFixerProtocolBuilder protocol) {
        logger = Logger.getLogger(PDFUATextboxPositionFixerStep.class);
        this.protocol = protocol;
    }

    /**
     * Immutable set; a Textbox whose parent has one of these types stays where it is, and the
     * upward walk stops at the first such ancestor.
     */
    private static final Set<String> VALID_PARENT_STRUCTURE_TYPES =
            Set.of("Document", "Part", "Art", "Sect", "Div", "BlockQuote");

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Checking for invalid Textbox positions in structure tree.");

        PDStructureTreeRoot structureTreeRoot =
                document.getDocumentCatalog().getStructureTreeRoot();
        // A document without a structure tree is returned unchanged, and a warning is recorded in
        // the protocol.
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot check Textbox positions"));
            return document;
        }

        adjustTextboxElements(structureTreeRoot);

        return document;
    }

    /**
     * Recursively finds and fixes invalid "Textbox" structure elements in the tree.
     */
    private void adjustTextboxElements(PDStructureNode node) {
        if (node == null) {
            return;
        }

        // The loop iterates the live kid list while repositioning can remove or append kids of
        // this node, so the list must tolerate changes during iteration.
        List<Object> children = node.getKids();
        for (Object child : children) {

            if (child instanceof PDStructureElement childElement) {

                // Recurse deeper before fixing to handle nested Textbox structures.
                adjustTextboxElements(childElement);

                // Runs after recursion, so nested Textboxes are moved before their enclosing
                // element is examined.
                repositionTextboxIfNeeded(childElement);
            }
        }
    }


    /**
     * Checks if a "Textbox" element is located within an invalid parent and attempts to move it upward
     * to a valid parent node.
     *
     * @param textboxElement the current structure element
     */
    private void repositionTextboxIfNeeded(PDStructureElement textboxElement) {
        // A missing structure type means the element is not a Textbox, so it is skipped.
        if (textboxElement == null || textboxElement.getStructureType() == null) {
            return;
        }
        String structureType = textboxElement.getStructureType();
        if (!TEXTBOX.equals(structureType)) {
            return;
        }

        // Move Textboxes upward until an allowed "valid" parent element is found

        PDStructureNode currentParentNode = textboxElement.getParent();
        // A Textbox directly under the tree root has no element parent and is not moved.
        if (!(currentParentNode instanceof PDStructureElement currentParent)) {
            return;
        }
        String currentParentRole = currentParent.getStructureType();
        // A parent without a type ends the check, since its role cannot be compared against the
        // allowed set.
        if (currentParentRole == null) {
            return;
        }

        // Move up the structure tree until a valid parent is found
        PDStructureElement walker = currentParent;
        // Each pass lifts the Textbox one level; for Div > P > Span > Textbox it moves under P,
        // then under Div, and stops there.
        while (!VALID_PARENT_STRUCTURE_TYPES.contains(currentParentRole)) {

            // Reaching the tree root stops the walk, so the Textbox can end up under a non-allowed
            // parent.
            PDStructureNode grandParentNode = walker.getParent();
            if (grandParentNode instanceof PDStructureElement grandParent) {

                // Remove Textbox from invalid parent
                walker.removeKid(textboxElement);
                // An ancestor emptied by the move is detached, so a chain of otherwise empty
                // wrappers collapses as the Textbox rises.
                if (walker.getKids().isEmpty()) {
                    // If the element is now empty,
                    // remove it completely to prevent leaving invalid empty nodes
                    grandParent.removeKid(walker);
                }

                // Re-append Textbox under the grandparent node
                grandParent.appendKid(textboxElement);
                // Logged on every lift; the new parent type may still be an invalid one.
                logger.debugf("Moved Textbox element to valid parent type: %s", grandParent.getStructureType());

                // Step upward to continue checking the new parent hierarchy
                walker = grandParent;
                currentParentRole = walker.getStructureType();
                // A typeless ancestor ends the walk with the Textbox placed under it.
                if (currentParentRole == null) {
                    break;
                }

            } else {
                break;
            }
        }

        // Recorded once per Textbox, even when it was never moved or the walk stopped early; the
        // type reported is the last parent reached.
        logger.debug(protocol.writeInformation(String.format("Moved Textbox element to valid parent type: %s",
                currentParentRole), textboxElement));

    }


    @Override
    public String getName() {
        return "Handle Textbox elements";
    }

    /**
     * No-argument constructor leaves protocol and logger null; apply on such an instance fails on
     * the logger.
     */
    public PDFUATextboxPositionFixerStep() {}

}
