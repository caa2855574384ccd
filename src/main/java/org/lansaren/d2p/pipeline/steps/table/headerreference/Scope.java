/*
 * Parses a TH cell's scope attribute, trimmed and case-insensitive, into ROW, COLUMN or BOTH. Null
 * and unknown values, blank ones included, give null.
 */
package org.lansaren.d2p.pipeline.steps.table.headerreference;

public enum Scope {
    ROW,
    COLUMN,
    BOTH,
    NONE;

    public static Scope from(String value) {
        if (value == null) {
            return null;
        }
        Scope result = switch (value.trim().toLowerCase()) {
            case "row" -> ROW;
            case "column" -> COLUMN;
            case "both" -> BOTH;
            default -> NONE;
        };
        // from never returns NONE, and callers get null in its place.
        return result == NONE ? null : result;
    }
}
