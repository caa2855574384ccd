package org.lansaren.d2p.pipeline.steps.providers;

import jakarta.annotation.Nonnull;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAFigurePlacementFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAHeaderOrderFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUALayoutTableToListStep;
import org.lansaren.d2p.pipeline.steps.PDFUAListChildCleanupStep;
import org.lansaren.d2p.pipeline.steps.PDFUAListOrderingFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAMetaDataFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAScaleToPageSizeStep;
import org.lansaren.d2p.pipeline.steps.PDFUATextboxPositionFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAToaTociAdjusterStep;
import org.lansaren.d2p.pipeline.steps.alttext.PDFUAAltTextFixerStep;
import org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep;
import org.lansaren.d2p.pipeline.steps.contentstream.headerfooter.PDFUAPaginationArtifactStep;
import org.lansaren.d2p.pipeline.steps.contentstream.tocilang.PDFUATOCLanguageCleanerStep;
import org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep;
import org.lansaren.d2p.pipeline.steps.linkmatchingprocess.PDFUALinkFixerStep;
import org.lansaren.d2p.pipeline.steps.listbreaks.PDFUAListBreakFixerStep;
import org.lansaren.d2p.pipeline.steps.paragraphtagging.PDFUAParagraphTaggingStep;
import org.lansaren.d2p.pipeline.steps.paragraphtagging.PDFUATOCIndexContentFixerStep;
import org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUAFixTableHeaderAndDataStructureStep;
import org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUARemoveTableGroupingElementsStep;
import org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUASetTableHeaderScopeStep;
import org.lansaren.d2p.pipeline.steps.table.headerreference.PDFUATableHeaderReferencesStep;

/// Pipeline is used for PDF/UA output when fast UA processing is disabled.

@RequestScoped
class FullPdfUaPipelineStepsProvider implements FixerPipelineStepsProvider {

    /**
     * Built once by the injecting constructor; the list cannot be changed, so steps cannot be
     * added or removed at run time.
     */
    private List<D2PPDFUAFixerStep> pipeline;

    /**
     * Parameter order is independent of execution order; only the list below decides the sequence
     * in which steps run.
     */
    @Inject
    public FullPdfUaPipelineStepsProvider(
            // adds required metadata for PDF/UA compliance
            PDFUAMetaDataFixerStep metaDataFixer,
            PDFUARemoveTableGroupingElementsStep removeTableGroupingElementsStep,
            PDFUALayoutTableToListStep layoutTableToListStep,
            // Adjusts TOA/TOCI elements.
            PDFUAToaTociAdjusterStep toaTociAdjusterStep,
            // Fixes the header and data structure of tables
            PDFUAFixTableHeaderAndDataStructureStep fixTableHeaderAndDataStructureStep,
            // Add AltText as required.
            PDFUAAltTextFixerStep altTextFixer,
            // Fixes footnotes
            PDFUAFootnoteFixerStep footnoteFixer,
            // Fixes links.
            PDFUALinkFixerStep linkFixerStep,
            // Fixes textbox positions.
            PDFUATextboxPositionFixerStep textboxPositionFixer,
            // Fixes the ordering of list elements.
            PDFUAListOrderingFixerStep listOrderingFixerStep,
            // Cleans up list children.
            PDFUAListChildCleanupStep listChildCleanupStep,
            // Fixes breaks inside lists
            PDFUAListBreakFixerStep listBreakFixerStep,

            // Fixes paragraph tagging.
            PDFUAParagraphTaggingStep paragraphTaggingStep,
            // Groups the paragraphs of requested tables of contents and indexes.
            PDFUATOCIndexContentFixerStep tocIndexContentFixerStep,
            // Fixes the order of headings.
            PDFUAHeaderOrderFixerStep headerOrderFixerStep,
            // Fixes references to table headers.
            PDFUATableHeaderReferencesStep tableHeaderReferencesStep,
            // Sets the scope of table headers.
            PDFUASetTableHeaderScopeStep setTableHeaderScopeStep,
            // Cleans language information from the table of contents
            PDFUATOCLanguageCleanerStep tableOfContentsLanguageCleanerStep,
            // Marks incidental content as artifacts
            PDFUAIncidentalContentToArtifactStep incidentalContentToArtifactStep,
            // Mark pagination content as artifacts
            PDFUAPaginationArtifactStep paginationArtifactStep,
            // scales content to page size
            PDFUAScaleToPageSizeStep scaleToPageSizeStep,
            // fixes placement of figures
            PDFUAFigurePlacementFixerStep figurePlacementFixerStep
    ) {
        // Steps run in this order. Metadata and scaling run first, as in the fast pipeline. Table
        // grouping elements are removed before the table header and data structure is fixed and
        // header scope is set. The list ordering, child cleanup and break steps run before layout
        // tables are turned into lists. Table header references are set after scope. Marking
        // incidental content and pagination as artifacts runs last.
        this.pipeline = List.of(
                metaDataFixer,
                scaleToPageSizeStep,
                removeTableGroupingElementsStep,
                paragraphTaggingStep,
                tocIndexContentFixerStep,
                listOrderingFixerStep,
                listChildCleanupStep,
                listBreakFixerStep,
                layoutTableToListStep,
                toaTociAdjusterStep,
                fixTableHeaderAndDataStructureStep,
                setTableHeaderScopeStep,
                altTextFixer,
                figurePlacementFixerStep,
                textboxPositionFixer,
                footnoteFixer,
                headerOrderFixerStep,
                linkFixerStep,
                tableHeaderReferencesStep,
                tableOfContentsLanguageCleanerStep,
                incidentalContentToArtifactStep,
                paginationArtifactStep
        );
    }

    @Override
    @Nonnull
    public List<D2PPDFUAFixerStep> getSteps() {
        return pipeline;
    }

    /**
     * Leaves the pipeline null; only the injecting constructor fills it, so an instance built this
     * way returns null from getSteps.
     */
    public FullPdfUaPipelineStepsProvider() {}
}
