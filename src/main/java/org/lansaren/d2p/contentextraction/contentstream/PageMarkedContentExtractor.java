/*
 * Walks one page's content stream with PDFBox's graphics engine and collects the text, images and
 * painted paths drawn inside marked-content sequences, grouped by marked-content ID (MCID). A
 * stack of marked-content states tracks the innermost open sequence. Glyphs are buffered into one
 * pending text run, which is written to the results map when the MCID changes, a sequence ends, a
 * path, image or shading operator arrives, or getRenderInfo is called. A sequence with ActualText
 * is recorded as that text when it ends, and its own glyphs are skipped. While a form XObject is
 * shown, its resource name is kept on a list, so each image can report the chain of forms it was
 * drawn through.
 */
package org.lansaren.d2p.contentextraction.contentstream;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDInlineImage;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;
import org.jboss.logging.Logger;

public class PageMarkedContentExtractor extends PDFGraphicsStreamEngine {
    /**
     * Each result is one text run, image or painted path; withLanguage returns a copy with only
     * the language changed, because records are immutable.
     */
    public sealed interface PdfMcrRenderResult permits TextRenderResult, ImageRenderResult, PathRenderResult {
        int mcid();
        PDPage page();
        COSName tag();
        String language();

        PdfMcrRenderResult withLanguage(String language);
    }

    /**
     * The text is either a run of consecutive glyphs under one MCID or the whole ActualText of a
     * sequence.
     */
    public record TextRenderResult(int mcid, PDPage page, String text, COSName tag, String language) implements PdfMcrRenderResult {
        @Override
        public TextRenderResult withLanguage(String language) {
            return new TextRenderResult(mcid, page, text, tag, language);
        }
    }

    /**
     * @param resourceName The resource name of the image XObject (its name in the resource dictionary)
     * @param resourcePath The path to the image XObject. Null for inline images.
     *                     Otherwise it holds the names of the forms the image is passed through, from the outermost
     *                     to the innermost, followed by the name of the image itself as the last element.
     */
    public record ImageRenderResult(int mcid, PDPage page, PDImage image, String resourceName, List<String> resourcePath, COSName tag, String language) implements PdfMcrRenderResult {
        /**
         * True when there is no image or when PDFBox reports the image as empty.
         */
        public boolean isEmpty() {
            return image == null || image.isEmpty();
        }

        @Override
        public ImageRenderResult withLanguage(String language) {
            return new ImageRenderResult(mcid, page, image, resourceName, resourcePath, tag, language);
        }
    }

    public record PathRenderResult(int mcid, PDPage page, GeneralPath path, COSName tag, String language) implements PdfMcrRenderResult {
        @Override
        public PathRenderResult withLanguage(String language) {
            return new PathRenderResult(mcid, page, path, tag, language);
        }
    }

    /**
     * One entry for each open marked-content sequence; actualText is null when the sequence has
     * none, and language is "" when it has no Lang entry.
     */
    public record MarkedContentState(int mcid, COSName tag, String actualText, String language) {
    }

    /**
     * Instantiate a new PDFGraphicsStreamEngine object.
     *
     * @param page The page to process
     */
    public PageMarkedContentExtractor(PDPage page) {
        super(page);
    }

    /**
     * A LinkedHashMap keeps MCIDs in the order they first appear; each list holds its results in
     * drawing order.
     */
    private final Map<Integer, List<PdfMcrRenderResult>> renderResults = new LinkedHashMap<>();
    /**
     * ArrayDeque push and peek both work at the head, so peek returns the innermost open sequence.
     */
    private final Deque<MarkedContentState> markedContentStack = new ArrayDeque<>();

    /**
     * A plain list, not a deque, so the names stay outermost first when buildResourcePath copies
     * them.
     */
    private final List<String> formXObjectStack = new ArrayList<>();

    /**
     * The view is read-only, but it does not flush the pending text run, so the last run is
     * missing unless something has flushed it already.
     */
    public Map<Integer, List<PdfMcrRenderResult>> getRenderResults() {
        return Collections.unmodifiableMap(renderResults);
    }

