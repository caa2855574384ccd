package org.lansaren.d2p.pipeline.steps.table.cleanup;

import java.util.List;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * TableStructureFixer is responsible for fixing the structure of tables in
 * tagged PDF documents. It checks for and corrects issues such as
 * missing header rows, improper header cell settings, and inconsistent table
 * structures.
 */
class TableStructureFixer {

	private static final String STRUCTURE_TYPE_WORKSHEET = "Worksheet";
	private static final Logger logger = Logger.getLogger(TableStructureFixer.class);

	private final D2PFixerProtocolBuilder protocol;

	TableStructureFixer(D2PFixerProtocolBuilder protocol) {
		this.protocol = protocol;
	}

	/**
	 * Checks if a table matches valid patterns supported by
	 * {@link #fixTable(PDStructureElement)}.
	 *
	 * @param table The table structure element to check
	 * @return true if the table structure is compatible with fixTable, false otherwise
	 */
	static boolean isTableWithCompatibleStructure(PDStructureElement table) {
		// Only plain tables qualify: no Worksheet parent, no THead/TBody/TFoot groups, and cells
		// of only one kind, either TH or TD.
		if (!"Table".equals(table.getStructureType())) {
			return false;
		}

		PDStructureNode tableParent = table.getParent();
		if (tableParent instanceof PDStructureElement parent
				&& STRUCTURE_TYPE_WORKSHEET.equals(parent.getStructureType())) {
			logger.debug("Table is part of a worksheet, skipping fixing table structure");
			return false;
		}

		for (Object kid : table.getKids()) {
			if (kid instanceof PDStructureElement kidElement) {
				String kidType = kidElement.getStructureType();
				if ("TBody".equals(kidType) || "THead".equals(kidType) || "TFoot".equals(kidType)) {
					logger.debug("Table contains grouping elements (THead, TBody, TFoot), skipping fixing table structure");
					return false;
				}
			}
		}

		boolean hasTHCells = hasCellType(table, "TH");
		boolean hasTDCells = hasCellType(table, "TD");
		// XOR rejects mixed tables and tables with no cells at all; the only pass is all TH cells
		// or all TD cells.
		return hasTHCells ^ hasTDCells;
	}

	/**
	 * Fixes the structure of a single table element.
	 *
	 * @param table The table structure element to fix
	 */
	void fixTable(PDStructureElement table) {
		int columnCount = 0;
		int rowCount = 0;

		List<Object> rows = table.getKids();
		for (Object row : rows) {
			if (row instanceof PDStructureElement rowElement) {
				if ("TR".equals(rowElement.getStructureType())) {
					rowCount++;
					List<Object> cells = rowElement.getKids();
					// The column count is the widest TR, summing the colspans of its cells and
					// counting one for any kid that is not a cell element; e.g. rows of 2 and 3
					// kids without spans give 3.
					int rowColumns = 0;
					for (Object cell : cells) {
						rowColumns += cell instanceof PDStructureElement cellElement ? Optional.ofNullable(PdfAttributesUtils.getAttributeValue(cellElement.getAttributes(), PDTableAttributeObject.class, PDTableAttributeObject::getColSpan)).orElse(1) : 1;
					}
					columnCount = Math.max(columnCount, rowColumns);
				}
			}
		}

		if (rowCount == 0 || columnCount == 0) {
			logger.debug("Table has no rows or columns, skipping...");
			return;
		}

		boolean hasHeader = hasCellType(table, "TH");

		if (!hasHeader) {
			createHeaderRow(table, columnCount);
			logger.debug(protocol.writeInformation("Table detected without header row. A new header row was inserted.", table));
		} else if (rowCount == 1) {
			convertFirstHeaderRowToDataRow(table);
			createHeaderRow(table, columnCount);
			logger.debug(protocol.writeInformation("Single-row table detected: Scope set and new row with TDs inserted.", table));

		} else {
			fixMultiRowTable(table);
			logger.debug(protocol.writeInformation("Multi-row table detected: Scope attributes set and header structure adjusted.", table));
		}
	}

