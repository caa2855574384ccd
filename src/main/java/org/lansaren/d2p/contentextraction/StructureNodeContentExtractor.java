package org.lansaren.d2p.contentextraction;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.jboss.logging.Logger;

/**
 * Extracts the text content of a structure tree node and all of its children.
 * This class uses other helper classes to extract the content of marked content references.
 */
@RequestScoped
public class StructureNodeContentExtractor {
    private static final Logger logger = Logger.getLogger(StructureNodeContentExtractor.class);

    /**
     * An optional prefix for outputs.
     */
    private static final String DEFAULT_PREFIX="D2P: ";

    /**
     * Not final because the no-argument constructor below leaves it null.
     */
    private McrContentExtractor mcrContentExtractor;

    @Inject
    public StructureNodeContentExtractor(McrContentExtractor mcrContentExtractor) {
        this.mcrContentExtractor = mcrContentExtractor;
    }


    /**
     * Removes all line breaks and redundant spaces from an input text, replacing them with a single space.
     * @param text the string to clean.
     * @return A cleaned string.
     */
    private String cleanText(String text) {
        // Blank input short-circuits so the caller's blank check and the prefix logic see an empty
        // string.
        if (text == null || text.isBlank()) {
            return "";
        }
        // Collapses every whitespace run, including line breaks and tabs, to one space, e.g.
        // "a\n\n  b " becomes "a b".
        return text.replaceAll("\\s+", " ").trim();
    }

    /**
     * Extracts the text content of underlying nodes and leaves of a given structure node.
     *
     * @param node The root structure node to extract text from.
     * @param cleanContent Whether the content should be cleaned of redundant spaces, or not.
     * @param appendBlank Whether a space should be appended behind each MCR, or not.
     * @param withoutPrefix Whether the default prefix should not be included.
     * @param strategy Determines which kind of text extraction strategy is used to extract the text from an MCR.
     * @return The extracted and optionally cleaned text content.
     */
    public String extractContentFromPdfStructNode(
            PDStructureNode node,
            boolean cleanContent,
            boolean appendBlank,
            boolean withoutPrefix,
            McrTextExtractionStrategy strategy,
            boolean useAltTextOfChildren
    ) {
        // Keeps the older six-argument signature working by always descending into child structure
        // elements.
        return extractContentFromPdfStructNode(
                node,
                cleanContent,
                appendBlank,
                withoutPrefix,
                strategy,
                useAltTextOfChildren,
                true // descendStructureElements default to true
        );
    }
    
    /**
     * Extracts the text content of underlying nodes and leaves of a given structure node.
     *
     * @param node The root structure node to extract text from.
     * @param cleanContent Whether the content should be cleaned of redundant spaces, or not.
     * @param appendBlank Whether a space should be appended behind each MCR, or not.
     * @param withoutPrefix Whether the default prefix should not be included.
     * @param strategy Determines which kind of text extraction strategy is used to extract the text from an MCR.
     * @param useAltTextOfChildren Enables the use of the alternative description of child nodes.
     * @param descendStructureElements Whether to descend into structure elements when no alt text is present.
     *                               If false, structure elements without alt text will be ignored.
     * @return The extracted and optionally cleaned text content.
     */
    public String extractContentFromPdfStructNode(
            PDStructureNode node,
            boolean cleanContent,
            boolean appendBlank,
            boolean withoutPrefix,
            McrTextExtractionStrategy strategy,
            boolean useAltTextOfChildren,
            boolean descendStructureElements
    ) {
        StringBuilder textBuilder = new StringBuilder();
        extractContentFromNodeRecursively(node, textBuilder, appendBlank, strategy, useAltTextOfChildren, descendStructureElements);
        String extractedText = textBuilder.toString();
        // Uncleaned output is returned as is: no prefix is added and blank text is not reduced to
        // "", so withoutPrefix only matters when cleanContent is true.
        if (!cleanContent) {
            return extractedText;
        }

        String cleanedText = cleanText(extractedText);
        // Blank content yields "" rather than a bare prefix, so callers can test for emptiness.
        if (cleanedText.isBlank()) {
            return "";
        }

        if (!withoutPrefix) {
            cleanedText = DEFAULT_PREFIX + cleanedText;
        }
        return cleanedText;
    }

