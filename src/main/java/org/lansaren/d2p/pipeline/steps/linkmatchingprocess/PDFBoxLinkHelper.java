package org.lansaren.d2p.pipeline.steps.linkmatchingprocess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.jboss.logging.Logger;

/**
 * Lightweight helper to retrieve all relevant metadata about PDF Structure Link Elements.
 */
class PDFBoxLinkHelper {
    private static final Logger logger = Logger.getLogger(PDFBoxLinkHelper.class);

    /**
     * Tries to collect all Link Elements that contain a {@link PDAnnotationLink} and do not yet have a
     * <code>A</code> reference.
     * @param root   A Root of a PDF Strucutre Tree, can recurse on any PDF Structure Node.
     * @param extractor The class used to extract Text from highly nested PDF Structure Nodes.
     * @param onlyTextExtractionStrategy Which {@link OnlyTextExtractionStrategy} to use to filter words.
     */
    static List<LinkInfo> collectValidLinks(PDStructureNode root,
                                     StructureNodeContentExtractor extractor,
                                     OnlyTextExtractionStrategy onlyTextExtractionStrategy) {
        List<LinkInfo> result = new ArrayList<>();
        collectRecursive(root, result, extractor, onlyTextExtractionStrategy);
        return result;
    }

    /**
     * Recursively looks for Any Link Elements that contain a {@link PDAnnotationLink},
     * which themselves have a valid {@link PDPageXYZDestination}.
     *
     * @param node   Any PDF Structure Node
     * @param result The List of Links where the results will be added.
     * @param extractor The class used to extract Text from highly nested PDF Structure Nodes.
     * @param onlyTextExtractionStrategy Which {@link OnlyTextExtractionStrategy} to use to filter words.
     */
    private static void collectRecursive(
            PDStructureNode node,
            List<LinkInfo> result,
            StructureNodeContentExtractor extractor,
            OnlyTextExtractionStrategy onlyTextExtractionStrategy) {
        // A null node or one with no kid list yields nothing; recursion ends at leaves this way.
        if (node == null || node.getKids() == null) return;

        for (Object kid : node.getKids()) {
            // Only structure elements can carry links or nested links; marked content and object
            // references are skipped here.
            if (!(kid instanceof PDStructureElement structElem)) {
                continue;
            }
            if ("Link".equals(structElem.getStructureType())) {

                PDAnnotationLink annotation = extractLinkAnnotationDict(structElem);
                // Annotations that already carry an action are left alone, so only links still
                // using a bare destination are collected.
                if (annotation != null && annotation.getAction() == null) {
                    PDPageXYZDestination dest = getDestinationArray(annotation);
                    PDRectangle rect = getLinkRect(annotation);

                    // Both an XYZ destination and a rectangle are needed: the destination is
                    // rewritten later and the rectangle gives the coordinates of the counterpart.
                    if (dest != null && rect != null) {
                        PDPage page = dest.getPage();

                        String content = extractor.extractContentFromPdfStructNode(structElem,
                                true, false, true,
                                onlyTextExtractionStrategy, false);

                        // Links with no readable text are dropped, since matching compares content
                        // and blank text would pair unrelated links.
                        if (content != null && !content.isBlank()) {
                            result.add(
                                    new LinkInfo(structElem, annotation, page, dest, rect, content, dest.getLeft(), dest.getTop())
                            );
                        }
                    }
                }
            }

            // Recursion continues below every element, including Link elements, so nested links
            // are still found.
            collectRecursive(structElem, result, extractor, onlyTextExtractionStrategy);
        }
    }

    /**
     * Returns the <code>/Annot</code> barebones Link Annotation Entry underlying a Link PDF Structure Element.
     */
    static PDAnnotationLink extractLinkAnnotationDict(PDStructureElement linkElem) {
        if (linkElem.getKids() == null) {
            return null;
        }
        // The first object reference that resolves to a link annotation wins; any later ones are
        // ignored.
        for (Object kid : linkElem.getKids()) {
            if (!(kid instanceof PDObjectReference objRef)) {
                continue;
            }
            if (objRef.getReferencedObject() instanceof PDAnnotationLink annotationLink) {
                return annotationLink;
            }
        }
        return null;
    }

    /**
     * Extracts the Rectangle from a {@link PDAnnotationLink}.
     */
    static PDRectangle getLinkRect(PDAnnotationLink linkDict) {
        return (linkDict.getRectangle() != null) ? linkDict.getRectangle() : null;
    }

    /**
     * Tries to obtain a valid {@link PDPageXYZDestination} from a {@link PDAnnotationLink}.
     */
    static PDPageXYZDestination getDestinationArray(PDAnnotationLink linkDict) {
            try {
                // Only XYZ destinations are accepted, because their left and top values are what
                // gets rewritten; other destination kinds and unreadable ones give null.
                PDDestination dest = linkDict.getDestination();
                if (dest instanceof PDPageXYZDestination xyzDestination) {
                    return xyzDestination;
                }
            } catch (IOException e) {
                // A read failure is only logged at debug level and treated as having no
                // destination.
                logger.debug("Error reading link destination", e);
            }
        return null;
    }
}
