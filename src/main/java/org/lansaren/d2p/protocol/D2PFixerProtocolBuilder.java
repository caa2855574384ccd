package org.lansaren.d2p.protocol;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.lansaren.d2p.pdf.util.PdfStructureTreeUtils;
import org.lansaren.d2p.pipeline.ActiveStepInformationHolder;

/**
 * Builds a PDF/UA fixer protocol from individual entries.
 *
 * The protocol holds all the entries with information what the Fixer has done to the PDF.
 *
 * Handle with care: Only entries that explain what the fixer changed are allowed here.
 * Additionally, the protocol is the only way to communicate with the user whether the fixer maybe had some
 * side effects that should be observed by the user.
 */
public class D2PFixerProtocolBuilder {

    /**
     * Synchronized because several threads of the same request may write entries at the same time;
     * build() copies the list rather than handing this one out.
     */
    private List<D2PFixerProtocolEntry> entries;

    private ActiveStepInformationHolder activeStepInformationHolder;

    /**
     * The holder is asked for the current step and document on every write, so an entry is
     * attributed to whatever step is active at the moment of the call, not at construction.
     */
    public D2PFixerProtocolBuilder(ActiveStepInformationHolder activeStepInformationHolder) {
        entries = Collections.synchronizedList(new ArrayList<>());
        this.activeStepInformationHolder = activeStepInformationHolder;
    }

    /**
     * Adds an information entry
     * @param message A human-readable information about what the fixer did. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeInformation(String message) {
        // With no page or element given, the entry carries the literal placeholders "unknown page"
        // and "unknown element", not null.
        return writeInformation(
                activeStepInformationHolder.getStep(), message, "unknown page", "unknown element");
    }

    /**
     * Adds an information entry
     * @param message A human-readable information about what the fixer did. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeInformation(String message, PDStructureNode element) {
        // The page is resolved from the element through the document held by the step holder, so a
        // document must be set there before calling this.
        String page = PdfStructureTreeUtils.getPageNumberDescForElement(
                activeStepInformationHolder.getDocument(), element);
        return writeInformation(activeStepInformationHolder.getStep(),
                message, page, getElementType(element));
    }

    /**
     * Adds an information entry
     * @param message A human-readable information about what the fixer did. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeInformation(String message, PDPage page) {
        // Only the page is known here, so the element slot gets the same placeholder the
        // message-only overload uses.
        String pageDesc = PdfStructureTreeUtils.getPageNumberDesc(
                activeStepInformationHolder.getDocument(), page);
        return writeInformation(activeStepInformationHolder.getStep(),
                message, pageDesc, "unknown element");
    }

    /**
     * Adds an information entry
     * @param message A human-readable information about what the fixer did. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeInformation(String message, PDPage page, PDStructureNode element) {
        String pageDesc = PdfStructureTreeUtils.getPageNumberDesc(
                activeStepInformationHolder.getDocument(), page);
        return writeInformation(activeStepInformationHolder.getStep(),
                message, pageDesc, getElementType(element));
    }

    /**
     * Adds an information entry
     * @param step The module that performed the modification, e.g. D2P-TAL
     * @param message A human-readable information about what the fixer did. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @param page An information on which page the modification occurred. Can be null.
     * @param element An information on which element the modification occurred. Can be null.
     * @return The written message
     */
    public String writeInformation(String step, String message, String page, String element) {
        // All other writeInformation overloads end up here; page and element are stored exactly as
        // passed, null included.
        entries.add(new D2PFixerProtocolEntry(step, D2PFixerProtocolLogLevel.Information, message, page, element));
        // The returned text is for the caller's own logging, e.g. "Tag added (page: 3, element:
        // P)"; a null page or element prints as "null".
        return message + " (" + "page: " + page + ", element: " + element + ")";
    }

    /**
     * Adds a warning entry
     * @param message A human-readable description about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeWarning(String message) {
        return writeWarning(activeStepInformationHolder.getStep(), message, "unknown page", "unknown element");
    }

    /**
     * Adds a warning entry
     * @param message A human-readable description about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeWarning(String message, PDStructureNode element) {
        String page = PdfStructureTreeUtils.getPageNumberDescForElement(
                activeStepInformationHolder.getDocument(), element);
        return writeWarning(activeStepInformationHolder.getStep(),
                message, page, getElementType(element));
    }

    /**
     * Adds a warning entry
     * @param message A human-readable description about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeWarning(String message, PDPage page) {
        String pageDesc = PdfStructureTreeUtils.getPageNumberDesc(
                activeStepInformationHolder.getDocument(), page);
        return writeWarning(activeStepInformationHolder.getStep(),
                message, pageDesc, "unknown element");
    }

    /**
     * Adds a warning entry
     * @param step The module that performed the modification, e.g. D2P-TAL
     * @param message A human-readable description about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @param page An information on which page the modification occurred. Can be null.
     * @param element An information on which element the modification occurred. Can be null.
     * @return The written message
     */
    public String writeWarning(String step, String message, String page, String element) {
        // The warning and error variants differ from writeInformation only in the level stored.
        entries.add(new D2PFixerProtocolEntry(step, D2PFixerProtocolLogLevel.Warning, message, page, element));
        return message + " (" + "page: " + page + ", element: " + element + ")";
    }

