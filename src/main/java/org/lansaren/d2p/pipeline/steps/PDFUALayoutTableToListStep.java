package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDAttributeObject;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.Revisions;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDTableAttributeObject;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * This is a special step that converts tables in the document, which are only used for layout, into lists. The tables
 * to convert are selected by their 1-based position in the structure tree, as given in the conversion properties.
 */
@RequestScoped
public class PDFUALayoutTableToListStep implements D2PPDFUAFixerStep {
	private static final Logger logger = Logger.getLogger(PDFUALayoutTableToListStep.class);
	private D2PFixerProtocolBuilder protocol;

	@Inject
	public PDFUALayoutTableToListStep(D2PFixerProtocolBuilder protocol) {
		this.protocol = protocol;
	}

	@Override
	public PDDocument apply(PDDocument document, ConversionProperties properties) {
		// A null or empty selection leaves the document untouched, so the step is a no-op unless
		// tables were explicitly requested.
		if (properties.layoutTablesToChange() == null || properties.layoutTablesToChange()
				.isEmpty()) {
			return document;
		}
		logger.debug("Layout table to list conversion requested");
		PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog()
				.getStructureTreeRoot(); //get the structure tree root
		if (structureTreeRoot == null) {
			logger.warn(protocol.writeWarning("No structure tree found in document, cannot process layout tables."));
			return document;
		}
		// The list is built once before any conversion; indices refer to depth-first order of
		// "Table" elements, so converting one table does not shift the positions of later ones.
		List<PDStructureElement> allTables = findAllTables(structureTreeRoot); // find all tables in the document and put them in a list (requested indices are 1-based)

		int numChangedTables = 0;
		for (int layoutIndex : properties.layoutTablesToChange()) {
			// Out-of-range indices (zero, negative or past the last table) are skipped silently
			// here and only counted in the warning below. A duplicate index is skipped, since the
			// second pass finds the element already typed "L".
			if (layoutIndex > 0 && layoutIndex <= allTables.size() && "Table".equals(allTables.get(layoutIndex - 1)
					.getStructureType())) {
				convertTableToList(allTables.get(layoutIndex - 1));
				numChangedTables++;
			}
		}

		// Duplicates and invalid indices both make the counts differ, e.g. requesting [1, 5] with
		// three tables converts one and triggers the warning.
		if (numChangedTables != properties.layoutTablesToChange()
				.size()) {
			logger.warn(protocol.writeWarning("Some of the requested layout tables were not found in the document, could not convert them to lists."));
		}

		return document;
	}

	/**
	 * Find all the tables in the document structure tree and return them as a list. The tables are identified by their
	 * structure type "Table". The order of the tables in the list is preserved by the tree traversal.
	 *
	 * @param node The structure tree root node
	 * @return A list of all tables in the document
	 */
	private List<PDStructureElement> findAllTables(final PDStructureNode node) {
		List<PDStructureElement> tables = new ArrayList<>();
		findAllTablesRecursive(node, tables);
		return tables;
	}

	/**
	 * Recursively traverse the structure tree and find all tables. This is a depth-first traversal that keeps the order
	 * of the tables in the structure tree.
	 *
	 * @param node   The current node in the structure tree
	 * @param tables The list to collect the found tables
	 */
	private void findAllTablesRecursive(final PDStructureNode node, final List<PDStructureElement> tables) {
		// Only structure elements are descended into; marked content and object references are
		// leaves. A table nested inside another table is collected after its outer table.
		List kids = node.getKids();
		if (kids.isEmpty()) {
			return;
		}
		for (Object kid : kids) {
			if (kid instanceof PDStructureElement element) {
				if ("Table".equals(element.getStructureType())) {
					tables.add(element); // Add if it's a table
				}
				// Recursively search in child elements
				findAllTablesRecursive(element, tables);
			}
		}
	}

