/*
 * Tracks how one Office list and its stray elements map onto PDF structure elements. A null map
 * value marks a part or stray that is not yet matched, and fromOfficeList starts with every entry
 * null. Both maps keep the Office list's order. The accessors read the first part, the last part,
 * the top-level element and the strays from these maps, returning null where a match is missing.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.SequencedMap;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.lansaren.d2p.model.OfficeList;
import org.lansaren.d2p.model.OfficeListPartStructure;
import org.lansaren.d2p.model.OfficeStrayListElement;

record MatchedOfficeList(
        OfficeList originalList,
        SequencedMap<OfficeListPartStructure, MatchedListPart> parts,
        SequencedMap<OfficeStrayListElement, PDStructureElement> strayElements) {

    /**
     * LinkedHashMap keeps the parts in order, which getFirstListPartElement and
     * getLastListPartElement depend on.
     */
    static MatchedOfficeList fromOfficeList(OfficeList originalList) {
        // Initialize empty tracking structures
        SequencedMap<OfficeListPartStructure, MatchedListPart> partsMap = new LinkedHashMap<>();
        for (var part : originalList.listParts()) {
            partsMap.put(part, null);
        }

        SequencedMap<OfficeStrayListElement, PDStructureElement> strayElementsMap = new LinkedHashMap<>();
        if (originalList.previousStray() != null) {
            strayElementsMap.put(originalList.previousStray(), null);
        }
        if (originalList.nextStray() != null) {
            strayElementsMap.put(originalList.nextStray(), null);
        }

        return new MatchedOfficeList(originalList, partsMap, strayElementsMap);
    }

    /**
     * True when any part still maps to null; strays are not considered.
     */
    boolean hasUnmatchedParts() {
        return parts.containsValue(null);
    }

    public boolean hasMatchedParts() {
        return parts.values().stream().anyMatch(Objects::nonNull);
    }

    /**
     * Picks the matched part with the lowest level. For matched parts at levels 2 and 0 it returns
     * the level 0 part's element, and it returns null when no part is matched.
     */
    PDStructureElement topLevelListElement() {
        return parts.entrySet().stream()
                .filter(e -> e.getValue() != null)
                .min(Comparator.comparingInt(e -> e.getKey().level()))
                .map(e -> e.getValue().listElement())
                .orElse(null);
    }

    /**
     * Returns null both when the list has no previous stray and when that stray exists but is
     * unmatched.
     */
    PDStructureElement getPreviousStrayElement() {
        if (originalList.previousStray() != null) {
            return strayElements.get(originalList.previousStray());
        }

        return null;
    }

    PDStructureElement getNextStrayElement() {
        if (originalList.nextStray() != null) {
            return strayElements.get(originalList.nextStray());
        }

        return null;
    }

    PDStructureElement getFirstListPartElement() {
        MatchedListPart firstPart = parts.firstEntry().getValue();
        return firstPart != null ? firstPart.listElement() : null;
    }

    PDStructureElement getLastListPartElement() {
        MatchedListPart lastPart = parts.lastEntry().getValue();
        return lastPart != null ? lastPart.listElement() : null;
    }

    boolean isFollowedByListBreak() {
        return originalList.nextItem() == OfficeList.NextItemType.LIST_BREAK;
    }
}
