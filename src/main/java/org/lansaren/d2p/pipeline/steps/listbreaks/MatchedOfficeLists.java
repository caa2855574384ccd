package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.List;

record MatchedOfficeLists(List<MatchedOfficeList> matchedLists) {

    /** Find all lists that have at least one unmatched part */
    List<MatchedOfficeList> unmatchedLists() {
        // A list counts as unmatched when any one of its parts is unmatched, even if others
        // matched.
        return matchedLists.stream()
                .filter(MatchedOfficeList::hasUnmatchedParts)
                .toList();
    }
}
