/*
 * Declares the AI service's two remote operations under /api/D2PAIService, configured under the
 * key ai-services. One posts a multipart form to /captions and gets a caption; the other posts a
 * JSON request to /languages and gets a list of language identifications. Only caption generation
 * is guarded by a circuit breaker and retries.
 */
package org.lansaren.d2p.ai;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.time.temporal.ChronoUnit;
import java.util.List;

import org.eclipse.microprofile.faulttolerance.CircuitBreaker;
import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.faulttolerance.exceptions.CircuitBreakerOpenException;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;
import org.lansaren.d2p.ai.model.CaptionResponse;
import org.lansaren.d2p.ai.model.LanguageIdentification;
import org.lansaren.d2p.ai.model.LanguageIdentificationRequest;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

@Path("/api/D2PAIService")
@RegisterRestClient(configKey = "ai-services")
public interface AIServicesRestClient {

  /**
   * Up to 3 retries, each after 25 s with up to 5 s jitter, so 20 to 30 s apart: four attempts in
   * all, with 60 to 90 s of waiting. An open breaker ends the retries at once.
   */
  @POST
  @Path("/captions")
  @Consumes(MediaType.MULTIPART_FORM_DATA)
  @Produces(MediaType.APPLICATION_JSON)
  @CircuitBreaker(requestVolumeThreshold = 6, delay = 30L, delayUnit = ChronoUnit.SECONDS)
  @Retry(abortOn = CircuitBreakerOpenException.class, delay = 25L, maxRetries = 3,
      delayUnit = ChronoUnit.SECONDS, jitter = 5L, jitterDelayUnit = ChronoUnit.SECONDS)
  public CaptionResponse generateCaption(ClientMultipartForm multipartForm);


  /**
   * No fault tolerance here: a failure reaches the caller on the first attempt.
   */
  @POST
  @Path("/languages")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public List<LanguageIdentification> identifyLanguage(LanguageIdentificationRequest request);

}
