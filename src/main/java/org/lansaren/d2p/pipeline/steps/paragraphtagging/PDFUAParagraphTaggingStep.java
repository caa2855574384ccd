/*
 * Retypes paragraph (P) elements of a PDF's structure tree to tags requested in the conversion
 * properties. Each request names the paragraph's text, a page number, an occurrence and a target
 * tag. apply first checks that requests and a structure tree exist, then lets
 * ParagraphTagValidator drop requests whose tag it cannot resolve for this document. A depth-first
 * walk collects P elements whose normalized text equals a request's text, recording their
 * occurrence and last page. applyTags then matches each request against those records and changes
 * the structure type of the matching element, changing the document in place and returning the
 * same object.
 */
package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.contentextraction.TextNormalizationUtils;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.ParagraphTag;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Step to tag paragraphs with specific requested tags.
 */
@RequestScoped
public class PDFUAParagraphTaggingStep implements D2PPDFUAFixerStep {

    private static final Logger logger = Logger.getLogger(PDFUAParagraphTaggingStep.class);
    /**
     * Collaborators set by the injecting constructor; they stay null when the no-argument
     * constructor is used.
     */
    private D2PFixerProtocolBuilder protocol;
    private StructureNodeContentExtractor contentExtractor;
    private OnlyTextExtractionStrategy onlyTextExtractionStrategy;
    private ParagraphTagValidator tagValidator;

    @Inject
    public PDFUAParagraphTaggingStep(
            D2PFixerProtocolBuilder protocol,
            StructureNodeContentExtractor contentExtractor,
            OnlyTextExtractionStrategy onlyTextExtractionStrategy,
            ParagraphTagValidator tagValidator
    ) {
        this.protocol = protocol;
        this.contentExtractor = contentExtractor;
        this.onlyTextExtractionStrategy = onlyTextExtractionStrategy;
        this.tagValidator = tagValidator;
    }

    /**
     * One collected candidate: text is the request's normalized text, which equals the
     * paragraph's, and occurrence is 1 plus the number of candidates with that text collected
     * before it. pageNumber comes from the element's last page, and tag is the validated tag it
     * was collected for.
     */
    private record StructElementToTag(
            PDStructureElement structElement,
            String text,
            int occurrence,
            int pageNumber,
            String tag
    ) {
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        // A null or empty request list returns the document untouched before the structure tree is
        // even read.
        if (properties.paragraphsToTag() == null || properties.paragraphsToTag().isEmpty()) {
            return document; // only run if paragraphs to tag have been requested
        }
        logger.debug("Paragraph tagging requested");
        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        // Without a structure tree there are no P elements to retype, so a protocol warning is
        // written and the document is returned unchanged.
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot process paragraph tags."));
            return document;
        }

        // validateTags keeps only requests whose tag matches a standard structure type or a
        // role-map key mapped to one, and it rewrites the tag to that name. A smaller result
        // therefore means requests were dropped, and the rewritten tags are what both gathering
        // and applyTags compare with.
        List<ParagraphTag> validatedTags = tagValidator.validateTags(document, properties.paragraphsToTag());
        if (properties.paragraphsToTag().size() != validatedTags.size()) {
            logger.debug(protocol.writeWarning("Not all requested tag types are valid, processing only valid tags."));
        }

        if (validatedTags.isEmpty()) {
            logger.debug("No valid tags found in document, skipping paragraph re-tagging.");
            return document;
        }

        // Gathering finishes before any element is retyped, so the walk still sees every element's
        // original P type.
        List<StructElementToTag> elementsToTag = gatherParagraphsToChange(document, structureTreeRoot, validatedTags);
        applyTags(elementsToTag, validatedTags);

