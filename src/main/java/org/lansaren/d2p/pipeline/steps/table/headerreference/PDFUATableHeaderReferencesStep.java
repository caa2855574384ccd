/*
 * Finds tables in a tagged PDF's structure tree and gives their cells Headers attributes that name
 * the TH cells governing them. apply walks the tree depth first from its root. Each Table that
 * passes isValidTableElement is laid out as a grid by TableMatrixBuilder, which also stamps ids on
 * TH cells, and is not searched further for nested tables. Every occupied slot collects the ids of
 * TH cells above it with column or both scope and to its left with row or both scope.
 * updateHeaderReferences then writes each collected set into that cell's table attribute object.
 */
package org.lansaren.d2p.pipeline.steps.table.headerreference;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

@RequestScoped
public class PDFUATableHeaderReferencesStep implements D2PPDFUAFixerStep {

    private D2PFixerProtocolBuilder protocol;
    /**
     * Tables whose direct parent has this structure type are rejected by isValidTableElement.
     */
    private static final String STRUCTURE_TYPE_WORKSHEET = "Worksheet";
    private static final org.jboss.logging.Logger logger = org.jboss.logging.Logger.getLogger(PDFUATableHeaderReferencesStep.class);
    /**
     * Incremented before each matrix build and passed in as the table number, so the first table
     * handled gets ids starting with "T1". It is never reset, so it keeps counting across apply
     * calls on the same instance and ids stay distinct between tables.
     */
    private int tableCount;



    @Inject
    public PDFUATableHeaderReferencesStep(final D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    public PDFUATableHeaderReferencesStep() {}

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Fixing table header references in PDF document");

        final PDStructureTreeRoot treeRoot = document.getDocumentCatalog().getStructureTreeRoot();

        // A document without a structure tree is returned unchanged.
        if (treeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found, skipping fixing table header references."));
            return document;
        }

        processStructureRecursive(treeRoot);
        return document;
    }

    private void processStructureRecursive(PDStructureNode node) {
        if (node.getKids() == null) return;
        // Kids that are not structure elements are passed over.
        for (Object kidObj : node.getKids()) {
            if (kidObj instanceof PDStructureElement elem) {
                // A qualifying table goes to processTable instead of being descended into, so
                // tables nested inside it are not visited. A table that fails the check is
                // searched like any other element, which still finds tables nested in it.
                if (isValidTableElement(elem)) {
                    logger.debug("Table detected and will be processed: " + elem.getStructureType());
                    processTable(elem);
                } else {
                    processStructureRecursive(elem);
                }
            }
        }
    }

