package org.lansaren.d2p.pipeline.steps.alttext;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.FormulaDescription;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * A pipeline step for ensuring alternative text
 * is present in all relevant elements:
 * - Figure-Elements
 * - Formula-Elements
 * - Link-Elements
 */
@RequestScoped
public class PDFUAAltTextFixerStep implements D2PPDFUAFixerStep {

    private static final Logger LOGGER =
            Logger.getLogger(PDFUAAltTextFixerStep.class);
    private D2PFixerProtocolBuilder protocol;

    private StructureNodeContentExtractor contentExtractor;

    private PDFUAAltTextImageCaptioningStrategy imageCaptioningStrategy;
    private boolean aiEnabled;

    private MeterRegistry meterRegistry;

    /**
     * @param protocol the protocol used for writing debug infos
     * @param contentExtractor the contentExtractor to extract content from StructElements
     * @param imageCaptioningStrategy the AltTextImageCaptioningStrategy used during extraction
     * @param aiEnabled whether ai is generally enabled
     * @param meterRegistry the meter registry to track step runtimes
     */
    @Inject
    public PDFUAAltTextFixerStep(final D2PFixerProtocolBuilder protocol,
                                 final StructureNodeContentExtractor contentExtractor,
                                 final PDFUAAltTextImageCaptioningStrategy imageCaptioningStrategy,
                                 @ConfigProperty(name = "d2p.ai.enabled") boolean aiEnabled,
                                 final MeterRegistry meterRegistry) {
        this.protocol = protocol;
        this.contentExtractor = contentExtractor;
        this.imageCaptioningStrategy = imageCaptioningStrategy;
        this.aiEnabled = aiEnabled;
        this.meterRegistry = meterRegistry;
    }

    /**
     * Applies step for generating Structure Contents according to PDF/UA
     *
     * @param document   the document handled by the step
     * @param properties the request properties that might contain the formula descriptions
     * @return document with the modified structure tree
     */
    @Override
    public PDDocument apply(PDDocument document,
                            ConversionProperties properties) {
        LOGGER.debug("Fixing alt text in PDF document");
        //Start processing at root of structure tree
        final PDStructureTreeRoot structureTreeRoot =
                document.getDocumentCatalog().getStructureTreeRoot();
        if (structureTreeRoot == null) {
            LOGGER.warn(protocol.writeWarning("No structure tree found in document, alt text " +
                                              "cannot be generated"));
            return document;
        }
        // Formula indices are counted per page across the whole traversal, so one map is shared by
        // every recursive call of this request.
        final Map<Integer, Integer> formulaIndicesByPage = new HashMap<>();
        Timer.Sample treeTraversalSample = Timer.start(meterRegistry);
        // Traversal is post-order: children are handled before their parent, so a Formula's index
        // follows the order in which its element is reached.
        findAndSetAltText(document, structureTreeRoot, properties, formulaIndicesByPage);
        treeTraversalSample.stop(meterRegistry.timer("d2p.alttext.tree-traversal"));
        return document;
    }

    /**
     * Recursively finds and sets alternative text for structure nodes that require it
     * (e.g., Figure elements) if it is missing.
     * Also logs warnings for elements where alternative text could not be generated.
     *
     * @param document            the document being processed.
     * @param node                the current structure node.
     * @param properties          the request properties that might contain the formula descriptions
     * @param formulaIndicesByPage the map containing the page based formula index
     */
    private void findAndSetAltText(final PDDocument document,
                                   final PDStructureNode node,
                                   final ConversionProperties properties,
                                   final Map<Integer, Integer> formulaIndicesByPage) {
        if (node == null) {
            return;
        }

        // Only structure nodes are descended into; marked-content and object-reference kids are
        // skipped here.
        final List<Object> kids = node.getKids();
        if (kids != null) {
            for (final Object kid : kids) {
                if (kid instanceof PDStructureNode structNode) {
                    findAndSetAltText(document, structNode, properties, formulaIndicesByPage);
                }
            }
        }

        // Re-evaluating the conditions for the current node
        if (node instanceof PDStructureElement element) {
            checkAndSetAltText(document, element, properties, formulaIndicesByPage);
        }
    }

