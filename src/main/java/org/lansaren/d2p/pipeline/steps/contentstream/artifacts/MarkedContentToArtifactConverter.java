package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.contentstream.PDContentStream;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.pattern.PDAbstractPattern;
import org.apache.pdfbox.pdmodel.graphics.pattern.PDTilingPattern;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.BeginMarkedContentSequenceOperator;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.ContentStreamAnalysisResult;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.ContentStreamOperator;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.EndMarkedContentSequenceOperator;
import org.lansaren.d2p.contentextraction.contentstream.ContentStreamOperatorParser.MiscContentStreamOperator;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Converts marked-content sequences to artifacts within a PDF content stream.
 * <p>
 * This class handles the actual manipulation of PDF content streams, converting identified incidental content
 * marked-content sequences into artifact form (BMC /Artifact ... EMC).
 * </p>
 */
class MarkedContentToArtifactConverter {
  /**
   * The map is shared with the caller and shrinks as each begin marker is handled, so an MCID is
   * tried at most once across the page and all nested forms and patterns. Whatever is left after
   * convert() is the content that was never found or could not be converted.
   */
  private final Logger logger = Logger.getLogger(MarkedContentToArtifactConverter.class);
  private final D2PFixerProtocolBuilder protocol;
  private final PDDocument document;
  private final PDPage page;
  private int pageNumber;
  /**
   * MCIDs which need to be converted. Removed when they have been handled.
   */
  private final Map<Integer, IncidentalContentCollector.IncidentalContentType> incidentalContent;
  /** MCIDs which have successfully been converted */
  private final Set<Integer> convertedMcids = new HashSet<>();
  /** MCIDs whose conversion has been written to a content stream */
  private final Set<Integer> writtenMcids = new HashSet<>();
  /** Track processed resources to avoid processing them again */
  private final Set<Object> processedResources = new HashSet<>();

  /// Converter constructor
  public MarkedContentToArtifactConverter(PDDocument document, PDPage page,
                                          Map<Integer, IncidentalContentCollector.IncidentalContentType> incidentalContent, D2PFixerProtocolBuilder protocol) {
    this.document = document;
    this.page = page;
    this.incidentalContent = incidentalContent;
    this.protocol = protocol;
  }

  /**
   * Performs the conversion of incidental content to artifacts
   *
   * @return the successfully converted MCIDs
   */
  public Set<Integer> convert() {
    // An empty map returns the shared empty set and leaves the page content untouched.
    if (!incidentalContent.isEmpty()) {
      try {
        pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
        convertedMcids.clear();
        writtenMcids.clear();

        // Process page content stream
        var newTokens = rewriteContentStreamWithArtifacts(page);
        // The page gets a fresh stream instead of an overwrite of its existing one. Pages with
        // several content streams are replaced by this single stream, which is written from the
        // tokens of the whole parsed page.
        var newContents = new PDStream(document);
        writeTokensToStream(newContents, newTokens);
        page.setContents(newContents);
        writtenMcids.addAll(convertedMcids);

        // Process resources (XObjects and patterns)
        processResources(page.getResources());

        // Anything still in the map was either never seen in any stream or lies in a resource that
        // was not reached.
        if (!incidentalContent.isEmpty()) {
          logger.debug(protocol.writeWarning("Not all found incidental content could be converted to artifacts", page) + " " + incidentalContent);
        }
        return convertedMcids;
      } catch (IOException e) {
        // On an IOException, only MCIDs whose rewritten streams were already written before the
        // failure are reported.
        logger.warn(protocol.writeWarning("Failed to process page for incidental content replacement", page), e);
        return writtenMcids;
      }
    }
    // An empty result here means nothing was converted because the map was empty.
    return Collections.emptySet();
  }

  private void processResources(PDResources resources) throws IOException {
    // Recursion stops early once every MCID has been handled, which spares parsing the remaining
    // resources.
    if (resources == null || incidentalContent.isEmpty()) {
      return;
    }

    // Process XObjects (including Form XObjects)
    for (COSName name : resources.getXObjectNames()) {
      PDXObject xobject = resources.getXObject(name);
      // Tracking by object identity guards against forms that are shared between resource
      // dictionaries and against self-referencing forms, which would otherwise cause endless
      // recursion or a second rewrite.
      if (xobject instanceof PDFormXObject formXObject && !processedResources.contains(formXObject)) {
        // Process this Form XObject's content stream
        List<Object> newTokens = rewriteContentStreamWithArtifacts(formXObject);
        // Form XObjects and patterns are rewritten in place inside their existing stream, so every
        // page using the same form sees the change.
        writeTokensToStream(formXObject.getContentStream(), newTokens);
        writtenMcids.addAll(convertedMcids);
        // The form is marked only after it has been rewritten. A nested form that refers back to
        // this one is therefore skipped only after this rewrite is done.
        processedResources.add(formXObject);

        // Recursively process nested resources
        processResources(formXObject.getResources());
      }
    }
    // Process patterns (including Tiling Patterns)
    for (COSName name : resources.getPatternNames()) {
      PDAbstractPattern pattern = resources.getPattern(name);
      if (pattern instanceof PDTilingPattern tilingPattern && !processedResources.contains(tilingPattern)) {
        // Process this Tiling Pattern's content stream
        var newTokens = rewriteContentStreamWithArtifacts(tilingPattern);
        writeTokensToStream(tilingPattern.getContentStream(), newTokens);
        writtenMcids.addAll(convertedMcids);
        processedResources.add(tilingPattern);

        // Recursively process nested resources
        processResources(tilingPattern.getResources());
      }
    }
  }

