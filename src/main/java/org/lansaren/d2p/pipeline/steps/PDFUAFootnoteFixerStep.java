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
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * A PDFUAFixerStep that standardizes "Footnote" structure elements
 * into valid PDF/UA 'Note' structures.
 * <p>
 * This step recursively traverses the document's structure tree, converts
 * 'Footnote' tags to 'Note', and wraps the elements in the required
 * P > Note > (Lbl + Span) hierarchy.
 * <p>
 * The newly generated 'Lbl' element is extracted from any existing
 * 'Link' inside the note element.
 */
@RequestScoped
public class PDFUAFootnoteFixerStep implements D2PPDFUAFixerStep {

    /**
     * Shared across requests; the step itself is request scoped, so only the logger is static.
     */
    private static final Logger logger = Logger.getLogger(PDFUAFootnoteFixerStep.class);

    /**
     * Compared exactly and case-sensitively against the structure type; "footnote" would not
     * match.
     */
    public static final String FOOTNOTE = "Footnote";

    private D2PFixerProtocolBuilder protocol;

    @Inject
    public PDFUAFootnoteFixerStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    /**
     * Processes the document to find and fix all "Footnote" structure elements.
     *
     * @param document The PDDocument to process.
     * @return The modified PDDocument.
     */
    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Start processing PDF for footnote structure updates.");

        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        // Untagged documents have no structure tree, so there is nothing to rewrite; the same
        // document is returned unchanged with a warning.
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning(
                    "No structure tree found in document, cannot process Footnote elements."));
            return document;
        }

        // Start the recursive update from the tree's root's kids.
        // This avoids trying to process the root element itself.
        updateFootnotesRecursively(structureTreeRoot);

        return document;
    }

    /**
     * Recursively traverses the structure tree to find 'Footnote' elements.
     *
     * @param node The current structure node to start scanning from.
     */
    private void updateFootnotesRecursively(PDStructureNode node) {
        // A node with no kids ends the recursion here; the loop below would also do nothing for
        // it.
        List<Object> kids = node.getKids();
        if (kids.isEmpty()) {
            return; // Leaf node (e.g., an MCID or O) or no children
        }

        // Iterate over a copy of the kids list, as the original may be modified
        for (Object child : new ArrayList<>(kids)) {

            if (child instanceof PDStructureElement) {
                PDStructureElement element = (PDStructureElement) child;

                // A matched Footnote is not descended into further, so a Footnote nested inside
                // another Footnote is left with its old type.
                if (FOOTNOTE.equals(element.getStructureType())) {

                    // 1. Found a "Footnote" tag
                    logger.debugf("Found 'Footnote' structure element on page: %s", element.getPage());

                    // 2. Modify the element in place to avoid losing properties
                    element.setStructureType("Note");

                    // 3. Fix its children and position to be compliant
                    fixFootnoteStructure(element);

                } else {
                    // Not the tag we want, so recurse into it
                    updateFootnotesRecursively(element);
                }
            }
            // If child is not a PDStructureElement (e.g., an MCID), skip it.
        }
    }

    /**
     * Modifies a "Note" element's internal structure to be PDF/UA compliant.
     * This involves:
     * 1. Wrapping it in a "P" element.
     * 2. Ensuring it has a "Lbl" child element.
     * 3. Converting any "P" children to "Span" children.
     *
     * @param noteElement The structure element (already renamed to "Note").
     */
    private void fixFootnoteStructure(PDStructureElement noteElement) {

        logger.debug("Fixing footnote structure...");

        // 1. Check if we need to wrap the Note in a P
        wrapWithParagraphIfNecessary(noteElement);

        // 2. Check if we have a Lbl element according to PDF/UA
        ensureLblElement(noteElement);

        // 3. Convert any P in the Note to a Span
        convertChildParagraphsToSpan(noteElement);

        logger.debug(protocol.writeInformation(
                    "Wrapped footnote in P > Note > [Lbl + content] structure. "
                    + "Any child P elements of the Note element were converted to Span elements.", noteElement));
    }

    /**
     * Ensures the Note is inside a P element.
     */
    private void wrapWithParagraphIfNecessary(PDStructureElement noteElement) {
        // The parent is read before any change, so the wrapper is inserted at the Note's current
        // position among its siblings.
        PDStructureNode parent = noteElement.getParent();
        boolean isParentP = false;

        if (parent instanceof PDStructureElement) {
            PDStructureElement parentElement = (PDStructureElement) parent;
            if ("P".equals(parentElement.getStructureType())) {
                isParentP = true;
            }
        }

        // Running this step twice leaves a single P, because the Note's parent is already P after
        // the first run.
        if (!isParentP) {
            // Create new P element to wrap the Note
            PDStructureElement pWrapper = new PDStructureElement("P", parent);

            // Insert wrapper in place of the noteElement
            parent.insertBefore(pWrapper, noteElement);

            // Set the page on the new wrapper to match the child
            pWrapper.setPage(noteElement.getPage());

            // Move the Note into the wrapper
            parent.removeKid(noteElement);
            // The Note is removed from the old parent before being appended, so it never has two
            // parents in the tree at once.
            pWrapper.appendKid(noteElement);

            logger.debug("Inserted new P wrapper around Note.");
        }
    }

    /**
     * Ensures the Note element has a Lbl child element.
     * If not, attempts to create one from a Link element in its subtree.
     * A Lbl found anywhere in the subtree of the Note is moved up to be
     * its first direct child.
     */
    private void ensureLblElement(PDStructureElement noteElement) {

        // 1. Use the *recursive* helper to find *any* "Lbl" in the subtree
        PDStructureElement lblElement = findLblInChildren(noteElement);

        // Check if the found Lbl is already a *direct child* of our noteElement
        boolean isDirectChild = (lblElement != null && lblElement.getParent() != null
                && lblElement.getParent().getCOSObject() == noteElement.getCOSObject());

        // Three outcomes: no Lbl anywhere (one is built from a Link, if present), a nested Lbl (it
        // is moved up), or a direct child Lbl (nothing to do).
        if (lblElement == null) {
            // 2. No Lbl found. Create one from the Link (if one exists).
            lblElement = createLblFromLink(noteElement);
            if (lblElement != null) {
                // We created a new Lbl. Insert it as the first child.
                List<Object> noteKids = noteElement.getKids();
                if (noteKids.isEmpty()) {
                    noteElement.appendKid(lblElement);
                } else {
                    // Placed before the current first kid so that the Lbl precedes the note's
                    // content, as P > Note > (Lbl + content) requires.
                    noteElement.insertBefore(lblElement, noteKids.getFirst());
                }
                logger.debug("Inserted new Lbl element (from link).");
            }
        } else if (!isDirectChild) {
            // 3. Lbl was found, but it's *nested*, so it is reparented.

            // Get the *current* parent of the Lbl (which is a child link)
            PDStructureElement oldParent = (PDStructureElement) lblElement.getParent();
            // The cast assumes the nested Lbl's parent is an element, which holds because the
            // search only descends through element kids.
            if (oldParent != null) {
                oldParent.removeKid(lblElement);
            }

            // Set the Lbl's parent to be the noteElement
            lblElement.setParent(noteElement);

            // Insert the Lbl as the first child of the noteElement
            noteElement.insertBefore(lblElement, noteElement.getKids().getFirst());
            logger.debug("Moved existing Lbl element to correct position.");
        }
    }

    /**
     * Recursively searches a structure element and its subtree for a child 'Lbl'.
     * Direct children are checked first, then the subtrees of all children.
     *
     * @param element The structure element to search in.
     * @return The 'Lbl' element if found anywhere in the subtree, otherwise null.
     */
    private PDStructureElement findLblInChildren(PDStructureElement element) {
        // Breadth first only at the top level: a direct Lbl wins over a nested one, but nested
        // kids are then searched depth first in order.
        List<Object> kids = element.getKids();
        if (kids == null) {
            return null;
        }

        // First check direct children
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement) {
                PDStructureElement kidElement = (PDStructureElement) kid;
                if ("Lbl".equals(kidElement.getStructureType())) {
                    return kidElement;
                }
            }
        }

        // If not found, recursively check subtrees of all kids
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement) {
                PDStructureElement kidElement = (PDStructureElement) kid;
                PDStructureElement foundInSubtree = findLblInChildren(kidElement);
                if (foundInSubtree != null) {
                    return foundInSubtree;
                }
            }
        }

        return null;
    }

    /**
     * Finds the first "Link" in the subtree of an element and wraps it inside a new "Lbl" element.
     *
     * @param noteElement The "Note" element to inspect.
     * @return A new "Lbl" element containing the moved "Link" element, or null
     * if no suitable child was found.
     */
    private PDStructureElement createLblFromLink(PDStructureElement noteElement) {
        PDStructureElement linkElement = findFirstLink(noteElement);

        if (linkElement != null) {
            // 1. Create the new Lbl element
            PDStructureElement lblElement = new PDStructureElement("Lbl", noteElement);
            lblElement.setPage(noteElement.getPage());

            // 2. Get old parent of the link *before* moving it
            PDStructureElement oldParent = (PDStructureElement) linkElement.getParent();
            // The Link is detached before being appended so it is not listed under both its old
            // parent and the new Lbl.
            if (oldParent != null) {
                oldParent.removeKid(linkElement); // Remove from old parent
            }

            // 3. Add the link as a child of the new Lbl
            lblElement.appendKid(linkElement);

            // 4. Return the new Lbl (caller will insert it into noteElement)
            logger.debug("Created new Lbl element from Link.");
            return lblElement;
        }

        logger.debug("No link found to create Lbl.");
        return null;
    }

    /**
     * Recursively searches for the first Link element in the subtree.
     */
    private PDStructureElement findFirstLink(PDStructureElement element) {
        List<Object> kids = element.getKids();
        if (kids == null) return null;

        // Depth first and in document order, so the first Link found is the earliest one in the
        // Note's subtree.
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement) {
                PDStructureElement kidElement = (PDStructureElement) kid;
                if ("Link".equals(kidElement.getStructureType())) {
                    return kidElement;
                }
                // Check subtree
                PDStructureElement found = findFirstLink(kidElement);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Converts any "P" (paragraph) children of a Note element to "Span" elements for compliance.
     *
     * @param noteElement The "Note" element to inspect.
     */
    private void convertChildParagraphsToSpan(PDStructureElement noteElement) {
        // Only direct kids are renamed; a P nested deeper in the Note stays a P.
        List<Object> kids = noteElement.getKids();
        if (kids == null) {
            return;
        }

        // Iterate over a copy as we modify the list
        for (Object child : new ArrayList<>(kids)) {
            if (child instanceof PDStructureElement) {
                PDStructureElement childElement = (PDStructureElement) child;
                if ("P".equals(childElement.getStructureType())) {
                    // Change P to Span
                    childElement.setStructureType("Span");
                }
            }
        }
    }

    @Override
    public String getName() {
        // Human-readable label for this step.
        return "Standardize Footnote to Note";
    }

    // No-argument constructor used by the client proxy subclass
    public PDFUAFootnoteFixerStep() {}
}