	/**
	 * Creates a new header row (TR with TH cells) and inserts it at the beginning
	 * of the table.
	 *
	 * @param table      The table to add the header row to.
	 * @param columnCount The number of columns in the table.
	 */
	private void createHeaderRow(PDStructureElement table, int columnCount) {
		PDStructureElement headerRow = new PDStructureElement("TR", table);
		// Goes before the first TR, so a caption ahead of the rows stays first; this path is reached
		// only after a TR was counted, so there is one.
		table.insertBefore(headerRow, findFirstRow(table));

		for (int i = 0; i < columnCount; i++) {
			PDStructureElement th = new PDStructureElement("TH", headerRow);
			PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class,
					attr -> attr.setScope("Column"), th);
			// Numbering starts at 1: three columns give "Column 1" to "Column 3".
			th.setAlternateDescription("Column " + (i + 1));
			th.setActualText("Column " + (i + 1));
			headerRow.appendKid(th);
		}
	}

	/**
	 * Converts the first row in the table to TDs instead of THs.
	 *
	 * @param table The table containing the first header row that should be a data row instead.
	 */
	private void convertFirstHeaderRowToDataRow(PDStructureElement table) {
		var firstRow = findFirstRow(table);

		if (firstRow == null) {
			logger.warn("No header row (TR) found \u2013 no conversion performed.");
			return;
		}

		for (Object kid : firstRow.getKids()) {
			if (kid instanceof PDStructureElement cell
					&& "TH".equals(cell.getStructureType())) {
				cell.setStructureType("TD");
				cleanCellAttributes(cell);
			}
		}

		logger.debug("Existing header row converted to data row (TDs).");
	}

	/**
	 * Finds the first TR kid of the table, skipping a caption or other kids before it.
	 *
	 * @param table The table to search.
	 * @return The first row, or null if the table has no TR kid.
	 */
	private static PDStructureElement findFirstRow(PDStructureElement table) {
		return table.getKids().stream()
				.filter(PDStructureElement.class::isInstance)
				.map(PDStructureElement.class::cast)
				.filter(row -> "TR".equals(row.getStructureType()))
				.findFirst()
				.orElse(null);
	}

	/**
	 * Fixes a multi-row table by adding Scope attributes to header cells in the
	 * first row and first column, and converting all other header cells to TD cells.
	 *
	 * @param table The table element to process.
	 */
	private void fixMultiRowTable(PDStructureElement table) {
		List<Object> rows = table.getKids();
		// trIdx counts only TR kids, so "first row" means the first TR, not the first kid.
		int trIdx = -1;
		for (Object rowObj : rows) {
			if (!(rowObj instanceof PDStructureElement row) || !"TR".equals(row.getStructureType())) {
				continue;
			}

			trIdx++;
			List<Object> cells = row.getKids();
			for (int cellIdx = 0; cellIdx < cells.size(); cellIdx++) {
				Object cellObj = cells.get(cellIdx);
				if (!(cellObj instanceof PDStructureElement cell) || !"TH".equals(cell.getStructureType())) {
					continue;
				}

				// Old Scope and Headers values are cleared before a new scope is set or the cell
				// is turned into a TD.
				cleanCellAttributes(cell);

				if (trIdx == 0 && cellIdx == 0) {
					// Top-left corner: special case for row/column header
					PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class, attr -> attr.setScope("Both"), cell);
				} else if (trIdx == 0) {
					// Column header
					PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class, attr -> attr.setScope("Column"), cell);
				} else if (cellIdx == 0) {
					// Row header
					PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class, attr -> attr.setScope("Row"), cell);
				} else {
					// Convert THs outside the first row and the first column to TDs
					cell.setStructureType("TD");
				}
			}
		}
	}

	/**
	 * Removes existing Scope and Headers attributes from a cell.
	 *
	 * @param cell The cell to clean attributes from.
	 */
	private void cleanCellAttributes(PDStructureElement cell) {
		// Clearing the ID also stops any remaining Headers lists elsewhere from pointing at this
		// cell.
		cell.setElementIdentifier(null); // Remove ID attribute
		PdfAttributesUtils.setAttributeValue(PDTableAttributeObject.class,
				attr -> {
					attr.setScope(null);
					// An empty array is set rather than null, so that the Headers entry is
					// cleared.
					attr.setHeaders(new String[]{});
				},
				cell);
	}

	/**
	 * Checks if the table contains any cells of a given type (e.g., "TH" or "TD").
	 *
	 * @param table The table structure element to check
	 * @param cellType The type of cell to look for (e.g., "TH" or "TD")
	 * @return true if cells of the specified type are found
	 */
	private static boolean hasCellType(PDStructureElement table, String cellType) {
		// Looks only at direct TR children of the table, so cells inside nested group elements are
		// not found.
		List<Object> rows = table.getKids();
		for (Object row : rows) {
			if (row instanceof PDStructureElement rowElement) {
				if ("TR".equals(rowElement.getStructureType())) {
					List<Object> cells = rowElement.getKids();
					for (Object cell : cells) {
						if (cell instanceof PDStructureElement cellElement) {
							if (cellType.equals(cellElement.getStructureType())) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
}