  /**
   * Rewrites a PDF content stream by replacing incidental content sequences with proper artifact markers.
   * <p>
   * This method processes the content stream of a PDF page, identifying marked-content sequences
   * that correspond to incidental content as identified during collection phase.
   * For these sequences, it replaces the begin marker with an artifact marker (BMC /Artifact);
   * the end marker (EMC) is kept.
   * </p>
   *
   * @param contentStream the content stream to process (page, form XObject, or tiling pattern)
   * @return a list of tokens representing the modified content stream
   */
  private List<Object> rewriteContentStreamWithArtifacts(PDContentStream contentStream) throws IOException {
    // Parse content stream into tokens
    var contentStreamParser = new ContentStreamOperatorParser(pageNumber);
    ContentStreamAnalysisResult analysis = contentStreamParser.parseContentStream(contentStream);

    // Process the content
    var newTokens = new ArrayList<Object>();
    for (ContentStreamOperator contentStreamOperator : analysis.operators()) {
      // The switch has no default branch, so the parser's operator type is expected to be a sealed
      // hierarchy of these three kinds.
      switch (contentStreamOperator) {
        case BeginMarkedContentSequenceOperator beginOp -> {
          // beginOp.mcid() is looked up by value, so it must match the Integer keys produced by
          // the collector.
          if (incidentalContent.containsKey(beginOp.mcid())) {
            // Check if all logically nested MCIDs are already converted or also incidental
            if (!beginOp.relatedMcids().isEmpty() &&
              !beginOp.relatedMcids().stream().allMatch(mcid -> incidentalContent.containsKey(mcid) || convertedMcids.contains(mcid))) {
              // Log warning and skip conversion for this MCID
              String description = incidentalContent.get(beginOp.mcid()).getDescription();
              logger.warnf("Sequence for MCID %d for %s is nested in sequence with MCIDs %s on page %d, not converting to artifact",
                beginOp.mcid(), description, beginOp.relatedMcids(), pageNumber);
              // The return value here goes only to the protocol and is not logged, unlike the
              // other warnings.
              protocol.writeWarning(String.format("Could not convert %s to artifact due to nesting in the PDF content stream", description), page);
              // Keep the original operator
              addOperatorToTokenList(beginOp, newTokens);
            } else {
              // Convert to artifact
              convertIncidentalContentToArtifact(beginOp.mcid(), newTokens);
            }
            // remove from incidental content, so that it is not tried again if this is found in another nested form xobject/pattern
            incidentalContent.remove(beginOp.mcid());
          } else {
            // Keep original sequence for non-incidental content
            addOperatorToTokenList(beginOp, newTokens);
          }
        }
        // EMC is always copied unchanged, so each rewritten BMC /Artifact is still closed by the
        // original end marker and the nesting stays balanced.
        case EndMarkedContentSequenceOperator operator -> addOperatorToTokenList(operator, newTokens);
        case MiscContentStreamOperator miscContentStreamOperator -> addOperatorToTokenList(miscContentStreamOperator, newTokens);
      }
    }

    // Trailing operands with no operator are kept so the rewrite does not drop bytes the parser
    // could not pair with an operator.
    if (!analysis.leftOverTokens().isEmpty()) {
      newTokens.addAll(analysis.leftOverTokens());
    }
    return newTokens;
  }

  /**
   * adds the COSBase arguments and the operator to the provided list
   *
   * @param operator  the operator to add
   * @param newTokens to list to be added to
   */
  private static void addOperatorToTokenList(ContentStreamOperator operator, List<Object> newTokens) {
    // Operands go before the operator, following content stream postfix syntax.
    newTokens.addAll(operator.arguments());
    newTokens.add(operator.operator());
  }

  /**
   * Converts a marked-content sequence to an artifact by replacing its begin marker.
   *
   * @param mcid      the Marked Content ID of the content to convert
   * @param newTokens the list of tokens representing the -very- current state of the content stream  to modify in place
   */
  private void convertIncidentalContentToArtifact(int mcid, List<Object> newTokens) {
    // This is a defensive check, since the caller has already tested the key.
    if (!incidentalContent.containsKey(mcid)) {
      return;
    }

    // Replace with BMC /Artifact
    newTokens.add(COSName.ARTIFACT);
    newTokens.add(Operator.getOperator("BMC"));
    String description = incidentalContent.get(mcid).getDescription();
    logger.debugf("Converted MCID %d of incidental %s on page %d to artifact",
      (Object) mcid, description, pageNumber);
    protocol.writeInformation(String.format("Converted %s to artifact", description), page);
    convertedMcids.add(mcid);
  }

  /**
   * Converts content stream tokens back to a PDF stream.
   *
   * @param stream    the PDStream to write to
   * @param newTokens the list of tokens to write to the stream
   * @throws IOException if there is an error writing to the stream
   */
  private void writeTokensToStream(PDStream stream, List<Object> newTokens) throws IOException {
    // Closing the stream in try-with-resources completes the Flate-encoded data and the stream's
    // Filter entry.
    try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
      var contentStreamWriter = new ContentStreamWriter(out);
      contentStreamWriter.writeTokens(newTokens);
    }
  }
}
