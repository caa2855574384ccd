/*
 * Registers the incidental-content step with the Quarkus ArC container as a request-scoped bean.
 * It keeps one supplier per injected dependency and fills the step's five injected fields when the
 * container calls create. Callers that resolve the bean through get(CreationalContext) receive a
 * single, lazily built client proxy instead of a step instance. That proxy looks up the real
 * instance for the current request on each call. Equality and hashing depend only on the bean
 * identifier.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.artifacts;

import io.micrometer.core.instrument.MeterRegistry;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy;
import org.lansaren.d2p.contentextraction.PageMCIDContentProvider;
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAIncidentalContentToArtifactStep_Bean implements InjectableBean, Supplier {
  private final Set types;
  /**
   * The field is volatile so that a proxy built on one thread is fully visible to other threads
   * reading it.
   */
  private volatile PDFUAIncidentalContentToArtifactStep_ClientProxy proxy;
  private final Supplier structureNodeContentExtractorProvider;
  private final Supplier protocolProvider;
  private final Supplier onlyTextExtractionStrategyProvider;
  private final Supplier meterRegistryProvider;
  private final Supplier pageMCIDContentProviderProvider;

  private PDFUAIncidentalContentToArtifactStep_ClientProxy proxy() {
    // The field is read once into a local. If two threads race, each may build a proxy and the
    // last write wins. Both proxies look up the bean by the same identifier, so either one can be
    // returned.
    PDFUAIncidentalContentToArtifactStep_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new PDFUAIncidentalContentToArtifactStep_ClientProxy("9SXop2VZMJE1eLo-Y1yb6wWOdpg");
      this.proxy = proxy;
    }

    return proxy;
  }

  /**
   * Each supplier yields an InjectableReferenceProvider for one dependency. The providers are only
   * dereferenced in doCreate, not here.
   */
  public PDFUAIncidentalContentToArtifactStep_Bean(Supplier meterRegistryProvider, Supplier onlyTextExtractionStrategyProvider,
                                                   Supplier pageMCIDContentProviderProvider, Supplier protocolProvider,
                                                   Supplier structureNodeContentExtractorProvider) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.meterRegistryProvider = meterRegistryProvider;
      this.onlyTextExtractionStrategyProvider = onlyTextExtractionStrategyProvider;
      this.pageMCIDContentProviderProvider = pageMCIDContentProviderProvider;
      this.protocolProvider = protocolProvider;
      this.structureNodeContentExtractorProvider = structureNodeContentExtractorProvider;
      // Passing false to Class.forName loads the classes through the context class loader without
      // running their static initializers. The resulting set (step class, Object, step interface)
      // lists the types this bean can be resolved by.
      this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep", false, contextClassLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader));
    } catch (Throwable e) {
      // Any failure while loading the classes, including the checked ClassNotFoundException, is
      // rethrown unchanged without being declared.
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getIdentifier() {
    return "9SXop2VZMJE1eLo-Y1yb6wWOdpg";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * Builds the step with its no-argument constructor, then injects the five fields one after
   * another. Each dependency is obtained through a child creational context, which ties dependent
   * instances to this step's lifecycle. A RuntimeException during injection is wrapped in a
   * message that names the field that failed, so a partly injected step is never returned.
   */
  private PDFUAIncidentalContentToArtifactStep doCreate(CreationalContext context) {
    PDFUAIncidentalContentToArtifactStep step = new PDFUAIncidentalContentToArtifactStep();
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.meterRegistryProvider.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      step.meterRegistry = (MeterRegistry) provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting io.micrometer.core.instrument.MeterRegistry org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep.meterRegistry", e);
    }
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.onlyTextExtractionStrategyProvider.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      step.onlyTextExtractionStrategy = (OnlyTextExtractionStrategy) provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.lansaren.d2p.contentextraction.OnlyTextExtractionStrategy org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep.onlyTextExtractionStrategy", e);
    }
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.pageMCIDContentProviderProvider.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      step.pageMCIDContentProvider = (PageMCIDContentProvider) provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.lansaren.d2p.contentextraction.PageMCIDContentProvider org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep.pageMCIDContentProvider", e);
    }
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.protocolProvider.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      step.protocol = (D2PFixerProtocolBuilder) provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.lansaren.d2p.protocol.D2PFixerProtocolBuilder org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep.protocol", e);
    }
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) this.structureNodeContentExtractorProvider.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      step.structureNodeContentExtractor = (StructureNodeContentExtractor) provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.lansaren.d2p.contentextraction.StructureNodeContentExtractor org.lansaren.d2p.pipeline.steps.contentstream.artifacts.PDFUAIncidentalContentToArtifactStep.structureNodeContentExtractor", e);
    }
    return step;
  }

  @Override
  public PDFUAIncidentalContentToArtifactStep create(CreationalContext context) {
    try {
      return this.doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  @Override
  public PDFUAIncidentalContentToArtifactStep get(CreationalContext context) {
    return this.proxy();
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Class getScope() {
    return RequestScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return PDFUAIncidentalContentToArtifactStep.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        if (other instanceof InjectableBean) {
          return "9SXop2VZMJE1eLo-Y1yb6wWOdpg".equals(((InjectableBean) other).getIdentifier());
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash is a fixed constant, which keeps it consistent with equals because equal beans
    // share one identifier.
    return -1373488708;
  }

  @Override
  public String toString() {
    return Beans.toString((InjectableBean) this);
  }

  /**
   * The type parameter E is inferred as RuntimeException at the call site, so a checked throwable
   * escapes without being declared. The RuntimeException return type lets callers write "throw
   * sneakyThrow(e)".
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
