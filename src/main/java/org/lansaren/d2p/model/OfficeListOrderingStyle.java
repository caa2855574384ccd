/*
 * Lists the allowed list numbering styles, each tied to the string written into the PDF, and
 * converts between JSON strings and constants in both directions.
 */
package org.lansaren.d2p.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Allowed list ordering styles")
public enum OfficeListOrderingStyle {
    NONE("None"),
    DECIMAL("Decimal"),
    CIRCLE("Circle"),
    DISC("Disc"),
    SQUARE("Square"),
    UPPER_ALPHA("UpperAlpha"),
    LOWER_ALPHA("LowerAlpha"),
    UPPER_ROMAN("UpperRoman"),
    LOWER_ROMAN("LowerRoman");

    private final String pdfValue;

    OfficeListOrderingStyle(String pdfValue) {
        this.pdfValue = pdfValue;
    }

    /**
     * Serialised to JSON as the PDF string, so UPPER_ROMAN becomes "UpperRoman"; toString returns
     * the same value.
     */
    @JsonValue
    public String getPdfValue() {
        return pdfValue;
    }

    @Override
    public String toString() {
        return pdfValue;
    }

    @JsonCreator
    public static OfficeListOrderingStyle fromValue(String value) {
        if (value == null) return null;
        for (OfficeListOrderingStyle s : values()) {
            // Accepts either spelling case-insensitively, so "upperroman" and "upper_roman" both
            // give UPPER_ROMAN; null gives null and anything else throws IllegalArgumentException.
            if (s.pdfValue.equalsIgnoreCase(value) || s.name().equalsIgnoreCase(value)) {
                return s;
            }
        }
        throw new IllegalArgumentException("Unknown list ordering style: " + value);
    }
}
