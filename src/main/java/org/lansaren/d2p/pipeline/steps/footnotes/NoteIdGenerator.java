/*
 * Yields sequential note identifiers, D2P-Note-0 then D2P-Note-1, per instance.
 */
package org.lansaren.d2p.pipeline.steps.footnotes;

final class NoteIdGenerator {
    private int counter = 0;

    String nextId() {
        return "D2P-Note-" + counter++;
    }
}
