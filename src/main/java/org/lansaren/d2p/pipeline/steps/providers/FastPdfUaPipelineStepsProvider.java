package org.lansaren.d2p.pipeline.steps.providers;

import jakarta.annotation.Nonnull;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAMetaDataFixerStep;
import org.lansaren.d2p.pipeline.steps.PDFUAScaleToPageSizeStep;

/// Pipeline is used for PDF 1.7 and PDF/A-1b output, or when fast UA processing is enabled.
/// Only a subset of fixers is run.
@RequestScoped
class FastPdfUaPipelineStepsProvider implements FixerPipelineStepsProvider {

    /**
     * Set once by the injecting constructor and never changed after, so every getSteps call
     * returns the same fixed list.
     */
    private List<D2PPDFUAFixerStep> pipeline;

    @Inject
    public FastPdfUaPipelineStepsProvider(
        // adds required metadata for PDF/UA compliance
        PDFUAMetaDataFixerStep pdfUAMetaDataFixerStep,
        // scales content to page size
        PDFUAScaleToPageSizeStep pdfUAScaleToPageSizeStep
    ) {
        // List order is execution order: metadata is added before content is scaled to page size.
        this.pipeline = List.of(
            pdfUAMetaDataFixerStep,
            pdfUAScaleToPageSizeStep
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
    public FastPdfUaPipelineStepsProvider() {}
}