        return document;
    }

    /**
     * Entry point for the walk; one list is filled in walk order so later paragraphs can count
     * earlier matches.
     */
    private List<StructElementToTag> gatherParagraphsToChange(PDDocument document, PDStructureNode node,
                                                              List<ParagraphTag> paragraphsToTag) {
        var elementsToTagList = new ArrayList<StructElementToTag>();
        gatherParagraphsToChange(document, node, paragraphsToTag, elementsToTagList);
        return elementsToTagList;
    }

    private void gatherParagraphsToChange(PDDocument document, PDStructureNode node, List<ParagraphTag> paragraphsToTag,
                                          List<StructElementToTag> elementsToTag) {
        if (node == null) {
            return;
        }

        List<Object> kids = node.getKids();
        for (Object kid : kids) {
            // Only structure elements are followed and other kid types are skipped; a P element is
            // examined first and its own children are searched afterwards, so nested P elements
            // are also candidates, in pre-order.
            if (kid instanceof PDStructureElement element) {
                if ("P".equals(element.getStructureType())) {
                    collectParagraph(document, element, paragraphsToTag, elementsToTag);
                }
                gatherParagraphsToChange(document, element, paragraphsToTag, elementsToTag);
            }
        }
    }

    private void collectParagraph(PDDocument document, PDStructureElement element, List<ParagraphTag> paragraphsToTag,
                                  List<StructElementToTag> elementsToTag) {
        // Text is extracted with the text-only strategy; null or blank text cannot match any
        // request and is not counted toward any occurrence.
        String text = contentExtractor.extractContentFromPdfStructNode(element, false, true, false,
                onlyTextExtractionStrategy, false);

        if (text == null || text.trim().isEmpty()) {
            return;
        }

        String normalizedText = TextNormalizationUtils.normalizeText(text);
        int pageNumber = getPageForParagraph(document, element);
        // A page number of -1 is treated as unresolved; the paragraph is skipped and so also does
        // not count toward any occurrence.
        if (pageNumber == -1) {
            return;
        }

        // record occurrence and page number as well, so that paragraphs with identical text are told apart later
        for (ParagraphTag paragraphToTag : paragraphsToTag) {
            String normalizedOfficeText = TextNormalizationUtils.normalizeText(paragraphToTag.text());
            if (!normalizedOfficeText.equals(normalizedText)) {
                continue;
            }
            // Example: requests (A, occurrence 1, H1) and (A, occurrence 2, H2). The first P with
            // text A gets occurrence 1 and is collected for H1. For the second P, the first
            // request computes occurrence 2, sees that the second request asks for 2 and skips, so
            // the second request collects it as (A, 2, H2).
            int occurrence = (int) elementsToTag.stream().filter(e -> e.text().equals(normalizedOfficeText)).count() + 1;
            // If no other request claims the computed occurrence, the paragraph is still collected
            // under this request's tag, and applyTags accepts it only when the occurrences agree.
            if (paragraphToTag.occurrence() != occurrence && paragraphsToTag.stream().anyMatch(p -> p.occurrence() == occurrence
                    && TextNormalizationUtils.normalizeText(p.text()).equals(normalizedOfficeText))) {
                continue; // another request asks for this occurrence
            }
            // The break after adding means a paragraph is collected for at most one request, the
            // first in list order that accepts it.
            if (elementsToTag.stream().noneMatch(e -> e.structElement().equals(element))) {
                elementsToTag.add(new StructElementToTag(element, normalizedOfficeText, occurrence, pageNumber, paragraphToTag.tag()));
                break;
            }
        }
    }

    private int getPageForParagraph(PDDocument document, PDStructureElement element) {
        // uses the last page of the paragraph for the page number,
        // which may not be exactly right
        PDPage lastPage = PdfStructureTreeUtils.getLastPageOfNode(element);
        // The number is passed on unchanged, including -1.
        return PdfStructureTreeUtils.getPageNumber(document, lastPage);
    }

    /**
     * Each request takes the first candidate whose tag, normalized text and occurrence equal its
     * own and whose page lies within one of the requested page. For example, a request for page 5
     * accepts pages 4, 5 or 6. A request with no match produces a protocol warning, logged at info
     * level.
     */
    private void applyTags(List<StructElementToTag> elementsToTag, List<ParagraphTag> paragraphsToTag) {
        for (ParagraphTag paragraphToTag : paragraphsToTag) {
            String tag = paragraphToTag.tag();
            String normalizedOfficeText = TextNormalizationUtils.normalizeText(paragraphToTag.text());
            boolean foundMatch = false;
            for (StructElementToTag elementToTag : elementsToTag) {
                if (elementToTag.tag().equals(tag) && (elementToTag.pageNumber() == paragraphToTag.pageNumber()
                        // allow the page number to differ by one
                        || elementToTag.pageNumber() == paragraphToTag.pageNumber() + 1
                        || elementToTag.pageNumber() == paragraphToTag.pageNumber() - 1) && elementToTag.text()
                        .equals(normalizedOfficeText) && elementToTag.occurrence() == paragraphToTag.occurrence()) {
                    // Only the structure type name changes; the element keeps its kids and its
                    // place in the tree.
                    elementToTag.structElement().setStructureType(tag);
                    logger.debug(protocol.writeInformation("Updated type of element from paragraph to " + tag,
                            elementToTag.structElement()));
                    foundMatch = true;
                    break;
                }
            }
            if (!foundMatch) {
                logger.info(protocol.writeWarning(String.format(
                        "Could not find requested paragraph to tag: Text: %s, PageNumber: %d, Occurrence: %d, requested tag: %s",
                        paragraphToTag.text(), paragraphToTag.pageNumber(), paragraphToTag.occurrence(),
                        paragraphToTag.tag())));
            }
        }
    }

    /**
     * Declares the document parts this step relies on: the structure tree it walks and the page
     * contents.
     */
    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
    }

    @Override
    public String getName() {
        return "Special paragraph tags";
    }

    /**
     * The client proxy subclass calls this constructor implicitly; its collaborators stay null
     * because it forwards calls to a contextual instance.
     */
    public PDFUAParagraphTaggingStep() {
    }

}
