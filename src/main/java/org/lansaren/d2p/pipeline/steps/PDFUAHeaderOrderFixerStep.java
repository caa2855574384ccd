/*
 * Repairs the heading hierarchy of a tagged PDF's structure tree. apply collects heading elements
 * in depth-first tree order. If there are none, it adds one H1 with a matching outline entry.
 * Otherwise it inserts placeholder headings before the first heading and wherever consecutive
 * headings skip a level. Each placeholder goes into the same parent, directly before the heading
 * it precedes. The list is gathered once, before any insertion, so placeholders are never checked
 * again. A missing structure tree ends the step with a warning.
 */
package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Ensures that the heading hierarchy in the structure tree is well-formed (no level skipped).
 * H is treated as level 1, like H1. If the document has no headings, an H1 is inserted at the beginning.
 * If the first heading is deeper than H1, H1, H2,... are inserted before it up to its level.
 * If levels are skipped between two headings, placeholder headings for the missing levels are inserted.
 *
 */
@RequestScoped
public class PDFUAHeaderOrderFixerStep implements D2PPDFUAFixerStep {

    /**
     * Maps exact structure type names to levels; only these names count as headings. Later lookups
     * unbox without null checks because the collected list holds only keys of this map.
     */
    static final Map<String, Integer> HEADING_LEVELS = Map.of(
            "H", 1,
            "H1", 1,
            "H2", 2,
            "H3", 3,
            "H4", 4,
            "H5", 5,
            "H6", 6
    );

    private static final Logger logger = Logger.getLogger(PDFUAHeaderOrderFixerStep.class);

    private D2PFixerProtocolBuilder protocol;

    @Inject
    public PDFUAHeaderOrderFixerStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    @Override
    public PDDocument apply(PDDocument pdDocument, ConversionProperties conversionProperties) {
        logger.debug("Starting header order validation");

        PDStructureTreeRoot root = pdDocument.getDocumentCatalog().getStructureTreeRoot();
        if (root == null) {
            logger.warn(protocol.writeWarning("No structure tree root found, could not validate heading order"));
            return pdDocument;
        }

        List<PDStructureElement> headingElements = new ArrayList<>();
        // Traversal visits a parent before its kids and the kids in order, so the list follows the
        // reading order of the tree.
        collectHeadingElements(root, headingElements);

        // insert initial heading if document contains none
        if (headingElements.isEmpty()) {
            // With no headings there are no gaps to close, so the step ends after adding the
            // single H1.
            insertInitialHeading(pdDocument);
            logger.debug(protocol.writeInformation("No headings found. Inserted H1 header at the beginning."));
            return pdDocument;
        }

        validateAndFixHeadingOrder(headingElements);

        return pdDocument;
    }

    private void collectHeadingElements(PDStructureNode parent, List<PDStructureElement> headingElements) {
        if (parent instanceof PDStructureElement element) {
            // Compares the raw structure type, not the role-mapped standard type, so custom types
            // role-mapped to headings are not collected.
            String role = element.getStructureType();
            if (isHeading(role)) {
                headingElements.add(element);
            }
        }

        for (Object kidObject : parent.getKids()) {
            // Kids that are not structure nodes, such as marked-content references, are skipped.
            if (kidObject instanceof PDStructureNode kid) {
                collectHeadingElements(kid, headingElements);
            }
        }
    }

    private boolean isHeading(String role) {
        return HEADING_LEVELS.containsKey(role);
    }

