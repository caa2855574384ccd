/*
 * Repairs list structure in a tagged PDF tree, using Office lists that have already been matched
 * to PDF L elements. fixListBreaks first moves each list's matched stray elements into that list's
 * own items. It then walks adjacent pairs of lists and passes each pair whose first list ends in a
 * list break to a MergedListBuilder. The stray step finishes for every list before any merge
 * starts, so merging works on items that already hold their strays. The injected protocol builder
 * formats each message that is logged.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Handles complementary parts of merge lists operation
 */
@RequestScoped
class ListBreakFixer {
    private static final Logger logger = Logger.getLogger(ListBreakFixer.class);

    private D2PFixerProtocolBuilder protocol;

    @Inject
    ListBreakFixer(D2PFixerProtocolBuilder protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns at once when the container is null, its list is null or its list is empty, so
     * nothing is changed or logged in those cases.
     */
    public void fixListBreaks(MatchedOfficeLists matchedOfficeLists) {
        if (matchedOfficeLists == null || matchedOfficeLists.matchedLists() == null
                || matchedOfficeLists.matchedLists().isEmpty()) {
            return;
        }

        for (var matched : matchedOfficeLists.matchedLists()) {
            PDStructureElement firstListElement = matched.getFirstListPartElement();

            PDStructureElement lastListElement = matched.getLastListPartElement();

            // step 1: if stray element is before list, move it to beginning of first list item
            PDStructureElement previousStray = matched.getPreviousStrayElement();
            if (previousStray != null) {
                // If the first part element or its LI is missing, null passes down the chain and
                // ends in the warning branch instead of throwing an exception.
                PDStructureElement firstLi = OfficeListFixerUtils.findFirstChildByType(firstListElement, "LI");
                PDStructureElement firstLBody = OfficeListFixerUtils.findFirstChildByType(firstLi, "LBody");

                if (firstLBody != null) {
                    OfficeListFixerUtils.insertAtBeginning(previousStray, firstLBody);
                    logger.debug(protocol.writeInformation("Moved previous stray element into first list item body at its beginning", previousStray));
                } else {
                    logger.info(protocol.writeWarning("Could not assign stray element to following list because required list L element could not be found", previousStray));
                }
            }

            // step 2: if stray element is after list, move it to end of last list item
            PDStructureElement nextStray = matched.getNextStrayElement();
            if (nextStray != null) {
                PDStructureElement lastLi = OfficeListFixerUtils.findLastChildByType(lastListElement, "LI");
                // Takes the last LI but the first LBody inside it, and appends the stray after
                // that body's existing kids.
                PDStructureElement lastLBody = OfficeListFixerUtils.findFirstChildByType(lastLi, "LBody");
                if (lastLBody != null) {
                    OfficeListFixerUtils.insertAtEnd(nextStray, lastLBody);
                    logger.debug(protocol.writeInformation("Moved next stray element into last list item body at its end", nextStray));
                } else {
                    logger.info(protocol.writeWarning("Could not assign stray element to previous list because required list L element could not be found", nextStray));
                }
            }
        }

        // at this point, all stray elements should be resolved
        logger.debug("Processed stray elements, now merging lists where needed.");

        // step 3: merge lists if needed
        List<MatchedOfficeList> lists = matchedOfficeLists.matchedLists();
        // Stops at size minus one so that list2 always exists, and a single list never merges. A
        // merge copies the combined parts into list2, so a run of breaks over lists 0, 1 and 2
        // keeps growing the same merged list.
        for (int i = 0; i < lists.size() - 1; i++) {
            MatchedOfficeList list1 = lists.get(i);
            MatchedOfficeList list2 = lists.get(i + 1);

            if (list1.isFollowedByListBreak()) {
                mergeLists(list1, list2);
            }
        }
    }

    private void mergeLists(MatchedOfficeList list1, MatchedOfficeList list2) {
        MergedListBuilder builder = new MergedListBuilder(protocol, list1, list2);
        builder.buildMergedList();
    }

    /**
     * Leaves protocol null; the client proxy subclass's constructor relies on this constructor
     * implicitly.
     */
    public ListBreakFixer() {}

}
