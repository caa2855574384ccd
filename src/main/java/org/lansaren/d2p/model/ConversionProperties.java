/*
 * Carries every option of one PDF/UA conversion request: language and title, which validation
 * requires to be non-blank, plus optional tagging, cleanup, scaling, list, formula and compliance
 * settings. The record's full constructor fills defaults for absent values, and the shorter
 * constructors all delegate to it. Whichever one a caller uses, the list fields, the AI settings
 * and the compliance level are never null afterwards, while additionalStructureData, pageSize and
 * listInformation may stay null.
 */
package org.lansaren.d2p.model;

import jakarta.annotation.Nonnull;
import jakarta.validation.constraints.NotBlank;

import java.util.List;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema(description = "Properties for the PDF U/A fixer process")
public record ConversionProperties(

    @Schema(description = "The language code for the PDF document", examples = "de-DE", required = true)
    @NotBlank(message = "conversionLanguage must be set")
    String conversionLanguage,
    @Schema(description = "The title of the PDF document", required = true)
    @NotBlank(message = "title must be set")
    String title,
    @Schema(description = "Whether to skip some steps to enable fast PDF/UA processing", defaultValue = "false")
    boolean enableFastUAProcessing,
    @Schema(description = "List of paragraphs that need to be tagged with specific roles", defaultValue = "[]")
    List<ParagraphTag> paragraphsToTag,
    @Schema(
        description = "List of TOA sections that need cleanup: the 0-based index of each section and the line indices to remove",
        defaultValue = "[]")
    List<ToaCleanupInfo> toaCleanupInfos,
    @Schema(description = "List of table numbers that should be converted to lists", defaultValue = "[]")
    List<Integer> layoutTablesToChange,
    @Schema(description = "Additional structure data to be added to the PDF structure tree", defaultValue = "null")
    AdditionalStructureData additionalStructureData,
    @Schema(description = "Settings for AI-related features", defaultValue = "null")
    AIRequestSettings aiRequestSettings,
    @Schema(
        description = "Target page size to scale the PDF to (e.g. A4, A3). If null, no scaling is applied.",
        defaultValue = "NONE")
    PageSize pageSize,
    @Schema(
        description = "List of formulas with custom MathML alt-text for specific pages",
        defaultValue = "[]")
    List<FormulaDescription> formulaDescriptions,
    @Schema(
        description = "Office document list information for processing interrupted lists and fixing list membership",
        defaultValue = "null")
    OfficeListInformation listInformation,
    @Nonnull
    @Schema(
        description = "PDF compliance level to set in the document metadata",
        defaultValue = "PDF_UA")
    PdfCompliance pdfCompliance,
    @Schema(
        description = "List of tables of contents or indexes, each a list of paragraphs to group under the tag TOC or Index",
        defaultValue = "[]")
    List<List<ParagraphTag>> tocsToTag
) {

    // Canonical constructor; it replaces null inputs with defaults instead of rejecting them.
    // Lists passed as non-null are stored as the same reference, and null ones become empty
    // immutable lists.
    public ConversionProperties(String conversionLanguage,
                                String title,
                                boolean enableFastUAProcessing,
                                List<ParagraphTag> paragraphsToTag,
                                List<ToaCleanupInfo> toaCleanupInfos,
                                List<Integer> layoutTablesToChange,
                                AdditionalStructureData additionalStructureData,
                                AIRequestSettings aiRequestSettings,
                                PageSize pageSize,
                                List<FormulaDescription> formulaDescriptions,
                                OfficeListInformation listInformation,
                                PdfCompliance pdfCompliance,
                                List<List<ParagraphTag>> tocsToTag) {
        this.conversionLanguage = conversionLanguage;
        this.title = title;
        this.enableFastUAProcessing = enableFastUAProcessing;
        this.paragraphsToTag = paragraphsToTag != null ? paragraphsToTag : List.of();
        this.toaCleanupInfos = toaCleanupInfos != null ? toaCleanupInfos : List.of();
        this.layoutTablesToChange = layoutTablesToChange != null ? layoutTablesToChange : List.of();
        this.additionalStructureData = additionalStructureData;
        // A null value becomes a default AIRequestSettings, whose no-argument constructor sets
        // generateAltText to false, so AI alt-text generation stays off unless explicitly
        // requested.
        this.aiRequestSettings = aiRequestSettings != null ? aiRequestSettings : new AIRequestSettings();
        // Unlike the lists, pageSize has no default, so consumers must handle null; the same holds
        // for additionalStructureData and listInformation.
        this.pageSize = pageSize;
        this.formulaDescriptions = formulaDescriptions != null ? formulaDescriptions : List.of();
        this.listInformation = listInformation;
        // The @Nonnull annotation alone does not stop a null from arriving, so null is mapped to
        // PDF_UA here, matching the schema default.
        this.pdfCompliance = pdfCompliance != null ? pdfCompliance : PdfCompliance.PDF_UA;
        this.tocsToTag = tocsToTag != null ? tocsToTag : List.of();
    }

    // Minimal form: new ConversionProperties("de-DE", "Report") yields fast processing off, empty
    // lists, AI alt text off, compliance PDF_UA, and null pageSize, additionalStructureData and
    // listInformation.
    public ConversionProperties(String conversionLanguage, String title) {
        this(conversionLanguage, title, false, List.of(), List.of(), List.of(), null, null, null, List.of(), null, null, null);
    }

    // Same as the two-argument form except that the fast-processing flag is caller-supplied.
    public ConversionProperties(String conversionLanguage, String title, boolean enableFastUAProcessing) {
        this(conversionLanguage, title, enableFastUAProcessing, List.of(), List.of(), List.of(), null, null, null, List.of(), null, null, null);
    }

    // Ten-argument form without list information, compliance level or TOC groups.
    public ConversionProperties(String conversionLanguage,
                                String title,
                                boolean enableFastUAProcessing,
                                List<ParagraphTag> paragraphsToTag,
                                List<ToaCleanupInfo> toaCleanupInfos,
                                List<Integer> layoutTablesToChange,
                                AdditionalStructureData additionalStructureData,
                                AIRequestSettings aiRequestSettings,
                                PageSize pageSize,
                                List<FormulaDescription> formulaDescriptions) {
        // Through the canonical constructor, the three trailing nulls become null listInformation,
        // PDF_UA compliance and an empty tocsToTag list.
        this(conversionLanguage, title, enableFastUAProcessing, paragraphsToTag, toaCleanupInfos, layoutTablesToChange, additionalStructureData, aiRequestSettings, pageSize, formulaDescriptions, null, null, null);
    }
}
