/*
 * Describes a singleton bean to the Arc container and builds QuarkusAsyncHealthCheckFactory
 * instances. The constructor records the bean's type set and a supplier for the Vertx reference
 * provider. create resolves that provider under a child creational context and passes the Vertx to
 * the factory's constructor. get asks the container's active Singleton context for the instance,
 * and that context returns the one it holds or makes one. The bean also supplies itself through
 * Supplier.get.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class QuarkusAsyncHealthCheckFactory_Bean implements InjectableBean, Supplier {
  /**
   * Types the bean can be injected as: the factory class, AsyncHealthCheckFactory and Object.
   */
  private final Set types;

  /**
   * Calling it yields the reference provider for the Vertx dependency; it is called again on every
   * create, not in the constructor.
   */
  private final Supplier injectProviderSupplier1;

	public QuarkusAsyncHealthCheckFactory_Bean(Supplier injectProviderSupplier1) {
		try {
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

			this.injectProviderSupplier1 = injectProviderSupplier1;
			// Passing false loads each class through the thread context class loader without
			// running its static initializers.
			this.types = Sets.<Object>of(Class.forName("io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory", false, contextClassLoader),Class.forName("io.smallrye.health.AsyncHealthCheckFactory", false, contextClassLoader),Object.class);
		} catch (Throwable undeclared$) {
			// A ClassNotFoundException leaves the constructor unchanged even though the
			// constructor declares no checked exceptions.
			throw rethrow$(undeclared$);
		}
	}

  @Override
  public String getIdentifier() {
    // This string is the sole basis of equals below.
    return "6bXzwE3i0C0b0VgHwUP84OPxlek";
  }

  @Override
  public Object get() {
    return this;
  }

  private QuarkusAsyncHealthCheckFactory doCreate(CreationalContext creationalContext) {
    Object injectProvider1 = injectProviderSupplier1.get();
    // The child context ties the Vertx reference's creational context to the one passed in.
    Object providerVariable1 = ((InjectableReferenceProvider)injectProvider1).get(CreationalContextImpl.child((InjectableReferenceProvider) injectProvider1,creationalContext));
    return new QuarkusAsyncHealthCheckFactory((Vertx)providerVariable1);
  }

  @Override
  public QuarkusAsyncHealthCheckFactory create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Runtime exceptions pass through as they are, and checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      }
      throw new CreationException(e);
    }
  }

  @Override
  public QuarkusAsyncHealthCheckFactory get(CreationalContext creationalContext) {
    // The supplied context is not used; a fresh CreationalContextImpl for this bean goes to the
    // Singleton context instead.
    return (QuarkusAsyncHealthCheckFactory) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return Singleton.class;
  }

  @Override
  public Class getBeanClass() {
    return QuarkusAsyncHealthCheckFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (other == null) {
        return false;
    }
    if (other instanceof InjectableBean) {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed constant that does not depend on any field.
    return -1706773429;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked, so a checked throwable leaves with no throws clause; the
    // declared return is never reached.
    throw (T) thrown;
  }
}