    /**
     * Recursive helper method to traverse the structure tree and extract content using the McrContentExtractor.
     *
     * @param node        The current node being processed.
     * @param textBuilder The StringBuilder to append extracted text to.
     * @param strategy Determines which kind of text extraction strategy is used to extract the text from an MCR.
     * @param useAltTextOfChildren Enables the use of the alternative description of child nodes.
     * @param descendStructureElements Whether to descend into structure elements when no alt text is present.
     */
    private void extractContentFromNodeRecursively(
            PDStructureNode node,
            StringBuilder textBuilder,
            boolean appendBlank,
            McrTextExtractionStrategy strategy,
            boolean useAltTextOfChildren,
            boolean descendStructureElements
    ) {
        // Leaf nodes without a kids array contribute nothing.
        List<Object> kids = node.getKids();
        if (kids == null) {
            return;
        }

        for (Object kid : kids) {
            // Kid order decides text order; each branch appends in document order within this
            // node.
            switch (kid) {
                case PDMarkedContentReference mcrKid -> {
                    // an MCR without its own /Pg is on the page of the element holding it
                    String content = mcrContentExtractor.extractContentForMCID(mcrKid.getMCID(),
                            PdfStructureTreeUtils.getPageOfNode(node, mcrKid), strategy);
                    if (content != null && !content.isBlank()) {
                        textBuilder.append(content);
                        if (appendBlank) {
                            textBuilder.append(' ');
                        }
                    }
                }
                // A bare integer kid is an MCID with no enclosing marked content reference, so the
                // page has to be looked up from the node.
                case Integer mcid -> {
                    // MCID could be directly a kid of the structure element.
                    // This requires finding directly the page to extract
                    // the content from.
                    PDPage page = PdfStructureTreeUtils.getPageOfNode(node);

                    if (page != null) {
                        String content = mcrContentExtractor.extractContentForMCID(
                                mcid,
                                page,
                                strategy);
                        if (content != null && !content.isBlank()) {
                            textBuilder.append(content);
                            if (appendBlank) {
                                textBuilder.append(' ');
                            }
                        }
                    } else {
                        // The MCID is skipped instead of failing the whole extraction.
                        logger.warnf("Could not find page for MCID %d", mcid);
                    }
                }
                case PDStructureNode structureNode -> {
                    // Only structure elements carry an alternate description; other structure
                    // nodes always go through the descend check.
                    if (useAltTextOfChildren && structureNode instanceof PDStructureElement element) {
                        String altText = element.getAlternateDescription();
                        // Non-blank alt text replaces the element's whole subtree, so its own MCRs
                        // are never read.
                        if (altText != null && !altText.isBlank()) {
                            textBuilder.append(altText);
                            if (appendBlank) {
                                textBuilder.append(' ');
                            }
                            // Don't descend into this node if it has alt text
                            continue;
                        }
                    }

                    // When false, child elements without usable alt text contribute nothing, so
                    // only MCRs and MCIDs directly under the starting node are read.
                    if (descendStructureElements) {
                        extractContentFromNodeRecursively(
                                structureNode,
                                textBuilder,
                                appendBlank,
                                strategy,
                                useAltTextOfChildren,
                                descendStructureElements
                        );
                    }
                }
                // Object references are skipped.
                case PDObjectReference objectReference -> {}
                // Unknown kid types are dropped silently at debug level, which can leave gaps in
                // the text.
                default -> logger.debugf("Ignoring unknown kid type: %s", kid.getClass().getName());
            }
        }
    }

    /**
     * Needed by the client proxy subclass, and leaves mcrContentExtractor null, so it must not be
     * used for extraction directly.
     */
    public StructureNodeContentExtractor() {
    }
}
