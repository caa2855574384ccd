package org.lansaren.d2p.pipeline.steps.listbreaks;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.contentextraction.TextNormalizationUtils;
import org.lansaren.d2p.model.OfficeList;
import org.lansaren.d2p.model.OfficeListItem;
import org.lansaren.d2p.model.OfficeListPartStructure;
import org.lansaren.d2p.model.OfficeStrayListElement;
import org.lansaren.d2p.model.ParagraphTag;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.paragraphtagging.ParagraphTagValidator;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Matches list parts detected in Office documents to list parts detected in the PDF
 * structure tree.
 */
@RequestScoped
class OfficeListToPDFMatcher {
    private static final Logger logger = Logger.getLogger(OfficeListToPDFMatcher.class);

    private D2PFixerProtocolBuilder protocol;
    private StructureNodeContentExtractor contentExtractor;
    private OnlyTextExtractionStrategy onlyTextExtractionStrategy;
    private ParagraphTagValidator tagValidator;
    private PdfNestedListExtractor listExtractor;

    @Inject
    public OfficeListToPDFMatcher(D2PFixerProtocolBuilder protocol,
                                  StructureNodeContentExtractor contentExtractor,
                                  OnlyTextExtractionStrategy onlyTextExtractionStrategy,
                                  ParagraphTagValidator tagValidator,
                                  PdfNestedListExtractor listExtractor) {
        this.contentExtractor = contentExtractor;
        this.onlyTextExtractionStrategy = onlyTextExtractionStrategy;
        this.protocol = protocol;
        this.tagValidator = tagValidator;
        this.listExtractor = listExtractor;
    }

    /**
     * Match all office lists to PDF list elements found in the structure tree.
     */
    public MatchedOfficeLists matchLists(List<OfficeList> officeLists, PDDocument document,
                                         List<ParagraphTag> paragraphTags) {
        // Get structure tree
        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        // Without a structure tree there is nothing to match against, so every office list is
        // reported as unmatched by returning an empty result rather than failing.
        if (structureTreeRoot == null) {
            logger.warn("No structure tree found in document");
            return new MatchedOfficeLists(List.of());
        }

        // Check if we even have lists
        if (officeLists.isEmpty()) {
            return new MatchedOfficeLists(List.of());
        }

        // Validate and split paragraph tags for conversion
        List<ParagraphTag> validatedTags = tagValidator.validateTags(document,
                paragraphTags != null ? paragraphTags : List.of());
        // Elements whose structure type is in this set are treated like "P" during traversal,
        // since validated paragraph tags will turn into converted paragraphs.
        Set<String> convertedParagraphTags = tagValidator.extractTagTypes(validatedTags);

        // Initialize matching state
        MatchingState state = new MatchingState(document, officeLists, convertedParagraphTags);

        // Traverse and match
        traverseAndMatch(structureTreeRoot, state, false);

        // A list counts as fully matched only when none of its parts is still unmatched; the
        // remainder, including lists with no matches at all, is logged as partial.
        long fullyMatchedCount = state.matches.stream().filter(m -> !m.hasUnmatchedParts()).count();
        logger.debugf("Matched %d/%d office lists fully, %d partially", fullyMatchedCount, officeLists.size(),
                state.matches.size() - fullyMatchedCount);
        return new MatchedOfficeLists(state.matches);
    }

    /**
     * State object that holds all matching data for a single document traversal
     */
    private static class MatchingState {
        /**
         * Mutable state for one matchLists call; the bean is request scoped, so nothing here is
         * shared between documents.
         */
        final PDDocument document;
        /**
         * Counters are shared by list extraction and paragraph processing, so occurrence numbers
         * depend on the order in which the tree is traversed.
         */
        final OccurrenceCounters counters;
        /**
         * Every office list gets an entry up front; matching fills in its part and stray maps in
         * place, so the list itself never changes size.
         */
        final List<MatchedOfficeList> matches;
        final Set<String> convertedParagraphTags;

        MatchingState(PDDocument document, List<OfficeList> officeLists,
                      Set<String> convertedParagraphTags) {
            this.document = document;
            this.counters = new OccurrenceCounters();
            this.convertedParagraphTags = convertedParagraphTags;

            // Initialize with unmatched office lists
            this.matches = officeLists.stream()
                    .map(MatchedOfficeList::fromOfficeList)
                    .toList();
        }
    }

