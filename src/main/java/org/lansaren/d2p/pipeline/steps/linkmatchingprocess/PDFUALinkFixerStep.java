/*
 * Pairs up internal links in a PDF structure tree and points each pair at the other. apply stops
 * early when there is no structure tree or no Note element. Otherwise PDFBoxLinkHelper collects
 * Link elements that have an XYZ destination, a rectangle, no action yet and non-blank text. Each
 * collected link under a Note is matched against the others whose destination names the same page
 * and whose text is equal, ignoring case; the nearest one wins. Both links of a pair get a GoTo
 * action aimed at the other's rectangle and leave the pool, and the collect and matching phases
 * are timed in the meter registry.
 */
package org.lansaren.d2p.pipeline.steps.linkmatchingprocess;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * The PDFUALink Fixer step attempts to heuristically find two Link Elements
 * that likely reference each other.
 * To achieve this, it requires two links to be on the same <code>PDPage</code>,
 * having the same content of {@link PDStructureElement} children.
 * <p>
 * A Link is a {@link PDStructureElement} carrying a <code>PDAnnotationLink</code>.
 */
@RequestScoped
public class PDFUALinkFixerStep implements D2PPDFUAFixerStep {

    private static final Logger logger = Logger.getLogger(PDFUALinkFixerStep.class);
    /**
     * Set by the injecting constructor; the no-argument constructor leaves all four null.
     */
    private D2PFixerProtocolBuilder protocol;
    private StructureNodeContentExtractor contentExtractor;
    private OnlyTextExtractionStrategy onlyTextExtractionStrategy;
    private MeterRegistry meterRegistry;

    @Inject
    public PDFUALinkFixerStep(D2PFixerProtocolBuilder protocol,
                              StructureNodeContentExtractor contentExtractor,
                              OnlyTextExtractionStrategy onlyTextExtractionStrategy,
                              MeterRegistry meterRegistry) {
        this.protocol = protocol;
        this.contentExtractor = contentExtractor;
        this.onlyTextExtractionStrategy = onlyTextExtractionStrategy;
        this.meterRegistry = meterRegistry;
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        logger.debug("Fixing link targets");

        PDStructureTreeRoot treeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        if (treeRoot == null) {
            // A missing structure tree is only logged as a protocol warning and the document is
            // returned unchanged, so the pipeline goes on.
            logger.warn(protocol.writeWarning("No structure tree found – Link fixer will be skipped."));
            return document;
        }

        // Checked before collection because collection extracts text from every Link element;
        // without any Note, no link could pass the Note check in the matching loop anyway.
        if (!hasNoteElements(treeRoot)) {
            logger.debug("No Note elements found – Link fixer skipped (no content extraction needed).");
            return document;
        }

        Timer.Sample collectSample = Timer.start(meterRegistry);
        List<LinkInfo> remainingLinks = PDFBoxLinkHelper.collectValidLinks(
                treeRoot, contentExtractor, onlyTextExtractionStrategy);
        collectSample.stop(meterRegistry.timer("d2p.linkfixer.collect-links"));

        Timer.Sample matchingSample = Timer.start(meterRegistry);

        // Iterates a copy because matched pairs are removed from remainingLinks inside the loop,
        // which would otherwise throw ConcurrentModificationException. The copy still holds links
        // already taken as a target, so such a link is visited again here and, if it is under a
        // Note, searched against what is left.
        for (LinkInfo source : new ArrayList<>(remainingLinks)) {
            // Only links nested somewhere below a Note act as sources; their partners need not be.
            if (!isInsideStructureType(source.structureElement(), "Note")) {
                continue;
            }
            Optional<LinkInfo> match = findBestMatch(source, remainingLinks);

            if (match.isPresent()) {
                LinkInfo target = match.get();
                updateDestination(source, target);
                updateDestination(target, source);
                logger.debug(protocol.writeInformation("Fixed link target", source.structureElement()));
                // Removing both keeps them out of later candidate lists, so a link is chosen as a
                // target at most once.
                remainingLinks.remove(source);
                remainingLinks.remove(target);
            } else {
                logger.debugf("No match found for link target %s", source.structureElement());
            }
        }
        matchingSample.stop(meterRegistry.timer("d2p.linkfixer.matching"));
        return document;
    }

