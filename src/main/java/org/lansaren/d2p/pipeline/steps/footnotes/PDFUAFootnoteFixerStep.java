/*
 * Rewrites a tagged PDF's structure tree as a request-scoped pipeline step so that each Footnote
 * and Endnote element it reaches becomes a Note. apply walks the tree from the root, and each
 * matching element is retagged and then restructured. The note gains a Lbl directly under it where
 * one can be found or built from a Link, and its first P becomes a Span, while every further
 * direct P is split out into its own sibling Note placed right after it. Each resulting Note takes
 * an ID from one NoteIdGenerator shared across the document and gets Block placement in its layout
 * attributes.
 */
package org.lansaren.d2p.pipeline.steps.footnotes;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDLayoutAttributeObject;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

@RequestScoped
public class PDFUAFootnoteFixerStep implements D2PPDFUAFixerStep {

    private static final Logger logger = Logger.getLogger(PDFUAFootnoteFixerStep.class);
    public static final String FOOTNOTE = "Footnote";
    public static final String ENDNOTE = "Endnote";
    
    /**
     * Used only to format the text of the warning and information messages; the strings it returns
     * are what gets logged.
     */
    private D2PFixerProtocolBuilder protocol;
    
    @Inject
    public PDFUAFootnoteFixerStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    @Override
    public PDDocument apply(PDDocument pdDocument, ConversionProperties properties) {
        logger.debug("Start processing PDF for footnote structure updates.");
        
        PDStructureTreeRoot structureTreeRoot = pdDocument.getDocumentCatalog().getStructureTreeRoot();
        if (structureTreeRoot == null) {
            logger.warn(protocol.writeWarning("No structure tree found in document, cannot process Footnote elements."));
            return pdDocument;
        }

        // A fresh generator per call, so IDs restart at D2P-Note-0 for each document and are
        // shared by all notes within it.
        NoteIdGenerator noteIdGenerator = new NoteIdGenerator();
        updateFootnotesRecursively(structureTreeRoot, noteIdGenerator);
        return pdDocument;
    }

    /**
     * Depth-first walk in which Footnote and Endnote elements are restructured but not descended
     * into, so a note nested inside another note is left as it is; kids that are not structure
     * elements are ignored.
     */
    private void updateFootnotesRecursively(PDStructureNode parent, NoteIdGenerator noteIdGenerator) {
        var kids = parent.getKids();
        if (kids.isEmpty()) {
            return;
        }

        // Iterates a copy because restructuring a note inserts new sibling Notes into this very
        // kid list; those inserted Notes are not visited by this loop.
        for (Object kidObj : new ArrayList<>(kids)) {
            if (kidObj instanceof PDStructureElement element) {
                if (FOOTNOTE.equals(element.getStructureType())) {
                    logger.debugf("Found 'Footnote' structure element on page: %s", element.getPage());
                    element.setStructureType("Note");
                    fixFootnoteStructure(element, noteIdGenerator);
                } else if (ENDNOTE.equals(element.getStructureType())) {
                    logger.debugf("Found 'Endnote' structure element on page: %s", element.getPage());
                    element.setStructureType("Note");
                    fixFootnoteStructure(element, noteIdGenerator);
                } else {
                    updateFootnotesRecursively(element, noteIdGenerator);
                }
            }
        }
    }

