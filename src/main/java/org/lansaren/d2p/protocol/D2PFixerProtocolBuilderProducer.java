/*
 * Holds the ActiveStepInformationHolder that is injected through the constructor and passes it to
 * each D2PFixerProtocolBuilder it produces. The builder reads the current step and document from
 * that holder when entries are written. The no-argument constructor leaves the holder null.
 */
package org.lansaren.d2p.protocol;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import org.lansaren.d2p.pipeline.ActiveStepInformationHolder;

/**
 * Produces the request-scoped "D2PFixerProtocolBuilder" for injection.
 */
@RequestScoped
public class D2PFixerProtocolBuilderProducer {

    private ActiveStepInformationHolder activeStepInformationHolder;

    @Inject
    public D2PFixerProtocolBuilderProducer(ActiveStepInformationHolder activeStepInformationHolder) {
        this.activeStepInformationHolder = activeStepInformationHolder;
    }

    @Produces
    @RequestScoped
    public D2PFixerProtocolBuilder createProtocolBuilder() {
        return new D2PFixerProtocolBuilder(activeStepInformationHolder);
    }

    public D2PFixerProtocolBuilderProducer() {}
}