    private void insertInitialHeading(PDDocument pdDocument) {
        PDStructureTreeRoot root = pdDocument.getDocumentCatalog().getStructureTreeRoot();
        PDStructureElement documentElement;

        // An empty root gets a new Document element. Otherwise the root's first kid is cast to a
        // structure element and receives the heading.
        if (root.getKids().isEmpty()) {
            documentElement = new PDStructureElement("Document", root);
            root.appendKid(documentElement);
        } else {
            documentElement = (PDStructureElement) root.getKids().getFirst();
        }

        PDStructureElement h1 = new PDStructureElement("H1", documentElement);
        // The same fixed text serves as both actual text and alternate description, since the new
        // heading has no content of its own.
        h1.setActualText("Es gibt keine definierten Überschriften in diesem Dokument.");
        h1.setAlternateDescription("Es gibt keine definierten Überschriften in diesem Dokument.");

        if (documentElement.getKids().isEmpty()) {
            documentElement.appendKid(h1);
        } else {
            // Inserted at the front so that the H1 becomes the first heading in reading order.
            documentElement.insertBefore(h1, documentElement.getKids().getFirst());
        }

        PDDocumentOutline documentOutline = pdDocument.getDocumentCatalog().getDocumentOutline();
        if (documentOutline == null) {
            documentOutline = new PDDocumentOutline();
        }
        PDOutlineItem outlineItem = new PDOutlineItem();
        outlineItem.setTitle(h1.getAlternateDescription());
        outlineItem.setStructureElement(h1);
        // The entry goes first in the outline, titled with the heading's text and linked to the
        // new H1. Setting the outline on the catalog is what attaches a newly created outline.
        // Placeholders added for skipped levels get no outline entries.
        documentOutline.addFirst(outlineItem);
        pdDocument.getDocumentCatalog().setDocumentOutline(documentOutline);
    }

    private void validateAndFixHeadingOrder(List<PDStructureElement> headingElements) {
        PDStructureElement firstHeading = headingElements.getFirst();
        // Leading levels are fixed before gaps. The second pass still walks the original list, so
        // placeholders added here never act as the previous heading.
        ensureInitialHeadings(firstHeading);
        validateAndInsertMissingHeadings(headingElements);
    }

    private void ensureInitialHeadings(PDStructureElement firstHeading) {
        // Example: a first heading H3 runs levels 1 and 2, inserting H1 and then H2, each directly
        // before the H3, which leaves H1, H2, H3. A first heading of H or H1 inserts nothing.
        for (int level = 1; level < HEADING_LEVELS.get(firstHeading.getStructureType()); level++) {
            insertMissingHeading(firstHeading, level, "Fehlende Überschrift");
            logger.debug(protocol.writeInformation(String.format("Inserted virtual missing heading: H%d before first heading", level)));
        }
    }

    private void validateAndInsertMissingHeadings(List<PDStructureElement> headingElements) {
        PDStructureElement prevHeading = null;

        for (PDStructureElement currentHeading : headingElements) {
            if (prevHeading == null) {
                prevHeading = currentHeading;
                continue;
            }

            int prevLevel = HEADING_LEVELS.get(prevHeading.getStructureType());
            int currentLevel = HEADING_LEVELS.get(currentHeading.getStructureType());

            // Only downward jumps are filled. H2 followed by H5 inserts H3 and H4 before the H5. A
            // step up, such as H4 followed by H2, inserts nothing.
            for (int missingLevel = prevLevel + 1; missingLevel < currentLevel; missingLevel++) {
                insertMissingHeading(currentHeading, missingLevel, "Fehlende Überschrift");
                logger.debug(protocol.writeInformation(String.format("Inserted missing heading: H%d between %s and %s",
                        missingLevel, prevHeading.getStructureType(), currentHeading.getStructureType())));
            }

            prevHeading = currentHeading;
        }
    }

    private void insertMissingHeading(PDStructureElement existingHeading, int level, String altText) {
        PDStructureNode parent = existingHeading.getParent();
        // Created under the existing heading's parent so that it ends up as that heading's
        // sibling. Levels passed here run from 1 to 5, giving types H1 to H5.
        PDStructureElement missingHeading = new PDStructureElement("H" + level, parent);
        missingHeading.setActualText(altText);
        missingHeading.setAlternateDescription(altText);

        // Each call puts its heading directly before the existing one, so calls made in ascending
        // level order leave the lower levels first.
        parent.insertBefore(missingHeading, existingHeading);
    }

    @Override
    public String getName() {
        return "Fix heading hierarchy";
    }

    public PDFUAHeaderOrderFixerStep() {
    }
}
