/*
 * Resizes every page of a PDF to the page size in the conversion properties and keeps content,
 * annotations, page boxes, bookmarks and link targets aligned with it. For each page, apply turns
 * the target to match the page's orientation and skips pages that already have that size. For any
 * other page it derives one uniform scale factor and a centring translation, and every helper then
 * applies the same map x' = x*scale + tx, y' = y*scale + ty to its own kind of geometry. Content
 * is transformed by a prepended matrix, while annotation rectangles, extra boxes and destinations
 * are rewritten directly. Each stage reports to the injected protocol builder, and IOExceptions
 * are recorded there rather than thrown, so a failing stage does not stop the stages after it.
 */
package org.lansaren.d2p.pipeline.steps;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Consumer;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolygon;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolyline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitHeightDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitRectangleDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitWidthDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.util.Matrix;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.model.PageSize;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Scales PDF pages to a target format defined by {@link PageSize}.
 * <p>
 * This step ensures:
 * <ul>
 *     <li>Uniform resizing of all pages</li>
 *     <li>Orientation alignment (LANDSCAPE ↔ PORTRAIT)</li>
 *     <li>Scaling of content streams, annotations and outlines</li>
 * </ul>
 */
@RequestScoped
public class PDFUAScaleToPageSizeStep implements D2PPDFUAFixerStep {

    private static final Logger logger = Logger.getLogger(PDFUAScaleToPageSizeStep.class);

    /**
     * Receives the progress, warning and error messages; several calls below also pass the value
     * returned by its writer to the logger.
     */
    private D2PFixerProtocolBuilder protocol;

    @Inject
    public PDFUAScaleToPageSizeStep(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    /**
     * Performs the scaling of all pages in the document.
     *
     * @param document the PDF document to process
     * @param properties user-defined conversion properties, including target page size
     * @return the updated {@link PDDocument} with normalized page sizes
     */
    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        PageSize targetPageSize = properties.pageSize();
        // A missing size, or one without a rectangle, returns the document untouched and no page
        // is visited.
        if (targetPageSize == null || targetPageSize.getRectangle() == null) {
            logger.debug("Target page size is undefined – skipping scaling.");
            return document;
        }

        // Retrieve target rectangle from enum
        PDRectangle targetBaseRect = targetPageSize.getRectangle();
        protocol.writeInformation("Scaling all pages to target format "
                + targetPageSize.name() + " ("
                + (int) targetBaseRect.getWidth() + "x"
                + (int) targetBaseRect.getHeight() + " pt)");

        // 1-based page counter, used in messages and compared with 0-based outline page positions
        // after subtracting one.
        int pageIndex = 0;

        for (PDPage page : document.getPages()) {
            pageIndex++;
            // Read before scalePageContent replaces the media box; the scale and translation are
            // derived from this original box.
            PDRectangle originalBox = page.getMediaBox();

            // Adjust target rectangle orientation to match source
            PDRectangle rotatedTargetBox = adjustOrientation(targetBaseRect, originalBox);
            // Only width and height are compared, within 0.01 pt, so a page of the right size with
            // a shifted origin is skipped as well.
            if (boxesAreEqual(originalBox, rotatedTargetBox)) {
                protocol.writeInformation(
                        String.format("Page %d already matches target size – skipping.", pageIndex));
                continue;
            }

            // --- Compute scaling factors ---
            float scale = calculateScaleFactor(originalBox, rotatedTargetBox);
            // Example: a 612x792 box at the origin fitted into a 595x842 target gives scale
            // min(0.972, 1.063) = 0.972, so the scaled page is 595x770. Then translateX = (595 -
            // 595)/2 - 0 = 0 and translateY = (842 - 770)/2 - 0 = 36, which centres it vertically.
            // Subtracting lowerLeft*scale moves a box that does not start at the origin so that
            // its scaled corner lands on that centring offset.
            float translateX = (rotatedTargetBox.getWidth() - originalBox.getWidth() * scale) / 2.0f
                    - originalBox.getLowerLeftX() * scale;
            float translateY = (rotatedTargetBox.getHeight() - originalBox.getHeight() * scale) / 2.0f
                    - originalBox.getLowerLeftY() * scale;

            // --- Transform all content on this page ---
            scalePageContent(document, page, rotatedTargetBox, scale, translateX, translateY);
            // These helpers run after the content transform with the same scale and offsets, so
            // annotations and boxes stay over the content they belong to.
            scaleAnnotations(page, scale, translateX, translateY, pageIndex);
            scaleAdditionalBoxes(page, scale, translateX, translateY, pageIndex);
            // Outline and link destinations are searched across the whole document for every
            // scaled page, but only those pointing at this page change, so each destination uses
            // the factors of its own page; pages skipped above leave their destinations untouched.
            scaleOutlineDestinationsForPage(document, scale, translateX, translateY, pageIndex);
            scaleLinkDestinationsForPage(document, page, scale, translateX, translateY, pageIndex);

            protocol.writeInformation(
                    String.format("Page %d scaled to %.0fx%.0f pt with scale %.3f",
                            pageIndex,
                            rotatedTargetBox.getWidth(),
                            rotatedTargetBox.getHeight(),
                            scale));
        }


        return document;
    }

