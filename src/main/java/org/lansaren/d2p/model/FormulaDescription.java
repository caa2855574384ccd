/*
 * Pairs a formula, located by 1-based page number and 1-based position among all formulas on that
 * page, with the MathML to use as its alternative text.
 */
package org.lansaren.d2p.model;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Positive;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Represents a formula on a specific page that should have custom MathML alt-text")
public record FormulaDescription(
        @Schema(description = "The page number where this formula appears (1-based)", required = true, minimum = "1")
        @Positive(message = "pageNumber must be positive")
        int pageNumber,

        @Schema(description = "The MathML content to use as alt-text for this formula", required = true)
        @NotBlank(message = "mathmlContent must not be blank")
        String mathmlContent,

        @Schema(description = "The sequential index of this formula on the page (1-based), " +
                "counting ALL formulas regardless of existing alt-text", defaultValue = "1", minimum = "1")
        @Positive(message = "formulaIndex must be positive")
        Integer formulaIndex
) {
    /** Canonical constructor: defaults formulaIndex to 1 when not provided. */
    public FormulaDescription(int pageNumber, String mathmlContent, Integer formulaIndex) {
        this.pageNumber = pageNumber;
        this.mathmlContent = mathmlContent;
        // A null formulaIndex defaults to 1, so (3, mathml, null) targets the first formula on
        // page 3. The constructor does not check positivity; @Positive applies only when
        // validation runs.
        this.formulaIndex = formulaIndex != null ? formulaIndex : 1;
    }
}