    /**
     * Checks if figure, formula or link elements have missing alt text
     * and sets it if it's missing.
     *
     * @param document          the document being processed.
     * @param element           the structure element to check.
     * @param properties        the request properties that might contain the formula descriptions
     * @param formulaIndicesByPage the map containing the page based formula index
     */
    private void checkAndSetAltText(final PDDocument document,
                                    final PDStructureElement element,
                                    final ConversionProperties properties,
                                    final Map<Integer, Integer> formulaIndicesByPage) {
        if (element == null) {
            return;
        }

        final String role = element.getStructureType();

        // Formulas are always processed, even when AI is disabled; only Figures depend on the AI
        // flag and the request setting.
        if ("Formula".equals(role)) {
            Timer.Sample s = Timer.start(meterRegistry);
            processFormula(document, element, properties, formulaIndicesByPage);
            s.stop(meterRegistry.timer("d2p.alttext.formula"));
        } else if ("Figure".equals(role)
                && aiEnabled
                && properties.aiRequestSettings().generateAltText()
                && (element.getAlternateDescription() == null
                || element.getAlternateDescription().isBlank())) {
            Timer.Sample s = Timer.start(meterRegistry);
            setFigureAltTextUsingAI(element);
            s.stop(meterRegistry.timer("d2p.alttext.figure-ai"));
        } else if ("Link".equals(role) && linkContentsNeedUpdate(element)) {
            Timer.Sample s = Timer.start(meterRegistry);
            checkAltTextAndContentsForLink(element);
            s.stop(meterRegistry.timer("d2p.alttext.link"));
        }
    }

    private void processFormula(final PDDocument document, final PDStructureElement element,
                                final ConversionProperties properties,
                                final Map<Integer, Integer> formulaIndicesByPage) {
        // A page number of -1 means the page could not be resolved; the formula is then not
        // counted for any page.
        int pageNumber = getPageNumberForElement(document, element);
        if (pageNumber == -1) {
            LOGGER.debug("Could not determine page number for formula element");
            if (element.getAlternateDescription() == null ||
                    element.getAlternateDescription().isBlank()) {
                // The warning is only written when alt text is actually missing; a formula that
                // already has alt text stays silent.
                protocol.writeWarning("Could not determine page number for formula element - " +
                                "unable to apply alt-text",
                        element);
            }
            return;
        }

        // The counter is bumped before the existing alt text check, so formulas that already have
        // alt text still use up an index. Example: if the first formula on page 3 has alt text,
        // the next one on page 3 gets index 2, not 1.
        final int formulaIndex = formulaIndicesByPage.merge(pageNumber, 1, Integer::sum);

        if (element.getAlternateDescription() != null &&
                !element.getAlternateDescription().isBlank()) {
            LOGGER.debugf("Formula on page %d, index %d already has alt-text, skipping",
                    pageNumber, formulaIndex);
            return;
        }

        final String altText = findFormulaAltText(pageNumber, formulaIndex, properties);
        if (altText != null && !altText.isBlank()) {
            // add the alt-text
            element.setAlternateDescription(altText);
            LOGGER.debug(protocol.writeInformation(String.format("Set missing alt-text for formula %d to %s",
                    formulaIndex, altText), element));
        } else {
            LOGGER.debug(protocol.writeWarning("Alt Text for formula could not be determined",
                    element));
        }
    }

    /**
     * Checks if the contents or alt text need to be set.
     *
     * @param element       the structure element to check
     * @return              true if either the contents or the alternative text need to be set
     */
    private boolean linkContentsNeedUpdate(PDStructureElement element) {

        if (element == null) {
            return false;
        }

        // True as soon as any referenced link annotation has blank Contents, or has Contents
        // lacking its URI while the element contains a Figure.
        boolean needsUpdate = element.getKids().stream()
                .filter(kid -> kid instanceof PDObjectReference)
                .map(kid -> (PDObjectReference) kid)
                .filter(objRef -> objRef.getReferencedObject() instanceof PDAnnotationLink)
                .anyMatch(objRef -> {
                    PDAnnotationLink link = (PDAnnotationLink) objRef.getReferencedObject();
                    String linkContents = link.getContents();
                    PDAction action = link.getAction();
                    String uri = (action instanceof PDActionURI) ?
                            ((PDActionURI) action).getURI() : null;

                    if (linkContents == null || linkContents.isBlank()) {
                        return true; // if contents need updates, stop here
                    }

                    // linkContainsFigure is evaluated again for each annotation, although it
                    // depends only on the element.
                    if (linkContainsFigure(element)) {
                        // If there is a figure or nested figure,
                        // the URI should be included in the alt-text
                        return uri != null && !uri.isBlank() && !linkContents.contains(uri);
                    }

                    return false;
                });

        return needsUpdate;
    }

