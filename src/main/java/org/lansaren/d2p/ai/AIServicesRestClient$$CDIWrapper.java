/*
 * Application-scoped bean that implements the AI services client interface by passing each call to
 * a delegate held by its base class, so the container can add interceptors around it. The
 * constructor loads the interface by name and passes it to the base class along with an empty
 * string, the config key "ai-services" and false. Both interface methods cast the delegate and
 * call the same method on it.
 */
package org.lansaren.d2p.ai;

import io.quarkus.rest.client.reactive.runtime.RestClientReactiveCDIWrapperBase;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import java.time.temporal.ChronoUnit;
import java.util.List;

import org.eclipse.microprofile.faulttolerance.CircuitBreaker;
import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.faulttolerance.exceptions.CircuitBreakerOpenException;
import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.lansaren.d2p.ai.model.CaptionResponse;
import org.lansaren.d2p.ai.model.LanguageIdentification;
import org.lansaren.d2p.ai.model.LanguageIdentificationRequest;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

@RestClient
@ApplicationScoped
@Path(value="/api/D2PAIService")
@Typed(value={AIServicesRestClient.class})
public class AIServicesRestClient$$CDIWrapper
extends RestClientReactiveCDIWrapperBase
implements AIServicesRestClient {
    @Override
    @Consumes(value={"application/json"})
    @Produces(value={"application/json"})
    public List<LanguageIdentification> identifyLanguage(LanguageIdentificationRequest request) {
        return ((AIServicesRestClient)this.getDelegate()).identifyLanguage(request);
    }

    public AIServicesRestClient$$CDIWrapper() throws ClassNotFoundException {
        // The interface is loaded with initialize set to false through the context class loader,
        // so its static initialisation is not run here; a missing class surfaces as the declared
        // ClassNotFoundException.
        super(Class.forName("org.lansaren.d2p.ai.AIServicesRestClient", false, Thread.currentThread().getContextClassLoader()), "", "ai-services", false);
    }

    // Only this method carries the circuit breaker and retry settings, copied from the interface,
    // so identifyLanguage calls reach the delegate without retry.
    @Override
    @CircuitBreaker(delay=30L, delayUnit=ChronoUnit.SECONDS, requestVolumeThreshold=6)
    @Retry(abortOn={CircuitBreakerOpenException.class}, delay=25L, delayUnit=ChronoUnit.SECONDS, jitter=5L, jitterDelayUnit=ChronoUnit.SECONDS, maxRetries=3)
    @Consumes(value={"multipart/form-data"})
    @Produces(value={"application/json"})
    public CaptionResponse generateCaption(ClientMultipartForm multipartForm) {
        return ((AIServicesRestClient)this.getDelegate()).generateCaption(multipartForm);
    }
}