	/**
	 * Convert a table element in the structure tree to a list element.
	 *
	 * @param layoutTableElement The table element to convert in the structure tree
	 */
	private void convertTableToList(PDStructureElement layoutTableElement) {
		// now get all the rows in the table
		List rows = layoutTableElement.getKids();
		// The type is switched before the rows are rewritten; the original row list was fetched
		// first so iteration still sees the table rows.
		layoutTableElement.setStructureType("L");
		// delete table attributes
		cleanAttributes(layoutTableElement);
		// create rows inside the list element
		for (Object row : rows) {
			if (row instanceof PDStructureElement rowElement) {
				// create a new ListItem element inside the list
				PDStructureElement rowListItem = new PDStructureElement("LI", layoutTableElement);
				// New list items are appended after the existing rows, so once every row has been
				// removed the items stay in the original row order.
				layoutTableElement.appendKid(rowListItem);
				// create a list body element inside the list item
				PDStructureElement rowListBody = new PDStructureElement("LBody", rowListItem);
				rowListItem.appendKid(rowListBody);
				// Cells of the row become a chain of nested lists rather than siblings; see
				// processCells.
				processCells(rowElement.getKids(), rowListBody);
				// after processing is done, remove original row from table element
				layoutTableElement.removeKid(rowElement);
			} else {
				// log a warning if the row is not a PDStructureElement
				logger.warnf("Unexpected row type: %s", (row != null ? row.getClass()
						.getName() : "null"));
			}
		}
		// log the conversion
		logger.debug(protocol.writeInformation("Converted table only used for layout to list.", layoutTableElement));
	}

	private void cleanAttributes(PDStructureElement layoutTableElement) {
		// Only the first table attribute object is removed; the loop stops after the first
		// removal, so the shifting of indices caused by removing does not matter.
		Revisions<PDAttributeObject> attributes = layoutTableElement.getAttributes();
		for (int i = 0; i < attributes.size(); i++) {
			PDAttributeObject attributeObject = attributes.getObject(i);
			if (attributeObject instanceof PDTableAttributeObject tableAttributeObject) {
				layoutTableElement.removeAttribute(tableAttributeObject);
				break;
			}
		}
	}

	/**
	 * Traverse the cells of a row and turn them into nested list items.
	 *
	 * @param cells   The kids of a row element
	 * @param rowList The list body of the row to which the cells will be added
	 */
	private void processCells(List<Object> cells, PDStructureElement rowList) {
		// Each cell nests inside the LBody of the previous cell, so a row with cells A, B, C
		// yields L>LI>LBody(A) containing L>LI>LBody(B) containing L>LI>LBody(C).
		PDStructureElement currentParent = rowList;
		// for each cell in the row add a new list item to it
		for (Object cell : cells) {
			if (cell instanceof PDStructureElement cellElement) {
				// create a new sub list inside the list item of the row list assuming a grid structure
				PDStructureElement nestedList = new PDStructureElement("L", currentParent);
				currentParent.appendKid(nestedList);
				// create a list item inside the sub list
				PDStructureElement nestedListItem = new PDStructureElement("LI", nestedList);
				nestedList.appendKid(nestedListItem);
				// create a list body inside the item
				PDStructureElement nestedListBody = new PDStructureElement("LBody", nestedListItem);
				nestedListItem.appendKid(nestedListBody);

				// get the kids of the cell and add them to the list body as kids
				List<Object> cellKids = cellElement.getKids();
				for (Object cellKid : cellKids) {
					// Cell kids are re-attached to the new LBody by kind; the cell element itself
					// is never appended and is dropped along with its row.
					switch (cellKid) {
						case null -> logger.warn("Cell kid is null, skipping.");
						case PDStructureElement element -> nestedListBody.appendKid(element);
						case PDMarkedContentReference markedContentReference -> {
							nestedListBody.setPage(cellElement.getPage());
							nestedListBody.appendKid(markedContentReference);
						}
						case PDObjectReference objectReference -> nestedListBody.appendKid(objectReference);
						// A bare integer kid is a marked-content id and must be appended through
						// the int overload, not as an object.
						case Integer mcid -> {
							nestedListBody.setPage(cellElement.getPage());
							nestedListBody.appendKid((int) mcid);
						}
						default -> logger.warnf("Unexpected cell kid type: %s", cellKid.getClass()
								.getName());
					}
				}
				// Non-element cells are skipped without advancing the chain, so the next element
				// cell nests under the last one converted.
				currentParent = nestedListBody; // now all other cells are added as children of the grid items
			} else {
				// log a warning if the cell is not a PDStructureElement
				logger.warnf("Unexpected cell type: %s", (cell == null ? "null" : cell.getClass()
						.getName()));
			}
		}
	}

	@Override
	public String getName() {
		return "Convert layout tables to lists";
	}

	public PDFUALayoutTableToListStep() {
	}
}
