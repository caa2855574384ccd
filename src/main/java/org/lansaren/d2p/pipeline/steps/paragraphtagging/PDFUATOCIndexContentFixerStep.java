package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.ParagraphTag;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Regroups "P" paragraphs that make up a requested table of contents or index under a new "TOC" or
 * "Index" element. Each requested list is matched by its first entry, and all its entries must be
 * siblings under the same parent.
 */
@RequestScoped
@SuppressWarnings("java:S3776") // Cognitive complexity of methods should not be too high
public class PDFUATOCIndexContentFixerStep implements D2PPDFUAFixerStep {

    /**
     * The only tag names cleanTagName accepts for a requested container. Any other tag makes the
     * whole requested list invalid.
     */
    static final Set<String> ALLOWED_STANDARD_TYPES = Set.of("TOC", "Index");
    private static final Logger logger = Logger.getLogger(PDFUATOCIndexContentFixerStep.class);

    private D2PFixerProtocolBuilder protocol;
    private StructureNodeContentExtractor contentExtractor;
    private OnlyTextExtractionStrategy onlyTextExtractionStrategy;

    @Inject
    public PDFUATOCIndexContentFixerStep(D2PFixerProtocolBuilder protocol,
                                         StructureNodeContentExtractor contentExtractor,
                                         OnlyTextExtractionStrategy onlyTextExtractionStrategy) {
        this.protocol = protocol; // normally not null in Quarkus CDI
        this.contentExtractor = contentExtractor; // normally not null in Quarkus CDI
        this.onlyTextExtractionStrategy = onlyTextExtractionStrategy; // normally not null in Quarkus CDI
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        if (properties.tocsToTag() == null || properties.tocsToTag().isEmpty()) {
            return document;
        }
        logger.debug("Table of contents fixing requested");

        // get structure tree
        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot fix requested table of " +
                                              "contents."));
            return document;
        }

        // Lists holding an invalid tag are dropped whole rather than trimmed, so the size
        // comparison below counts rejected lists. Empty lists are dropped without a warning.
        List<List<ParagraphTag>> validatedTOCs = validateRequestedTOCs(document, properties.tocsToTag());
        if (properties.tocsToTag().size() != validatedTOCs.size()) {
            logger.debug(protocol.writeWarning("Not all requested table of contents are valid, processing only valid " +
                                               "tocs."));
        }
        if (validatedTOCs.isEmpty()) {
            logger.debug("No valid table of contents to fix found, skipping table of contents fixing.");
            return document;
        }

        // processStructureTree removes each list from validatedTOCs once it is tagged, so whatever
        // is left afterwards was not found.
        processStructureTree(document, structureTreeRoot, validatedTOCs);

        // Always true when some requested list was not matched. The early return above ensures the
        // list was non-empty before processing.
        if (!validatedTOCs.isEmpty()) {
            logger.warn(protocol.writeWarning("Not all requested table of contents were fixed, some tocs were not " +
                                              "found in the document."));
        }
        return document;
    }

    private void processStructureTree(PDDocument document, PDStructureTreeRoot root,
                                      List<List<ParagraphTag>> tocsToTag) {
        for (Object node : root.getKids()) {
            if (node instanceof PDStructureElement element) {
                processStructureTreeNode(document, element, tocsToTag);
            }
        }
    }

    private void processStructureTreeNode(PDDocument document, PDStructureElement node,
                                          List<List<ParagraphTag>> tocsToTag) {
        if (node == null) {
            return;
        }

        // Stops the walk early once every requested list has been tagged.
        if (tocsToTag.isEmpty()) {
            return; // No more table of contents to process
        }

        // The paragraph is checked before its kids are walked. A match inserts a container into
        // the parent, not into this node, so this node's own kid list is unchanged during the
        // loop.
        if ("P".equals(node.getStructureType())) {
            processParagraphForTOC(document, node, tocsToTag);
        }

        List<Object> kids = node.getKids();
        for (Object kid : kids) {
            if (kid instanceof PDStructureElement childElement) {
                processStructureTreeNode(document, childElement, tocsToTag);
            }
        }
    }

    /**
     * Returns true only when the whole list was found and regrouped. Any missing piece leaves the
     * tree untouched.
     */
    private boolean processParagraphForTOC(PDDocument document, PDStructureElement element,
                                           List<List<ParagraphTag>> tocsToTag) {
        String text = contentExtractor.extractContentFromPdfStructNode(element, false, true, false,
                                                                       onlyTextExtractionStrategy, false);
        if (text == null || text.trim().isEmpty()) {
            return false;
        }

        String trimmedText = text.trim();

        // 1. Find the page number of the paragraph
        int pageNumber = getPageForParagraph(document, element);
        if (pageNumber == -1) {
            return false; // Be defensive when page number is not found
        }

        PDStructureNode parentNode = element.getParent();
        if (parentNode == null) {
            return false; // No parent node, cannot process further
        }

        // 2. Find matching Table of Contents to tag (by the first entry)
        List<ParagraphTag> matchingTocTagList = tryFindMatchingTOCtoTag(tocsToTag, trimmedText, pageNumber);
        if (matchingTocTagList == null) {
            return false; // No matching table of contents found
        }

        // 3. Retrieve all paragraphs expected in the table of contents and check if all were found
        List<PDStructureElement> items = getParagraphsForTOC(element, parentNode, matchingTocTagList);
        if (items.size() != matchingTocTagList.size()) {
            return false; // Not all table of content paragraphs found, cannot tag TOC index
        }

        // 4. Tag the table of contents, by creating a container element in the parent node
        ParagraphTag firstTocTag = matchingTocTagList.getFirst();
        // The container takes its tag from the first entry only. Validation guarantees each
        // entry's tag is "TOC" or "Index", but entries may still differ from one another.
        PDStructureElement tocContainerElement = new PDStructureElement(firstTocTag.tag(), parentNode);
        // Inserting before the first paragraph keeps the container at that paragraph's position
        // once the items are moved out of the parent.
        parentNode.insertBefore(tocContainerElement, element);

        if (firstTocTag.tag().equals("Index")) {
            addParagraphsToIndexList(tocContainerElement, items, parentNode);
        } else /* TOC */ {
            addParagraphsToTableOfContents(tocContainerElement, items, parentNode);
        }

        logger.debug(protocol.writeInformation(String.format(
                "Fixed TOC structure: tag=%s, first entry='%s', page=%d", firstTocTag.tag(), trimmedText, pageNumber),
                                               tocContainerElement));

        // Removal happens by identity or equality of the list. This shrinks the shared list that
        // the enclosing walk checks.
        tocsToTag.remove(matchingTocTagList); // Remove the TOC from the list of tocs to tag

        return true;
    }

    private List<PDStructureElement> getParagraphsForTOC(final PDStructureElement element,
                                                         final PDStructureNode parentNode,
                                                         final List<ParagraphTag> matchingToc) {
        List<PDStructureElement> items = new ArrayList<>();
        // Compares underlying COS objects, because kid wrappers may be fresh instances that are
        // not identical to element.
        int indexOfFirstItem = findKidIndex(parentNode, element);
        if (indexOfFirstItem == -1) {
            return Collections.emptyList(); // Cannot find the first item, cannot process further
        }
        items.add(element);
        List<Object> kids = parentNode.getKids();
        Set<Integer> seen = new HashSet<>(matchingToc.size());
        seen.add(indexOfFirstItem);
        // Starts at 1 because element already holds entry 0. The seen set stops two equal-text
        // entries from matching the same paragraph.
        for (int i = 1; i < matchingToc.size(); i++) {
            // index could probably be computed instead of searching: thisKidIndex + 1, +2 etc is okay,
            // if an entry should be missing in the tagged doc, we could possibly handle it by
            // moving the startindex + i and trying to find the next one
            PDStructureElement item = getNextChildByText(kids, indexOfFirstItem, matchingToc.get(i).text(), seen);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    private List<ParagraphTag> tryFindMatchingTOCtoTag(List<List<ParagraphTag>> tocsToTag, String trimmedText,
                                                       int pageNumber) {
        List<ParagraphTag> matchingToc = null;
        for (List<ParagraphTag> tocTagList : tocsToTag) {
            if (tocTagList.isEmpty()) {
                continue; // Skip empty lists
            }
            ParagraphTag firstTocTag = tocTagList.getFirst(); // Get the first tag of the list
            // the condition compares the paragraph text with the first tag text of the TOC,
            // dots, backslashes and whitespace differences are ignored; the page may differ by one
            if (cleanText(trimmedText).equals(cleanText(firstTocTag.text())) &&
                Math.abs(firstTocTag.pageNumber() - pageNumber) <= 1) {
                matchingToc = tocTagList; // Found a match for the first entry
                break;
            }
        }
        return matchingToc;
    }

    private static void addParagraphsToTableOfContents(PDStructureElement tocContainerElement,
                                                       List<PDStructureElement> items,
                                                       PDStructureNode parentNode) {
        // Each paragraph gets its own "TOCI" wrapper, in the order of the requested list, not in
        // document order.
        for (PDStructureElement item : items) {
            PDStructureElement tociStructElem = new PDStructureElement("TOCI", tocContainerElement);
            tocContainerElement.appendKid(tociStructElem);
            // Detaching before appending means each paragraph has exactly one parent.
            parentNode.removeKid(item);
            tociStructElem.appendKid(item);
        }
    }

    private static void addParagraphsToIndexList(PDStructureElement indexContainerElement,
                                                 List<PDStructureElement> items,
                                                 PDStructureNode parentNode) {
        // Index layout is Index > L > LI > LBody > P, with one LI per entry.
        PDStructureElement lStructElem = new PDStructureElement("L", indexContainerElement);
        indexContainerElement.appendKid(lStructElem);
        for (PDStructureElement item : items) {
            PDStructureElement liStructElem = new PDStructureElement("LI", lStructElem);
            lStructElem.appendKid(liStructElem);

            PDStructureElement lbodyStructElem = new PDStructureElement("LBody", liStructElem);
            liStructElem.appendKid(lbodyStructElem);

            parentNode.removeKid(item);
            lbodyStructElem.appendKid(item);
        }
    }

    @SuppressWarnings("DuplicatedCode")
    private PDPage getLastPageOfMCRs(PDStructureElement element) {
        List<Object> kids = element.getKids();
        PDPage lastPage = null;
        for (Object kid : kids) {
            switch (kid) {
                case PDMarkedContentReference mcr -> lastPage = PdfStructureTreeUtils.getPageOfNode(element, mcr);
                // A bare MCID carries no page of its own, so the element's page is used.
                case Integer mcid -> lastPage = element.getPage();
                case PDStructureElement structElement -> {
                    PDPage childLastPage = getLastPageOfMCRs(structElement);
                    if (childLastPage != null) {
                        lastPage = childLastPage;
                    }
                }
                default -> {
                    // Do nothing
                }
            }
        }
        return lastPage;
    }


    private int getPageForParagraph(PDDocument document, PDStructureElement element) {
        PDPage lastPage = getLastPageOfMCRs(element);
        // Returns -1 when the page cannot be resolved, and callers then skip the paragraph.
        return PdfStructureTreeUtils.getPageNumber(document, lastPage);
    }

    /**
     * Normalizes text so that, for example, "Intro....12" and "Intro 12" both become "Intro 12".
     * Any trailing digits are split off with one space, so "Intro12" also becomes "Intro 12".
     */
    private String cleanText(String input) {
        String cleanedText = input
                .replaceAll("[.\\s\\\\]+", " ") // Replace runs of dots, backslashes and whitespace with one space
                .trim();

        Pattern pattern = Pattern.compile("(.*?)(\\d+)$");
        Matcher matcher = pattern.matcher(cleanedText);

        // Reassemble the input by joining the matched groups with a space
        if (matcher.find()) {
            String textPart = matcher.group(1).trim();
            String numberPart = matcher.group(2);
            return textPart + " " + numberPart;
        } else {
            // Return the cleaned text if no trailing number is found
            return cleanedText;
        }
    }

    /**
     * Finds the next child structure element in the list of kids that matches the given search text. The method iterates
     * through the list starting from the specified index, checking each element to see if it is a paragraph and if its
     * cleaned text matches the cleaned search text.
     *
     * @param kids       the list of kids (child nodes) of the parent structure node
     * @param startIndex the index in the list to start searching from
     * @param searchText the text to search for (ignoring dots, backslashes and whitespace differences)
     * @param seen       the indices already matched; a match is added to it
     *
     * @return the matching PDStructureElement if found, otherwise null
     */
    private PDStructureElement getNextChildByText(List<Object> kids, int startIndex, String searchText,
                                                 Set<Integer> seen) {
        // Starts at startIndex, which is already in seen, so the first paragraph is never matched
        // again.
        for (int i = startIndex; i < kids.size(); i++) {
            if (seen.contains(i)) {
                continue; // skip already seen elements
            }
            // Only "P" kids are compared. Marked-content references and integers in the kid list
            // are skipped.
            if (kids.get(i) instanceof PDStructureElement kid && kid.getStructureType().equals("P")) {
                String text = contentExtractor.extractContentFromPdfStructNode(kid, false, true, false,
                                                                               onlyTextExtractionStrategy, false);
                if (text != null) {
                    String cleanedText = cleanText(text);
                    // Compare the cleaned text with the cleaned search text
                    if (cleanedText.equals(cleanText(searchText))) {
                        seen.add(i); // Mark this index as seen
                        return kid; // Found a matching paragraph
                    }
                }
            }
        }
        return null; // No matching paragraph found
    }

    @Override
    public String getName() {
        return "Fix table of contents structure";
    }

    private List<List<ParagraphTag>> validateRequestedTOCs(PDDocument document,
                                                           List<List<ParagraphTag>> tocsToTag) {
        ArrayList<List<ParagraphTag>> validatedTOCs = new ArrayList<>();
        for (List<ParagraphTag> tocTagList : tocsToTag) {
            if (tocTagList.isEmpty()) {
                continue;
            }
            List<ParagraphTag> validatedTOC = new ArrayList<>();
            boolean valid = true;
            for (ParagraphTag tocTag : tocTagList) {
                // validate and also register namespace if tag is namespaced
                // only valid ones will be fixed (processed)
                String cleanedTag = ParagraphTagValidator.cleanTagName(document, tocTag, ALLOWED_STANDARD_TYPES);
                if (cleanedTag != null) {
                    validatedTOC.add(
                            new ParagraphTag(tocTag.text(), tocTag.pageNumber(), cleanedTag, tocTag.occurrence()));
                } else {
                    logger.warn(protocol.writeWarning(
                        ("Requested fixing of table of contents with tag %s and text \"%s\" not possible due to " +
                         "invalid parameter, only Index and TOC are supported.").formatted(tocTag.tag(),
                                                                                           tocTag.text())));
                    valid = false;
                }
            }
            if (valid) {
                validatedTOCs.add(validatedTOC);
            }
        }
        return validatedTOCs;
    }

    private int findKidIndex(PDStructureNode parent, PDStructureElement element) {
        List<Object> kids = parent.getKids();

        for (int i = 0; i < kids.size(); i++) {
            Object kid = kids.get(i);
            if (kid instanceof PDStructureElement) {
                if (((PDStructureElement) kid).getCOSObject().equals(element.getCOSObject())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * A no-argument constructor that the client proxy subclass needs. Instances built this way
     * have null collaborators.
     */
    public PDFUATOCIndexContentFixerStep() {}
}
