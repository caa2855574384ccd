package org.lansaren.d2p.pipeline.steps.listbreaks;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.contentextraction.TextNormalizationUtils;
import org.lansaren.d2p.model.OfficeListItem;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.jboss.logging.Logger;

/**
 * Extracts nested list structures from PDF/UA structure trees.
 * 
 * <p>List items are collected in reading order into segments; a nested list
 * ends the current segment and its own segments follow in place.</p>
 */
@RequestScoped
class PdfNestedListExtractor {
    private static final Logger logger = Logger.getLogger(PdfNestedListExtractor.class);
    
    private StructureNodeContentExtractor contentExtractor;
    private OnlyTextExtractionStrategy onlyTextExtractionStrategy;


    @Inject
    public PdfNestedListExtractor(StructureNodeContentExtractor contentExtractor,OnlyTextExtractionStrategy onlyTextExtractionStrategy) {
        this.contentExtractor = contentExtractor;
        this.onlyTextExtractionStrategy = onlyTextExtractionStrategy;
    }

    /**
     * No-argument constructor for the subclassing proxy; an instance built this way has no
     * extractor or strategy.
     */
    public PdfNestedListExtractor() {}

    /**
     * Extracts a nested list structure from a PDF L (list) element.
     * 
     * @param listElement the PDF L element to process
     * @param document    the PDF document
     * @param counters    occurrence counters for matching
     * @return extracted list structure with all nested lists
     */
    public ExtractedListStructure extractListStructure(PDStructureElement listElement,
                                                        PDDocument document,
                                                        OccurrenceCounters counters) {
        // Nesting level starts at 0 and is used only in debug logging.
        return extractListStructureInReadingOrder(listElement, document, counters, 0);
    }


    /**
     * Extracts list structure in reading order.
     * 
     * <p>Instead of collecting items into a nested tree, this extracts items in
     * document order, creating new segments when lists are encountered.</p>
     * 
     * @param listElement the L element to process
     * @param document    the PDF document
     * @param counters    occurrence counters
     * @param nestingLevel current nesting level (for logging/debugging)
     * @return extracted structure with segments in reading order
     */
    private ExtractedListStructure extractListStructureInReadingOrder(
            PDStructureElement listElement,
            PDDocument document,
            OccurrenceCounters counters,
            int nestingLevel) {

        List<ListSegment> allSegments = new ArrayList<>();
        List<ListItemData> currentSegmentItems = new ArrayList<>();
        // itemIdx counts every LI child, including items with no text, so segment bounds index LI
        // positions, not collected items.
        int itemIdx = 0;
        int segmentStartIdx = 0;

        List<Object> kids = listElement.getKids();
        for (Object kid : kids) {
            // Only LI elements count toward itemIdx; other children are logged and skipped.
            if (kid instanceof PDStructureElement li && "LI".equals(li.getStructureType())) {
                ListItemInfo info = extractListItemInfo(li);

                // Process label + body texts (if present)
                boolean hasOwnTexts = hasTexts(info.texts());
                
                if (info.hasNestedList()) {
                    if (info.isOnlyNestedList()) {
                        // Case 1: Only nested list, no own text
                        // Save current segment, then process nested list
                        if (!currentSegmentItems.isEmpty()) {
                            // The item list is copied because currentSegmentItems is cleared and
                            // reused afterwards.
                            allSegments.add(new ListSegment(listElement, 
                                new ArrayList<>(currentSegmentItems), 
                                segmentStartIdx, itemIdx));
                            currentSegmentItems.clear();
                        }
                        
                        // Recursively extract nested list in reading order
                        ExtractedListStructure nested = extractListStructureInReadingOrder(
                            info.nestedList(), document, counters, nestingLevel + 1);
                        allSegments.addAll(nested.segmentsInReadingOrder());
                        // A text-less LI is left out of both segments, so the next segment starts
                        // at this LI's index.
                        segmentStartIdx = itemIdx;
                        
                    } else {
                        // Case 2: Own text + nested list
                        // Add own text to current segment
                        if (hasOwnTexts) {
                            ListItemData itemData = createListItemData(li, info.texts(), document, counters);
                            currentSegmentItems.add(itemData);
                        }
                        
                        // Save current segment
                        if (!currentSegmentItems.isEmpty()) {
                            // The end index is exclusive and takes in this LI, whose text closes
                            // the segment; e.g. LIs 0 and 1 then LI 2 with text and a nested list
                            // give range [0, 3).
                            allSegments.add(new ListSegment(listElement,
                                new ArrayList<>(currentSegmentItems),
                                segmentStartIdx, itemIdx + 1));
                            currentSegmentItems.clear();
                        }
                        
                        // Recursively extract nested list in reading order
                        ExtractedListStructure nested = extractListStructureInReadingOrder(
                            info.nestedList(), document, counters, nestingLevel + 1);
                        allSegments.addAll(nested.segmentsInReadingOrder());
                        // The following segment starts after this LI, because its text already
                        // went into the segment before.
                        segmentStartIdx = itemIdx + 1;
                    }
                } else if (hasOwnTexts) {
                    // Case 3: No nested list, just add text to current segment
                    ListItemData itemData = createListItemData(li, info.texts(), document, counters);
                    currentSegmentItems.add(itemData);
                }
                
                itemIdx++;
                
            } else {
                logger.debugf("Unexpected non-LI child in L element at nesting level %d: %s %s",
                        nestingLevel,
                        kid.getClass(),
                        (kid instanceof PDStructureElement pdse) ? (" with type " + pdse.getStructureType()) : "");
            }
        }
        
        // Save final segment
        if (!currentSegmentItems.isEmpty()) {
            // The final list is passed without a copy, since it is not used after this point.
            allSegments.add(new ListSegment(listElement, currentSegmentItems,
                segmentStartIdx, itemIdx));
        }
        
        return new ExtractedListStructure(listElement, allSegments);
    }

