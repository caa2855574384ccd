package org.lansaren.d2p.pipeline.steps.table.headerreference;

import java.util.List;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;

/**
 * Utility class for building a table matrix from a PDF structure element.
 * Handles colspan and rowspan.
 */
class TableMatrixBuilder {

    public static TableCellBox[][] buildTableMatrix(PDStructureElement table, int tableNumber) {
        // Determine number of rows and columns in the table
        int rowCount = 0;
        int colCount = 0;

        // Assumes every TR has a non-null kids list here, though the fill loop checks for null.
        for (Object kid : table.getKids()) {
            if (kid instanceof PDStructureElement row && "TR".equals(row.getStructureType())) {
                rowCount++;
                // Width sums the colspans of the cells in a row.
                int currentRowCols = 0;
                for (Object cellObj : row.getKids()) {
                    if (cellObj instanceof PDStructureElement cell) {
                        currentRowCols += Optional.ofNullable(PdfAttributesUtils.getAttributeValue(cell.getAttributes(), PDTableAttributeObject.class, PDTableAttributeObject::getColSpan)).orElse(1);
                    }
                }
                colCount = Math.max(colCount, currentRowCols);
            }
        }

        // Null tells the caller the table could not be recognised.
        if (rowCount == 0 || colCount == 0) {
            return null;
        }

        // Create the final matrix
        TableCellBox[][] matrix = new TableCellBox[rowCount][colCount];

        // row counter for placing cells in the matrix
        int currentRowIndex = 0;

        // Fill the matrix with cells
        for (Object kid : table.getKids()) {
            if (kid instanceof PDStructureElement row && "TR".equals(row.getStructureType())) {
                List<Object> rowCells = row.getKids();
                if (rowCells == null) continue;

                int currentColumnIndex = 0; // position in the current row

                for (Object cellObj : rowCells) {
                    if (cellObj instanceof PDStructureElement cell) {
                        Scope scope = Scope.from(PdfAttributesUtils.getAttributeValue(cell.getAttributes(), PDTableAttributeObject.class, PDTableAttributeObject::getScope));
                        // A missing colspan or rowspan defaults to 1.
                        int colspan = Optional.ofNullable(PdfAttributesUtils.getAttributeValue(cell.getAttributes(), PDTableAttributeObject.class, PDTableAttributeObject::getColSpan)).orElse(1);
                        int rowspan = Optional.ofNullable(PdfAttributesUtils.getAttributeValue(cell.getAttributes(), PDTableAttributeObject.class, PDTableAttributeObject::getRowSpan)).orElse(1);

                        // Skip positions already occupied by spanning cells
                        while (currentColumnIndex < colCount && matrix[currentRowIndex][currentColumnIndex] != null) {
                            // Jumps over slots filled by rowspans from rows above, so cells land
                            // after them.
                            currentColumnIndex++;
                        }

                        // Ids are one-based and name the table, so they are unique in the document: a
                        // cell of the second table in the third row, second free slot gives "T2R3C2".
                        String cellId = "T" + tableNumber + "R" + (currentRowIndex + 1) + "C" + (currentColumnIndex + 1);

                        if ("TH".equals(cell.getStructureType())) {
                            // Only TH cells get the id written into the document, since only they
                            // are referenced from Headers.
                            cell.setElementIdentifier(cellId);
                        }

                        TableCellBox box = new TableCellBox(cellId, cell.getStructureType(), scope, cell);

                        // Place the cell in the matrix (consider rowspan and colspan)
                        int rowLimit = Math.min(rowspan, rowCount - currentRowIndex);
                        // Spans are clipped to the grid; a rowspan of 5 on the last of 4 rows
                        // fills one row.
                        int colLimit = Math.min(colspan, colCount - currentColumnIndex);
                        for (int i = 0; i < rowLimit; i++) {
                            for (int j = 0; j < colLimit; j++) {
                                int r = currentRowIndex + i;
                                int c = currentColumnIndex + j;
                                if (r < rowCount && c < colCount) {
                                    matrix[r][c] = box;
                                }
                            }
                        }

                        // Skip columns that were occupied by colspan
                        currentColumnIndex += colspan;
                    }
                }
                currentRowIndex++;
            }
        }
        return matrix;
    }
}
