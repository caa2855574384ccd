/*
 * Registers ConversionPropertiesHolder with the Quarkus ArC container as a request-scoped bean. It
 * reports the bean's types, scope and identifier, and builds plain holder instances in create.
 * From get it hands out one shared client proxy that forwards each call to the current request's
 * instance. Two bean objects count as equal when their identifier strings match.
 */
package org.lansaren.d2p.model;

public class ConversionPropertiesHolder_Bean implements io.quarkus.arc.InjectableBean<ConversionPropertiesHolder>, java.util.function.Supplier<io.quarkus.arc.InjectableBean<ConversionPropertiesHolder>> {

  private final java.util.Set<java.lang.reflect.Type> types;
  /**
   * Built lazily by proxy(); volatile so a proxy written by one thread is seen fully built by
   * others. A race can create two proxies, which is harmless since each looks up its delegate on
   * every call.
   */
  private volatile ConversionPropertiesHolder_ClientProxy proxy;

  // Lazily creates the client proxy handed out for this bean
  private ConversionPropertiesHolder_ClientProxy proxy() {
    ConversionPropertiesHolder_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new ConversionPropertiesHolder_ClientProxy("lk6MCLM3rfeW9gRxSy59l0xclxM");
      this.proxy = proxy;
    }
    return proxy;
  }

  public ConversionPropertiesHolder_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Loads the holder class through the context class loader without initialising it; any
      // failure escapes via rethrow.
      types = io.quarkus.arc.impl.Sets.of(Object.class, Class.forName("org.lansaren.d2p.model.ConversionPropertiesHolder", false, contextClassLoader));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getIdentifier() {
    return "lk6MCLM3rfeW9gRxSy59l0xclxM";
  }

  @Override
  public java.util.Set<java.lang.reflect.Type> getTypes() {
    return types;
  }

  @Override
  public io.quarkus.arc.InjectableBean<ConversionPropertiesHolder> get() {
    return this;
  }

  private ConversionPropertiesHolder doCreate(jakarta.enterprise.context.spi.CreationalContext<ConversionPropertiesHolder> creationalContext) {
    return new ConversionPropertiesHolder();
  }

  @Override
  public ConversionPropertiesHolder create(jakarta.enterprise.context.spi.CreationalContext<ConversionPropertiesHolder> creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception exception) {
      throw new jakarta.enterprise.inject.CreationException(exception);
    }
  }

  @Override
  public ConversionPropertiesHolder get(jakarta.enterprise.context.spi.CreationalContext<ConversionPropertiesHolder> creationalContext) {
    // Injection points receive the proxy, never a holder instance, so one reference stays valid
    // across requests; the creational context is unused.
    return proxy();
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getScope() {
    return jakarta.enterprise.context.RequestScoped.class;
  }

  @Override
  public Class<?> getBeanClass() {
    return org.lansaren.d2p.model.ConversionPropertiesHolder.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof io.quarkus.arc.InjectableBean other && "lk6MCLM3rfeW9gRxSy59l0xclxM".equals(other.getIdentifier());
  }

  @Override
  public int hashCode() {
    // Constant hash, consistent with equals, which depends only on the fixed identifier.
    return 1837613353;
  }

  @Override
  public String toString() {
    return io.quarkus.arc.impl.Beans.toString(this);
  }

  // Rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked after erasure, so a checked throwable leaves unwrapped; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