    private void fixFootnoteStructure(PDStructureElement noteElement, NoteIdGenerator noteIdGenerator) {
        logger.debug("Fixing footnote structure...");

        var pElements = findChildParagraphs(noteElement);

        // Without a direct P kid the note is not split and receives no ID or placement; its Lbl is
        // still ensured.
        if (pElements.isEmpty()) {
            ensureLblElement(noteElement);
            convertChildParagraphsToSpan(noteElement);
        } else {
            // The first paragraph stays in the original note and draws its ID before the others
            // are drawn, so it carries the lowest number of the group.
            var firstP = pElements.getFirst();
            processFirstParagraphInNote(noteElement, firstP, noteIdGenerator);

            // Pre-generate all subsequent IDs in order
            var noteIds = new ArrayList<String>();
            for (int index = 1; index < pElements.size(); index++) {
                noteIds.add(noteIdGenerator.nextId());
            }
            
            // Process in reverse order, but use pre-generated IDs
            for (int index = pElements.size() - 1; index > 0; index--) {
                var pElement = pElements.get(index);
                var preGeneratedId = noteIds.get(index - 1);
                createNewNoteForParagraph(noteElement, pElement, preGeneratedId);
            }
        }

        logger.debug(protocol.writeInformation("Fixed footnote structure with separate Note elements for each P tag.", noteElement));
    }

    /**
     * Puts a Lbl directly under the note. A Lbl that is already a direct child is left where it
     * is, and a deeper one is detached and moved to the front. With no Lbl at all, a new Lbl
     * wrapping the first Link beneath is built and put at the front; with neither Lbl nor Link,
     * nothing changes.
     */
    private void ensureLblElement(PDStructureElement noteElement) {
        var lblElement = findLblInChildren(noteElement);
        // The Lbl may be nested deeper; only a direct child counts as correctly placed.
        // getParent() builds a new wrapper each time, so the COS objects are compared.
        var isDirectChild = lblElement != null && lblElement.getParent() != null
                && lblElement.getParent().getCOSObject() == noteElement.getCOSObject();

        if (lblElement == null) {
            lblElement = createLblFromLink(noteElement);
            if (lblElement != null) {
                var kids = noteElement.getKids();
                if (kids.isEmpty()) {
                    noteElement.appendKid(lblElement);
                } else {
                    PdfStructureTreeUtils.insertBefore(noteElement, lblElement, kids.getFirst());
                }
                logger.debug("Inserted new Lbl element (from link).");
            }
        } else if (!isDirectChild) {
            // The cast holds because the Lbl was found below the note, so its parent is one of the
            // note's descendant structure elements.
            var oldParent = (PDStructureElement) lblElement.getParent();
            if (oldParent != null) {
                oldParent.removeKid(lblElement);
            }
            lblElement.setParent(noteElement);
            var kids = noteElement.getKids();
            if (kids.isEmpty()) {
                noteElement.appendKid(lblElement);
            } else {
                PdfStructureTreeUtils.insertBefore(noteElement, lblElement, kids.getFirst());
            }
            logger.debug("Moved existing Lbl element to correct position.");
        }
    }

