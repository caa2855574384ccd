package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.jboss.logging.Logger;

/**
 * Helper class collecting MCID of certain types of content, that is ignored when processing the
 * files content stream.
 */
class IncidentalContentCollector {

  /**
   * Type of MCID content that needs to be ignored
   */
  enum IncidentalContentType {
    HYPHEN, WHITESPACE;

    public String getDescription() {
      return switch (this) {
        case HYPHEN -> "end of line hyphen";
        case WHITESPACE -> "whitespace";
      };
    }
  }


  private static final Logger logger = Logger.getLogger(IncidentalContentCollector.class);

  private final PDDocument document;
  private final PageMCIDContentProvider pageMCIDContentProvider;
  private final StructureNodeContentExtractor structureNodeContentExtractor;
  private final OnlyTextExtractionStrategy onlyTextExtractionStrategy;

  /**
   * Important note: you have to keep analyzeStructureTree() and pageAnalysis in sync.
   * MCID included in pageAnalysis must match those included in the structure tree after running
   * analyzeStructureTree().
   */
  private final Map<PDPage, MCIDAnalysis> pageAnalysis = new HashMap<>();

  /**
   * Collects instances of PDStructureElement that have no kids and no actual text, alternate
   * description or title.
   */
  private final Set<PDStructureElement> emptyTags = new HashSet<>();

  /**
   * Per page, the MCIDs reachable from the structure tree and the subset whose owning element
   * yields only blank content.
   */
  private record MCIDAnalysis(Set<Integer> referencedInStructure, Set<Integer> whitespaceOnly) {

    MCIDAnalysis() {
      this(new HashSet<>(), new HashSet<>());
    }
  }

  public IncidentalContentCollector(PDDocument document,
      PageMCIDContentProvider pageMCIDContentProvider,
      StructureNodeContentExtractor structureNodeContentExtractor,
      OnlyTextExtractionStrategy onlyTextExtractionStrategy) {

    this.document = document;
    this.pageMCIDContentProvider = pageMCIDContentProvider;
    this.structureNodeContentExtractor = structureNodeContentExtractor;
    this.onlyTextExtractionStrategy = onlyTextExtractionStrategy;
    // The whole tree is analysed once here, so pageAnalysis and emptyTags are complete before any
    // page is queried.
    analyzeStructureTree(document.getDocumentCatalog().getStructureTreeRoot());
  }

  Set<PDStructureElement> getTagsWithNoChildren() {
    return emptyTags;
  }

  ///  Structure tree analysis

  private void analyzeStructureTree(final PDStructureTreeRoot treeRoot) {
    for (var kid : treeRoot.getKids()) {
      // Because the root is a dictionary and not a structure class itself, we cannot assume that all kids
      // are structure element.
      if (!(kid instanceof PDStructureElement element)) {
        // Kids that are not structure elements are skipped, so MCIDs attached directly to the root
        // are never recorded.
        continue;
      }

      analyzeStructureElement(element);
    }
  }


  private void analyzeStructureElement(final PDStructureElement element) {
    // Collect all referenced MCIDs
    final var mcidInfos = collectMCIDReferences(element);
    for (MCIDInfo mcidInfo : mcidInfos) {
      recordReferencedMCID(mcidInfo.mcid(), mcidInfo.page());
    }

    if (PDFUAIncidentalContentToArtifactStep.TAGS_TO_INVESTIGATE.contains(element.getStructureType())) {
      // We're only interested in specific structure types as they may be used for artifacts but
      // we cannot be sure.
      analyzeElementContent(element, mcidInfos);
    }

    // Recursively process child structure elements
    for (var kid : element.getKids()) {
      if (kid instanceof PDStructureElement child) {
        analyzeStructureElement(child);
      }
    }
  }

  private List<MCIDInfo> collectMCIDReferences(final PDStructureElement element) {
    final var mcidInfos = new ArrayList<MCIDInfo>();
    PDPage elementPage = null;
    for (var kid : element.getKids()) {

      switch (kid) {
        case PDMarkedContentReference mcr: {
          var page = PdfStructureTreeUtils.getPageOfNode(element, mcr);
          // References whose page cannot be determined are dropped and never count as referenced.
          if (page != null) {
            mcidInfos.add(new MCIDInfo(mcr.getMCID(), page));
          }
          break;
        }
        case Integer mcid: {
          // A direct reference using the MCID does not store a page reference, in case multiple elements
          // need to access it to retrieve the elements page. If none has been determined for the parent,
          // we try to determine it and store it for reuse.
          if (elementPage == null) {
            // The page is looked up once per element and reused for all its integer MCID kids; if
            // the lookup fails, all of them are dropped.
            elementPage = PdfStructureTreeUtils.getPageOfNode(element);
          }
          if (elementPage != null) {
            mcidInfos.add(new MCIDInfo(mcid, elementPage));
          }
          break;
        }
        default: // do nothing
      }
    }
    return mcidInfos;
  }

  private void recordReferencedMCID(int mcid, final PDPage page) {
    final MCIDAnalysis analysis = pageAnalysis.computeIfAbsent(page, k -> new MCIDAnalysis());
    analysis.referencedInStructure.add(mcid);
  }