    /**
     * Adds an error entry
     * @param message A human-readable information about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeError(String message) {
        return writeError(activeStepInformationHolder.getStep(),
                message, "unknown page", "unknown element");
    }

    /**
     * Adds an error entry
     * @param message A human-readable information about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeError(String message, PDPage page) {
        String pageDesc = PdfStructureTreeUtils.getPageNumberDesc(
                activeStepInformationHolder.getDocument(), page);
        return writeError(activeStepInformationHolder.getStep(),
                message, pageDesc, "unknown element");
    }

    /**
     * Adds an error entry
     * @param message A human-readable information about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @return The written message
     */
    public String writeError(String message, PDStructureNode element) {
        // Unlike writeWarning and writeInformation, there is no overload taking both a page and an
        // element for errors.
        String page = PdfStructureTreeUtils.getPageNumberDescForElement(activeStepInformationHolder.getDocument(), element);
        return writeError(activeStepInformationHolder.getStep(),
                message, page, getElementType(element));
    }

    /**
     * Adds an error entry
     * @param step The module that performed the modification, e.g. D2P-TAL
     * @param message A human-readable information about what went wrong. This is one single sentence, do not end
     *                   the sentence with a comma.
     * @param page An information on which page the modification occurred. Can be null.
     * @param element An information on which element the modification occurred. Can be null.
     * @return The written message
     */
    public String writeError(String step, String message, String page, String element) {
        entries.add(new D2PFixerProtocolEntry(step, D2PFixerProtocolLogLevel.Error, message, page, element));
        return message + " (" + "page: " + page + ", element: " + element + ")";
    }

    /**
     * Formats the processing duration in a human-friendly way.
     * @param duration The duration of the processing
     * @return A formatted duration, e.g. 1 hour 5 minutes 32 seconds
     */
    private static String formatDuration(Duration duration) {
        // The *Part getters give each unit modulo the next larger one, and days are never read, so
        // a duration of 25 hours prints as 1 hour.
        int hours = duration.toHoursPart();
        int minutes = duration.toMinutesPart();
        int seconds = duration.toSecondsPart();
        int milliseconds = duration.toMillisPart();

        StringBuilder sb = new StringBuilder();

        // Zero hours and zero minutes are left out, while seconds always appear; 65.2 s gives "1
        // minute 5 seconds 200 milliseconds".
        if (hours > 0) {
            sb.append(hours).append(hours == 1 ? " hour " : " hours ");
        }
        if (minutes > 0) {
            sb.append(minutes).append(minutes == 1 ? " minute " : " minutes ");
        }
        // Seconds are printed even when zero, so a 300 ms duration reads "0 seconds 300
        // milliseconds".
        sb.append(seconds).append(seconds == 1 ? " second " : " seconds ");
        if (milliseconds > 0) {
            sb.append(milliseconds).append(milliseconds == 1 ? " millisecond" : " milliseconds");
        }

        // Each unit ends with a space, so trim removes the trailing one left when milliseconds are
        // zero.
        return sb.toString().trim();
    }


    /**
     * Gets a human-readable version of the structure element type of the provided node.
     * @param node The node to get the structure element type for
     * @return The type or "unknown element" if the node is null
     */
    private static String getElementType(PDStructureNode node) {
        // A null node gets the same placeholder text as the overloads that take no element.
        if (node == null)
            return "unknown element";

        // A structure element reports its structure type, such as P or Figure; any other node
        // falls back to its dictionary type.
        if (node instanceof PDStructureElement)
            return ((PDStructureElement) node).getStructureType();

        return node.getType();
    }


    /**
     * Builds the final protocol from all collected entries and prepends a success message.
     * @param documentTitle A human-friendly name of the document (e.g. the file name without extension) or null
     * @param duration The duration of the processing or null
     * @return The built protocol
     */
    public List<D2PFixerProtocolEntry> build(String documentTitle, Duration duration) {
        // The result is a copy taken at call time, so adding to it cannot change the builder, and
        // entries written after this call are not in it.
        List<D2PFixerProtocolEntry> result = new ArrayList<>(entries);

        StringBuilder successMessage = new StringBuilder("Fixing document accessibility completed");

        // A blank title is treated like null, so the message never shows empty quotes.
        if (documentTitle != null && !documentTitle.isBlank())
            successMessage.append(" for '").append(documentTitle).append("'");

        if (duration != null)
            successMessage.append(" in ").append(formatDuration(duration));

        // The summary is always placed first and uses empty strings, not placeholders, for page
        // and element. addFirst needs Java 21 or later.
        result.addFirst(new D2PFixerProtocolEntry("Main", D2PFixerProtocolLogLevel.Information, successMessage.toString(), "", ""));

        return result;
    }

    /**
     * This no-argument constructor leaves the holder null, so the convenience overloads that read
     * the active step would fail on an instance made this way.
     */
    public D2PFixerProtocolBuilder() {
        entries = Collections.synchronizedList(new ArrayList<>());
    }
}
