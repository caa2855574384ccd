package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Step that ensures that list elements in the document structure tree have valid direct children.
 * List elements (L) may only have direct child elements of type LI (list item), Lbl (label), or LBody (list body).
 * This step identifies any invalid direct children and wraps them in proper list item structures.
 */
@RequestScoped
public class PDFUAListChildCleanupStep implements D2PPDFUAFixerStep {
	private static final Logger logger = Logger.getLogger(PDFUAListChildCleanupStep.class);
	private D2PFixerProtocolBuilder protocol;

	// List of valid direct child types for list elements
	static final Set<String> ALLOWED_LIST_CHILDREN = Set.of("LI", "Lbl", "LBody");

	@Inject
	public PDFUAListChildCleanupStep(D2PFixerProtocolBuilder protocol) {
		this.protocol = protocol;
	}

	@Override
	public PDDocument apply(PDDocument document, ConversionProperties properties) {
		logger.debug("Starting list child cleanup process");
		PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog()
				.getStructureTreeRoot();
		if (structureTreeRoot == null) {
			logger.warn(protocol.writeWarning("No structure tree found in document, cannot process lists for child type validation."));
			return document;
		}
		// Start recursive processing from the root
		processStructureTreeRecursively(structureTreeRoot);

		return document;
	}

	/**
	 * Recursively process the structure tree to find and fix list elements with invalid children.
	 *
	 * @param node The current node in the structure tree
	 */
	@SuppressWarnings("unchecked")
	private void processStructureTreeRecursively(PDStructureNode node) {
		if (node == null) {
			return;
		}

		List<Object> kids = node.getKids();
		if (kids.isEmpty()) {
			return;
		}

		// Check if this is a list element (L)
		if (node instanceof PDStructureElement element && "L".equals(element.getStructureType())) {
			fixListChildren(element);
		}

		// Process all child nodes recursively
		// Create a copy of the children list to avoid concurrent modification issues
		List<Object> childrenToProcess = new ArrayList<>(kids);
		for (Object child : childrenToProcess) {
			if (child instanceof PDStructureNode structNode) {
				processStructureTreeRecursively(structNode);
			}
		}
	}

	/**
	 * Fix a list element by wrapping any invalid direct children in proper LI elements.
	 *
	 * @param listElement The list element to fix
	 */
	@SuppressWarnings("unchecked")
	private void fixListChildren(PDStructureElement listElement) {
		List<Object> kids = listElement.getKids();
		if (kids.isEmpty()) {
			return;
		}

		// Identify invalid children that need to be wrapped
		List<PDStructureElement> kidsToWrap = new ArrayList<>();
		// Invalid kids are collected first and moved afterwards, so the kid list is not modified
		// while being iterated. Non-element kids such as marked content are left in place.
		for (Object kid : kids) {
			if (kid instanceof PDStructureElement kidElement) {
				String structureType = kidElement.getStructureType();
				if (!ALLOWED_LIST_CHILDREN.contains(structureType)) {
					kidsToWrap.add(kidElement);
					logger.debug("Found invalid list child of type: " + structureType);
				}
			}
		}

		// Wrap each invalid child in an LI element
		for (PDStructureElement kidToWrap : kidsToWrap) {
			String structureType = kidToWrap.getStructureType();
			// Create a new LI element to wrap the invalid child
			PDStructureElement liElement = new PDStructureElement("LI", listElement);
			// Insert the LI element in place of the invalid child
			listElement.insertBefore(liElement, kidToWrap);
			// add LBody to the LI element
			PDStructureElement lBodyElement = new PDStructureElement("LBody", liElement);
			liElement.appendKid(lBodyElement);
			// Remove the invalid child from the list
			listElement.removeKid(kidToWrap);
			// Add the invalid child to the LBody element
			lBodyElement.appendKid(kidToWrap);
			logger.debug(protocol.writeInformation(
					String.format("Wrapped invalid list child element of type '%s' in a proper list item structure.", structureType),
					kidToWrap));
		}
	}

	@Override
	public String getName() {
		return "Clean up list children";
	}

	public PDFUAListChildCleanupStep() {
	}
}
