/*
 * Replaces unrecognized list-numbering values on the list elements of a tagged PDF's structure
 * tree. apply reads the structure tree root and collects every element of type L in a depth-first
 * walk. For each one it hands PdfAttributesUtils.setAttributeValue a callback on the list
 * attribute object, which sets the numbering to None when the current value is outside
 * ALLOWED_LIST_ORDERINGS. Replacements and a missing tree are reported through the injected
 * protocol builder. The document is changed in place and returned.
 */
package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDListAttributeObject;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
public class PDFUAListOrderingFixerStep implements D2PPDFUAFixerStep {
    private static final Logger logger = Logger.getLogger(PDFUAListOrderingFixerStep.class);

    /**
     * Request-scoped builder that collects the warnings and information entries this step reports.
     */
    private D2PFixerProtocolBuilder protocol;

    /**
     * Numbering values that are left as they are; any value outside this set is replaced with
     * None.
     */
    static final Set<String> ALLOWED_LIST_ORDERINGS = Set.of("None", "Decimal", "Circle", "Disc", "Square",
            "UpperAlpha", "LowerAlpha",
            "UpperRoman", "LowerRoman");

    @Inject
    public PDFUAListOrderingFixerStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Checking and fixing list ordering in document structure.");

        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        // Without a structure tree there are no list elements to inspect, so the document is
        // returned unchanged after a warning.
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot validate list ordering attributes."));
            return document;
        }

        List<PDStructureElement> allLists = findAllLists(structureTreeRoot);

        for (PDStructureElement listElement : allLists) {
            if ("L".equals(listElement.getStructureType())) { // We have a list
                // For example, if the callback reads Ordered, which is not in the set, it writes
                // None and records the change against listElement.
                PdfAttributesUtils.setAttributeValue(PDListAttributeObject.class, (t) -> {
                    String current = t.getListNumbering();
                    if (!ALLOWED_LIST_ORDERINGS.contains(current)) {
                        t.setListNumbering("None");
                        logger.debug(protocol.writeInformation(String.format("Replaced unknown list ordering %s with %s",
                                current, "None"), listElement));
                    }
                }, listElement);
            }
        }

        return document;
    }

    /**
     * Starts the walk at the root and returns the L elements in depth-first pre-order, so a list
     * comes before any list nested inside it.
     */
    private List<PDStructureElement> findAllLists(final PDStructureNode node) {
        List<PDStructureElement> lists = new ArrayList<>();
        findAllListsRecursive(node, lists);
        return lists;
    }

    private void findAllListsRecursive(final PDStructureNode node, final List<PDStructureElement> lists) {
        List<?> kids = node.getKids();
        if (kids.isEmpty()) {
            return;
        }

        for (Object kid : kids) {
            // Kids that are not structure elements, such as marked-content entries, are skipped
            // and not descended into.
            if (kid instanceof PDStructureElement element) {
                if ("L".equals(element.getStructureType())) {
                    lists.add(element);
                }
                // The walk continues below every element, not only below lists, so lists inside
                // other elements or inside list items are found too.
                findAllListsRecursive(element, lists);
            }
        }
    }

    @Override
    public String getName() {
        return "Fix list ordering attributes";
    }

    /**
     * Leaves protocol unset; the client-proxy subclass's constructor calls this one implicitly.
     */
    public PDFUAListOrderingFixerStep() {}
}
