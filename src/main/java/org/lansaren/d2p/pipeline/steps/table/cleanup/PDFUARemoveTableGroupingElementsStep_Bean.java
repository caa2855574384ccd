/*
 * Registers the grouping-removal step with the ArC container. It reports the injectable types and
 * the request scope, and it builds instances by obtaining a D2PFixerProtocolBuilder from the
 * supplied provider and passing it to the injecting constructor. Lookups through
 * get(CreationalContext) return a single client proxy, created on demand, that later reaches the
 * request's own instance. Equality and hashing depend only on the fixed identifier, never on the
 * object itself.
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
 * Generated bean for {@link PDFUARemoveTableGroupingElementsStep}.
 * This implementation is used for injection.
 *
 * @see PDFUARemoveTableGroupingElementsStep
 */
public class PDFUARemoveTableGroupingElementsStep_Bean
        implements InjectableBean<PDFUARemoveTableGroupingElementsStep>,
        Supplier<Object> {

  /**
   * Holds the grouping step class, Object and D2PPDFUAFixerStep. These are loaded by name through
   * the context class loader without running their static initialisers.
   */
  private final Set<Type> types;
  private final Supplier<InjectableReferenceProvider<D2PFixerProtocolBuilder>>
          injectProviderSupplier;
  /**
   * Built on first demand in proxy(). It is volatile so that other threads see a fully constructed
   * proxy.
   */
  private volatile PDFUARemoveTableGroupingElementsStep_ClientProxy proxy;

  public PDFUARemoveTableGroupingElementsStep_Bean(
          Supplier<InjectableReferenceProvider<D2PFixerProtocolBuilder>>
                  injectProviderSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;
      this.types = Sets.of(
              Class.forName(
                      "org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUARemoveTableGroupingElementsStep",
                      false, cl),
              Object.class,
              Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false,
                      cl));
    } catch (Throwable undeclared) {
      // Failures from Class.forName or elsewhere propagate unwrapped. The throw keyword lets the
      // final fields count as assigned on every path.
      throw rethrow(undeclared);
    }
  }

  public java.lang.String getIdentifier() {
    return "C1R5heRJiUYADwtJyCKMH18lSk4";
  }

  public Object get() {
    return this;
  }

  public PDFUARemoveTableGroupingElementsStep create(
          CreationalContext<PDFUARemoveTableGroupingElementsStep> creationalContext) {
    // RuntimeExceptions keep their type, and checked exceptions become a CreationException.
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
  }

  private PDFUARemoveTableGroupingElementsStep doCreate(
          CreationalContext<PDFUARemoveTableGroupingElementsStep> creationalContext) {
    // The provider is obtained anew for each instance created.
    InjectableReferenceProvider<D2PFixerProtocolBuilder> provider = this.injectProviderSupplier.get();
    // The child context ties what the provider supplies here to this step instance's creational
    // context, so they are released together.
    CreationalContext<D2PFixerProtocolBuilder> creationContext = CreationalContextImpl.child(
            provider, creationalContext);
    return new PDFUARemoveTableGroupingElementsStep(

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
   * @see PDFUARemoveTableGroupingElementsStep
   */
  public java.lang.Class<?> getBeanClass() {
    return PDFUARemoveTableGroupingElementsStep.class;
  }

  public PDFUARemoveTableGroupingElementsStep get(
          CreationalContext<PDFUARemoveTableGroupingElementsStep> creationalContext) {
    // Returns the proxy rather than building a step. The actual instance for a request is created
    // through create when the request context needs it.
    return this.proxy();
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(java.lang.Object obj) {
    // Equality only compares identifiers, so distinct bean objects with the same identifier are
    // equal.
    return this == obj || obj instanceof InjectableBean
            && getIdentifier().equals(((InjectableBean) obj).getIdentifier());
  }

  public int hashCode() {
    // A constant matching the constant identifier, stable across calls.
    return 1653352656;
  }

  public java.lang.String toString() {
    return Beans.toString(this);
  }

  private PDFUARemoveTableGroupingElementsStep_ClientProxy proxy() {
    // The local copy ensures that the check and the returned reference are the same object.
    // Concurrent first calls may create two proxies, and the last assignment wins; both look up
    // the same bean.
    PDFUARemoveTableGroupingElementsStep_ClientProxy local = proxy;
    if (local == null) {
      local = new PDFUARemoveTableGroupingElementsStep_ClientProxy(
              getIdentifier());
      proxy = local;
    }
    return local;
  }

  // Rethrows the given throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing and the throwable leaves as it is. The return type
    // only makes throw rethrow(x) legal for callers.
    throw (T) thrown;
  }

}
