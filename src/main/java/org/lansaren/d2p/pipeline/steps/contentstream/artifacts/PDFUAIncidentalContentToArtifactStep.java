package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Detect when a tag in the structure tree only has children which are empty text nodes and only need a single
 * marked content chunk on the same page as children and parent. And when the actual chunk is just a hyphen
 * '-' or consists of whitespace only, but only for the same limited tags. Convert found marked content information
 * with the hyphen or whitespace to artifacts. In the same pass create a list with found structure tree nodes which
 * then only have children with marked content information which equal empty text nodes.
 * They can be removed from the document as children only holding MCIDs referencing chunks with hyphens and/or whitespace only.
 */
@RequestScoped
public class PDFUAIncidentalContentToArtifactStep implements D2PPDFUAFixerStep {


  /**
   * The set is package-private and unmodifiable. Its tag names are compared as strings, so
   * spelling and case must match the structure types exactly.
   */
  private static final Logger logger = Logger.getLogger(PDFUAIncidentalContentToArtifactStep.class);

  final static Set<String> TAGS_TO_INVESTIGATE = Set.of(
    "H", "H1", "H2", "H3", "H4", "H5", "H6",
    "P", "Lbl", "Quote", "Note", "Code",
    "Reference", "BibEntry", "Annot", "Span");
  /**
   * Service for extracting MCID and related content from the various sources of PDFs.
   */
  @Inject
  PageMCIDContentProvider pageMCIDContentProvider;
  @Inject
  D2PFixerProtocolBuilder protocol;

  @Inject
  StructureNodeContentExtractor structureNodeContentExtractor;

  @Inject
  OnlyTextExtractionStrategy onlyTextExtractionStrategy;
  @Inject
  MeterRegistry meterRegistry;

  @Override
  public PDDocument apply(PDDocument document, ConversionProperties conversionProperties) {
    logger.debug("Converting MCIDs with '-' or whitespace text to artifacts");
    PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
    if (structureTreeRoot == null) {
      logger.warn(protocol.writeWarning("No structure tree found in document, cannot convert incidental content to artifacts."));
      return document;
    }
    Map<PDPage, Set<Integer>> pageRemovedIncidentalMcids = new HashMap<>();

    // 1. Analyse the structure tree and collect empty tags
    Timer.Sample treeAnalysisSample = Timer.start(meterRegistry);
    // Empty tags are collected once for the whole document, before any page is rewritten, so the
    // analysis sees the original content.
    IncidentalContentCollector incidentalContentCollector =
      new IncidentalContentCollector(document,
        pageMCIDContentProvider,
        structureNodeContentExtractor,
        onlyTextExtractionStrategy);
    Set<PDStructureElement> emptyTags = incidentalContentCollector.getTagsWithNoChildren();
    treeAnalysisSample.stop(meterRegistry.timer("d2p.incidental.tree-analysis"));

    for (PDPage page : document.getPages()) {
      // 2. Collect incidental content on the page
      Timer.Sample collectSample = Timer.start(meterRegistry);
      // The collector supplies a new mutable map for each page, and the converter empties it as it
      // works.
      Map<Integer, IncidentalContentCollector.IncidentalContentType> incidentalContent =
        incidentalContentCollector.collectIncidentalContent(page);
      collectSample.stop(meterRegistry.timer("d2p.incidental.collect-page"));
      if (incidentalContent.isEmpty()) {
        if (logger.isDebugEnabled()) {
          logger.debugf("No incidental content found on page %s", PdfStructureTreeUtils.getPageNumberDesc(document, page));
        }
        continue;
      }

      // 3. Convert the incidental contents in the contentstream to artifact marked content operators
      Timer.Sample rewriteSample = Timer.start(meterRegistry);
      var converter = new MarkedContentToArtifactConverter(document, page, incidentalContent, protocol);
      Set<Integer> convertedMcids = converter.convert();
      rewriteSample.stop(meterRegistry.timer("d2p.incidental.rewrite-page"));

      if (!convertedMcids.isEmpty()) {
        if (logger.isDebugEnabled()) {
          logger.debugf("Converted MCIDs %s to artifacts on page %s", convertedMcids, PdfStructureTreeUtils.getPageNumberDesc(document, page));
        }
        // Ensure artifacts are not found on subsequent steps
        pageMCIDContentProvider.invalidatePageRenderResultsForMCIDs(page, convertedMcids);
        // Only pages with at least one conversion are recorded. Pages where nesting blocked every
        // candidate add nothing to the map.
        pageRemovedIncidentalMcids.put(page, convertedMcids);
      }
    }
    // 4. remove converted MCIDs and empty tags from the structure tree
    if (!pageRemovedIncidentalMcids.isEmpty() || !emptyTags.isEmpty()) {
      if (logger.isDebugEnabled()) {
        logger.debugf("Removing %s and empty tags %s from the document and cleaning up structure tree", String.join(",", pageRemovedIncidentalMcids.entrySet().stream().map(e -> String.format("MCIDs %s: %s", PdfStructureTreeUtils.getPageNumberDesc(document, e.getKey()), e.getValue())).toList()), String.join(",", emptyTags.stream().map(PDStructureElement::getStructureType).toList()));
      }
      var structureTreeNodeCleaner = new StructureTreeNodeCleaner(protocol, document);
      structureTreeNodeCleaner.cleanUpRemovedEntriesFromStructureTree(pageRemovedIncidentalMcids, emptyTags);
    }
    return document;
  }

  @Override
  public EnumSet<DocumentPart> requiredDocumentParts() {
    // Both parts are declared because the step reads the structure tree and replaces page content
    // streams.
    return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
  }

  @Override
  public String getName() {
    return "Convert incidental content to artifacts";
  }

}
