/*
 * Forwards extractListStructure and toString to the PdfNestedListExtractor instance of the current
 * request, so callers holding this one proxy still get a separate extractor for each request.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

public class PdfNestedListExtractor_ClientProxy extends PdfNestedListExtractor implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public PdfNestedListExtractor_ClientProxy(String identifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(identifier);
      // Keeps the first context registered for the bean's scope for every later delegate lookup.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private PdfNestedListExtractor delegate() {
      InjectableBean bean = this.bean;
      return (PdfNestedListExtractor)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public String toString() {
      return this.bean != null ? this.delegate().toString() : super.toString();
   }

   public PdfNestedListExtractor.ExtractedListStructure extractListStructure(PDStructureElement element, PDDocument document, OccurrenceCounters counters) {
      // The caller's OccurrenceCounters are passed through as given, so the counting state stays
      // with the caller across calls. While bean is null, as during superclass construction, the
      // inherited method runs instead.
      return this.bean != null ? this.delegate().extractListStructure(element, document, counters) : super.extractListStructure(element, document, counters);
   }
}
