/*
 * Runs the remediation steps chosen for a request over one PDFBox document, in order. It records
 * the document and the running step's name in the request-scoped holder so other code in the
 * request can see them, and it stops early when the document, the properties or the structure tree
 * is missing. Before any step runs, it merges the document parts the steps declare they need, and
 * if page contents are among them it pre-extracts every page once. Each step's output becomes the
 * next step's input, and each step is timed by a Micrometer timer and a profiling event.
 */
package org.lansaren.d2p.pipeline;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProvider;
import org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProviderFactory;
import org.lansaren.d2p.profiling.PipelineStepEvent;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Orchestrates all remediation steps in sequence.
 */
@RequestScoped
public class D2PPDFUAFixerPipeline {

    private static final Logger logger = Logger.getLogger(D2PPDFUAFixerPipeline.class);

    private D2PFixerProtocolBuilder protocol;
    private ActiveStepInformationHolder activeStepInformationHolder;
    private FixerPipelineStepsProviderFactory fixerPipelineFactory;
    private MeterRegistry meterRegistry;
    private PageMCIDContentProvider pageMCIDContentProvider;

    @Inject
    public D2PPDFUAFixerPipeline(D2PFixerProtocolBuilder protocol,
                                 ActiveStepInformationHolder activeStepInformationHolder,
                                 FixerPipelineStepsProviderFactory fixerPipelineFactory,
                                 MeterRegistry meterRegistry,
                                 PageMCIDContentProvider pageMCIDContentProvider) {
        this.protocol = protocol;
        this.activeStepInformationHolder = activeStepInformationHolder;
        this.fixerPipelineFactory = fixerPipelineFactory;
        this.meterRegistry = meterRegistry;
        this.pageMCIDContentProvider = pageMCIDContentProvider;
    }

    /**
     * Processes the given PDFBox PDDocument by applying, in order, the steps provided for
     * the given properties. Page contents are extracted up front when any step requires them.
     *
     * @param document    an open PDFBox PDDocument object to process
     * @param properties  the ConversionProperties object
     * @param pdfBytes    the raw bytes of the document
     * @return the processed document
     */
    public PDDocument processDocument(PDDocument document, ConversionProperties properties, byte[] pdfBytes) {
        // A null document yields null, while null properties return the input untouched, so
        // callers must handle both outcomes.
        if (document == null) {
            logger.warn("Input document is null. Aborting pipeline.");
            return null;
        }
        if (properties == null) {
            logger.warn("ConversionProperties is null. Aborting pipeline.");
            return document;
        }

        // Set before the structure tree check, so the holder already names the document if the
        // method returns early below.
        activeStepInformationHolder.setDocument(document);
        activeStepInformationHolder.setStep("Pipeline Initialization");

        // Without a structure tree no step runs; the string returned by the protocol's
        // writeWarning is what gets logged, and the input document comes back unchanged.
        PDStructureTreeRoot structureTreeRoot = document.getDocumentCatalog().getStructureTreeRoot();
        if (structureTreeRoot == null) {
            this.logger.warn(this.protocol.writeWarning("No structure tree found in document, cannot fix accessibility."));
            return document;
        }
        FixerPipelineStepsProvider pipeline = fixerPipelineFactory.createPipeline(properties);

        // Unions every step's required parts into one EnumSet. For example, one step needing
        // {PAGE_CONTENTS} and another needing {} give {PAGE_CONTENTS}, which triggers the
        // pre-extraction below.
        EnumSet<DocumentPart> allRequired = pipeline.getSteps().stream()
                .flatMap(providedStep -> providedStep.requiredDocumentParts().stream())
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(DocumentPart.class)));

        // Extraction runs once for the whole document before the first step, using the raw
        // pdfBytes alongside the parsed document.
        if (allRequired.contains(DocumentPart.PAGE_CONTENTS)) {
            pageMCIDContentProvider.preExtractAllPages(document, pdfBytes);
        }

        PDDocument currentDocument = document;
        // getSteps is called a second time, so the loop relies on it returning the same steps that
        // were scanned for required parts.
        for (D2PPDFUAFixerStep step : pipeline.getSteps()) {
            // Updated before apply so anything that reads the holder during the step sees the
            // running step's name.
            activeStepInformationHolder.setStep(step.getName());
            PipelineStepEvent jfrEvent = new PipelineStepEvent();
            jfrEvent.stepName = step.getName();
            jfrEvent.begin();
            Timer.Sample sample = Timer.start(meterRegistry);
            // A step may return a different document object, and the returned one is what the next
            // step receives and what is finally returned. If apply throws, that step's timer
            // sample and profiling event are never recorded.
            currentDocument = step.apply(currentDocument, properties);
            // Each duration goes to the timer d2p.pipeline.step, tagged with the step name.
            sample.stop(meterRegistry.timer("d2p.pipeline.step", "step", step.getName()));
            jfrEvent.end();
            jfrEvent.commit();
        }
        return currentDocument;
    }

    /**
     * Leaves every field null; the client proxy subclass calls this constructor implicitly.
     */
    public D2PPDFUAFixerPipeline() {}

}