    /**
     * Traverses the structure tree and matches paragraphs and lists
     */
    private void traverseAndMatch(PDStructureNode node, MatchingState state, boolean inList) {
        List<Object> kids;
        kids = node.getKids();
        // Kids that are not structure elements, such as marked content references, are skipped and
        // never recursed into.
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement element) {
                String structType = element.getStructureType();

                // Match lists
                if ("L".equals(structType) && !inList) {
                    // Top level list found, extract whole list structure
                    processListElement(element, state);
                }

                // Match paragraph elements to stray paragraphs
                else if ("P".equals(structType) || state.convertedParagraphTags.contains(structType)) {
                    // A paragraph inside a list is still checked against stray elements, and its
                    // children are still recursed into below.
                    processParagraphElement(element, state);
                }

                // Recurse (for both lists and paragraphs, might have lists and paragraphs as children)
                traverseAndMatch(element, state, inList || "L".equals(structType));
            }
        }
    }

    /**
     * Processes a PDF List structure element and attempts to match it to Office list parts.
     */
    private void processListElement(PDStructureElement topLevelListElement, MatchingState state) {
        //Check if we still have lists left to match
        if(state.matches.stream().noneMatch(MatchedOfficeList::hasUnmatchedParts)){
            //All office lists already fully matched, no point looking for more matches
            return;
        }

        // Extract structure
        PdfNestedListExtractor.ExtractedListStructure structure =
                listExtractor.extractListStructure(topLevelListElement, state.document, state.counters);

        // A list element that yields no segments is ignored and consumes no office list.
        if (structure.segmentsInReadingOrder().isEmpty()) return;

        // Try to match against office list parts
        tryMatchListStructureToParts(structure, state);
    }

    /**
     * Processes a paragraph (P or converted tag) element.
     * If it's stray content, attempts to match to office stray elements.
     */
    private void processParagraphElement(PDStructureElement element, MatchingState state) {
        // Extract text content
        String text = extractTextFromElement(element);
        // Empty or whitespace-only paragraphs are skipped before the occurrence counter is
        // advanced, so they never shift later occurrence numbers.
        if (text == null || text.trim().isEmpty()) {
            return;
        }

        // Get page location
        int pageNumber = getPageForElement(state.document, element);
        // An element whose page cannot be determined is skipped, again without counting an
        // occurrence.
        if (pageNumber == -1) {
            return;
        }

        // Normalize text
        String normalizedText = TextNormalizationUtils.normalizeText(text);

        // Get occurrence count
        int occurrence = state.counters.getNextParagraphOccurrence(normalizedText);

        // Try to match to stray elements
        tryMatchStrayElement(element, normalizedText,
                occurrence, pageNumber, state);
    }

    /**
     * Attempts to match the segments of a PDF list structure to the list parts of the
     * first matchable office list.
     */
    private void tryMatchListStructureToParts(PdfNestedListExtractor.ExtractedListStructure structure, MatchingState state) {
        //Somewhat naive approach: match to list parts of first matchable office list
        int matches = 0;
        // Holds the last office list that received a match, so a warning can be written when it
        // ended up only partially matched.
        MatchedOfficeList matchedList= null;
        for (MatchedOfficeList matched : state.matches) {
            // Office lists that already have matched parts are claimed by an earlier PDF list and
            // are skipped.
            if (matched.hasMatchedParts()) {
                continue;
            }

            // The count restarts for each candidate office list; after the loop it holds the count
            // for the list that was kept, or zero.
            matches = 0;

            for(Map.Entry<OfficeListPartStructure, MatchedListPart> entry : matched.parts().entrySet()) {
                OfficeListPartStructure part = entry.getKey();
                // The current match count is passed as a start index, so parts match segments in
                // increasing reading order and an earlier segment is never reused; for example,
                // after two matches the search begins at segment 2.
                PdfNestedListExtractor.ListSegment matchingSegment = findMatchingSegment(structure.segmentsInReadingOrder(), entry.getKey(), matches);
                if (matchingSegment != null) {
                    // Match found!
                    recordListPartMatch(matched, part, matchingSegment.listElement(), matchingSegment.items());
                    logger.debugf("Matched list part: listId=%s, level=%d, index=%d",
                            part.listId(), part.level(), part.index());
                    matchedList = matched;
                    matches += 1;
                }
                else{
                    logger.debugf("No match for list part: listId=%s, level=%d, index=%d",
                            part.listId(), part.level(), part.index());
                }
            }

            // The first office list with at least one match takes this PDF list, and later office
            // lists are not tried against it.
            if(matches > 0){
                //If we had some matches, do not attempt to match to other lists
                break;
            }
        }

        if(matchedList != null && matchedList.hasUnmatchedParts()){
            logger.info(protocol.writeWarning(String.format("Could not find all parts of office list in PDF, found %d of %d. " +
                                    "This means that this list cannot be re-joined in case of breaks",
                            matches, matchedList.parts().size()),
                    structure.topLevelList()));
        }
    }

    /**
     * Finds the segment that matched the list items of the Office list part.
     */
    private PdfNestedListExtractor.ListSegment findMatchingSegment(List<PdfNestedListExtractor.ListSegment> segments,
                                            OfficeListPartStructure part,
                                            int currentMatchCount) {
        OfficeListItem firstOfficeItem = part.firstItem();
        OfficeListItem lastOfficeItem = part.lastItem();

        // This throws if the match count is greater than the number of segments; when they are
        // equal the sublist is empty and the result is null.
        for (PdfNestedListExtractor.ListSegment segment : segments.subList(currentMatchCount, segments.size())) {
            // Check if segment contains the first and last item of the part
            boolean hasFirst = segment.items().stream()
                    .anyMatch(item -> item.matches(firstOfficeItem));
            boolean hasLast = segment.items().stream()
                    .anyMatch(item -> item.matches(lastOfficeItem));

            // Both the first and the last office item have to appear in one segment; items in
            // between are not checked.
            if (hasFirst && hasLast) {
                return segment;
            }
        }

        return null;
    }

    /**
     * Attempts to match a paragraph element to stray elements of all matched lists.
     * Will match the first stray element that was not already matched of the first match
     * list.
     */
    private void tryMatchStrayElement(PDStructureElement element,
                                      String text,
                                      int occurrence,
                                      int pageNumber,
                                      MatchingState state) {

        // Somewhat naive approach: Attempt to match to first stray element that has matching text, page and occurrence if it's not already matched
        for (MatchedOfficeList matched : state.matches) {
            for (OfficeStrayListElement strayElement : matched.strayElements().keySet()) {
                // A non-null value marks a stray element that is already matched, so each one is
                // matched at most once.
                if (matched.strayElements().get(strayElement) != null) {
                    // Already matched
                    continue;
                }

                // Office text is normalized the same way as the PDF text, so the equality check
                // compares like with like.
                String normalizedOfficeText = TextNormalizationUtils.normalizeText(strayElement.text());

                // Check text, page and occurrence match
                if (text.equals(normalizedOfficeText)
                        && (pageNumber == strayElement.page() || pageNumber == strayElement.page()+1
                            || pageNumber == strayElement.page()-1)
                        && occurrence == strayElement.occurrence()) {

                    recordStrayElementMatch(matched, strayElement, element);
                    logger.debugf("Matched stray element: text='%s', page=%d, occ=%d",
                            text, pageNumber, occurrence);
                    // A paragraph matches at most one stray element, namely the first fitting one
                    // across lists in list order.
                    return; // Found match
                }
            }
        }
    }

    /**
     * Records a matched list part.
     */
    private void recordListPartMatch(MatchedOfficeList matched,
                                     OfficeListPartStructure part,
                                     PDStructureElement listElement,
                                     List<PdfNestedListExtractor.ListItemData> items) {
        MatchedListPart matchedPart = new MatchedListPart(part, listElement, items);
        // Replaces the value for an existing key, so the parts map keeps its size and its
        // iteration order.
        matched.parts().put(part, matchedPart);
    }

    /**
     * Records a matched stray element.
     */
    private void recordStrayElementMatch(MatchedOfficeList matched,
                                         OfficeStrayListElement strayElement,
                                         PDStructureElement pdfElement) {
        matched.strayElements().put(strayElement, pdfElement);
    }

    /**
     * Extracts text content from a PDF element.
     */
    private String extractTextFromElement(PDStructureElement element) {
        return contentExtractor.extractContentFromPdfStructNode(element,
                false,true, false,
                onlyTextExtractionStrategy,
                false, false);

    }

    /**
     * Determines which page an element is on.
     */
    private int getPageForElement(PDDocument document, PDStructureElement element) {
        // The element's last page is used, so content spanning pages is located by the page on
        // which it ends.
        PDPage lastPage = PdfStructureTreeUtils.getLastPageOfNode(element);
        return PdfStructureTreeUtils.getPageNumber(document, lastPage);
    }

    /**
     * A no-argument constructor so the client proxy subclass can be created; instances made this
     * way have null dependencies.
     */
    public OfficeListToPDFMatcher() {}
}
