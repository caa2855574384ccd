/*
 * Adds a /Subtype of Header or Footer to /Pagination artifact property lists on one page, choosing
 * it from the /Attached edges. fixSubTypes parses the page content into operators, edits matching
 * property dictionaries and copies every operator back into a token list. It rewrites the page
 * stream only if something changed, then handles the form XObjects and tiling patterns reachable
 * from the resources the same way. madeChanges, currentOccurrence and processedResources are
 * shared by the page and all nested resources and are never reset, so a second fixSubTypes call on
 * the same instance would skip resources already seen.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.headerfooter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.contentstream.PDContentStream;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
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
 * Helper class for {@link PDFUAPaginationArtifactStep} which handles adding missing required sub
 * types for pagination artifacts.
 */
class PaginationSubTypeFixer {

  public static final String COSNAME_PAGINATION = "Pagination";
  public static final String COSNAME_HEADER = "Header";
  public static final String COSNAME_FOOTER = "Footer";
  public static final String COSNAME_TOP = "Top";
  public static final String COSNAME_BOTTOM = "Bottom";

  private final Logger logger = Logger.getLogger(PaginationSubTypeFixer.class);

  private final D2PFixerProtocolBuilder protocol;
  private final PDDocument document;
  private final PDPage page;
  private int pageNumber;
  /**
   * Holds forms and tiling patterns already rewritten; an entry is added before recursing, so a
   * resource that reaches itself again is not parsed twice and the recursion ends.
   */
  private final Set<Object> processedResources = new HashSet<>();
  /**
   * Counts every /Artifact marked-content start across the page and its resources; it appears only
   * in the debug message, where it gives the zero-based index of the artifact.
   */
  private int currentOccurrence = 0;
  private boolean madeChanges = false;

  public PaginationSubTypeFixer(
      PDDocument document, PDPage page, D2PFixerProtocolBuilder protocol) {
    this.document = document;
    this.page = page;
    this.protocol = protocol;
  }

  public boolean fixSubTypes() {
    try {
      pageNumber = PdfStructureTreeUtils.getPageNumber(document, page);
      List<Object> newTokens = rewritePaginationArtifacts(page);
      // The page stream is rewritten only when it gained a subtype itself.
      if (madeChanges) {
        PDStream newContents = new PDStream(document);
        writeTokensToStream(newContents, newTokens);
        // setContents replaces all existing content streams of the page with this single new
        // stream.
        page.setContents(newContents);
      }
      // Resources are handled after the page is written, and any subtype added in them still sets
      // the returned madeChanges.
      processResources(page.getResources());
    } catch (IOException e) {
      logger.warn(
          protocol.writeWarning(
              "Failed to process page for pagination artifact subtype fixing", page),
          e);
    }
    return madeChanges;
  }

  private void processResources(PDResources resources) throws IOException {
    if (resources == null) {
      return;
    }
    for (COSName name : resources.getXObjectNames()) {
      PDXObject xobject = resources.getXObject(name);
      // Only form XObjects are rewritten here; images and other XObjects are skipped. Unlike the
      // page, each form stream is written back even when nothing changed.
      if (xobject instanceof PDFormXObject formXObject && !processedResources.contains(formXObject)) {
        List<Object> newTokens = rewritePaginationArtifacts(formXObject);
        writeTokensToStream(formXObject.getContentStream(), newTokens);
        processedResources.add(formXObject);
        processResources(formXObject.getResources());
      }
    }
    for (COSName name : resources.getPatternNames()) {
      PDAbstractPattern pattern = resources.getPattern(name);
      // Shading patterns and other non-tiling patterns are left untouched.
      if (pattern instanceof PDTilingPattern tilingPattern && !processedResources.contains(tilingPattern)) {
        List<Object> newTokens = rewritePaginationArtifacts(tilingPattern);
        writeTokensToStream(tilingPattern.getContentStream(), newTokens);
        processedResources.add(tilingPattern);
        processResources(tilingPattern.getResources());
      }
    }
  }

