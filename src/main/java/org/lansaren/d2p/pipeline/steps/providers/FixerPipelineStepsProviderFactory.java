/*
 * Chooses which pipeline steps provider a conversion request gets. createPipeline maps the
 * conversion properties to a provider class, logs the choice, then narrows the injected Instance
 * of all providers to that class and returns the matching bean.
 */
package org.lansaren.d2p.pipeline.steps.providers;

import jakarta.annotation.Nonnull;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import org.lansaren.d2p.model.ConversionProperties;
import org.jboss.logging.Logger;

/// Factory for creating correct pipeline steps providers.
@RequestScoped
public class FixerPipelineStepsProviderFactory {

    private static final Logger logger = Logger.getLogger(FixerPipelineStepsProviderFactory.class);

    /**
     * Package-private so the bean class in this package can assign it directly after construction.
     */
    @Inject
    Instance<FixerPipelineStepsProvider> pipelines;

    /**
     * Creates FixerPipeline to achieve list of fixers required for conversion properties
     * @param conversionProperties of the request to derive required fixers from
     * @return FixerPipeline with required fixers
     */
    @Nonnull
    public FixerPipelineStepsProvider createPipeline(@Nonnull final ConversionProperties conversionProperties) {
        Class<? extends FixerPipelineStepsProvider> providerClass = retrieveFixerPipelineClass(conversionProperties);
        logger.debug(
                String.format(
                        "Use '%s' as pipeline steps provider",
                        providerClass.getName()
                )
        );
        return pipelines.select(
                providerClass
        ).get();
    }

    @Nonnull
    private static Class<? extends FixerPipelineStepsProvider> retrieveFixerPipelineClass(@Nonnull final ConversionProperties conversionProperties) {
        // Fast processing overrides the compliance level: with it enabled, even PDF_UA gets the
        // fast provider.
        if (conversionProperties.enableFastUAProcessing()) {
            return FastPdfUaPipelineStepsProvider.class;
        }
        // Without fast processing, PDF_UA maps to the full provider and the other two levels to
        // the fast one; the switch has no default, so a new compliance constant fails to compile
        // until it is mapped here.
        return switch (conversionProperties.pdfCompliance()) {
            case PDF_17, PDF_A_1B -> FastPdfUaPipelineStepsProvider.class;
            case PDF_UA -> FullPdfUaPipelineStepsProvider.class;
        };
    }
}
