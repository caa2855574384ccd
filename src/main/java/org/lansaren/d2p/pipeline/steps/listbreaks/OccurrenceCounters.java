/*
 * Counts repeated list items and paragraphs in three independent maps, so identical content can be
 * told apart by its occurrence number. Each getter increments the count for its key and returns
 * the new value. The first call for a key gives 1, and a second call with an equal key gives 2.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import java.util.HashMap;
import java.util.Map;

import org.lansaren.d2p.contentextraction.TextNormalizationUtils;

class OccurrenceCounters {
    private final Map<ListItemOccurrenceKey, Integer> listItemOccurrences = new HashMap<>();
    private final Map<String, Integer> listItemTextOccurrences = new HashMap<>();
    private final Map<String, Integer> paragraphOccurrences = new HashMap<>();

    int getNextListItemOccurrence(ListItemOccurrenceKey key) {
        int next = listItemOccurrences.getOrDefault(key, 0) + 1;
        listItemOccurrences.put(key, next);
        return next;
    }

    /**
     * Normalizes the text before lookup, so inputs that normalize to the same string share one
     * counter.
     */
    int getNextListItemTextOccurrence(String text) {
        String normalized = TextNormalizationUtils.normalizeText(text);
        int next = listItemTextOccurrences.getOrDefault(normalized, 0) + 1;
        listItemTextOccurrences.put(normalized, next);
        return next;
    }

    int getNextParagraphOccurrence(String text) {
        String normalized = TextNormalizationUtils.normalizeText(text);
        int next = paragraphOccurrences.getOrDefault(normalized, 0) + 1;
        paragraphOccurrences.put(normalized, next);
        return next;
    }
}
