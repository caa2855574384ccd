/*
 * Registers PDFUAAltTextImageCaptioningStrategy as a request-scoped bean with the Quarkus Arc
 * container. The constructor prepares two injection providers. One is an Instance<ImageCaptioner>
 * provider built here with default qualifiers. The other, for D2PFixerProtocolBuilder, is passed
 * in as a supplier. create builds a real instance by asking each provider for its value, while get
 * hands out one shared client proxy. Bean identity rests on a fixed identifier string, which
 * getIdentifier, equals and the proxy's container lookup all use.
 */
package org.lansaren.d2p.pipeline.steps.alttext;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUAAltTextImageCaptioningStrategy_Bean implements InjectableBean, Supplier {
  /**
   * The types this bean can be injected as: the strategy interface, the class itself and Object.
   */
  private final Set types;

  /**
   * Created lazily by proxy(); volatile so a proxy published by one thread is fully visible to
   * others. A race can build two proxies, and each looks up the bean by the same identifier.
   */
  private volatile PDFUAAltTextImageCaptioningStrategy_ClientProxy proxy;

  private PDFUAAltTextImageCaptioningStrategy_ClientProxy proxy() {
    PDFUAAltTextImageCaptioningStrategy_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new PDFUAAltTextImageCaptioningStrategy_ClientProxy("2u093P81AgGIXkfdW_rlWcTm9rI");
      this.proxy = proxy;
    }
    return proxy;
  }

  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  /**
   * Class.forName with initialize set to false loads the types without running their static
   * initializers. Any failure, such as a missing class, is thrown on through rethrow without being
   * wrapped.
   */
  public PDFUAAltTextImageCaptioningStrategy_Bean(Supplier injectProviderSupplier2) {
    try {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] types = new Type[1];
      types[0] = (Type) Class.forName("org.lansaren.d2p.ai.ImageCaptioner", false, Thread.currentThread().getContextClassLoader());
      Class common = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
      // Describes the parameterized type Instance<ImageCaptioner>, with no owner type, as the
      // required injection type.
      ParameterizedTypeImpl requiredType = new ParameterizedTypeImpl((Type) common, types, (Type) null);
      Set annotationMembers = Set.of();
      InjectableReferenceProvider bean = (InjectableReferenceProvider) new InstanceProvider((Type) requiredType, qualifiers, null, annotationMembers, null, 0, false);
      // Wrapping the provider in a FixedValueSupplier means doCreate gets the same provider object
      // on every creation.
      this.injectProviderSupplier1 = new FixedValueSupplier(bean);
      this.injectProviderSupplier2 = injectProviderSupplier2;
      Object[] beanTypes = new Object[3];
      beanTypes[0] = (Object) Class.forName("org.lansaren.d2p.contentextraction.McrTextExtractionStrategy", false, loader);
      beanTypes[1] = (Object) Class.forName("org.lansaren.d2p.pipeline.steps.alttext.PDFUAAltTextImageCaptioningStrategy", false, loader);
      beanTypes[2] = (Object) Object.class;
      this.types = Sets.of(beanTypes);
    } catch (Throwable t) {
      throw rethrow(t);
    }

  }

  public String getIdentifier() {
    return "2u093P81AgGIXkfdW_rlWcTm9rI";
  }

  public Object get() {
    return (Object) this;
  }

  /**
   * Dependencies are resolved in constructor-parameter order: first the Instance, then the
   * protocol builder. Each provider gets a child of the given creational context, so objects it
   * creates for the strategy are tied to that context.
   */
  private PDFUAAltTextImageCaptioningStrategy doCreate(CreationalContext context) {
    Object bean = this.injectProviderSupplier1.get();
    Object provider = bean;
    CreationalContextImpl expr = CreationalContextImpl.child((InjectableReferenceProvider) bean, context);
    bean = ((InjectableReferenceProvider) provider).get((CreationalContext) expr);
    Instance instance = (Instance) bean;
    bean = this.injectProviderSupplier2.get();
    provider = bean;
    expr = CreationalContextImpl.child((InjectableReferenceProvider) bean, context);
    bean = ((InjectableReferenceProvider) provider).get((CreationalContext) expr);
    D2PFixerProtocolBuilder protocol = (D2PFixerProtocolBuilder) bean;
    return new PDFUAAltTextImageCaptioningStrategy(instance, protocol);
  }

  /**
   * Checked exceptions from doCreate are wrapped in CreationException, and runtime exceptions pass
   * through unchanged. The outer catch rethrows whatever arrives without wrapping it again.
   */
  public PDFUAAltTextImageCaptioningStrategy create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        } else {
          throw (Throwable) (new CreationException((Throwable) e));
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the shared client proxy rather than a new instance, and the passed context is not
   * used.
   */
  public PDFUAAltTextImageCaptioningStrategy get(CreationalContext context) {
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * The proxy constructor uses this scope to pick the context that it delegates through.
   */
  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return PDFUAAltTextImageCaptioningStrategy.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null) {
      return false;
    } else {
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return o instanceof InjectableBean ? "2u093P81AgGIXkfdW_rlWcTm9rI".equals(((InjectableBean) o).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    // A fixed value, so the hash never varies between calls or between instances of this class.
    return -260055442;
  }

  public String toString() {
    return Beans.toString((InjectableBean) this);
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
   * RuntimeException return type lets callers write throw rethrow(t), although the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