    /* -------------------------------------------------------------------------
       Utility: Orientation / Scaling
       ------------------------------------------------------------------------- */

    /**
     * Adjusts target page orientation to match the original.
     * If source is landscape and target is portrait → rotate target rectangle.
     */
    private PDRectangle adjustOrientation(PDRectangle target, PDRectangle original) {
        boolean originalIsLandscape = original.getWidth() > original.getHeight();
        boolean targetIsPortrait = target.getWidth() < target.getHeight();
        // Only a landscape source with a portrait target swaps the target's sides; for example, an
        // 842x595 page with a 595x842 target gets an 842x595 box at the origin. A square source,
        // or a target that is not portrait, gets the target as given.
        if (originalIsLandscape && targetIsPortrait) {
            return new PDRectangle(target.getHeight(), target.getWidth());
        }
        return target; // already in correct orientation
    }

    /**
     * Calculates uniform scaling factor that fits the origin page into the target box.
     */
    private float calculateScaleFactor(PDRectangle original, PDRectangle target) {
        float scaleX = target.getWidth() / original.getWidth();
        float scaleY = target.getHeight() / original.getHeight();
        // The smaller ratio fits the whole page inside the target without distortion and leaves a
        // margin along the other axis.
        return Math.min(scaleX, scaleY);
    }

