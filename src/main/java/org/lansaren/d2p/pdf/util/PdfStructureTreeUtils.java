package org.lansaren.d2p.pdf.util;

import java.util.List;

import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;

/**
 * Utility class for PDF structure tree operations.
 */
public class PdfStructureTreeUtils {
    /**
     * Inserts the element before a kid as getKids() returns it; PDFBox finds a bare MCID kid only
     * as its COS integer.
     */
    public static void insertBefore(PDStructureNode parent, PDStructureElement newKid, Object refKid) {
        parent.insertBefore(newKid, refKid instanceof Integer mcid ? COSInteger.get(mcid) : refKid);
    }

    /**
     * Gets the page of a structure node (first found page in the subtree).
     *
     * @param node the structure node
     * @return the page or null if not found
     */
    public static PDPage getPageOfNode(PDStructureNode node) {
        if (node == null) return null;

        // Only structure elements carry page information; any other node, such as the tree root,
        // yields null.
        if (node instanceof PDStructureElement element) {
            return getPageOfNode(element);
        }

        return null;
    }

    /**
     * Gets the page of a structure element.
     *
     * @param element the structure element
     * @return the page or null if not found
     */
    public static PDPage getPageOfNode(PDStructureElement element) {
        // Lookup order is: the element's own page, then ancestors, then descendants. The first
        // non-null result wins.
        if (element.getPage() != null) {
            return element.getPage();
        }

        // Ancestors are searched upward only, and descendants downward only, so the mutual
        // recursion cannot bounce back and loop.
        if (element.getParent() instanceof PDStructureElement parentElement) {
            PDPage page = getPageOfParent(parentElement);
            if (page != null) {
                return page;
            }
        }

        for (Object child : element.getKids()) {
            PDPage page = switch (child) {
                case PDStructureElement childElement -> getPageOfChild(childElement);
                // A marked content reference gives its page directly; plain integer MCIDs are
                // skipped here, unlike in getLastPageOfNode.
                case PDMarkedContentReference mcRef -> mcRef.getPage();
                case null, default -> null;
            };
            if (page != null) {
                return page;
            }
        }

        return null;
    }

    /**
     * Gets the page of a parent element.
     */
    private static PDPage getPageOfParent(PDStructureElement element) {
        if (element.getPage() != null) {
            return element.getPage();
        }

        if (element.getParent() instanceof PDStructureElement parentElement) {
            return getPageOfParent(parentElement);
        }

        return null;
    }

    /**
     * Gets the page of a child element.
     */
    private static PDPage getPageOfChild(PDStructureElement element) {
        if (element.getPage() != null) {
            return element.getPage();
        }

        for (Object child : element.getKids()) {
            PDPage page = switch (child) {
                case PDStructureElement childElement -> getPageOfChild(childElement);
                case PDMarkedContentReference mcRef -> mcRef.getPage();
                case null, default -> null;
            };
            if (page != null) {
                return page;
            }
        }

        return null;
    }

    /**
     * Gets the last page referenced by a structure node's subtree.
     * <p>
     * This searches all kids (structure elements and marked content references)
     * and returns the page of the last found kid.
     * </p>
     *
     * @param element the structure element to search within
     * @return the last page referenced by any descendant, or null if none found
     */
    public static PDPage getLastPageOfNode(PDStructureElement element) {
        if (element == null) {
            return null;
        }

        List<Object> kids = element.getKids();
        PDPage lastPage = null;

        // Every kid is visited and the last non-null page is kept, so document order of kids
        // decides the result, not the highest page index.
        for (Object kid : kids) {
            PDPage page = switch (kid) {
                case PDMarkedContentReference mcr -> getPageOfNode(element, mcr);
                // A bare MCID has no page of its own; it inherits the element's page, which may
                // also be null.
                case Integer mcid -> {
                    // Marked content ID without MCR, resolve on same page as structure element
                    yield element.getPage();
                }
                // Recursion returns the last page inside the child subtree, so nested content on
                // later pages is still found.
                case PDStructureElement structureElem -> getLastPageOfNode(structureElem);
                case null, default -> null;
            };
            if (page != null) {
                lastPage = page;
            }
        }
        return lastPage;
    }

    /**
     * For debugging and error messages: Get the page on which the subtree is.
     *
     * @param parent the parent element. Used as a fallback solution.
     * @param mcr the marked content reference
     */
    public static PDPage getPageOfNode(PDStructureNode parent, PDMarkedContentReference mcr) {
        // The reference's own page is more specific than any page inferred from the parent, so it
        // is checked first.
        if (mcr.getPage() != null) {
            return mcr.getPage();
        }
        // fall back to use default method
        return getPageOfNode(parent);
    }

    /**
     * Returns the page number for a given page in a document.
     */
    public static int getPageNumber(PDDocument document, PDPage page) {
        if (document == null || page == null) return -1;
        // Result is 1-based; a page not in the document gives indexOf -1 and so returns 0, not -1.
        return document.getPages().indexOf(page) + 1;
    }

    public static String pageNumberToText(int pageNumber) {
        // -1 is the sentinel for an unknown page; 0 is printed as "on page 0".
        return pageNumber == -1 ? "without an identifiable page" : "on page " + pageNumber;
    }

    /**
     * Used for generating info in error messages: Get the page number description.
     */
    public static String getPageNumberDesc(PDDocument document, PDPage page) {
        // Null inputs are checked here so the message never depends on the -1 sentinel.
        if (document == null || page == null) return "without an identifiable page";
        int pageNumber = getPageNumber(document, page);
        return pageNumberToText(pageNumber);
    }

    /**
     * Used for generating info in error messages: Get the page number description of an element.
     */
    public static String getPageNumberDescForElement(PDDocument document, PDStructureNode node) {
        if (node == null) return "without an identifiable page";
        return getPageNumberDesc(document, getPageOfNode(node));
    }
}