    /**
     * Sets alt text for Figure elements using an image captioning AI model.
     *
     * @param element the structure element of type Figure.
     */
    private void setFigureAltTextUsingAI(final PDStructureElement element) {
        if (element == null) {
            return;
        }
        // Only the second flag is true here, whereas the link extraction in getAltTextForLink also
        // sets the fourth and sixth flags.
        final String altText = contentExtractor.extractContentFromPdfStructNode(
                element,
                true,
                false,
                false,
                imageCaptioningStrategy,
                false
        );
        if (altText != null && !altText.isBlank()) {
            element.setAlternateDescription(altText);
            LOGGER.debug(protocol.writeInformation("Set missing alt text for element to " + altText, element));
        } else {
            LOGGER.debug(protocol.writeWarning("Alt Text for element is missing and could not be generated", element));
        }
    }

    /**
     * Finds alt-text for a formula based on its page number and index.
     *
     * @param pageNumber   the page number
     * @param formulaIndex the page-based formula index (e.g., 1 for first formula on page, 2 for second, etc.)
     * @param properties   the request properties containing formula descriptions
     * @return alt-text from mathmlContent if available, otherwise a default
     */
    private String findFormulaAltText(int pageNumber, int formulaIndex, ConversionProperties properties) {
        // The first description that matches page and index and has non-blank MathML wins; later
        // duplicates are ignored.
        for (FormulaDescription formulaDesc : properties.formulaDescriptions()) {
            if (formulaDesc.pageNumber() == pageNumber &&
                    formulaDesc.formulaIndex() == formulaIndex &&
                    formulaDesc.mathmlContent() != null &&
                    !formulaDesc.mathmlContent().isBlank()) {
                LOGGER.debugf("Using provided MathML alt-text for formula on page %d, index %d",
                        pageNumber, formulaIndex);
                return formulaDesc.mathmlContent();
            }
        }

        // Fallback: return default alt-text
        LOGGER.debugf("Using default alt-text for formula on page %d, index %d (no MathML provided)",
                pageNumber, formulaIndex);
        // Never returns null, so processFormula's warning branch can only be reached through this
        // method if its result is blank.
        return "D2P: Hier steht eine Formel ohne genauere Beschreibung";
    }

    /**
     * Checks and sets the alt text for a Link element by appending the URI from the PDActionURI if needed.
     * Also will use the alternative text to set the contents of the link if present.
     *
     * @param element the Link structure element
     */
    private void checkAltTextAndContentsForLink(final PDStructureElement element) {

        final String linkText = getAltTextForLink(element);

        // The URI is appended at most once: it is skipped when the text already contains it.
        final StringBuilder linkTextBuilder = appendUriToAlt(element, linkText);

        // A blank result leaves the annotations and the element's alt text untouched.
        if (!linkTextBuilder.toString().isBlank()) {
            setContentsTextForLink(element, linkTextBuilder.toString());
        } else {
            LOGGER.debug(protocol.writeWarning("Alt text for Link is missing or incomplete and could not be generated for setting Contents",
                    element));
        }
    }

    /**
     * Tries to get the alternative text for the link.
     * If no usable alt text is found, it creates some by extracting all text either from sub elements
     * or the contents.
     *
     * @param element the structure element of the link
     * @return the alternative text, or an empty string if none could be determined
     */
    private String getAltTextForLink(PDStructureElement element) {
        // Existing alt text takes precedence over text extracted from the subtree.
        if (element.getAlternateDescription() != null && !element.getAlternateDescription().isBlank()) {
            return element.getAlternateDescription();
        } else {
            // Attempt to extract text from the subnodes
            String extractedText = contentExtractor.extractContentFromPdfStructNode(
                    element,
                    true,
                    false,
                    true,
                    imageCaptioningStrategy,
                    true
            );

            if (extractedText != null && !extractedText.isBlank()) {
                return extractedText;
            }
        }
        return "";
    }