    /**
     * A direct-child Lbl wins over any nested one; nested ones are then searched kid by kid, depth
     * first, and the first one found is returned.
     */
    private PDStructureElement findLblInChildren(PDStructureElement element) {
        var kids = element.getKids();
        for (var obj : kids) {
            if (obj instanceof PDStructureElement e && "Lbl".equals(e.getStructureType())) {
                return e;
            }
        }
        for (var obj : kids) {
            if (obj instanceof PDStructureElement child) {
                var found = findLblInChildren(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a Lbl whose parent entry is element and whose page is element's page, and moves the
     * first Link from element's subtree into it. The Lbl is not yet in element's kid list; the
     * caller inserts it.
     */
    private PDStructureElement createLblFromLink(PDStructureElement element) {
        var link = findFirstLink(element);
        if (link == null) {
            logger.debug("No link found to create Lbl.");
            return null;
        }

        var label = new PDStructureElement("Lbl", element);
        label.setPage(element.getPage());

        // Detaching the Link first keeps it from being listed under two parents once it is
        // appended to the label.
        var oldParent = (PDStructureElement)link.getParent();
        if (oldParent != null) {
            oldParent.removeKid(link);
        }

        label.appendKid(link);
        logger.debug("Created new Lbl element from Link.");
        return label;
    }

    /**
     * Pre-order depth-first search; a Link's own subtree is never searched because the Link itself
     * is returned first.
     */
    private PDStructureElement findFirstLink(PDStructureElement element) {
        var kids = element.getKids();
        if (kids == null) {
            return null;
        }

        for (var obj : kids) {
            if (obj instanceof PDStructureElement child) {
                if ("Link".equals(child.getStructureType())) {
                    return child;
                }
                var found = findFirstLink(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void convertChildParagraphsToSpan(PDStructureElement parent) {
        var kids = parent.getKids();
        for (var obj : new ArrayList<>(kids)) {
            if (obj instanceof PDStructureElement child) {
                if ("P".equals(child.getStructureType())) {
                    child.setStructureType("Span");
                }
            }
        }
    }

    /**
     * Collects only direct kids, in document order, so P elements nested deeper are not split out.
     */
    private List<PDStructureElement> findChildParagraphs(PDStructureElement parent) {
        var pElements = new ArrayList<PDStructureElement>();
        var kids = parent.getKids();

        for (var obj : kids) {
            if (obj instanceof PDStructureElement child && "P".equals(child.getStructureType())) {
                pElements.add(child);
            }
        }
        return pElements;
    }

    /**
     * The Lbl is ensured while the paragraph is still a P, and only then is the P retagged to
     * Span; the counter value drawn here becomes the note's element identifier.
     */
    private void processFirstParagraphInNote(PDStructureElement noteElement, PDStructureElement firstP, NoteIdGenerator counter) {
        ensureLblElement(noteElement);
        firstP.setStructureType("Span");
        String noteId = counter.nextId();
        noteElement.setElementIdentifier(noteId);
        setPlacementToBlock(noteElement);
        logger.debug("Processed first P element in Note, converted to Span and assigned ID: " + noteId);
    }

    /**
     * Moves one P out of the original note into a new Note that becomes the original's next
     * sibling. If the original has no parent, nothing is moved and the pre-drawn noteId goes
     * unused.
     */
    private void createNewNoteForParagraph(PDStructureElement originalNote, PDStructureElement pElement, String noteId) {
        var parent = originalNote.getParent();
        if (parent == null) {
            logger.warn("Cannot create new Note - parent is null");
            return;
        }

        // The constructor only records parent as the new Note's parent; the Note becomes a kid of
        // parent in the loop below.
        var newNote = new PDStructureElement("Note", parent);
        newNote.setPage(originalNote.getPage());

        originalNote.removeKid(pElement);
        pElement.setStructureType("Span");
        pElement.setParent(newNote);
        newNote.appendKid(pElement);

        // Runs after the move, so a Lbl or Link inside this paragraph becomes the new Note's Lbl.
        ensureLblElement(newNote);
        newNote.setElementIdentifier(noteId);
        setPlacementToBlock(newNote);

        var kids = parent.getKids();
        for (int index = 0; index < kids.size(); index++) {
            var kid = kids.get(index);
            // Kids are matched by COS object because each lookup yields a new wrapper; only the
            // first match is used.
            if (kid instanceof PDStructureElement child && child.getCOSObject().equals(originalNote.getCOSObject())) {
                if (index + 1 < kids.size()) {
                    // Inserting before the next sibling places the new Note directly after the
                    // original, which is why the caller handles paragraphs from last to first.
                    parent.insertBefore(newNote, kids.get(index + 1));
                } else {
                    parent.appendKid(newNote);
                }
                break;
            }
        }

        logger.debug("Created new Note with Lbl and Span structure for P element and assigned ID: " + noteId);
    }

    private void setPlacementToBlock(PDStructureElement element) {
        // Passes PdfAttributesUtils a callback that sets Placement to Block on the element's
        // layout attribute object.
        PdfAttributesUtils.setAttributeValue(
                PDLayoutAttributeObject.class,
                attrObj -> attrObj.setPlacement("Block"),
                element);
        logger.debug("Set placement to Block for element: " + element.getStructureType());
    }

    @Override
    public String getName() {
        return "Standardize Footnote and Endnote to Note";
    }

    // No-arg constructor used by the client proxy subclass
    public PDFUAFootnoteFixerStep() {}
}