    /**
     * Attempts to find the Best Match for a given Link Element by similarity of extracted word content.
     * Requires target links to reside on the same page; the nearest one is chosen.
     *
     * @param source The given Link Element that needs a match
     * @param candidates Other links in the Document's Structure Tree.
     */
    static Optional<LinkInfo> findBestMatch(LinkInfo source, List<LinkInfo> candidates) {
        // Example: a source at (100, 700) with candidates at (100, 400) and (130, 740), both with
        // the same page and text, gives distances 300 and 50, so the second wins. The strict
        // less-than keeps the earlier candidate on a tie.
        LinkInfo best = null;
        double minDist = Double.MAX_VALUE;

        for (LinkInfo target : candidates) {
            // Compared on the underlying COS dictionary, so two wrapper objects for one element
            // still count as the same link.
            if (target.structureElement().getCOSObject() == source.structureElement().getCOSObject()) {
                continue; // self
            }

            // Content is never null here because collection drops null and blank text;
            // Objects.equals treats two null pages as equal.
            if (Objects.equals(source.pageReference(), target.pageReference())
                    && source.content().equalsIgnoreCase(target.content())) {

                // Distance is taken between the destinations' left/top values, not between the
                // annotation rectangles.
                double dist = Math.hypot(target.x() - source.x(), target.y() - source.y());
                if (dist < minDist) {
                    minDist = dist;
                    best = target;
                }
            }
        }

        return Optional.ofNullable(best);
    }

    /**
     * Reuses the source's own XYZ destination and moves it to the target rectangle's lower-left x
     * and upper y, truncated to int; for example, 72.6 becomes 72. The page it names stays the
     * same, which matching already requires to be shared. The direct destination is cleared so the
     * annotation carries only the new GoTo action. Only target.rect() is read, so the two calls in
     * apply can run in either order.
     */
    private void updateDestination(LinkInfo source, LinkInfo target) {
        PDPageXYZDestination dest = source.destination();

        dest.setLeft((int) target.rect().getLowerLeftX());
        dest.setTop((int) target.rect().getUpperRightY());

        source.annotation().setDestination(null);
        PDActionGoTo action = new PDActionGoTo();
        action.getCOSObject().setItem(COSName.D, dest);
        source.annotation().setAction(action);

        logger.debugf("Target updated for content '%s'", source.content());
    }

    /**
     * Checks whether any parent of the Link Element is itself of Structure Type <code>type</code>.
     *
     * @param element A Link Structure Element
     */
    static boolean isInsideStructureType(PDStructureElement element, String type) {
        // Walks upward until the parent is no longer a structure element, which ends at the tree
        // root; the element's own type is not tested.
        PDStructureNode parent = element.getParent();

        while (parent instanceof PDStructureElement se) {
            if (type.equals(se.getStandardStructureType())) {
                return true;
            }
            parent = se.getParent();
        }

        return false;
    }

    /**
     * Checks if a document's structure tree contains any <code>Note</code> elements.
     *
     * @param root The Document Strucutre Tree
     */
    static boolean hasNoteElements(PDStructureNode root) {
        // Depth-first search with an explicit stack instead of recursion. It returns at the first
        // Note, including the root itself, and skips kids that are not structure nodes.
        Deque<PDStructureNode> stack = new ArrayDeque<>();
        stack.push(root);

        while (!stack.isEmpty()) {
            PDStructureNode node = stack.pop();

            if (node instanceof PDStructureElement se &&
                    "Note".equals(se.getStandardStructureType())) {
                return true;
            }

            List<Object> kids = node.getKids();
            for (Object kid : kids) {
                if (kid instanceof PDStructureNode child) {
                    stack.push(child);
                }
            }
        }

        return false;
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        return EnumSet.of(DocumentPart.STRUCTURE_TREE, DocumentPart.PAGE_CONTENTS);
    }

    @Override
    public String getName() {
        return "Fix Link targets";
    }

    /**
     * Leaves every collaborator null; the client proxy's constructor calls it implicitly.
     */
    public PDFUALinkFixerStep() {}

}
