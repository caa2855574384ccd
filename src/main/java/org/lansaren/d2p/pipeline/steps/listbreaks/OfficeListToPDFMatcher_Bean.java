/*
 * Registers the OfficeListToPDFMatcher with the Quarkus ArC container by giving its bean types,
 * request scope, identifier and a way to build instances. The five suppliers provide reference
 * providers for the matcher's dependencies; create resolves each of them and calls the injecting
 * constructor. Injection points do not get that instance directly: get hands out one shared client
 * proxy, which looks up the instance bound to the current request on every call.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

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
import org.lansaren.d2p.pipeline.steps.paragraphtagging.ParagraphTagValidator;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class OfficeListToPDFMatcher_Bean implements InjectableBean, Supplier {

  private final Set types;

  /**
   * Created lazily by proxy(); volatile makes a proxy written by one thread visible to others. A
   * race can build more than one proxy, but each of them resolves through the same identifier.
   */
  private volatile OfficeListToPDFMatcher_ClientProxy proxy;

  private final Supplier protocolSupplier;

  private final Supplier contentExtractorSupplier;

  private final Supplier textStrategySupplier;

  private final Supplier tagValidatorSupplier;

  private final Supplier listExtractorSupplier;

  private OfficeListToPDFMatcher_ClientProxy proxy() {
    OfficeListToPDFMatcher_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new OfficeListToPDFMatcher_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  public OfficeListToPDFMatcher_Bean(Supplier protocolSupplier, Supplier contentExtractorSupplier, Supplier textStrategySupplier, Supplier tagValidatorSupplier, Supplier listExtractorSupplier) {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.protocolSupplier = protocolSupplier;
      this.contentExtractorSupplier = contentExtractorSupplier;
      this.textStrategySupplier = textStrategySupplier;
      this.tagValidatorSupplier = tagValidatorSupplier;
      this.listExtractorSupplier = listExtractorSupplier;
      // Loads the matcher class through the context class loader without initializing it. The
      // exposed types are that class and Object.
      this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.listbreaks.OfficeListToPDFMatcher", false, cl), Object.class);
    }
    catch (Throwable t) {
      // Rethrows any failure as it is, including checked exceptions, without wrapping it.
      throw sneakyThrow(t);
    }
  }

  public String getIdentifier() {
    // A fixed key that equals() compares and that the client proxy uses to find this bean in the
    // container.
    return "nkyYhn7YZKCJHwItsrX6Wpyi3Xw";
  }

  public Object get() {
    return this;
  }

  /**
   * Resolves the dependencies in constructor order: protocol, content extractor, text strategy,
   * tag validator, list extractor. Each one gets its own child of the given creational context, so
   * its dependent objects are tied to the matcher's lifecycle.
   */
  private OfficeListToPDFMatcher doCreate(CreationalContext accesibleCreationalContext) {
    Object provider = this.protocolSupplier.get();
    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, accesibleCreationalContext);
    Object protocol = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.contentExtractorSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, accesibleCreationalContext);
    Object contentExtractor = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.textStrategySupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, accesibleCreationalContext);
    Object textStrategy = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.tagValidatorSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, accesibleCreationalContext);
    Object tagValidator = ((InjectableReferenceProvider)provider).get(childContext);
    provider = this.listExtractorSupplier.get();
    childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, accesibleCreationalContext);
    Object listExtractor = ((InjectableReferenceProvider)provider).get(childContext);
    OfficeListToPDFMatcher instance = new OfficeListToPDFMatcher((D2PFixerProtocolBuilder)protocol, (StructureNodeContentExtractor)contentExtractor, (OnlyTextExtractionStrategy)textStrategy, (ParagraphTagValidator)tagValidator, (PdfNestedListExtractor)listExtractor);
    return instance;
  }

  /**
   * Runtime exceptions pass through unchanged; checked exceptions are wrapped in
   * CreationException.
   */
  public OfficeListToPDFMatcher create(CreationalContext creationalContext) {
    try {
      return this.doCreate(creationalContext);
    }
    catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * Ignores the context and returns the proxy, so the real instance is created per request when
   * the proxy first delegates.
   */
  public OfficeListToPDFMatcher get(CreationalContext creationalContext) {
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return OfficeListToPDFMatcher.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Two beans are equal when their identifiers match, whatever their concrete class.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null) {
      if (o instanceof InjectableBean) {
        InjectableBean other = (InjectableBean)o;
        return this.getIdentifier().equals(other.getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * A constant hash; all instances of this class also share one identifier, so the hash agrees
   * with equals for them.
   */
  public int hashCode() {
    return -245313771;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * The unchecked cast to T is erased at runtime, which lets a checked Throwable escape without
   * being declared.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
