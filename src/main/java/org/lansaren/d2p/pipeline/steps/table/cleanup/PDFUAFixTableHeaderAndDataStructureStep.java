/*
 * Walks the PDF logical structure tree depth-first from its root and passes each table element
 * that TableStructureFixer.isTableWithCompatibleStructure accepts to a single TableStructureFixer
 * created for this call. Elements that are not accepted are searched further for tables deeper
 * down. The injected protocol builder is shared with that fixer. If the document has no structure
 * tree, a warning is logged and nothing changes. apply always returns the same document object it
 * received.
 */
package org.lansaren.d2p.pipeline.steps.table.cleanup;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Invokes necessary fixes for table structure elements.
 */
@RequestScoped
public class PDFUAFixTableHeaderAndDataStructureStep  implements D2PPDFUAFixerStep {

  private static final Logger logger = Logger.getLogger(PDFUAFixTableHeaderAndDataStructureStep.class);

  /**
   * Passed on to the TableStructureFixer created in apply, so the fixer and this step report to
   * the same protocol.
   */
  private D2PFixerProtocolBuilder protocol;

  @Inject
  public PDFUAFixTableHeaderAndDataStructureStep(
    D2PFixerProtocolBuilder protocol) {

    this.protocol = protocol;
  }

  @Override
  public PDDocument apply(PDDocument document, ConversionProperties properties) {

    logger.debug("Fixing table header and data structure");

    PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog()
      .getStructureTreeRoot();

    // Without a structure tree there are no table elements to work on, so the step logs the
    // warning text the protocol builder returns and hands the input back unchanged.
    if (structureTreeRoot == null) {
      logger.warn(protocol.writeWarning("No structure tree found in document, cannot convert fix table structures."));
      return document;
    }

    // One fixer is created per apply call and reused for every eligible table found in this
    // document.
    TableStructureFixer tableStructureFixer = new TableStructureFixer(protocol);

    processStructureNode(structureTreeRoot, tableStructureFixer);

    return document;
  }

  /**
   * Kids that are not structure elements, such as marked-content references, are skipped. An
   * accepted table is handed to fixTable and its own subtree is not walked by this loop, so a
   * table nested inside an accepted one is not visited here. Any other element is searched
   * recursively.
   */
  private void processStructureNode(PDStructureNode node, TableStructureFixer tableStructureFixer) {
    for (Object kid : node.getKids()) {
      if (!(kid instanceof PDStructureElement elem)) continue;

      // Only handle structure-compatible tables
      if (TableStructureFixer.isTableWithCompatibleStructure(elem)) {
        logger.debug("Eligible table found, processing...");
        tableStructureFixer.fixTable(elem);
      } else {

        // Descend further into the tree
        processStructureNode(elem, tableStructureFixer);
      }
    }
  }


  @Override
  public String getName() {
    return "Improve table structure";
  }

  /**
   * Leaves protocol null. The client proxy subclass's constructor calls this one implicitly, and
   * the proxy forwards apply to a fully injected instance.
   */
  public PDFUAFixTableHeaderAndDataStructureStep() {
  }
}
