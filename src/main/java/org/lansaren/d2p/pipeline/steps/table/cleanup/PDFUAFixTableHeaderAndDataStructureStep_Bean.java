/*
 * Describes the table-structure step to the ArC container: which types it can be injected as, that
 * it is request-scoped, and how to build it by resolving a D2PFixerProtocolBuilder and passing it
 * to the injecting constructor. get(CreationalContext) returns one lazily created client proxy
 * instead of a new instance, so injection points receive the proxy. That proxy finds the current
 * request's real instance on each call. A bean's identity is its fixed identifier string: equals
 * compares identifiers and hashCode is a constant.
 */
package org.lansaren.d2p.pipeline.steps.table.cleanup;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

/**
 * Generated bean for {@link PDFUAFixTableHeaderAndDataStructureStep}.
 * This implementation is used for injection.
 *
 * @see PDFUAFixTableHeaderAndDataStructureStep
 */
public class PDFUAFixTableHeaderAndDataStructureStep_Bean
        implements InjectableBean<PDFUAFixTableHeaderAndDataStructureStep>,
        Supplier<Object> {

  /**
   * The types this bean can be injected as are the step class, Object and D2PPDFUAFixerStep. The
   * classes are loaded by name through the thread context class loader without initialising them.
   */
  private final Set<Type> types;
  private final Supplier<InjectableReferenceProvider<D2PFixerProtocolBuilder>>
          injectProviderSupplier;
  /**
   * Set on first use by proxy(). It is volatile so that a proxy built on one thread is seen fully
   * built by the others.
   */
  private volatile PDFUAFixTableHeaderAndDataStructureStep_ClientProxy proxy;

  public PDFUAFixTableHeaderAndDataStructureStep_Bean(
          Supplier<InjectableReferenceProvider<D2PFixerProtocolBuilder>>
                  injectProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;
      this.types = Sets.of(
              Class.forName(
                      "org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUAFixTableHeaderAndDataStructureStep",
                      false, cl),
              Object.class,
              Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false,
                      cl));
    } catch (Throwable undeclared) {
      // Any failure, including ClassNotFoundException, leaves the constructor without being
      // wrapped. Writing throw here lets the final fields count as assigned on every path.
      throw rethrow(undeclared);
    }
  }

  public java.lang.String getIdentifier() {
    return "o-QGAk-9_rJXdlrtBtpoJZDM0Dc";
  }

  public Object get() {
    return this;
  }

  public PDFUAFixTableHeaderAndDataStructureStep create(
          CreationalContext<PDFUAFixTableHeaderAndDataStructureStep> creationalContext) {
    // Unchecked exceptions pass through unchanged, while checked ones are wrapped in the unchecked
    // CreationException.
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  private PDFUAFixTableHeaderAndDataStructureStep doCreate(
          CreationalContext<PDFUAFixTableHeaderAndDataStructureStep> creationalContext) {
    // The protocol builder's provider is fetched from the supplier each time an instance is
    // created, not once in the constructor.
    InjectableReferenceProvider<D2PFixerProtocolBuilder> provider = this.injectProviderSupplier.get();
    // A child creational context links what is obtained here to this step instance, so those
    // dependents are released together with it.
    CreationalContext<D2PFixerProtocolBuilder> creationContext = CreationalContextImpl.child(
            provider, creationalContext);
    return new PDFUAFixTableHeaderAndDataStructureStep(

            provider.get(creationContext)

    );
  }

  public Set<Type> getTypes() {
    return types;
  }

  public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
    return RequestScoped.class;
  }

  /**
   * @see PDFUAFixTableHeaderAndDataStructureStep
   */
  public java.lang.Class<?> getBeanClass() {
    return PDFUAFixTableHeaderAndDataStructureStep.class;
  }

  public PDFUAFixTableHeaderAndDataStructureStep get(
          CreationalContext<PDFUAFixTableHeaderAndDataStructureStep> creationalContext) {
    // Callers get the shared client proxy, not a new step. The real per-request instance comes
    // from create when the request context needs one.
    return this.proxy();
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(java.lang.Object obj) {
    // Any InjectableBean with the same identifier counts as equal, even a different object.
    return this == obj || obj instanceof InjectableBean
            && getIdentifier().equals(((InjectableBean) obj).getIdentifier());
  }

  public int hashCode() {
    // A fixed value, like the identifier, so it never changes between calls.
    return 1893407152;
  }

  public java.lang.String toString() {
    return Beans.toString(this);
  }

  private PDFUAFixTableHeaderAndDataStructureStep_ClientProxy proxy() {
    // Reading the volatile field once into a local makes the null check and the returned value
    // refer to the same object. Two threads racing here may each build a proxy; the last
    // assignment stays, and both proxies look up the same bean.
    PDFUAFixTableHeaderAndDataStructureStep_ClientProxy local = proxy;
    if (local == null) {
      local = new PDFUAFixTableHeaderAndDataStructureStep_ClientProxy(
              getIdentifier());
      proxy = local;
    }
    return local;
  }

  // Rethrows the given throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T has no effect at run time, so the original throwable, checked or not, is
    // thrown as it is. The RuntimeException return type only lets callers write throw rethrow(x).
    throw (T) thrown;
  }

}
