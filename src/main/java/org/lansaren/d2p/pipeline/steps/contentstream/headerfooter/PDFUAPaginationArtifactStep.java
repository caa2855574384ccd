/*
 * Pipeline step that adds a missing /Subtype to pagination artifacts on each page of the document.
 * For each page it hands the work to a fresh PaginationSubTypeFixer and times that page with a
 * Micrometer timer. The document is changed in place and the same instance is returned. The step
 * asks for no prepared document parts.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.headerfooter;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep;
import org.lansaren.d2p.pipeline.steps.DocumentPart;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;
import org.jboss.logging.Logger;

/**
 * Ensures a sub type attribute on pagination marked content by looking at the attached property.
 */
@RequestScoped
public class PDFUAPaginationArtifactStep implements D2PPDFUAFixerStep {

  private static final Logger logger = Logger.getLogger(PDFUAPaginationArtifactStep.class);

  private D2PFixerProtocolBuilder protocol;

  private MeterRegistry meterRegistry;

  @Inject
  public PDFUAPaginationArtifactStep(
      D2PFixerProtocolBuilder protocol, MeterRegistry meterRegistry) {
    this.protocol = protocol;
    this.meterRegistry = meterRegistry;
  }

  @Override
  public PDDocument apply(final PDDocument document, final ConversionProperties properties) {

    logger.debug("Processing pagination artifacts to add missing subtypes");

    for (PDPage page : document.getPages()) {
      // A new fixer per page, so its processed-resource set and occurrence counter start empty for
      // each page.
      PaginationSubTypeFixer writer = new PaginationSubTypeFixer(document, page, protocol);
      Timer.Sample sample = Timer.start(meterRegistry);
      boolean changed = writer.fixSubTypes();
      // The timer tag records whether the page or any of its resources got a subtype, for example
      // changed=true after a Header was added.
      sample.stop(meterRegistry.timer("d2p.pagination.page", "changed", String.valueOf(changed)));
    }

    return document;
  }

  @Override
  public EnumSet<DocumentPart> requiredDocumentParts() {
    return EnumSet.noneOf(DocumentPart.class);
  }

  @Override
  public String getName() {
    return "PDF/UA Pagination Artifacts Properties";
  }

  /**
   * Leaves protocol and meterRegistry null; the client proxy subclass builds on this constructor
   * and forwards its calls to a real instance.
   */
  public PDFUAPaginationArtifactStep() {}
}