    /**
     * Transforms page content via affine transformation (scale + translate)
     * and sets the media box and crop box to the target.
     */
    private void scalePageContent(PDDocument doc, PDPage page, PDRectangle target,
                                  float scale, float tx, float ty) {
        // PREPEND places the new operators in front of the existing content, so all existing
        // drawing is mapped by them; the false argument leaves the new stream uncompressed.
        try (PDPageContentStream contentStream =
                     new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.PREPEND, false)) {
            // Concatenating the translation first and the scale second sends each point through
            // the scale and then the translation, x' = x*scale + tx, which matches the formula
            // used for annotations and boxes; the opposite order would scale the offsets too.
            contentStream.transform(Matrix.getTranslateInstance(tx, ty));
            contentStream.transform(Matrix.getScaleInstance(scale, scale));
            // The boxes are only set once the stream has opened; if opening throws, the page keeps
            // its old boxes and an error is recorded.
            page.setMediaBox(target);
            page.setCropBox(target);

            logger.debug(protocol.writeInformation("Applied scale and translation to page content."));
        } catch (IOException e) {
            logger.error(protocol.writeError("Error while scaling page content."), e);
        }
    }

    /* -------------------------------------------------------------------------
       Annotation handling
       ------------------------------------------------------------------------- */

    /**
     * Scales all annotations on a page including geometry and special types; link destinations
     * follow the page they point to (see scaleLinkDestinationsForPage).
     */
    private void scaleAnnotations(PDPage page, float scale, float tx, float ty, int pageIndex) {
        // An IOException from reading the annotation list is recorded as an error, and the page's
        // remaining steps still run.
        try {
            List<PDAnnotation> annotations = page.getAnnotations();
            if (annotations == null) return;

            for (PDAnnotation annotation : annotations) {
                // --- 1. Basic rectangle scaling for all annotations ---
                scaleAnnotationRect(annotation, scale, tx, ty);

                // --- 2. Special geometric annotations ---
                if (annotation instanceof PDAnnotationLine line) {
                    // The endpoint array holds (x, y) pairs, index i being x and i+1 being y; it
                    // is changed in place and then written back.
                    float[] coords = line.getLine();
                    StringBuilder log = new StringBuilder("Scaled PDAnnotationLine: ");
                    for (int i = 0; i < coords.length; i += 2) {
                        float oldX = coords[i];
                        float oldY = coords[i + 1];
                        coords[i] = coords[i] * scale + tx;
                        coords[i + 1] = coords[i + 1] * scale + ty;
                        log.append(String.format("(%.2f, %.2f) -> (%.2f, %.2f); ", oldX, oldY, coords[i], coords[i + 1]));
                    }
                    line.setLine(coords);
                    logger.debug(protocol.writeInformation(String.format("Page %d - %s", pageIndex, log)));
                } else if (annotation instanceof PDAnnotationPolygon polygon) {
                    // Vertices use the same pair layout and the same mapping as the line
                    // endpoints.
                    float[] coords = polygon.getVertices();
                    StringBuilder log = new StringBuilder("Scaled PDAnnotationPolygon: ");
                    for (int i = 0; i < coords.length; i += 2) {
                        float oldX = coords[i];
                        float oldY = coords[i + 1];
                        coords[i] = coords[i] * scale + tx;
                        coords[i + 1] = coords[i + 1] * scale + ty;
                        log.append(String.format("(%.2f, %.2f) -> (%.2f, %.2f); ", oldX, oldY, coords[i], coords[i + 1]));
                    }
                    polygon.setVertices(coords);
                    logger.debug(protocol.writeInformation(String.format("Page %d - %s", pageIndex, log)));
                } else if (annotation instanceof PDAnnotationPolyline polyline) {

                    // Same mapping as for polygons, but no per-point log is written.
                    float[] coords = polyline.getVertices();
                    for (int i = 0; i < coords.length; i += 2) {
                        coords[i] = coords[i] * scale + tx;
                        coords[i + 1] = coords[i + 1] * scale + ty;
                    }
                    polyline.setVertices(coords);
                } else if (annotation instanceof PDAnnotationInk ink) {
                    // Each stroke of the ink list is copied into a new array instead of being
                    // changed in place, and the whole list is then set back.
                    float[][] paths = ink.getInkList();
                    float[][] scaled = new float[paths.length][];
                    for (int i = 0; i < paths.length; i++) {
                        float[] path = paths[i];
                        float[] newPath = new float[path.length];
                        for (int j = 0; j < path.length; j += 2) {

                            float oldX = path[j];
                            float oldY = path[j + 1];
                            newPath[j] = oldX * scale + tx;
                            newPath[j + 1] = oldY * scale + ty;
                        }
                        scaled[i] = newPath;
                    }
                    ink.setInkList(scaled);
                }
            }

            // The count covers every annotation on the page, not only the geometric types.
            logger.debug(protocol.writeInformation(String.format("Page %d - %d annotations scaled.", pageIndex, annotations.size())));
        } catch (IOException e) {
            logger.error(protocol.writeError("Error while scaling annotations on page " + pageIndex + "."), e);
        }
    }

    /**
     * Scales page-relative destinations in PDF outlines or annotations.
     */
    private void scaleDestination(PDDestination dest, float scale, float tx, float ty, int pageIndex) {
        // -1 is what these getters return for an unset coordinate, so such values stay unset; set
        // values get the same map and are truncated to int by the cast, for example top 700 with
        // scale 0.972 and ty 36 becomes 716.
        if (dest instanceof PDPageXYZDestination xyz) {
            if (xyz.getLeft() != -1) xyz.setLeft((int) (xyz.getLeft() * scale + tx));
            if (xyz.getTop() != -1) xyz.setTop((int) (xyz.getTop() * scale + ty));
            logger.debug(protocol.writeInformation(String.format("Page %d - PDPageXYZDestination adjusted.", pageIndex)));

        } else if (dest instanceof PDPageFitWidthDestination fitw && fitw.getTop() != -1) {
            fitw.setTop((int) (fitw.getTop() * scale + ty));
            logger.debug(protocol.writeInformation(String.format("Page %d - PDPageFitWidthDestination adjusted.", pageIndex)));

        } else if (dest instanceof PDPageFitHeightDestination fith && fith.getLeft() != -1) {
            fith.setLeft((int) (fith.getLeft() * scale + tx));
            logger.debug(protocol.writeInformation(String.format("Page %d - PDPageFitHeightDestination adjusted.", pageIndex)));

        } else if (dest instanceof PDPageFitRectangleDestination fitr) {
            if (fitr.getLeft() != -1) fitr.setLeft((int) (fitr.getLeft() * scale + tx));
            if (fitr.getRight() != -1) fitr.setRight((int) (fitr.getRight() * scale + tx));
            if (fitr.getTop() != -1) fitr.setTop((int) (fitr.getTop() * scale + ty));
            if (fitr.getBottom() != -1) fitr.setBottom((int) (fitr.getBottom() * scale + ty));
            logger.debug(protocol.writeInformation(String.format("Page %d - PDPageFitRectangleDestination adjusted.", pageIndex)));
        }
    }

    /**
     * Scales a generic annotation rectangle by scaling and translating its lower-left coordinates
     * and scaling its dimensions.
     *
     * @param annotation annotation to scale
     * @param scale      uniform scale factor
     * @param tx         horizontal translation
     * @param ty         vertical translation
     */
    private void scaleAnnotationRect(PDAnnotation annotation, float scale, float tx, float ty) {
        // The lower-left corner goes through the full map while width and height are only scaled,
        // because a translation does not change size; for example, Rect (100, 100, 50x20) with
        // scale 0.972, tx 0 and ty 36 becomes (97.2, 133.2, 48.6x19.44).
        PDRectangle rect = annotation.getRectangle();

        // --- Calculate new position and size of the rectangle ---
        PDRectangle newRect = new PDRectangle(
                rect.getLowerLeftX() * scale + tx,
                rect.getLowerLeftY() * scale + ty,
                rect.getWidth() * scale,
                rect.getHeight() * scale
        );

        annotation.setRectangle(newRect);
    }

    /* -------------------------------------------------------------------------
       Additional boxes, utilities and outlines
       ------------------------------------------------------------------------- */

    /**
     * Scales optional PDF boxes (BleedBox, TrimBox, ArtBox) as the page dictionary holds them:
     * PDFBox's getters fall back to the CropBox, which is already the target by now.
     */
    private void scaleAdditionalBoxes(PDPage page, float scale, float tx, float ty, int pageIndex) {
        // Each box is read straight from the page dictionary and scaled only if the dictionary
        // holds it, so a page without a BleedBox still has none afterwards.
        scaleBox(boxIfPresent(page, COSName.BLEED_BOX), page::setBleedBox, scale, tx, ty, pageIndex, "BleedBox");
        scaleBox(boxIfPresent(page, COSName.TRIM_BOX), page::setTrimBox, scale, tx, ty, pageIndex, "TrimBox");
        scaleBox(boxIfPresent(page, COSName.ART_BOX), page::setArtBox, scale, tx, ty, pageIndex, "ArtBox");
    }

    private static PDRectangle boxIfPresent(PDPage page, COSName boxName) {
        // Reading the raw array bypasses the getter's fallback; a missing key gives null, which
        // scaleBox treats as nothing to do.
        COSArray box = page.getCOSObject().getCOSArray(boxName);
        return box != null ? new PDRectangle(box) : null;
    }

    /**
     * Scales a single optional box if present.
     */
    private void scaleBox(PDRectangle originalBox, Consumer<PDRectangle> setter,
                          float scale, float tx, float ty, int pageIndex, String label) {
        if (originalBox == null) return;

        // Same rectangle mapping as scaleAnnotationRect; the result goes to whichever page setter
        // was passed in.
        PDRectangle scaledBox = new PDRectangle(
                originalBox.getLowerLeftX() * scale + tx,
                originalBox.getLowerLeftY() * scale + ty,
                originalBox.getWidth() * scale,
                originalBox.getHeight() * scale
        );
        setter.accept(scaledBox);
        logger.debug(protocol.writeInformation(String.format("Page %d - %s scaled.", pageIndex, label)));
    }

    /**
     * Compares two rectangles with small numeric tolerance.
     */
    private boolean boxesAreEqual(PDRectangle a, PDRectangle b) {
        // Position is ignored, and the 0.01 pt tolerance absorbs float rounding, so 595.0 against
        // 595.005 counts as equal.
        return Math.abs(a.getWidth() - b.getWidth()) < 0.01f &&
                Math.abs(a.getHeight() - b.getHeight()) < 0.01f;
    }

    /**
     * Scales outline (bookmark) destinations pointing to the current page.
     */
    private void scaleOutlineDestinationsForPage(PDDocument document, float scale,
                                                 float tx, float ty, int pageIndex) {
        PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
        // A document without bookmarks has no outline and is skipped.
        if (outline == null) return;

        int outlineItemsScaled = 0;
        // Only top-level items are walked here; scaleOutlineItemForPage descends into their
        // children.
        for (PDOutlineItem item = outline.getFirstChild(); item != null; item = item.getNextSibling()) {
            outlineItemsScaled += scaleOutlineItemForPage(item, document, pageIndex, scale, tx, ty);
        }

        // Nothing is reported for a page that no bookmark points at.
        if (outlineItemsScaled > 0) {
            logger.debug(protocol.writeInformation(String.format("Page %d - Scaled %d outline destinations.", pageIndex, outlineItemsScaled)));
        }
    }

    /**
     * Scales the link destinations on any page that point to the given page. A link may carry a
     * destination directly or through a GoTo action; either is adjusted with the transform of the
     * page it points to.
     */
    private void scaleLinkDestinationsForPage(PDDocument document, PDPage page, float scale,
                                              float tx, float ty, int pageIndex) {
        // 1-based position of the page holding the link, used only in the warning message.
        int index = 0;
        // Every page is scanned, because a link pointing at this page can sit on any page.
        for (PDPage linkPage : document.getPages()) {
            index++;
            try {
                for (PDAnnotation annotation : linkPage.getAnnotations()) {
                    if (annotation instanceof PDAnnotationLink link) {
                        PDDestination dest = link.getDestination();
                        // Matching is by page equality, not index; destinations that resolve to no
                        // page object give null and are skipped.
                        if (dest != null && page.equals(getDestinationPage(dest))) {
                            scaleDestination(dest, scale, tx, ty, pageIndex);
                        }
                        // A link can hold both a direct destination and a GoTo action, and each is
                        // checked separately.
                        if (link.getAction() instanceof PDActionGoTo action) {
                            PDDestination actionDest = action.getDestination();
                            if (actionDest != null && page.equals(getDestinationPage(actionDest))) {
                                scaleDestination(actionDest, scale, tx, ty, pageIndex);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // A failure while reading one page's annotations is only a warning, and the scan
                // goes on to the next page.
                logger.info(protocol.writeWarning("Error while scaling link destinations on page " + index + "."), e);
            }
        }
    }

    /**
     * Recursively scales outline item destinations for a given page.
     */
    private int scaleOutlineItemForPage(PDOutlineItem item, PDDocument document,
                                        int currentPageIndex, float scale, float tx, float ty) {
        // Counts the item's own destination and its GoTo action as well as all descendants, so an
        // item whose two targets both point here adds 2.
        int scaledCount = 0;
        try {
            // --- Scale destination if it points to current page ---
            PDDestination dest = item.getDestination();
            if (dest != null && isDestinationForPageIndex(dest, document, currentPageIndex)) {
                scaleDestination(dest, scale, tx, ty, currentPageIndex);
                scaledCount++;
            }

            // --- Scale GoTo actions ---
            if (item.getAction() instanceof PDActionGoTo action) {
                PDDestination actionDest = action.getDestination();
                if (actionDest != null && isDestinationForPageIndex(actionDest, document, currentPageIndex)) {
                    scaleDestination(actionDest, scale, tx, ty, currentPageIndex);
                    scaledCount++;
                }
            }

            // --- Recurse into child items ---
            if (item.hasChildren()) {
                // Recursion follows the first-child and next-sibling chain, so its depth equals
                // the bookmark nesting depth.
                for (PDOutlineItem child = item.getFirstChild(); child != null; child = child.getNextSibling()) {
                    scaledCount += scaleOutlineItemForPage(child, document, currentPageIndex, scale, tx, ty);
                }
            }
        } catch (IOException e) {
            // An IOException ends work on this item's subtree only; the count returned still
            // includes what was scaled before it, and the caller goes on with the siblings.
            logger.info(protocol.writeWarning("Error while scaling outline item on page " + currentPageIndex + "."), e);
        }
        return scaledCount;
    }

    /**
     * Checks whether a destination points to the current page index.
     */
    private boolean isDestinationForPageIndex(PDDestination dest, PDDocument document,
                                              int currentPageIndex) {
        PDPage destPage = getDestinationPage(dest);
        if (destPage != null) {
            // indexOf gives a 0-based position, or -1 for a page not found, which never equals
            // currentPageIndex - 1 because that index starts at 1.
            int destPageIndex = document.getPages().indexOf(destPage);
            return destPageIndex == currentPageIndex - 1; // currentPageIndex is 1-based
        }
        return false;
    }

    /**
     * Returns the target page for a given destination type.
     */
    private PDPage getDestinationPage(PDDestination dest) {
        // Only these four page-based types are recognised; any other destination gives null and is
        // treated as pointing at no page.
        return switch (dest) {
            case PDPageXYZDestination xyz -> xyz.getPage();
            case PDPageFitWidthDestination fitw -> fitw.getPage();
            case PDPageFitHeightDestination fith -> fith.getPage();
            case PDPageFitRectangleDestination fitr -> fitr.getPage();
            default -> null;
        };
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        // The step declares no required document parts, so the set is empty.
        return EnumSet.noneOf(DocumentPart.class);
    }

    @Override
    public String getName() {
        return "Scale to page size";
    }

    /**
     * The client proxy subclass's constructor calls this one implicitly; it leaves protocol null,
     * so that proxy relies on forwarding each call to a real instance.
     */
    public PDFUAScaleToPageSizeStep() {}
}
