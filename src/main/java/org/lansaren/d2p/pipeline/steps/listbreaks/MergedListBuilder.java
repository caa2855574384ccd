package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureNode;
import org.apache.pdfbox.pdmodel.documentinterchange.taggedpdf.PDListAttributeObject;
import org.lansaren.d2p.model.OfficeListOrderingStyle;
import org.lansaren.d2p.pdf.util.PdfAttributesUtils;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Merges two adjacent matched lists into one new L tree, nesting parts by their level.
 */
class MergedListBuilder {
    private static final Logger logger = Logger.getLogger(MergedListBuilder.class);

    private final D2PFixerProtocolBuilder protocol;
    private final Set<Integer> actualLevels;
    private final MatchedOfficeList list1;
    private final MatchedOfficeList list2;
    private final List<MatchedListPart> allParts;

    MergedListBuilder(D2PFixerProtocolBuilder protocol, MatchedOfficeList list1, MatchedOfficeList list2) {
        this.protocol = protocol;
        this.list1 = list1;
        this.list2 = list2;

        this.allParts = new ArrayList<>(list1.parts().values());
        allParts.addAll(list2.parts().values());

        if (list1.hasUnmatchedParts() || list2.hasUnmatchedParts()) {
            // At least one list has unmatched parts - cannot reliably merge
            logger.info(protocol.writeWarning("Cannot merge lists: one or both lists have unmatched parts",
                    list1.topLevelListElement())
            );

            // Empty levels make the starting level 0, but buildMergedList repeats the unmatched
            // check and returns first.
            actualLevels = Set.of();
        } else {
            // Collect actual hierarchy levels used in both lists
            this.actualLevels = collectActualLevels(allParts);
        }
    }

    public void buildMergedList() {
        if (list1.hasUnmatchedParts() || list2.hasUnmatchedParts()) {
            logger.info(
                    protocol.writeWarning("Cannot merge lists: one or both lists have unmatched parts",
                            list1.topLevelListElement())
            );

            return;
        }

        if (allParts.isEmpty()) {
            logger.info(protocol.writeWarning("Failed to merge lists because both are empty. There may be unmerged lists in the result document."));
            return;
        }

        // Starts from the lowest used level, e.g. levels {1, 3} start at 1, not 0.
        int startingLevel = actualLevels.stream().min(Integer::compare).orElse(0);

        // Insert a new root L element in front of the first list's top level element
        PDStructureNode sharedParent = list1.topLevelListElement().getParent();
        PDStructureElement rootContainer = new PDStructureElement("L", sharedParent);
        sharedParent.insertBefore(rootContainer, list1.topLevelListElement());

        // First pass: detach all list parts from their parents
        removeListsFromParents(allParts);

        // Second pass: rebuild hierarchy
        Iterator<MatchedListPart> iterator = allParts.iterator();
        // allParts is non-empty here, so next() is safe; parts are consumed in order, list1's
        // first.
        movePartToNewList(iterator.next(), iterator, rootContainer, startingLevel);

        // now that a new structure has been built and all lists have been updated, update lists in MatchedOfficeLists
        list1.parts().putAll(list2.parts());
        list2.parts().clear();
        list2.parts().putAll(list1.parts());

        logger.debug(protocol.writeInformation("Merged lists", rootContainer));
    }

    private void removeListsFromParents(List<MatchedListPart> allParts) {
        Set<PDStructureElement> knownLists = allParts.stream()
                .map(MatchedListPart::listElement)
                .collect(Collectors.toSet());

        for (MatchedListPart part : allParts) {
            removeNestedListsFromItem(part.listElement(), knownLists);
        }
    }

    private void removeNestedListsFromItem(PDStructureElement listElement, Set<PDStructureElement> knownLists) {
        PDStructureNode parent = listElement.getParent();
        if (parent != null) {
            parent.removeKid(listElement);
        }

        // if we removed this list element from its parent, it's very likely that it originally was an LI element.
        // so if we're now abandoning an LI without LBody and L elements, we need to remove that too

        PDStructureNode current = parent;
        // Walks upward removing ancestors left empty, stopping at list elements still to be moved.
        while (current instanceof PDStructureElement element
                && element.getKids().isEmpty() && !knownLists.contains(element)) {
            parent = element.getParent();
            if (parent == null) {
                // reached root or orphaned element
                break;
            } else {
                parent.removeKid(element);
                current = parent;
            }
        }
    }

