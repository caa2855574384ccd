package org.lansaren.d2p.pipeline.steps.table.cleanup;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * In a table, TH elements should have a Scope attribute set.
 * If a TH is in a row with a TD on either side, Scope value should be "Row"; otherwise, "Column".
 */
@RequestScoped
public class PDFUASetTableHeaderScopeStep implements D2PPDFUAFixerStep {

  private static final Logger logger = Logger.getLogger(PDFUASetTableHeaderScopeStep.class);

  private D2PFixerProtocolBuilder protocol;

  @Inject
  public PDFUASetTableHeaderScopeStep(D2PFixerProtocolBuilder protocol) {
    this.protocol = protocol;
  }

  @Override
  public PDDocument apply(PDDocument document, ConversionProperties properties) {

    logger.debug("Setting table header scope attributes");

    PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();

    if (structureTreeRoot == null) {
      logger.warn(protocol.writeWarning("No structure tree found, cannot set table header scope attributes."));
      return document;
    }

    processStructureNode(structureTreeRoot);

    return document;
  }

  private void processStructureNode(PDStructureNode node) {
    // Recursively traverse the structure tree starting with the given node

    for (Object child : node.getKids()) {

      if (child instanceof PDStructureElement elem) {

        // Check if this node is a Table element
        if ("Table".equals(elem.getStructureType())) {
          setHeaderScopeAttributes(elem);
        }

        // Recursively process child elements
        processStructureNode(elem);
      }
    }
  }

  private void setHeaderScopeAttributes(PDStructureElement table) {
    // Process table header elements (TH)

    List<Object> rows = table.getKids();

    for (Object rowObj : rows) {
      // Only direct TR kids are scanned; rows still inside THead, TBody or TFoot are skipped.
      if (!(rowObj instanceof PDStructureElement row) || !"TR".equals(row.getStructureType()))
        continue;

      List<Object> cells = row.getKids();

      // Loop through the cells in the row (TD or TH elements)
      for (int i = 0; i < cells.size(); i++) {
        Object cellObj = cells.get(i);
        if (!(cellObj instanceof PDStructureElement cell) || !"TH".equals(cell.getStructureType()))
          continue;

        processTH(cell, cells, i);
      }
    }
  }

  private void processTH(PDStructureElement cell, List<Object> cells, int i) {

    String scope = PdfAttributesUtils.getAttributeValue(cell.getAttributes(),
      PDTableAttributeObject.class, PDTableAttributeObject::getScope);

    // An existing non-blank Scope is kept as it is and never overwritten.
    if (scope != null && !scope.isBlank())
      return;

    // If scope is null or blank, check the left and right neighbors (if available)
    String left = getLeftType(cells, i);
    String right = getRightType(cells, i);

    // If either left or right is a TD, the scope should be "Row"; otherwise, "Column"
    String value = ("TD".equals(left) || "TD".equals(right)) ? "Row" : "Column";

    // Set the scope attribute
    PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class, attr -> attr.setScope(value), cell);

    logger.debug(protocol.writeInformation("Set missing scope for TH element to " + value, cell));
  }

  private String getLeftType(List<Object> cells, int i) {
    // Check the type of the left neighbor cell (if it exists)
    return (i > 0 && cells.get(i - 1) instanceof PDStructureElement left) ? left.getStructureType() : "TH";
  }

  private String getRightType(List<Object> cells, int i) {
    // Check the type of the right neighbor cell (if it exists)
    return (i < cells.size() - 1 && cells.get(i + 1) instanceof PDStructureElement right) ? right.getStructureType() : "TH";
  }

  @Override
  public String getName() {
    return "Ensure table header scope attributes";
  }

  public PDFUASetTableHeaderScopeStep() {
  }
}