    /**
     * Appends the URI of the ActionLink to the alt text of a link in special cases for link elements
     * if either there is no alt text or the link contains a figure.
     *
     * @param element the structure element of the link
     * @param linkText the current text of the link
     * @return a StringBuilder with the modified linkText
     */
    private StringBuilder appendUriToAlt(PDStructureElement element, String linkText) {
        StringBuilder linkTextBuilder = new StringBuilder(linkText);

        // Only the first annotation reference is consulted for the URI, even when the element
        // references several.
        if (linkText.isBlank() || linkContainsFigure(element)) {
            element.getKids().stream()
                    .filter(kid -> kid instanceof PDObjectReference)
                    .map(kid -> (PDObjectReference) kid)
                    .filter(objRef -> objRef.getReferencedObject() instanceof PDAnnotation)
                    .findFirst()
                    .ifPresent(objRef -> {
                        PDAnnotation annotation = (PDAnnotation) objRef.getReferencedObject();
                        if (annotation instanceof PDAnnotationLink linkAnnotation) {
                            PDAction action = linkAnnotation.getAction();
                            if (action instanceof PDActionURI) {
                                String uri = ((PDActionURI) action).getURI();
                                if (uri != null && !uri.isBlank()
                                        && !linkTextBuilder.toString().contains(uri)) {
                                    linkTextBuilder.append(" ").append(uri);
                                }
                            }
                        } else {
                            // A non-link first annotation stops the search; later link annotations
                            // are not tried.
                            LOGGER.warnf("Expected PDAnnotationLink but found %s", annotation.getClass().getName());
                        }
                    });
        }
        return linkTextBuilder;
    }

    private static boolean linkContainsFigure(PDStructureElement element) {
        if (element == null) {
            return false;
        }
        // Check if the current element is of type "Figure"
        if ("Figure".equals(element.getStructureType())) {
            return true;
        }
        // Recursively check child elements
        List<Object> kids = element.getKids();
        if (kids != null) {
            for (Object kid : kids) {
                // A structure node that is not an element is searched only one level deep; its
                // deeper descendants are not checked.
                if (kid instanceof PDStructureNode) {
                    PDStructureNode structureNode = (PDStructureNode) kid;
                    if (structureNode instanceof PDStructureElement) {
                        if (linkContainsFigure((PDStructureElement) structureNode)) {
                            return true;
                        }
                    } else {
                        List<Object> nodeKids = structureNode.getKids();
                        if (nodeKids != null) {
                            for (Object nodeKid : nodeKids) {
                                if (nodeKid instanceof PDStructureElement) {
                                    if (linkContainsFigure((PDStructureElement) nodeKid)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets the Contents Entry of all link annotations referenced by the provided element to the passed value
     * and removes the alt text of the element.
     *
     * @param element the link element
     * @param contentsText the text to be set as contents
     */
    private void setContentsTextForLink(PDStructureElement element, String contentsText) {
        element.getKids().stream()
                .filter(kid -> kid instanceof PDObjectReference)
                .map(kid -> (PDObjectReference) kid)
                .filter(objRef -> objRef.getReferencedObject() instanceof PDAnnotation)
                .forEach(objRef -> {
                    PDAnnotation annotation = (PDAnnotation) objRef.getReferencedObject();
                    if (annotation instanceof PDAnnotationLink) {
                        PDAnnotationLink linkAnnotation = (PDAnnotationLink) annotation;

                        // Every link annotation under the element receives the same text.
                        linkAnnotation.setContents(cleanUpLinkContentsText(contentsText));
                        // Alt text is cleared once at least one link annotation is found, so the
                        // text lives only in Contents afterwards.
                        element.setAlternateDescription(null);
                        LOGGER.debug(protocol.writeInformation("Set Contents for Link to " +
                                        contentsText + " and removed redundant alt text",
                                element));
                    } else {
                        LOGGER.warnf("Expected PDAnnotationLink but found %s",
                                annotation == null ? "null" : annotation.getClass().getName());
                    }
                });
    }

    /**
     * Removes consecutive dots in the contents text for links and replaces them with spaces to improve readability.
     *
     * @param text the contents text
     * @return modified text without multiple dots
     */
    private String cleanUpLinkContentsText(String text) {
        // Runs of three or more dots become four spaces, then the ends are trimmed. Example:
        // "Chapter 1....... 12" becomes "Chapter 1    12"; single and double dots are kept.
        return text.replaceAll("\\.{3,}", "    ").trim();
    }

    private int getPageNumberForElement(final PDDocument document,
                                        final PDStructureElement element) {
        final PDPage page = PdfStructureTreeUtils.getPageOfNode(element);
        return PdfStructureTreeUtils.getPageNumber(document, page);
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        // Both the structure tree and page contents are needed: the tree is walked, and pages are
        // resolved to number formulas.
        return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
    }

    @Override
    public String getName() {
        return "Alternative Text";
    }

    // Needed by the generated client proxy
    public PDFUAAltTextFixerStep() {}
}