    private MatchedListPart movePartToNewList(MatchedListPart part, Iterator<MatchedListPart> iterator, PDStructureElement currentL, int startingLevel) {
        int targetLevel = part.structure().level();
        // A deeper part needs nested L containers; levels skip to the next used one, so levels {0,
        // 2} nest once, not twice.
        if (targetLevel > startingLevel) {
            int nextLevel = getNextLevel(startingLevel, targetLevel);
            // need new level
            PDStructureElement childContainer = createChildLevel(currentL);
            // The recursion returns the first part shallower than the child level; it is then
            // placed at this level or passed further up.
            MatchedListPart nextPart = movePartToNewList(part, iterator, childContainer, nextLevel);
            if (nextPart != null) {
                return movePartToNewList(nextPart, iterator, currentL, startingLevel);
            } else {
                return null;
            }
        } else if (targetLevel == startingLevel) {
            // move list items into list
            moveChildrenToNewList(part, currentL);
            part.updateListElement(currentL);

            // move next part to new list
            if (iterator.hasNext()) {
                return movePartToNewList(iterator.next(), iterator, currentL, startingLevel);
            } else {
                return null;
            }
        } else {
            // need to move up
            return part;
        }
    }

    private int getNextLevel(int startingLevel, int targetLevel) {
        for (int i = startingLevel + 1; i <= targetLevel; i++) {
            if (actualLevels.contains(i)) {
                return i;
            }
        }

        logger.info("Could not find next level, defaulting to target level to prevent infinite loop");
        // Returning the target level ensures the next recursion hits the equal-level branch.
        return targetLevel;
    }

    /**
     * Creates a child level by adding a new LI → LBody → L chain to the given L or using existing elements from the list
     */
    private PDStructureElement createChildLevel(PDStructureElement parentList) {
        // Reuses the last LI/LBody/L so a nested part attaches under the preceding item.
        PDStructureElement lastLI = OfficeListFixerUtils.findLastChildByType(parentList, "LI");
        PDStructureElement lBody;
        if (lastLI == null) {
            lastLI = new PDStructureElement("LI", parentList);
            lBody = new PDStructureElement("LBody", lastLI);
            parentList.appendKid(lastLI);
            lastLI.appendKid(lBody);
        } else {
            // find or create LBody
            lBody = OfficeListFixerUtils.findLastChildByType(lastLI, "LBody");
        }

        if (lBody == null) {
            lBody = new PDStructureElement("LBody", lastLI);
            lastLI.appendKid(lBody);
        }

        // create nested L in LBody
        PDStructureElement childListElement = OfficeListFixerUtils.findLastChildByType(lBody, "L");
        if (childListElement == null) {
            childListElement = new PDStructureElement("L", lBody);
            lBody.appendKid(childListElement);
        }

        return childListElement;
    }

    /**
     * Moves all list items of given list into container
     */
    private void moveChildrenToNewList(MatchedListPart part, PDStructureElement container) {
        List<PdfNestedListExtractor.ListItemData> items = part.matchedItems();

        // update List attributes
        OfficeListOrderingStyle partOrdering = part.structure().style();
        String existingOrdering = PdfAttributesUtils.getAttributeValue(
                container.getAttributes(),
                PDListAttributeObject.class,
                PDListAttributeObject::getListNumbering);
        if (existingOrdering == null) {
            // set ordering to list part value if List orderings were not set yet
            PdfAttributesUtils.setAttributeValue(PDListAttributeObject.class,
                    attr -> attr.setListNumbering(partOrdering.getPdfValue()),
                    container);
        } else if (!existingOrdering.equals(partOrdering.getPdfValue()) && !"None".equals(existingOrdering)) {
            // if specified list ordering and part's ordering are different, set list ordering to none to avoid text
            // in lists with conflicting markers
            boolean updated = PdfAttributesUtils.setAttributeValue(PDListAttributeObject.class,
                    attr -> attr.setListNumbering("None"),
                    container);
            if (updated) {
                logger.debug(protocol.writeInformation(
                        String.format("Set list numbering on merged list to NONE because it contains items with conflicting numbering (%s vs %s)", existingOrdering, partOrdering.getPdfValue()),
                        container));
            }
        }

        // Only matched items move; other children of the old L stay behind.
        for (PdfNestedListExtractor.ListItemData item : items) {
            OfficeListFixerUtils.insertAtEnd(item.listElement, container);
        }
    }

    private Set<Integer> collectActualLevels(List<MatchedListPart> parts) {
        Set<Integer> levels = new HashSet<>();
        for (MatchedListPart part : parts) {
            levels.add(part.structure().level());
        }

        return levels;
    }
}