  private void analyzeElementContent(final PDStructureElement element, final List<MCIDInfo> mcidInfos) {
    // Handling here depends on content of an element, whereas recording is done for all MCID
    // referenced from the element (directly or indirectly via child nodes).
    if (isEmptyElement(element)) {
      this.emptyTags.add(element);
      return;
    }
    // Does the element contain any content?
    var content = structureNodeContentExtractor.extractContentFromPdfStructNode(element, true, false, true,
        onlyTextExtractionStrategy, true);
    // Blank content marks every MCID of the element as whitespace-only, including those reached
    // through non-element kids only.
    if (content.isBlank()) {
      for (var mcidInfo : mcidInfos) {
        recordWhitespaceOnlyMCID(element, mcidInfo.mcid(), mcidInfo.page());
      }
    }
  }

  private boolean isEmptyElement(PDStructureElement element) {
    return element.getKids().isEmpty()
        && (element.getActualText() == null || element.getActualText().isBlank())
        && (element.getAlternateDescription() == null || element.getAlternateDescription().isBlank())
        && (element.getTitle() == null || element.getTitle().isBlank());
  }

  private void recordWhitespaceOnlyMCID(PDStructureElement element, int mcid, PDPage page) {
    // Do not show duplicate errors when the same MCID is contained in multiple elements of the
    // same class
    final MCIDAnalysis analysis = pageAnalysis.computeIfAbsent(page, k -> new MCIDAnalysis());
    analysis.whitespaceOnly.add(mcid);

    if (logger.isDebugEnabled()) {
      final var pageNumber = PdfStructureTreeUtils.getPageNumber(this.document, page);
      logger.debugf("Collected MCID %d for page %d in element %s because it contains only whitespace",
          mcid, pageNumber, element.getStructureType());
    }
  }

  private record MCIDInfo(int mcid, PDPage page) {

  }

  ///  Incidental content detection
  Map<Integer, IncidentalContentType> collectIncidentalContent(final PDPage page) {
    var renderResult = pageMCIDContentProvider.getPageRenderResults(page);
    // Map of MCIDs that we determined as incidental and their type
    final Map<Integer, IncidentalContentType> incidentalContent = new HashMap<>();
    // A page missing from the analysis gets a fresh empty record, so nothing counts as referenced
    // and every rendered MCID may qualify as unreferenced whitespace.
    final MCIDAnalysis analysis = pageAnalysis.getOrDefault(page, new MCIDAnalysis());
    // MCID for text-only based on the page. We remove MCID from this set as we find them in
    // the context of renderResult as this allows us to discard incidental content explicitly found
    // in the context of other incidental content. Mainly to avoid reporting MCID without content
    // when they in fact result from removal of other incidental content.
    final var withoutContentMCIDs = new HashSet<>(analysis.whitespaceOnly());
    final var referencedInStructure = analysis.referencedInStructure();
    for (final var entry : renderResult.entrySet()) {
      var results = entry.getValue();
      // Check if the MCID in context contains nothing but a hyphen
      if (containsOnlyOneHyphen(results)) {
        incidentalContent.put(entry.getKey(), IncidentalContentType.HYPHEN);
      } else if (containsOnlyWhitespace(entry, page)) {
        incidentalContent.put(entry.getKey(), IncidentalContentType.WHITESPACE);
      } else if (!referencedInStructure.contains(entry.getKey())
          && renderResultsContainOnlyWhitespace(results)) {
        // An MCID that is not referenced by the content structure tree (directly, within structure
        // elements or indirectly as kids) and contains nothing but (invisible) content, can be
        // artifacted without issue.
        incidentalContent.put(
            entry.getKey(),
            IncidentalContentType.WHITESPACE
        );
      }
      // Every rendered MCID is removed whatever its classification, so only MCIDs that appear in
      // the structure but never render remain.
      withoutContentMCIDs.remove(entry.getKey());
    }
    // All remaining MCID that are contained in a structure element but do not contain content, are
    // ignored regardless of their order in the page content stream.
    for (final var mcid : withoutContentMCIDs) {
      incidentalContent.put(
          mcid,
          IncidentalContentType.WHITESPACE
      );
    }
    return incidentalContent;
  }

  boolean containsOnlyOneHyphen(List<PageMarkedContentExtractor.PdfMcrRenderResult> renderResults) {
    // Exactly one result is required; two hyphen results in one MCID do not count.
    return renderResults.size() == 1 && renderResults.stream().allMatch(result ->
        (result instanceof PageMarkedContentExtractor.TextRenderResult textResult)
            && textResult.text().equals("-"));
  }

  boolean containsOnlyWhitespace(
      Map.Entry<Integer, List<PageMarkedContentExtractor.PdfMcrRenderResult>> entry,
      PDPage page) {
    var analysis = this.pageAnalysis.get(page);
    // If the MCID contains only whitespace based on the pre-analysis of all content-streams.
    return analysis != null &&
        analysis.whitespaceOnly().contains(entry.getKey()) &&
        entry.getValue().stream().allMatch(r ->
            r instanceof PageMarkedContentExtractor.TextRenderResult ||
                r instanceof PageMarkedContentExtractor.PathRenderResult
        );
  }

  private boolean renderResultsContainOnlyWhitespace(
      List<PageMarkedContentExtractor.PdfMcrRenderResult> renderResults) {
    return renderResults.stream().allMatch(result -> {
      if (result instanceof PageMarkedContentExtractor.TextRenderResult textResult) {
        return textResult.text().isBlank();
      }
      // We may want to check if the path is somehow visible, but tbd.
      return (result instanceof PageMarkedContentExtractor.PathRenderResult);
    });
  }

}
