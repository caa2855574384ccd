package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDLayoutAttributeObject;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Ensures Figure elements have appropriate Layout attributes for PDF/UA compliance.
 * 
 * This step:
 * - Finds all Figure elements in the structure tree
 * - Checks their parent element's type
 * - Sets Placement to Block when the parent is a grouping-type element
 *   (Document, Part, Art, Sect, Div, BlockQuote, Caption, TOC, TOCI, Index, 
 *    NonStruct, Private) or the parent is not a structure element (e.g. the structure tree root)
 * - Sets nothing for Figure elements with other structure tree elements as parent
 * 
 * If no structure tree is found, no action is taken and a warning is logged.
 */
@RequestScoped
public class PDFUAFigurePlacementFixerStep implements D2PPDFUAFixerStep {

    /**
     * Matched against the parent's standard structure type, so role-mapped custom types count by
     * what they map to.
     */
    static final Set<String> GROUPING_PARENT_TYPES = Set.of(
        "Document", "Part", "Art", "Sect", "Div", "BlockQuote", "Caption", "TOC", "TOCI",
        "Index", "NonStruct", "Private"
    );

    private D2PFixerProtocolBuilder protocol;

    private Logger logger;

    /**
     * The no-argument constructor further down exists for the generated client proxy subclass;
     * only this one sets up the logger and protocol.
     */
    @Inject
    public PDFUAFigurePlacementFixerStep(D2PFixerProtocolBuilder protocol) {
        logger = Logger.getLogger(PDFUAFigurePlacementFixerStep.class);
        this.protocol = protocol;
    }

    @Override
    public PDDocument apply(PDDocument pdDocument, ConversionProperties conversionProperties) {
        logger.debug("Checking for Figure elements that need placement set to Block.");

        // A document without a tagged structure tree has nothing to fix, so the step is a no-op.
        PDStructureTreeRoot root = pdDocument.getDocumentCatalog().getStructureTreeRoot();
        if (root == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot check Figure placement"));
            return pdDocument;
        }

        processStructureTree(root);
        return pdDocument;
    }

    /**
     * Recursively traverse the structure tree and process Figure elements.
     */
    private void processStructureTree(PDStructureNode node) {
        if (node == null) {
            return;
        }

        // Kids may also be marked-content references or object references; only structure elements
        // are inspected and descended into.
        List<Object> kids = node.getKids();
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement element) {
                if ("Figure".equals(element.getStructureType())) {
                    checkAndFixFigurePlacement(node, element);
                }

                // recursively check any nested elements
                processStructureTree(element);
            }
        }
    }


    /**
     * Check if the Figure element needs placement set to Block and apply the fix if needed.
     */
    private void checkAndFixFigurePlacement(PDStructureNode node, PDStructureElement element) {
        // The Figure's own type is compared raw, but the parent's type goes through role mapping.
        if (node instanceof PDStructureElement parent) {
            // Any non-grouping parent, e.g. P or Span, leaves placement untouched.
            if (isGroupingParentElement(parent.getStandardStructureType())) {
                setPlacementToBlock(element);
            }
        } else {
            // other parent, e.g., PDStructureTreeRoot
            setPlacementToBlock(element);
        }
    }

    private boolean isGroupingParentElement(String type) {
        // Validate that the parent is a grouping-type element
        if (type == null) {
            return false;
        }
        return GROUPING_PARENT_TYPES.contains(type);
    }

    /**
     * Set the Placement attribute to Block for the given Figure element.
     */
    private void setPlacementToBlock(PDStructureElement element) {
        // Returns false when no change was made, so only actual changes are reported.
        boolean set = PdfAttributesUtils.setAttributeValue(PDLayoutAttributeObject.class, a -> a.setPlacement(PDLayoutAttributeObject.PLACEMENT_BLOCK), element);
        if (set) {
            logger.debug(protocol.writeInformation(
                    "Set placement to Block for Figure element not contained in a block element", element));
        }
    }

    @Override
    public String getName() {
        return "Set Figure Placement to Block";
    }

    /**
     * Used only by the proxy subclass; an instance built this way has null logger and protocol.
     */
    public PDFUAFigurePlacementFixerStep() {
    }
}
