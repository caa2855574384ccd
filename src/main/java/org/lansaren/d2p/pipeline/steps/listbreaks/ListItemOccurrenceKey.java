/*
 * Keys a list item by label and text, normalizing both first so that equality ignores whatever
 * differences the normalization removes.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import org.lansaren.d2p.contentextraction.TextNormalizationUtils;

record ListItemOccurrenceKey(String label, String text) {

    ListItemOccurrenceKey {
        label = TextNormalizationUtils.normalizeText(label);
        text = TextNormalizationUtils.normalizeText(text);
    }

}