    /**
     * Extracts label and body texts from a PDF LI element.
     * 
     * @param listItem the LI element
     * @return ListItemInfo containing texts and nested list (if found)
     */
    private ListItemInfo extractListItemInfo(PDStructureElement listItem) {
        String label = null;
        // The body defaults to an empty string, never null, so hasTexts and isOnlyNestedList can
        // call isEmpty on it.
        String bodyText = "";
        PDStructureElement nestedList = null;
        PDPage listItemPage = null;

        List<Object> kids = listItem.getKids();
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement element) {
                String structType = element.getStructureType();

                if ("Lbl".equals(structType)) {
                    String lblText = extractTextFromElement(element);
                    String normalizedLabel = TextNormalizationUtils.normalizeText(lblText);
                    if (normalizedLabel != null && !normalizedLabel.isEmpty()) {
                        // An empty or null normalized label leaves label null, so it counts as no
                        // label.
                        label = normalizedLabel;
                    }
                    PDPage page = getPageFromLabelOrBody(element);
                    if (page != null) {
                        listItemPage = page;
                    }

                } else if ("LBody".equals(structType)) {
                    // Check for nested List in LBody
                    for (Object bodyKid : element.getKids()) {
                        if (bodyKid instanceof PDStructureElement bodyElement
                                && "L".equals(bodyElement.getStructureType())) {
                            // Only the first L directly under LBody is taken; later nested lists
                            // in the same body are not followed.
                            nestedList = bodyElement;
                            break;
                        }
                    }
                    
                    // Extract text
                    String lBodyText = extractTextFromElement(element);
                    String normalizedBody = TextNormalizationUtils.normalizeText(lBodyText);
                    bodyText = normalizedBody != null ? normalizedBody : "";
                    
                    PDPage page = getPageFromLabelOrBody(element);
                    if (page != null) {
                        // The page comes from whichever of Lbl or LBody appears last with content;
                        // the last one wins.
                        listItemPage = page;
                    }

                } else {
                    logger.debugf("Unexpected child in LI element: %s %s", element.getClass(), structType);
                }
            }
        }

        ListItemTexts texts = new ListItemTexts(label, bodyText, listItemPage);
        return new ListItemInfo(texts, nestedList);
    }

    private PDPage getPageFromLabelOrBody(PDStructureElement element) {
        List<Object> kids = element.getKids();
        PDPage lastPage = null;
        for (Object kid : kids) {
            if (kid instanceof PDMarkedContentReference mcr) {
                lastPage = PdfStructureTreeUtils.getPageOfNode(element, mcr);
            } else if (kid instanceof Integer) {
                // An integer kid is a marked-content ID on the element's own page.
                lastPage = element.getPage();
            }
        }
        return lastPage;
    }

    private String extractTextFromElement(PDStructureElement element) {
        return contentExtractor.extractContentFromPdfStructNode(
                element, false, true, false, this.onlyTextExtractionStrategy, false, false);
    }

    private boolean hasTexts(ListItemTexts texts) {
        return texts.label() != null || !texts.bodyText().isEmpty();
    }

    private ListItemData createListItemData(PDStructureElement element, 
                                            ListItemTexts texts,
                                            PDDocument document,
                                            OccurrenceCounters counters) {
        int page = PdfStructureTreeUtils.getPageNumber(document, texts.page());
        String label = texts.label();
        String bodyText = texts.bodyText();
        
        ListItemOccurrenceKey key = new ListItemOccurrenceKey(label, bodyText);
        // Counters advance only for items that are created, so text-less items do not use up an
        // occurrence.
        int occurrence = counters.getNextListItemOccurrence(key);
        // The text occurrence ignores the label, which lets bulleted items whose bodies are alike
        // count together.
        int textOccurrence = counters.getNextListItemTextOccurrence(bodyText);
        
        return new ListItemData(element, label, bodyText, page, occurrence, textOccurrence);
    }

    // ================= Data Structures =================

    /**
     * Information about a list item extracted from PDF structure.
     */
    private record ListItemInfo(ListItemTexts texts, PDStructureElement nestedList) {
        boolean hasNestedList() {
            return nestedList != null;
        }
        
        boolean isOnlyNestedList() {
            return nestedList != null && texts.label() == null && texts.bodyText().isEmpty();
        }
    }

    /**
     * Text content of a list item (label and body).
     */
    private record ListItemTexts(String label, String bodyText, PDPage page) {
    }

    /**
     * A segment of consecutive list items from one L element.
     * Segments are separated by nested list boundaries.
     */
    record ListSegment(
            PDStructureElement listElement,
            List<ListItemData> items,
            int startItemIndex,
            int endItemIndex) {
    }

    /**
     * Data for a single list item extracted from PDF.
     */
    static class ListItemData {
        final PDStructureElement listElement;
        final String label;
        final String text;
        final int page;
        final int occurrence;
        final int textOccurrence;

        ListItemData(PDStructureElement listElement, String label,
                     String text, int page, int occurrence, int textOccurrence) {
            this.listElement = listElement;
            this.label = label;
            this.text = text;
            this.page = page;
            this.occurrence = occurrence;
            this.textOccurrence = textOccurrence;
        }

        /**
         * Checks if this item matches an Office item using strict matching:
         * - Same normalized text
         * - Same page (with ±1 tolerance)
         * - Non-bulleted lists: same occurrence and same normalized label
         * - Bulleted lists: same text occurrence
         */
        boolean matches(OfficeListItem officeItem) {
            // Normalize the Office text via TextNormalizationUtils
            String normalizedOfficeText = TextNormalizationUtils.normalizeText(officeItem.text());
            if (!text.equals(normalizedOfficeText)) return false;

            // Page must match (with ±1 tolerance for page boundary differences)
            int pageDiff = Math.abs(page - officeItem.page());
            // Pages one apart in either direction still match, e.g. PDF page 4 against Office page
            // 5.
            if (pageDiff != 0 && pageDiff != 1) return false;

            boolean isBulleted = switch(officeItem.style()) {
                // NONE is treated as bulleted, so such items are matched on text occurrence, not
                // label.
                case DISC, SQUARE, CIRCLE, NONE -> true;
                default -> false;
            };

            if (!isBulleted) {
                if (occurrence != officeItem.occurrence()) return false;

                // Labels must match for non-bulleted lists
                String normalizedOfficeLabel = TextNormalizationUtils.normalizeText(officeItem.label());
                // Objects.equals lets a null PDF label match only a null normalized Office label.
                if (!Objects.equals(label, normalizedOfficeLabel)) return false;
            } else {
                // Bulleted lists are matched on text occurrence only
                if (textOccurrence != officeItem.occurrence()) return false;
            }
            
            return true;
        }
    }

    /**
     * Result of extracting a PDF list structure.
     *
     * @param topLevelList the top-level L element
     * @param segmentsInReadingOrder list segments in reading order (document order)
     */
    record ExtractedListStructure(
            PDStructureElement topLevelList,
            List<ListSegment> segmentsInReadingOrder) {
    }
}