    /**
     * Flushes first so that trailing glyphs are included; an unknown MCID gets a new empty list
     * that is not stored in the map.
     */
    public List<PdfMcrRenderResult> getRenderInfo(int mcid) {
        flushCurrentTextIfNotEmpty();
        return renderResults.getOrDefault(mcid, new ArrayList<>());
    }

    @Override
    public void beginMarkedContentSequence(COSName tag, COSDictionary properties) {
        // Artifacts get -1. An integer MCID property gives that value, and a non-integer MCID
        // gives -1. With no properties or no MCID key, the parent's MCID is inherited: BDC /P
        // <</MCID 3>> followed by a nested BMC /Span gives the Span 3, and a sequence at the top
        // level gets -1.
        int mcid = -1;
        if (COSName.ARTIFACT.equals(tag)) {
            // Mark it with an MCID of -1, which will not match any real one
            mcid = -1;
        } else {
            if (properties != null && properties.containsKey(COSName.MCID)) {
                COSBase mcidBase = properties.getDictionaryObject(COSName.MCID);
                if (mcidBase instanceof COSInteger cOSInteger) {
                    mcid = cOSInteger.intValue();
                }
            } else {
                MarkedContentState parentState = peekMarkedContent();
                if (parentState != null) {
                    mcid = parentState.mcid();
                }
            }
        }

        String actualText = null;
        if (properties != null && properties.containsKey(COSName.ACTUAL_TEXT)) {
            actualText = properties.getString(COSName.ACTUAL_TEXT);
        }

        // Language is not inherited; a nested sequence without its own Lang entry records "" even
        // when its parent has one.
        String language = "";
        if (properties != null && properties.containsKey(COSName.LANG)) {
            String langEntry = properties.getString(COSName.LANG);
            language = langEntry != null ? langEntry : "";
        }

        pushMarkedContent(tag, mcid, actualText, language);
    }

    @Override
    public void endMarkedContentSequence() {
        // Guards against an EMC that has no matching BDC or BMC.
        if (!markedContentStack.isEmpty()) {
            MarkedContentState state = peekMarkedContent();
            if (state != null && state.actualText() != null) {
                // There is an Actual Text
                // Flush the current text before replacing it
                flushCurrentTextIfNotEmpty();

                // Unlike glyphs, images and paths, the ActualText is stored even when the MCID is
                // -1, for example for an artifact.
                List<PdfMcrRenderResult> results = renderResults.computeIfAbsent(state.mcid(), k -> new ArrayList<>());
                results.add(new TextRenderResult(state.mcid(), getCurrentPage(), state.actualText(), state.tag(), state.language()));
            } else {
                // There is no Actual Text
                // Just flush the current text if there is any
                flushCurrentTextIfNotEmpty();
            }

            // The pop comes after the flush, so the flushed run still takes the tag and language
            // of the sequence that is ending.
            popMarkedContent();
        }
    }

    /**
     * A null builder means no run is pending; the MCID and page describe the pending run only
     * while it exists.
     */
    private StringBuilder currentTextContent;
    private int currentTextMCID = -1;
    private PDPage currentTextPage;

    /**
     * Does nothing when no run is pending or the run is empty. Otherwise the run is stored under
     * its own MCID, but its tag and language come from the innermost sequence open at flush time,
     * and then the pending state is reset.
     */
    private void flushCurrentTextIfNotEmpty() {
        if (currentTextContent != null && !currentTextContent.isEmpty()) {
            MarkedContentState state = peekMarkedContent();
            String language = state != null ? state.language() : "";
            List<PdfMcrRenderResult> results = renderResults.computeIfAbsent(currentTextMCID, k -> new ArrayList<>());
            results.add(new TextRenderResult(currentTextMCID, currentTextPage, currentTextContent.toString(), getCurrentTag(), language));
            currentTextContent = null;
            currentTextMCID = -1;
            currentTextPage = null;
        }
    }

    private void pushMarkedContent(COSName tag, int mcid, String actualText, String language) {
        markedContentStack.push(new MarkedContentState(mcid, tag, actualText, language));
    }

    private MarkedContentState popMarkedContent() {
        // Returns null instead of throwing when the stack is empty.
        return markedContentStack.isEmpty() ? null : markedContentStack.pop();
    }

    private MarkedContentState peekMarkedContent() {
        return markedContentStack.peek();
    }

