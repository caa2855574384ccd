/*
 * Describes PDFUAPaginationArtifactStep to the Quarkus ArC container as a request-scoped bean. It
 * lists the bean's types and builds real instances by resolving the protocol builder and meter
 * registry through two provider suppliers. get(CreationalContext) hands out a single cached client
 * proxy, while the container calls create to make the per-request instance that the proxy forwards
 * to. Equality rests only on the fixed identifier string.
 */
package org.lansaren.d2p.pipeline.steps.contentstream.headerfooter;

import io.micrometer.core.instrument.MeterRegistry;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAPaginationArtifactStep_Bean
    implements InjectableBean<PDFUAPaginationArtifactStep>,
        Supplier<InjectableBean<PDFUAPaginationArtifactStep>> {

  private final Set<Type> types;

  private volatile PDFUAPaginationArtifactStep_ClientProxy proxy;

  /**
   * Created on first use and then reused; the field is volatile so other threads see the stored
   * proxy.
   */
  private PDFUAPaginationArtifactStep_ClientProxy proxy() {
    PDFUAPaginationArtifactStep_ClientProxy v = proxy;
    if (v == null) {
      v = new PDFUAPaginationArtifactStep_ClientProxy(getIdentifier());
      proxy = v;
    }
    return v;
  }

  private final Supplier<InjectableReferenceProvider> injectProviderSupplier2;

  private final Supplier<InjectableReferenceProvider> injectProviderSupplier1;

  public PDFUAPaginationArtifactStep_Bean(
      Supplier<InjectableReferenceProvider> injectProviderSupplier1,
      Supplier<InjectableReferenceProvider> injectProviderSupplier2) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      // Classes are loaded from the context class loader with initialize set to false, so their
      // static initializers do not run here; any failure, checked or not, is rethrown unchanged
      // through rethrow.
      this.types =
          Sets.of(
              Object.class,
              Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader),
              Class.forName(
                  "org.lansaren.d2p.pipeline.steps.contentstream.headerfooter.PDFUAPaginationArtifactStep",
                  false,
                  classLoader));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getIdentifier() {
    return "37Dej9xtZYpPykbOGnppUMN32bc";
  }

  @Override
  public InjectableBean<PDFUAPaginationArtifactStep> get() {
    return this;
  }

  @Override
  public PDFUAPaginationArtifactStep create(CreationalContext<PDFUAPaginationArtifactStep> arg0) {
    try {
      // Runtime exceptions pass through as they are, and any checked exception from doCreate is
      // wrapped in a CreationException.
      return doCreate(arg0);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  @Override
  public PDFUAPaginationArtifactStep get(CreationalContext<PDFUAPaginationArtifactStep> arg0) {
    // Returns the shared proxy, not a new instance; the request-scoped instance behind it is
    // looked up when a proxy method is called.
    return proxy();
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public Class<? extends Annotation> getScope() {
    return RequestScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return PDFUAPaginationArtifactStep.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Any InjectableBean with the same identifier counts as equal, not only instances of this
    // class.
    if (obj instanceof InjectableBean) {
      return getIdentifier().equals(((InjectableBean<?>) obj).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed value, so every instance of this class hashes alike, in line with an equality that
    // looks only at the identifier.
    return -1976367039;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  private PDFUAPaginationArtifactStep doCreate(
      CreationalContext<PDFUAPaginationArtifactStep> arg0) {
    // D2PFixerProtocolBuilder
    InjectableReferenceProvider protocol_provider = injectProviderSupplier1.get();
    // Each dependency is created under a child creational context of arg0, which ties it to the
    // lifecycle of the bean being built.
    CreationalContextImpl<?> protocol_ctx = CreationalContextImpl.child(protocol_provider, arg0);
    D2PFixerProtocolBuilder protocol =
        (D2PFixerProtocolBuilder) protocol_provider.get(protocol_ctx);

    // MeterRegistry
    InjectableReferenceProvider meterRegistry_provider = injectProviderSupplier2.get();
    CreationalContextImpl<?> meterRegistry_ctx =
        CreationalContextImpl.child(meterRegistry_provider, arg0);
    MeterRegistry meterRegistry = (MeterRegistry) meterRegistry_provider.get(meterRegistry_ctx);

    // Constructor
    return new PDFUAPaginationArtifactStep(protocol, meterRegistry);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