    private void processTable(PDStructureElement tableElement) {
        // The pre-increment makes the first table number 1. The check below also covers the null
        // that the builder returns when it finds no TR rows or a total width of zero.
        TableCellBox[][] tableMatrix = TableMatrixBuilder.buildTableMatrix(tableElement, ++tableCount);
        if (tableMatrix == null || tableMatrix.length == 0 || tableMatrix[0].length == 0) {
            logger.debug(this.protocol.writeInformation("Could not recognize table structure, skipping fixing table header references.", tableElement));
            return;
        }

        // Keyed by cell element, not by slot. A cell spanning several slots is met once per slot,
        // and the references from every row and column it covers merge into one set.
        Map<PDStructureElement, Set<String>> headerReferences = new HashMap<>();
        int rowCount = tableMatrix.length;
        int colCount = tableMatrix[0].length;

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                TableCellBox cell = tableMatrix[row][col];
                if (cell == null) continue;
                // Both scans run for every slot, TH cells included, so a header can itself get
                // references to headers above it or to its left.
                checkAndSetColumnHeaders(tableMatrix, row, col, cell, headerReferences);
                checkAndSetRowHeaders(tableMatrix, row, col, cell, headerReferences);
            }
        }

        updateHeaderReferences(headerReferences);
        // size() counts the distinct cell elements that collected at least one reference.
        if (headerReferences.isEmpty()) {
            logger.warn(this.protocol.writeWarning("No header references could be set for table.", tableElement));
        } else {
            logger.debug(this.protocol.writeInformation(headerReferences.size() + " table cells provided with header references.", tableElement));
        }
    }


    private void checkAndSetColumnHeaders(TableCellBox[][] matrix, int row, int col, TableCellBox cell, Map<PDStructureElement, Set<String>> refs
    ) {
        // Walks from the row just above up to row 0 and does not stop at the first header, so
        // every qualifying header in the column is added. Example: in table 1, a Column-scoped TH
        // in the top-left slot has id T1R1C1, and a TD two rows below it in that column gets
        // {T1R1C1}.
        for (int r = row - 1; r >= 0; r--) {
            TableCellBox above = matrix[r][col];
            // isHeaderCell skips empty slots, non-TH cells and slots that the current cell itself
            // fills through a rowspan.
            if (isHeaderCell(above, cell.id())) {
                if (Scope.COLUMN.equals(above.scope()) || Scope.BOTH.equals(above.scope()) ) { // only COLUMN and BOTH header cells are relevant for column header references
                    addHeaderReference(refs, cell.element(), above.id());
                }
            }
        }
    }

    private void checkAndSetRowHeaders(TableCellBox[][] matrix, int row, int col, TableCellBox cell, Map<PDStructureElement, Set<String>> refs) {
        // Scans leftward to column 0 in the same way. A Row-scoped TH in the first column of row 3
        // of table 1 (T1R3C1) is added to every later slot in that row.
        for (int c = col - 1; c >= 0; c--) {
            TableCellBox left = matrix[row][c];
            if (isHeaderCell(left, cell.id())) {
                if (Scope.ROW.equals(left.scope()) || Scope.BOTH.equals(left.scope()) ) { // only ROW and BOTH header cells are relevant for row header references
                    addHeaderReference(refs, cell.element(), left.id());
                }
            }
        }
    }

    private void addHeaderReference(Map<PDStructureElement, Set<String>> refs, PDStructureElement elem, String id) {
        // Creates the set on first use. The set drops an id it already holds, as when one spanning
        // header fills several slots above the cell.
        refs.computeIfAbsent(elem, k -> new HashSet<>()).add(id);
    }


    private void updateHeaderReferences(Map<PDStructureElement, Set<String>> headerRefs) {
        for (Map.Entry<PDStructureElement, Set<String>> entry : headerRefs.entrySet()) {
            PDStructureElement element = entry.getKey();
            Set<String> ids = entry.getValue();
            // The Headers array follows HashSet iteration order, which Java leaves unspecified.
            boolean updated = PdfAttributesUtils.setAttributeValue(
                    PDTableAttributeObject.class,
                    attr -> attr.setHeaders(ids.toArray(new String[0])),
                    element
            );
            // A false result only logs a warning, and the remaining elements are still processed.
            if (!updated) {
                logger.warn("No PDTableAttributeObject found in structure element of type '" + element.getStructureType() + "'. Headers could not be set.");
            }
        }
    }

    /**
     * Accepts a Table element only when its parent is not a Worksheet element and
     * containsHeaderWithScope finds a scoped TH.
     */
    public boolean isValidTableElement(PDStructureElement element) {

        if (!"Table".equals(element.getStructureType())) {
            // no table
            return false;
        }

        PDStructureNode parent = element.getParent();
        if (parent instanceof PDStructureElement parentElem &&
                STRUCTURE_TYPE_WORKSHEET.equals(parentElem.getStructureType())) {
            return false;
        }

        if ("TBody".equals(element.getStructureType()) ||
                "THead".equals(element.getStructureType()) ||
                "TFoot".equals(element.getStructureType())) {
            // table parts only
            return false;
        }

        return containsHeaderWithScope(element);
    }

    /**
     * Looks only at TR elements that are direct kids of the table, so rows placed inside THead,
     * TBody or TFoot are not inspected. Any non-blank scope value counts here, even one that
     * Scope.from maps to null. A table with no kids gives false.
     */
    private boolean containsHeaderWithScope(PDStructureElement table) {
        List<Object> children = table.getKids();
        if (children != null && !children.isEmpty()) {
            for (Object child : children) {
                if (child instanceof PDStructureElement tr && "TR".equals(tr.getStructureType())) {
                    for (Object cell : tr.getKids()) {
                        if (cell instanceof PDStructureElement th && "TH".equals(th.getStructureType())) {
                            String scope = PdfAttributesUtils.getAttributeValue(
                                    th.getAttributes(),
                                    PDTableAttributeObject.class, PDTableAttributeObject::getScope
                            );
                            if (scope != null && !scope.isBlank()) {
                                return true;
                            }
                        }
                    }
                }
            }
            logger.debug("Table does not contain a TH with a valid scope.");
            return false;
        }
        return false;
    }


    private boolean isHeaderCell(TableCellBox cell, String currentId) {
        // currentId excludes the cell being examined, because a spanning cell fills several slots
        // in its own row and column.
        return cell != null && "TH".equals(cell.role()) && !currentId.equals(cell.id());
    }



    @Override
    public String getName() {
        return "Set table header references";
    }
}