    private int getCurrentMCID() {
        MarkedContentState state = peekMarkedContent();
        return state != null ? state.mcid() : -1;
    }

    private COSName getCurrentTag() {
        MarkedContentState state = peekMarkedContent();
        return state != null ? state.tag() : null;
    }

    @Override
    protected void showFontGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement) {
        MarkedContentState state = peekMarkedContent();
        // A glyph is buffered only inside a sequence with a real MCID and no ActualText, since an
        // ActualText sequence is recorded as a whole when it ends.
        if (state != null && state.mcid() >= 0 && state.actualText() == null) {
            // Add the glyph to the current text
            String unicodeRepresentation = font.toUnicode(code);
            // toUnicode returns null for a code with no mapping; U+FFFD keeps a placeholder
            // character for that glyph.
            String text = Objects.requireNonNullElse(unicodeRepresentation, "\uFFFD");

            // Append the glyph to the current text content
            if (currentTextContent == null || currentTextMCID != state.mcid()) {
                // Flush the current text if there is a new MCID
                flushCurrentTextIfNotEmpty();
                currentTextContent = new StringBuilder(text);
                currentTextMCID = state.mcid();
                currentTextPage = getCurrentPage();
            } else {
                // Continue appending to the existing text
                currentTextContent.append(text);
            }
        } else if (state == null) {
            String unicodeRepresentation = font.toUnicode(code);
            String text = Objects.requireNonNullElse(unicodeRepresentation, "\uFFFD");
            log.debugf("Found untagged glyph \"%s\"", text);
            // Ignore untagged text
        }
    }

    private static final Logger log = Logger.getLogger(PageMarkedContentExtractor.class);

    /** {@inheritDoc} */
    @Override
    public void showForm(PDFormXObject form) throws IOException {
        String formName = null;
        try {
            // Finds the form's name by identity among the XObject names of the resources current
            // before super.showForm runs; if the lookup throws, the name stays null and nothing is
            // pushed.
            for (COSName encountered : getResources().getXObjectNames()) {
                if (getResources().getXObject(encountered) == form) {
                    formName = encountered.getName();
                    break;
                }
            }
        } catch (IOException ignored) {
            // Intentionally empty
        }

        if (formName != null) {
            formXObjectStack.add(formName);
        }
        // The finally block removes the name even if processing the form throws, so the list stays
        // balanced; it removes only when a name was added.
        try {
            super.showForm(form);
        } finally {
            if (formName != null) {
                formXObjectStack.remove(formXObjectStack.size() - 1);
            }
        }
    }

    @Override
    public void drawImage(PDImage pdImage) {
        MarkedContentState state = peekMarkedContent();
        if (state != null && state.mcid() >= 0 && state.actualText() == null) {
            // Flushing first keeps text drawn before the image ahead of it in the list.
            flushCurrentTextIfNotEmpty();

            List<PdfMcrRenderResult> results = renderResults.computeIfAbsent(state.mcid(), k -> new ArrayList<>());
            // The current list is passed so that fallback names are numbered by its size: with two
            // results already stored and no match, the name is "Im2".
            String resourceName = getResourceName(pdImage, results);
            List<String> resourcePath = buildResourcePath(resourceName);
            results.add(new ImageRenderResult(state.mcid(), getCurrentPage(), pdImage, resourceName, resourcePath, state.tag(), state.language()));
        } else if (state == null) {
            // With an empty list, the fallback names here are always "Im0" or "InlineIm0".
            String resourceName = getResourceName(pdImage, List.of());
            log.debugf("Found untagged image %s", resourceName);
        }
    }

    private String getResourceName(PDImage pdImage, List<PdfMcrRenderResult> results) {
        return switch (pdImage) {
            case PDImageXObject xObject -> {
                String name = "Im" + results.size();
                try {
                    for (COSName encountered : getResources().getXObjectNames()) {
                        if (getResources().getXObject(encountered) == xObject) {
                            name = encountered.getName();
                            break;
                        }
                    }
                } catch (IOException ignored) {
                    // Intentionally empty
                }
                yield name;
            }
            // Inline images have no entry in the resources; the "InlineIm" prefix is what makes
            // buildResourcePath return null for them.
            case PDInlineImage ignored -> "InlineIm" + results.size();
            default -> {
                yield "Im" + results.size();
            }
        };
    }

    private List<String> buildResourcePath(String leafName) {
        // The check goes by prefix only, so any name beginning with "InlineIm" gets a null path.
        if (leafName == null || leafName.startsWith("InlineIm")) {
            return null;
        }
        // An image Im1 inside form Fm2, which is itself inside Fm0, gives the immutable list [Fm0,
        // Fm2, Im1].
        List<String> path = new ArrayList<>(formXObjectStack.size() + 1);
        path.addAll(formXObjectStack);
        path.add(leafName);
        return List.copyOf(path);
    }

    @Override
    public void appendRectangle(Point2D p0, Point2D p1, Point2D p2, Point2D p3) {
        // The re operator adds a closed four-corner subpath, creating the current path if none
        // exists.
        flushCurrentTextIfNotEmpty();

        if (currentPath == null) {
            currentPath = new GeneralPath();
        }
        currentPath.moveTo((float) p0.getX(), (float) p0.getY());
        currentPath.lineTo((float) p1.getX(), (float) p1.getY());
        currentPath.lineTo((float) p2.getX(), (float) p2.getY());
        currentPath.lineTo((float) p3.getX(), (float) p3.getY());
        currentPath.closePath();
    }

    @Override
    public void strokePath() {
        // Stroke, fill and fill-and-stroke all record the path the same way; the winding rule is
        // not kept.
        storeFinishedPath();
    }

    @Override
    public void fillPath(int windingRule) {
        storeFinishedPath();
    }

    private GeneralPath currentPath;

    private void storeFinishedPath() {
        flushCurrentTextIfNotEmpty();

        MarkedContentState state = peekMarkedContent();
        // Record the finished path under the current MCID
        if (currentPath != null && state != null && state.mcid() >= 0) {
            // getCurrentMCID reads the same stack top as state, so this key equals state.mcid().
            List<PdfMcrRenderResult> results = renderResults.computeIfAbsent(getCurrentMCID(), k -> new ArrayList<>());
            // The path is cloned before it is stored.
            results.add(new PathRenderResult(state.mcid(), getCurrentPage(), (GeneralPath) currentPath.clone(), getCurrentTag(), state.language()));
        } else if (state == null && currentPath != null) {
            log.debugf("Found untagged path");
        }
        // A painted path is used up, whether it was stored or not, so the next path starts empty.
        currentPath = null;
    }

    @Override
    public void clip(int windingRule) {
        flushCurrentTextIfNotEmpty();

        // The clip operator only makes sure a path exists; the clip path is kept until the path is
        // painted or ended.
        if (currentPath == null) {
            // Creates an empty path so that later painting or path ending has one to work on.
            currentPath = new GeneralPath();
        }
    }

    @Override
    public void moveTo(float x, float y) {
        flushCurrentTextIfNotEmpty();

        // moveTo is the only path operator here, besides re, that creates the current path.
        if (currentPath == null) {
            currentPath = new GeneralPath();
        }
        currentPath.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        flushCurrentTextIfNotEmpty();

        // lineTo is ignored when no moveTo or re has started a path; curveTo and closePath below
        // follow the same rule.
        if (currentPath != null) {
            currentPath.lineTo(x, y);
        }
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        flushCurrentTextIfNotEmpty();

        if (currentPath != null) {
            currentPath.curveTo(x1, y1, x2, y2, x3, y3);
        }
    }

    @Override
    public Point2D getCurrentPoint() {
        // Not needed
        return new Point2D.Float(0, 0);
    }

    @Override
    public void closePath() {
        flushCurrentTextIfNotEmpty();

        if (currentPath != null) {
            currentPath.closePath();
        }
    }

    @Override
    public void endPath() {
        // Discard the current path without painting it
        currentPath = null;
    }

    @Override
    public void fillAndStrokePath(int windingRule) {
        // Recorded once, as a single path result.
        storeFinishedPath();
    }

    @Override
    public void shadingFill(COSName shadingName) {
        // Shading fills end the pending text run but record nothing.
        flushCurrentTextIfNotEmpty();

        // ignore shapes applied with the 'sh' operator
    }
}