  private List<Object> rewritePaginationArtifacts(PDContentStream contentStream)
      throws IOException {
    // A new parser per stream; pageNumber is used only here and must have been set by fixSubTypes
    // first.
    ContentStreamOperatorParser parser = new ContentStreamOperatorParser(pageNumber);
    ContentStreamAnalysisResult analysis = parser.parseContentStream(contentStream);
    List<Object> newTokens = new ArrayList<>();

    for (ContentStreamOperator operator : analysis.operators()) {
      switch (operator) {
        case BeginMarkedContentSequenceOperator begin -> {
          // Only marked-content starts tagged /Artifact are examined; the /Type and /Subtype
          // checks follow in updateSubtypeIfPaginationArtifact.
          if (begin.tag().isPresent() && COSName.ARTIFACT.equals(begin.tag().get())) {
            updateSubtypeIfPaginationArtifact(begin);
            currentOccurrence++;
          }
          // Added after the property dictionary has been edited, so the token list is built from
          // the updated operator.
          addOperatorToTokenList(begin, newTokens);
        }
        case EndMarkedContentSequenceOperator end -> addOperatorToTokenList(end, newTokens);
        case MiscContentStreamOperator misc -> addOperatorToTokenList(misc, newTokens);
      }
    }
    if (!analysis.leftOverTokens().isEmpty()) {
      // Leftover tokens from the parser are appended unchanged after all operators.
      newTokens.addAll(analysis.leftOverTokens());
    }
    return newTokens;
  }

  private void updateSubtypeIfPaginationArtifact(
      BeginMarkedContentSequenceOperator begin) {
    begin
        .properties()
        .ifPresent(
            dict -> {
              COSName type = dict.getCOSName(COSName.TYPE);
              // An existing /Subtype is never overwritten; only /Type /Pagination dictionaries
              // that lack one are changed.
              if (type != null && COSNAME_PAGINATION.equals(type.getName())) {
                COSName subType = dict.getCOSName(COSName.SUBTYPE);
                if (subType == null) {
                  String subtype = determineSubtypeFromAttached(dict);
                  if (subtype != null) {
                    dict.setName(COSName.SUBTYPE, subtype);
                    madeChanges = true;
                    logger.debugf(
                        "Added sub type %s to pagination artifact %d",
                        subtype, currentOccurrence);
                    protocol.writeInformation(
                        String.format("Added Subtype %s to pagination artifact", subtype), page);
                  }
                }
              }
            });
  }

  private String determineSubtypeFromAttached(COSDictionary dict) {
    // For /Attached [/Top] this returns Header, and for [/Bottom /Bottom] it returns Footer. [/Top
    // /Bottom], [/Left] or a missing array give null, and then no subtype is added. Entries that
    // are not names match neither edge.
    COSArray attached = dict.getCOSArray(COSName.ATTACHED);
    if (attached != null) {
      boolean hasTop = false;
      boolean hasBottom = false;
      for (int i = 0; i < attached.size(); i++) {
        String attachedValue = attached.getName(i);
        if (COSNAME_TOP.equals(attachedValue)) {
          hasTop = true;
        } else if (COSNAME_BOTTOM.equals(attachedValue)) {
          hasBottom = true;
        }
      }
      if (hasTop && !hasBottom) {
        return COSNAME_HEADER;
      } else if (hasBottom && !hasTop) {
        return COSNAME_FOOTER;
      }
    }
    return null;
  }

  private static void addOperatorToTokenList(
      ContentStreamOperator operator, List<Object> newTokens) {
    // Arguments go before their operator, matching the postfix order of content streams.
    newTokens.addAll(operator.arguments());
    newTokens.add(operator.operator());
  }

  private void writeTokensToStream(PDStream stream, List<Object> newTokens) throws IOException {
    // The stream's data is replaced by the Flate-compressed tokens; closing the output stream in
    // try-with-resources completes the write.
    try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
      ContentStreamWriter writer = new ContentStreamWriter(out);
      writer.writeTokens(newTokens);
    }
  }
}
