package org.lansaren.d2p.pipeline.steps.providers;

import jakarta.annotation.Nonnull;

import java.util.List;

import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;

/**
 * Supplies the ordered fixer steps for one pipeline kind. Implementations are found by their class
 * through the factory.
 */
public interface FixerPipelineStepsProvider {

    /**
     * @return The steps in correct order configured for later use in pipeline processing.
     * Order of execution is same as order of elements in the list
     */
    @Nonnull
    List<D2PPDFUAFixerStep> getSteps();

}
