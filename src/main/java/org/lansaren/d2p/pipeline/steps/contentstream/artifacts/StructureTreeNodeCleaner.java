package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Tries to clean up the structure tree by removing kids whose marked content was turned into
 * artifacts and elements that are empty after the incidental content to artifact handling.
 *
 * <p>Helper class for {@link PDFUAIncidentalContentToArtifactStep}.
 */
class StructureTreeNodeCleaner {

  /**
   * Removals are only logged at debug level, but each one also goes through the protocol builder
   * so it shows up in the fixer report.
   */
  private static final Logger logger = Logger.getLogger(StructureTreeNodeCleaner.class);

  private final D2PFixerProtocolBuilder protocol;
  private final PDDocument document;

  public StructureTreeNodeCleaner(D2PFixerProtocolBuilder protocol, PDDocument document) {
    this.protocol = protocol;
    this.document = document;
  }

  /**
   * Both inputs may be null or empty. Removed MCIDs are taken out of the page sets passed in, so
   * the caller's map is changed, and the empty-tag set is only copied as COS objects.
   */
  void cleanUpRemovedEntriesFromStructureTree(
      Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids, Set<PDStructureElement> emptyTags) {
    if ((pageRemovedIncidentalMcids == null || pageRemovedIncidentalMcids.isEmpty())
        && (emptyTags == null || emptyTags.isEmpty())) {
      return;
    }

    Map<PDPage, Set<Integer>> removedMcids =
        pageRemovedIncidentalMcids != null ? pageRemovedIncidentalMcids : Map.of();
    // Elements are compared by their COS dictionaries, so two wrapper objects over the same
    // dictionary count as one entry.
    Set<COSBase> emptyTagsForComparison =
        emptyTags != null
            ? new HashSet<COSBase>(emptyTags.stream().map(PDStructureNode::getCOSObject).toList())
            : new HashSet<COSBase>();
    PDStructureTreeRoot root = document.getDocumentCatalog().getStructureTreeRoot();
    // The root kids are copied so that removing a kid while looping does not change the list being
    // walked.
    List<Object> kids = new ArrayList<>(root.getKids());
    for (Object kid : kids) {
      switch (kid) {
        case PDStructureElement element -> {
          boolean hasContent =
              cleanUpRemovedEntriesInElementAndCheckForRemoval(
                  element, removedMcids, emptyTagsForComparison);
          // Only element types in TAGS_TO_INVESTIGATE are removed. Empty elements of other types
          // stay in the tree as they are.
          if (!hasContent
              && PDFUAIncidentalContentToArtifactStep.TAGS_TO_INVESTIGATE.contains(
                  element.getStructureType())) {
            root.removeKid(element);
            // The removed element is dropped from the empty-tag set so later checks no longer
            // treat it as pending.
            emptyTagsForComparison.remove(element.getCOSObject());
            PDPage page = PdfStructureTreeUtils.getPageOfNode(element);
            logRemovalFromTree(
                element,
                page,
                "Removed structure element %s %s from root because it is empty after converting incidental content to artifacts");
          }
        }
        // Kids of the root that are not structure elements are left untouched.
        default -> {}
      }
    }
  }

  /**
   * Cleans up an element by removing all marked content references and IDs that have been turned
   * into artifacts from the structure tree, thereby avoiding structure tree syntax errors.
   *
   * @param element the element
   * @param pageRemovedIncidentalMcids the remaining MCIDs for each page
   * @param emptyTags the empty tags still to be handled
   * @return true if the element structure tree entry should be kept, false if it is empty after
   *     the cleanup and has no other descriptive text
   */
  private boolean cleanUpRemovedEntriesInElementAndCheckForRemoval(
      PDStructureElement element,
      Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids,
      Set<COSBase> emptyTags) {

    // With nothing left to remove there is nothing to clean, so the element is kept without
    // walking its subtree.
    if (element == null || pageRemovedIncidentalMcids.isEmpty() && emptyTags.isEmpty()) {
      return true;
    }

    // The kids are copied because removeKid changes the element's own kid list during the loop.
    List<Object> kids = new ArrayList<>(element.getKids());
    if (kids.isEmpty()) {
      // An empty tag is OK when it has some other descriptive property.
      return hasOtherText(element);
    }

    boolean hasContent = false;
    // Every kid is visited, even after a kept one is found, so that all converted MCIDs in the
    // subtree get removed.
    for (Object kid : kids) {
      boolean keepKid =
          processKidAndCheckIfEmpty(kid, element, pageRemovedIncidentalMcids, emptyTags);
      if (keepKid) {
        // Need only one kid to be ok if the document lost many other items
        hasContent = true;
      }
    }

    return hasContent
        || hasOtherText(
            element); // if the tag had held MCIDs it may now not have any but still has other
    // descriptive text in which case it should remain, but if there are
    // none and no more sub elements then it no longer makes sense to keep it
    // anyway.
  }

