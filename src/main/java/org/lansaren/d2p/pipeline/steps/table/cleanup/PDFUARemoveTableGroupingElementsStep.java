/*
 * Flattens table grouping: each TBody, THead or TFoot element whose parent is a structure element
 * has its kids spliced into that parent at its own position and is then removed. The walk is
 * depth-first from the structure tree root, over copies of each kid list, so the removals it makes
 * do not disturb iteration. Each removal is recorded as information in the protocol, together with
 * the element's page. If there is no structure tree, a warning is logged and the document is
 * returned unchanged.
 */
package org.lansaren.d2p.pipeline.steps.table.cleanup;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Removes TBody-, THead- and TFoot elements from the document from tables to reduce table structure complexity
 */
@RequestScoped
public class PDFUARemoveTableGroupingElementsStep implements D2PPDFUAFixerStep {
  private static final Logger logger = Logger.getLogger(PDFUARemoveTableGroupingElementsStep.class);

  private D2PFixerProtocolBuilder protocol;

  @Inject
  public PDFUARemoveTableGroupingElementsStep(D2PFixerProtocolBuilder protocol) {
    this.protocol = protocol;
  }

  @Override
  public PDDocument apply(PDDocument document, ConversionProperties properties) {

    logger.debug("Removing table grouping elements");

    PDStructureTreeRoot treeRoot  = document.getDocumentCatalog().getStructureTreeRoot();

    // An untagged document has no table elements, so only the warning is recorded.
    if (treeRoot == null) {
      logger.warn(protocol.writeWarning("No structure tree found in document, cannot remove table grouping elements."));
      return document;
    }

    removeTableBodyNodes(treeRoot);

    return document;
  }

  /**
   * Example: a Table with kids [TBody] and TBody with kids [TR1, TR2]. At the Table level the
   * snapshot is [TBody]. removeTableBodies turns Table's kids into [TR1, TR2], and the recursion
   * into TBody then reaches TR1 and TR2 through TBody's own kid list.
   */
  private void removeTableBodyNodes(PDStructureNode node) {
    // The copy matters because removeTableBodies inserts into and removes from this node's live
    // kid list. Iterating that list directly would skip or revisit entries.
    for (Object kid : List.copyOf(node.getKids())) {
      if (!(kid instanceof PDStructureElement elem)) continue;

      // A removed element still lists its moved children as kids, so descending into it reaches them
      removeTableBodies(elem);
      removeTableBodyNodes(elem);
    }
  }

  private void removeTableBodies(PDStructureElement elem) {
    // This is the raw structure type of the element, so a custom type that is role-mapped to TBody
    // does not match here.
    String role = elem.getStructureType();
    if ("TBody".equals(role) || "THead".equals(role) || "TFoot".equals(role)) {

      logger.debug("Removing grouping element: " + role);

      /* Contents of TBody/TFoot/THead elements are moved to the parent element of
         TBody/TFoot/THead elements. */
      PDStructureNode parent = elem.getParent();
      // Grouping elements directly under the tree root are not element parents, so they are left
      // in place.
      if (parent instanceof PDStructureElement parentElem) {

        // The page is looked up before any kids move, for the protocol entry written at the end.
        PDPage page = PdfStructureTreeUtils.getPageOfNode(elem);

        // Each child is inserted before elem, so the children keep their order. For example,
        // parent [TR0, TBody] with TBody [A, B] becomes [TR0, A, B, TBody] and then [TR0, A, B].
        List<Object> children = elem.getKids();

        for (Object child : children) {
          switch (child) {

            // A pattern switch throws NullPointerException on a null selector unless it has a case
            // null, so this case keeps a null kid from ending the step.
            case null -> logger.warn("Child is null, skipping.");

            case PDStructureElement structureElement -> {
              // Element: move the child into parent at elem's position
              parentElem.insertBefore(structureElement, elem);
              // Updates the child's parent entry. A grouping element nested inside a moved child
              // then finds its real parent through getParent, not the element being removed.
              structureElement.setParent(parentElem);
              logger.debug("Moving child element from " + role + " to: " + structureElement.getStructureType());
            }
            case PDMarkedContentReference markedContentReference -> {
              parentElem.insertBefore(markedContentReference, elem);
              logger.debug("Moving marked content reference from " + role + " to parent");
            }
            case PDObjectReference objectReference -> {
              parentElem.insertBefore(objectReference, elem);
              logger.debug("Moving object reference from " + role + " to parent");
            }
            // A bare marked-content ID is returned as an Integer and is wrapped in COSInteger
            // before it goes back into the structure.
            case Integer mcid -> {
              parentElem.insertBefore(COSInteger.get(mcid), elem);
              logger.debug("Moving MCID from " + role + " to parent: " + mcid);
            }
            // Other kinds of kid are only logged and are not moved.
            default -> logger.warnf("Unexpected child type: %s", child.getClass().getName());
          }
        }

        // Removal comes after all the moves, because each insertBefore uses elem as its reference
        // position in the parent.
        parentElem.removeKid(elem);

        // writeInformation runs even when debug logging is off, because the argument is evaluated
        // before logger.debug is called.
        logger.debug(protocol.writeInformation("Simplified table structure: removed grouping element", page, elem));
      }
    }
  }

  @Override
  public String getName() {
    return "Simplify table structure";
  }

  /**
   * Leaves protocol null. The client proxy subclass calls this constructor implicitly and forwards
   * work to an injected instance.
   */
  public PDFUARemoveTableGroupingElementsStep() {
  }
}
