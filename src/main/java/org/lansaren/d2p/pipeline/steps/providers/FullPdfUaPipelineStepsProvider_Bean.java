/*
 * Registers the request-scoped FullPdfUaPipelineStepsProvider with the Quarkus ArC container and
 * builds its instances. The container passes in one Supplier per fixer step, twenty-one in all.
 * When the container calls create, doCreate resolves every step through its own child creational
 * context and passes the steps, in a fixed order, to the provider's constructor. A caller that
 * asks for an instance through get(CreationalContext) gets one shared client proxy instead, and
 * that proxy finds the current request's instance on each call. Bean identity rests on one
 * identifier string: getIdentifier returns it, equals compares it, and hashCode returns a
 * constant.
 */
package org.lansaren.d2p.pipeline.steps.providers;

public class FullPdfUaPipelineStepsProvider_Bean
    implements io.quarkus.arc.InjectableBean<org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider>,
    java.util.function.Supplier<Object> {
  /**
   * Bean types that the container matches against injection points. The set is built once in the
   * constructor and never changes afterwards.
   */
  private final java.util.Set<java.lang.reflect.Type> types;

  /**
   * Lazily created client proxy shared by every get call. It is volatile so that a proxy written
   * by one thread is fully visible to the others. Two racing threads may each build a proxy, and
   * the last write wins, but both proxies are built from the same bean identifier.
   */
  private volatile org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider_ClientProxy proxy;

  /**
   * Copies the volatile field into a local so that the null test and the return use one read. This
   * avoids a second volatile read that could see a different value.
   */
  private org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider_ClientProxy proxy() {
    org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider_ClientProxy v = proxy;
    if (v == null) {
      // The identifier passed here is the same string getIdentifier returns. This lets the proxy's
      // constructor look up this bean in the container.
      v = new org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider_ClientProxy("_FPRcZHIzLo-jPctcyppihphCM0");
      proxy = v;
    }
    return v;
  }

  /**
   * Each step supplier yields an InjectableReferenceProvider, and doCreate casts it before use.
   * Only the suppliers are kept here, so no step is resolved until an instance of the provider is
   * actually created.
   */
  private final java.util.function.Supplier metaDataFixerStepSupplier;

  private final java.util.function.Supplier removeTableGroupingElementsStepSupplier;

  private final java.util.function.Supplier layoutTableToListStepSupplier;

  private final java.util.function.Supplier toaTociAdjusterStepSupplier;

  private final java.util.function.Supplier fixTableHeaderAndDataStructureStepSupplier;

  private final java.util.function.Supplier altTextFixerStepSupplier;

  private final java.util.function.Supplier footnoteFixerStepSupplier;

  private final java.util.function.Supplier linkFixerStepSupplier;

  private final java.util.function.Supplier textboxPositionFixerStepSupplier;

  private final java.util.function.Supplier listOrderingFixerStepSupplier;

  private final java.util.function.Supplier listChildCleanupStepSupplier;

  private final java.util.function.Supplier listBreakFixerStepSupplier;

  private final java.util.function.Supplier paragraphTaggingStepSupplier;

  private final java.util.function.Supplier headerOrderFixerStepSupplier;

  private final java.util.function.Supplier tableHeaderReferencesStepSupplier;

  private final java.util.function.Supplier setTableHeaderScopeStepSupplier;

  private final java.util.function.Supplier tocLanguageCleanerStepSupplier;

  private final java.util.function.Supplier incidentalContentToArtifactStepSupplier;

  private final java.util.function.Supplier paginationArtifactStepSupplier;

  private final java.util.function.Supplier scaleToPageSizeStepSupplier;

  private final java.util.function.Supplier figurePlacementFixerStepSupplier;

  /**
   * The container supplies the arguments in the same order as the fields. Each one is stored as
   * is. Nothing is resolved here, so building this bean never creates a step.
   */
  public FullPdfUaPipelineStepsProvider_Bean(
      
      java.util.function.Supplier metaDataFixerStepSupplier,
      
      java.util.function.Supplier removeTableGroupingElementsStepSupplier,
      
      java.util.function.Supplier layoutTableToListStepSupplier,
      
      java.util.function.Supplier toaTociAdjusterStepSupplier,
      
      java.util.function.Supplier fixTableHeaderAndDataStructureStepSupplier,
      
      java.util.function.Supplier altTextFixerStepSupplier,
      
      java.util.function.Supplier footnoteFixerStepSupplier,
      
      java.util.function.Supplier linkFixerStepSupplier,
      
      java.util.function.Supplier textboxPositionFixerStepSupplier,
      
      java.util.function.Supplier listOrderingFixerStepSupplier,
      
      java.util.function.Supplier listChildCleanupStepSupplier,
      
      java.util.function.Supplier listBreakFixerStepSupplier,
      
      java.util.function.Supplier paragraphTaggingStepSupplier,
      
      java.util.function.Supplier headerOrderFixerStepSupplier,
      
      java.util.function.Supplier tableHeaderReferencesStepSupplier,
      
      java.util.function.Supplier setTableHeaderScopeStepSupplier,
      
      java.util.function.Supplier tocLanguageCleanerStepSupplier,
      
      java.util.function.Supplier incidentalContentToArtifactStepSupplier,
      
      java.util.function.Supplier paginationArtifactStepSupplier,
      
      java.util.function.Supplier scaleToPageSizeStepSupplier,
      
      java.util.function.Supplier figurePlacementFixerStepSupplier) {
    try {
      // The context class loader is used to load the bean types by name below.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.metaDataFixerStepSupplier = metaDataFixerStepSupplier;
      this.removeTableGroupingElementsStepSupplier = removeTableGroupingElementsStepSupplier;
      this.layoutTableToListStepSupplier = layoutTableToListStepSupplier;
      this.toaTociAdjusterStepSupplier = toaTociAdjusterStepSupplier;
      this.fixTableHeaderAndDataStructureStepSupplier = fixTableHeaderAndDataStructureStepSupplier;
      this.altTextFixerStepSupplier = altTextFixerStepSupplier;
      this.footnoteFixerStepSupplier = footnoteFixerStepSupplier;
      this.linkFixerStepSupplier = linkFixerStepSupplier;
      this.textboxPositionFixerStepSupplier = textboxPositionFixerStepSupplier;
      this.listOrderingFixerStepSupplier = listOrderingFixerStepSupplier;
      this.listChildCleanupStepSupplier = listChildCleanupStepSupplier;
      this.listBreakFixerStepSupplier = listBreakFixerStepSupplier;
      this.paragraphTaggingStepSupplier = paragraphTaggingStepSupplier;
      this.headerOrderFixerStepSupplier = headerOrderFixerStepSupplier;
      this.tableHeaderReferencesStepSupplier = tableHeaderReferencesStepSupplier;
      this.setTableHeaderScopeStepSupplier = setTableHeaderScopeStepSupplier;
      this.tocLanguageCleanerStepSupplier = tocLanguageCleanerStepSupplier;
      this.incidentalContentToArtifactStepSupplier = incidentalContentToArtifactStepSupplier;
      this.paginationArtifactStepSupplier = paginationArtifactStepSupplier;
      this.scaleToPageSizeStepSupplier = scaleToPageSizeStepSupplier;
      this.figurePlacementFixerStepSupplier = figurePlacementFixerStepSupplier;
      // Passing false to Class.forName loads each class without running its static initializers.
      // Listing FixerPipelineStepsProvider and Object alongside the concrete class lets injection
      // points declared with either of those types receive this bean.
      types = io.quarkus.arc.impl.Sets.of(java.lang.Class.forName("org.lansaren.d2p.pipeline.steps.providers.FixerPipelineStepsProvider", false, cl), Object.class, java.lang.Class.forName("org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider", false, cl));
    } catch (Throwable e) {
      // rethrow lets any Throwable, including a checked ClassNotFoundException from Class.forName,
      // leave the constructor unchanged and unwrapped, even though the constructor declares no
      // exceptions.
      throw rethrow(e);
    }
  }

  /**
   * This string is the key shared by the proxy lookup in proxy(), by equals, and by the client
   * proxy's container.bean call. If it changes in one place, the others no longer match.
   */
  @Override
  public java.lang.String getIdentifier() {
    return "_FPRcZHIzLo-jPctcyppihphCM0";
  }

  /**
   * As a Supplier, the bean returns itself. Another bean that holds a Supplier for this provider
   * can therefore fetch the bean lazily, the same way this class holds suppliers for its steps.
   */
  public java.lang.Object get() {
    return this;
  }

  /**
   * Steps are resolved one by one in the constructor's argument order. Each step gets a child of
   * the provider's creational context, so dependent objects created for a step are recorded under
   * the provider and released along with it. If any supplier or provider throws, the later steps
   * are not resolved and the exception reaches create.
   */
  private org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider doCreate(
      jakarta.enterprise.context.spi.CreationalContext<org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider> creationalContext) {
    // Each step follows the same three moves. First, supplier.get() yields a reference provider.
    // Second, a child context is opened under creationalContext. Third, provider.get(child)
    // returns the step instance. The cast to InjectableReferenceProvider fails with
    // ClassCastException if a supplier returns anything else.
    Object metaDataFixerStepSupplierReference =
        this.metaDataFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext metaDataFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) metaDataFixerStepSupplierReference
        , creationalContext);
    Object metaDataFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) metaDataFixerStepSupplierReference)
        .get(metaDataFixerStepCtx);
    Object removeTableGroupingElementsStepSupplierReference =
        this.removeTableGroupingElementsStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext removeTableGroupingElementsStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) removeTableGroupingElementsStepSupplierReference
        , creationalContext);
    Object removeTableGroupingElementsStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) removeTableGroupingElementsStepSupplierReference
        ).get(removeTableGroupingElementsStepCtx);
    Object layoutTableToListStepSupplierReference =
        this.layoutTableToListStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext layoutTableToListStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) layoutTableToListStepSupplierReference
        , creationalContext);
    Object layoutTableToListStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) layoutTableToListStepSupplierReference)
        .get(layoutTableToListStepCtx);
    Object toaTociAdjusterStepSupplierReference =
        this.toaTociAdjusterStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext toaTociAdjusterStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) toaTociAdjusterStepSupplierReference
        , creationalContext);
    Object toaTociAdjusterStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) toaTociAdjusterStepSupplierReference)
        .get(toaTociAdjusterStepCtx);
    // The two table steps resolved here are fetched independently of each other. The order in
    // which they run is fixed only by their position in the constructor call at the end of this
    // method.
    Object fixTableHeaderAndDataStructureStepSupplierReference =
        this.fixTableHeaderAndDataStructureStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext fixTableHeaderAndDataStructureStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) fixTableHeaderAndDataStructureStepSupplierReference
        , creationalContext);
    Object fixTableHeaderAndDataStructureStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) fixTableHeaderAndDataStructureStepSupplierReference
        ).get(fixTableHeaderAndDataStructureStepCtx);
    Object altTextFixerStepSupplierReference = this.altTextFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext altTextFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) altTextFixerStepSupplierReference
        , creationalContext);
    Object altTextFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) altTextFixerStepSupplierReference
        ).get(altTextFixerStepCtx);
    Object footnoteFixerStepSupplierReference =
        this.footnoteFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext footnoteFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) footnoteFixerStepSupplierReference
        , creationalContext);
    Object footnoteFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) footnoteFixerStepSupplierReference)
        .get(footnoteFixerStepCtx);
    Object linkFixerStepSupplierReference = this.linkFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext linkFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) linkFixerStepSupplierReference
        , creationalContext);
    Object linkFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) linkFixerStepSupplierReference
        ).get(linkFixerStepCtx);
    Object textboxPositionFixerStepSupplierReference =
        this.textboxPositionFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext textboxPositionFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) textboxPositionFixerStepSupplierReference
        , creationalContext);
    Object textboxPositionFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) textboxPositionFixerStepSupplierReference
        ).get(textboxPositionFixerStepCtx);
    Object listOrderingFixerStepSupplierReference =
        this.listOrderingFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext listOrderingFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) listOrderingFixerStepSupplierReference
        , creationalContext);
    Object listOrderingFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) listOrderingFixerStepSupplierReference
        ).get(listOrderingFixerStepCtx);
    Object listChildCleanupStepSupplierReference =
        this.listChildCleanupStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext listChildCleanupStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) listChildCleanupStepSupplierReference
        , creationalContext);
    Object listChildCleanupStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) listChildCleanupStepSupplierReference
        ).get(listChildCleanupStepCtx);
    // Like every step, this one's reference is held as an Object until the final constructor call.
    // A wrong type here is caught only by the cast there, not at this point.
    Object listBreakFixerStepSupplierReference =
        this.listBreakFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext listBreakFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) listBreakFixerStepSupplierReference
        , creationalContext);
    Object listBreakFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) listBreakFixerStepSupplierReference
        ).get(listBreakFixerStepCtx);
    Object paragraphTaggingStepSupplierReference =
        this.paragraphTaggingStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext paragraphTaggingStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) paragraphTaggingStepSupplierReference
        , creationalContext);
    Object paragraphTaggingStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) paragraphTaggingStepSupplierReference
        ).get(paragraphTaggingStepCtx);
    Object headerOrderFixerStepSupplierReference =
        this.headerOrderFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext headerOrderFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) headerOrderFixerStepSupplierReference
        , creationalContext);
    Object headerOrderFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) headerOrderFixerStepSupplierReference
        ).get(headerOrderFixerStepCtx);
    Object tableHeaderReferencesStepSupplierReference =
        this.tableHeaderReferencesStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext tableHeaderReferencesStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) tableHeaderReferencesStepSupplierReference
        , creationalContext);
    Object tableHeaderReferencesStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) tableHeaderReferencesStepSupplierReference
        ).get(tableHeaderReferencesStepCtx);
    Object setTableHeaderScopeStepSupplierReference =
        this.setTableHeaderScopeStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext setTableHeaderScopeStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) setTableHeaderScopeStepSupplierReference
        , creationalContext);
    Object setTableHeaderScopeStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) setTableHeaderScopeStepSupplierReference
        ).get(setTableHeaderScopeStepCtx);
    Object tocLanguageCleanerStepSupplierReference =
        this.tocLanguageCleanerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext tocLanguageCleanerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) tocLanguageCleanerStepSupplierReference
        , creationalContext);
    Object tocLanguageCleanerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) tocLanguageCleanerStepSupplierReference
        ).get(tocLanguageCleanerStepCtx);
    Object incidentalContentToArtifactStepSupplierReference =
        this.incidentalContentToArtifactStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext incidentalContentToArtifactStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) incidentalContentToArtifactStepSupplierReference
        , creationalContext);
    Object incidentalContentToArtifactStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) incidentalContentToArtifactStepSupplierReference
        ).get(incidentalContentToArtifactStepCtx);
    Object paginationArtifactStepSupplierReference =
        this.paginationArtifactStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext paginationArtifactStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) paginationArtifactStepSupplierReference
        , creationalContext);
    Object paginationArtifactStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) paginationArtifactStepSupplierReference
        ).get(paginationArtifactStepCtx);
    // Each child context is used once, for its own step. Contexts are never shared across steps,
    // so each step's dependents stay grouped separately under the provider.
    Object scaleToPageSizeStepSupplierReference =
        this.scaleToPageSizeStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext scaleToPageSizeStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) scaleToPageSizeStepSupplierReference
        , creationalContext);
    Object scaleToPageSizeStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) scaleToPageSizeStepSupplierReference
        ).get(scaleToPageSizeStepCtx);
    // Figure placement is the last step resolved and the last constructor argument. A step added
    // to the provider's constructor needs a supplier field, a constructor parameter, a block like
    // this and a matching argument, all in the same position.
    Object figurePlacementFixerStepSupplierReference =
        this.figurePlacementFixerStepSupplier.get();
    jakarta.enterprise.context.spi.CreationalContext figurePlacementFixerStepCtx =
        io.quarkus.arc.impl.CreationalContextImpl.child(
        (io.quarkus.arc.InjectableReferenceProvider) figurePlacementFixerStepSupplierReference
        , creationalContext);
    Object figurePlacementFixerStepReference =
        ((io.quarkus.arc.InjectableReferenceProvider) figurePlacementFixerStepSupplierReference
        ).get(figurePlacementFixerStepCtx);
    // Each reference is cast to the exact parameter type of the provider's constructor. A mismatch
    // throws ClassCastException, which create rethrows unchanged because it is a RuntimeException.
    // The argument order here must follow the constructor's declared order.
    return new org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider((org.lansaren.d2p.pipeline.steps.PDFUAMetaDataFixerStep) metaDataFixerStepReference, (org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUARemoveTableGroupingElementsStep) removeTableGroupingElementsStepReference, (org.lansaren.d2p.pipeline.steps.PDFUALayoutTableToListStep) layoutTableToListStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAToaTociAdjusterStep) toaTociAdjusterStepReference, (org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUAFixTableHeaderAndDataStructureStep) fixTableHeaderAndDataStructureStepReference, (org.lansaren.d2p.pipeline.steps.alttext.PDFUAAltTextFixerStep) altTextFixerStepReference, (org.lansaren.d2p.pipeline.steps.footnotes.PDFUAFootnoteFixerStep) footnoteFixerStepReference, (org.lansaren.d2p.pipeline.steps.linkmatchingprocess.PDFUALinkFixerStep) linkFixerStepReference, (org.lansaren.d2p.pipeline.steps.PDFUATextboxPositionFixerStep) textboxPositionFixerStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAListOrderingFixerStep) listOrderingFixerStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAListChildCleanupStep) listChildCleanupStepReference, (org.lansaren.d2p.pipeline.steps.listbreaks.PDFUAListBreakFixerStep) listBreakFixerStepReference, (org.lansaren.d2p.pipeline.steps.paragraphtagging.PDFUAParagraphTaggingStep) paragraphTaggingStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAHeaderOrderFixerStep) headerOrderFixerStepReference, (org.lansaren.d2p.pipeline.steps.table.headerreference.PDFUATableHeaderReferencesStep) tableHeaderReferencesStepReference, (org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUASetTableHeaderScopeStep) setTableHeaderScopeStepReference, (org.lansaren.d2p.pipeline.steps.contentstream.tocilang.PDFUATOCLanguageCleanerStep) tocLanguageCleanerStepReference, (org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep) incidentalContentToArtifactStepReference, (org.lansaren.d2p.pipeline.steps.contentstream.headerfooter.PDFUAPaginationArtifactStep) paginationArtifactStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAScaleToPageSizeStep) scaleToPageSizeStepReference, (org.lansaren.d2p.pipeline.steps.PDFUAFigurePlacementFixerStep) figurePlacementFixerStepReference);
  }

  /**
   * Unchecked exceptions from doCreate pass through unchanged. Checked ones are wrapped in
   * CreationException, so callers only ever see RuntimeExceptions.
   */
  public org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider create(
      jakarta.enterprise.context.spi.CreationalContext<org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider> creationalContext) {
    try {
      return doCreate(creationalContext);
    }
    catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new jakarta.enterprise.inject.CreationException(e);
    }
  }

  /**
   * The creational context is ignored, and every caller receives the same lazily built proxy. The
   * real instance is created through create by the request context when a proxy method first needs
   * it within a request.
   */
  public org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider get(
      jakarta.enterprise.context.spi.CreationalContext<org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider> creationalContext) {
    return proxy();
  }

  public java.util.Set<java.lang.reflect.Type> getTypes() {
    return types;
  }

  /**
   * With request scope, the proxy finds a separate provider instance for each active request. Each
   * instance resolves its own step references through doCreate.
   */
  public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
    return jakarta.enterprise.context.RequestScoped.class;
  }

  public java.lang.Class<?> getBeanClass() {
    return org.lansaren.d2p.pipeline.steps.providers.FullPdfUaPipelineStepsProvider.class;
  }

  /**
   * The bean always reports itself as not suppressed.
   */
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean whose identifier matches counts as equal, even if it is a different object.
   * A null argument and any non-bean object are never equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    }
    if (obj instanceof io.quarkus.arc.InjectableBean) {
      io.quarkus.arc.InjectableBean other = (io.quarkus.arc.InjectableBean) obj;
      return "_FPRcZHIzLo-jPctcyppihphCM0".equals(other.getIdentifier());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The constant hash agrees with equals because every instance of this class carries the same
    // identifier.
    return -1435243215;
  }

  @Override
  public java.lang.String toString() {
    // Delegates to the container's shared bean formatter rather than building a description here.
    return io.quarkus.arc.impl.Beans.toString(this);
  }

  /**
   * Rethrows any throwable unchecked, without wrapping it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable escapes unwrapped. The
    // RuntimeException return type lets callers write "throw rethrow(e)" and end the method's flow
    // there.
    throw (T) thrown;
  }
}