  private boolean processKidAndCheckIfEmpty(
      Object kid,
      PDStructureElement element,
      Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids,
      Set<COSBase> emptyTags) {
    boolean keep;
    switch (kid) {
      case PDStructureElement childElement -> {
        // The page is looked up before the child is removed, so the log entry can still name the
        // page.
        PDPage page = PdfStructureTreeUtils.getPageOfNode(childElement);
        boolean childHasContent =
            cleanUpRemovedEntriesInElementAndCheckForRemoval(
                childElement, pageRemovedIncidentalMcids, emptyTags);
        // A child is removed only when it ended up empty and its type is one of the investigated
        // tags. Otherwise it counts as content of the parent.
        if (!childHasContent
            && PDFUAIncidentalContentToArtifactStep.TAGS_TO_INVESTIGATE.contains(
                childElement.getStructureType())) {
          element.removeKid(childElement);
          emptyTags.remove(childElement.getCOSObject());
          logRemovalFromTree(
              childElement,
              page,
              "Removed element from structure tree because it is empty after converting incidental content to artifacts");
        } else {
          keep = true;
          break;
        }
        keep = false;
      }
      // A bare integer kid is an MCID on the element's own page, so it is looked up against that
      // page's set of converted MCIDs.
      case Integer mcid -> {
        PDPage page = PdfStructureTreeUtils.getPageOfNode(element);
        int pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
        if (isMCIDOnPage(mcid, page, pageRemovedIncidentalMcids)) {
          element.removeKid(COSInteger.get(mcid));
          // Removing the MCID from the page set means a later reference to the same MCID on that
          // page is kept rather than removed twice.
          pageRemovedIncidentalMcids.get(page).remove(mcid);
          logger.debugf(
              "Removed MCID %d in element %s on page %d from structure tree",
              (Object) mcid, element.getStructureType(), pageNumber);
          keep = false;
        } else {
          keep = true;
        }
      }
      case PDMarkedContentReference mcr -> {
        // A marked-content reference may name its own page, so that page is used instead of the
        // element's page.
        PDPage page = PdfStructureTreeUtils.getPageOfNode(element, mcr);
        int pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
        if (isMCIDOnPage(mcr, page, pageRemovedIncidentalMcids)) {
          element.removeKid(mcr);
          pageRemovedIncidentalMcids.get(page).remove(mcr.getMCID());
          logger.debugf(
              "Removed MCR for MCID %d in element %s on page %d from structure tree",
              (Object) mcr.getMCID(), element.getStructureType(), pageNumber);
          keep = false;
        } else {
          keep = true;
        }
      }
      default -> {
        keep = true;
      }
    }
    return keep;
  }

  private static boolean isMCIDOnPage(
      PDMarkedContentReference mcr,
      PDPage elementPage,
      Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids) {
    Set<Integer> convertedMcids = pageRemovedIncidentalMcids.get(elementPage);
    return convertedMcids != null && convertedMcids.contains(mcr.getMCID());
  }

  private static boolean isMCIDOnPage(
      Integer mcid,
      PDPage elementPage,
      Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids) {
    Set<Integer> convertedMcids = pageRemovedIncidentalMcids.get(elementPage);
    return convertedMcids != null && convertedMcids.contains(mcid);
  }

  /**
   * Title, alternate description and actual text all count as descriptive text. Null and blank
   * values do not count.
   */
  private boolean hasOtherText(PDStructureElement element) {
    return element.getTitle() != null
        && !element.getTitle().isBlank()
        || element.getAlternateDescription() != null
            && !element.getAlternateDescription().isBlank()
        || element.getActualText() != null
            && !element.getActualText().isBlank();
  }

  private void logRemovalFromTree(PDStructureElement childElement, PDPage page, String message) {
    logger.debug(protocol.writeInformation(message, page, childElement));
  }
}
