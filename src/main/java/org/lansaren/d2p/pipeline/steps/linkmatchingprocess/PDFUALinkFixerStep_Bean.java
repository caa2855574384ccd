/*
 * Registers PDFUALinkFixerStep with the Quarkus ArC container as a request-scoped bean. The
 * constructor takes suppliers of providers for the four collaborators and records the bean's
 * types. create resolves each provider in a child creational context and calls the injecting
 * constructor, while get hands out one shared client proxy that reaches the instance for the
 * current request. Equality rests on the identifier string, which the proxy also uses to look this
 * bean up.
 */
package org.lansaren.d2p.pipeline.steps.linkmatchingprocess;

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
import org.lansaren.d2p.contentextraction.StructureNodeContentExtractor;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUALinkFixerStep_Bean implements InjectableBean, Supplier {

  private final Set types;
  /**
   * Created lazily on first get; volatile makes the stored reference visible to other threads.
   */
  private volatile PDFUALinkFixerStep_ClientProxy proxy;
  private final Supplier protocolSupplier;
  private final Supplier meterRegistrySupplier;
  private final Supplier contentExtractorSupplier;
  private final Supplier strategySupplier;

  private PDFUALinkFixerStep_ClientProxy proxy() {
    PDFUALinkFixerStep_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new PDFUALinkFixerStep_ClientProxy("2vzLDGqTNCWO9GZ-l4pCeh0iIew");
      this.proxy = proxy;
    }
    return proxy;
  }

  public PDFUALinkFixerStep_Bean(Supplier protocolSupplier, Supplier contentExtractorSupplier, Supplier strategySupplier, Supplier meterRegistrySupplier) {
    try {
      // Classes are loaded with initialize set to false, so building the type set runs no static
      // initializers.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.protocolSupplier = protocolSupplier;
      this.contentExtractorSupplier = contentExtractorSupplier;
      this.strategySupplier = strategySupplier;
      this.meterRegistrySupplier = meterRegistrySupplier;
      // The bean resolves as its own class, as Object and as the fixer-step interface.
      Object[] typeArray = new Object[3];
      typeArray[0] = Class.forName("org.lansaren.d2p.pipeline.steps.linkmatchingprocess.PDFUALinkFixerStep", false, contextClassLoader);
      typeArray[1] = Object.class;
      typeArray[2] = Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader);
      this.types = Sets.of(typeArray);
    } catch (Throwable thrown) {
      // Any failure, checked or not, is rethrown unchanged.
      throw $qmDeploymentSneakyThrow(thrown);
    }
  }

  public String getIdentifier() {
    return "2vzLDGqTNCWO9GZ-l4pCeh0iIew";
  }

  public Object get() {
    return this;
  }

  /**
   * Each dependency is obtained through its own child of the given creational context, in
   * constructor-parameter order, which ties any dependent objects it creates to this bean's
   * context.
   */
  private PDFUALinkFixerStep doCreate(CreationalContext context) {
    Object protocolProvider = this.protocolSupplier.get();
    CreationalContextImpl protocolContext = CreationalContextImpl.child((InjectableReferenceProvider)protocolProvider, context);
    Object protocol = ((InjectableReferenceProvider)protocolProvider).get(protocolContext);
    Object extractorProvider = this.contentExtractorSupplier.get();
    CreationalContextImpl extractorContext = CreationalContextImpl.child((InjectableReferenceProvider)extractorProvider, context);
    Object extractor = ((InjectableReferenceProvider)extractorProvider).get(extractorContext);
    Object strategyProvider = this.strategySupplier.get();
    CreationalContextImpl strategyContext = CreationalContextImpl.child((InjectableReferenceProvider)strategyProvider, context);
    Object strategy = ((InjectableReferenceProvider)strategyProvider).get(strategyContext);
    Object registryProvider = this.meterRegistrySupplier.get();
    CreationalContextImpl registryContext = CreationalContextImpl.child((InjectableReferenceProvider)registryProvider, context);
    Object registry = ((InjectableReferenceProvider)registryProvider).get(registryContext);
    return new PDFUALinkFixerStep((D2PFixerProtocolBuilder)protocol, (StructureNodeContentExtractor)extractor, (OnlyTextExtractionStrategy)strategy, (MeterRegistry)registry);
  }

  public PDFUALinkFixerStep create(CreationalContext context) {
    try {
      return doCreate(context);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        // Runtime exceptions pass through as they are; only checked ones get wrapped in
        // CreationException.
        throw $qmDeploymentSneakyThrow(e);
      } else {
        throw $qmDeploymentSneakyThrow(new CreationException(e));
      }
    }
  }

  public PDFUALinkFixerStep get(CreationalContext context) {
    // Ignores the context and returns the client proxy; the real request-scoped instance is
    // produced behind it when a proxied method runs.
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return PDFUALinkFixerStep.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "2vzLDGqTNCWO9GZ-l4pCeh0iIew".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    // Constant, so it agrees with equals for every instance of this class.
    return 2101675130;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without requiring it to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException $qmDeploymentSneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased at runtime, so a checked Throwable escapes without
    // a throws clause; the RuntimeException return type is never produced and only lets callers
    // write throw.
    throw (T) thrown;
  }
}
