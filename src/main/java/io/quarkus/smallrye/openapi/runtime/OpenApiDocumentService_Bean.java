/*
 * Describes the application-scoped OpenApiDocumentService bean to the Arc container and builds its
 * instances. The constructor stores three provider suppliers. The OASFilter and
 * UserDefinedRuntimeFilters ones are wrapped so each dependency sees a current injection point for
 * constructor parameter 0 or 1, while the Config supplier is kept as given. create resolves the
 * three providers in order and passes their results to the service constructor. get returns a
 * lazily built client proxy that carries this bean's identifier, not the instance itself.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.openapi.OASFilter;

public class OpenApiDocumentService_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Volatile so a proxy written by one thread is seen fully built by others.
   */
  private volatile OpenApiDocumentService_ClientProxy proxy;

  private OpenApiDocumentService_ClientProxy proxy() {
    OpenApiDocumentService_ClientProxy v = proxy;
    // Two threads may both see null and each build a proxy; the last write stays, and both carry
    // the same identifier.
    if (v == null) {
      // The identifier passed here equals the one from getIdentifier.
      v = new OpenApiDocumentService_ClientProxy("ygtKlkr1V8rDV_JCdNUWBUmNd-g");
      proxy = v;
    }
    return v;
  }

	private final Supplier injectProviderSupplier1;

	private final Supplier injectProviderSupplier3;

	private final Supplier injectProviderSupplier2;

	public OpenApiDocumentService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
		try {
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

			// Wraps the OASFilter provider in a CurrentInjectionPointProvider for parameter index
			// 0 of the constructor found by reflection, with default qualifiers and no
			// annotations; FixedValueSupplier keeps that single wrapper for every call.
			this.injectProviderSupplier1 = new FixedValueSupplier<>(new CurrentInjectionPointProvider<>(this, injectProviderSupplier1, Class.forName("org.eclipse.microprofile.openapi.OASFilter", false, contextClassLoader),Qualifiers.IP_DEFAULT_QUALIFIERS,Collections.emptySet(),Reflections.findConstructor(OpenApiDocumentService.class,OASFilter.class,OpenApiRecorder.UserDefinedRuntimeFilters.class,Config.class),0,false));

			// Same wrapping for the UserDefinedRuntimeFilters provider at constructor parameter
			// index 1.
			this.injectProviderSupplier2 = new FixedValueSupplier<>(new CurrentInjectionPointProvider<>(this, injectProviderSupplier2, Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiRecorder$UserDefinedRuntimeFilters", false, contextClassLoader),Qualifiers.IP_DEFAULT_QUALIFIERS,Collections.emptySet(),Reflections.findConstructor(OpenApiDocumentService.class,OASFilter.class,OpenApiRecorder.UserDefinedRuntimeFilters.class,Config.class),1,false));

			// The Config provider is stored without an injection-point wrapper.
			this.injectProviderSupplier3 = injectProviderSupplier3;
			// Injectable types are the service class and Object, loaded without static
			// initialization.
			this.types = Sets.<Object>of(Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService", false, contextClassLoader),Object.class);
		} catch (Throwable undeclared$) {
			// A ClassNotFoundException leaves unchanged, although no checked exception is
			// declared.
			throw rethrow$(undeclared$);
		}
	}

  @Override
  public String getIdentifier() {
    return "ygtKlkr1V8rDV_JCdNUWBUmNd-g";
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * Dependencies are resolved in constructor order: filter, runtime filters, then config, each
   * under a child of the given creational context.
   */
  private OpenApiDocumentService doCreate(CreationalContext creationalContext) {
    Object injectProvider1 = injectProviderSupplier1.get();
    Object providerVariable1 = ((InjectableReferenceProvider)injectProvider1).get(CreationalContextImpl.child((InjectableReferenceProvider) injectProvider1,creationalContext));
    Object injectProvider2 = injectProviderSupplier2.get();
    Object providerVariable2 = ((InjectableReferenceProvider)injectProvider2).get(CreationalContextImpl.child((InjectableReferenceProvider) injectProvider2,creationalContext));
    Object injectProvider3 = injectProviderSupplier3.get();
    Object providerVariable3 = ((InjectableReferenceProvider)injectProvider3).get(CreationalContextImpl.child((InjectableReferenceProvider) injectProvider3,creationalContext));
    // The casts follow the constructor's parameter order, so the provider-to-parameter pairing
    // must stay aligned with it.
    return new OpenApiDocumentService((OASFilter)providerVariable1,(OpenApiRecorder.UserDefinedRuntimeFilters)providerVariable2,(Config)providerVariable3);
  }

  @Override
  public OpenApiDocumentService create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      // Runtime exceptions pass through, and checked ones are wrapped in CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException)e;
      }
      throw new CreationException(e);
    }
  }

  @Override
  public OpenApiDocumentService get(CreationalContext creationalContext) {
    // Callers get the shared client proxy, never a newly created service.
    return proxy();
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() {
    return OpenApiDocumentService.class;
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
        // Equality rests on the identifier alone, so any InjectableBean sharing it is equal.
        return getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed constant that does not depend on any field.
    return 1198486501;
  }

  @Override
  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable escape with no throws clause; the return type
    // only satisfies the throw expression.
    throw (T) thrown;
  }
}
