/*
 * Describes a request-scoped PDFUASetTableHeaderScopeStep bean to the ArC container: its
 * identifier, bean types, scope and bean class. create builds a real instance, passing it the
 * D2PFixerProtocolBuilder obtained from the supplied reference provider under a child creational
 * context. get instead returns one shared client proxy, which resolves the current request's
 * instance on each call. Equality compares identifiers against any InjectableBean.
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

import java.util.Set;
import java.util.function.Supplier;

import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

public class PDFUASetTableHeaderScopeStep_Bean implements InjectableBean, Supplier {

	private final Set types;

	private final Supplier injectProviderSupplier;

	private volatile PDFUASetTableHeaderScopeStep_ClientProxy proxy;

	private PDFUASetTableHeaderScopeStep_ClientProxy proxy() {
		// Reads the volatile field once so the null check and the return see the same object; the
		// proxy is built only on first use.
		PDFUASetTableHeaderScopeStep_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new PDFUASetTableHeaderScopeStep_ClientProxy("l67KmIotm0qfDC6EYDQ6OsgG5aw");
			this.proxy = proxy;
		}
		return proxy;
	}

	public PDFUASetTableHeaderScopeStep_Bean(Supplier injectProviderSupplier) {
		try {
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			this.injectProviderSupplier = injectProviderSupplier;
			// Classes load through the thread's context class loader without being initialized;
			// any failure, checked or not, leaves through rethrow unwrapped.
			this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.table.cleanup.PDFUASetTableHeaderScopeStep", false, classLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public String getIdentifier() {
		return "l67KmIotm0qfDC6EYDQ6OsgG5aw";
	}

	public Object get() {
		return this;
	}

	private PDFUASetTableHeaderScopeStep doCreate(CreationalContext context) {
		Object injectFactory = this.injectProviderSupplier.get();
		// The provider is fetched again on every create, and the child context records the builder
		// as a dependent of the instance being created.
		CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectFactory, context);
		return new PDFUASetTableHeaderScopeStep((D2PFixerProtocolBuilder)((InjectableReferenceProvider)injectFactory).get(childContext));
	}

	public PDFUASetTableHeaderScopeStep create(CreationalContext context) {
		try {
			return this.doCreate(context);
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new CreationException(e);
			}
		}
	}

	public PDFUASetTableHeaderScopeStep get(CreationalContext context) {
		// The context argument is ignored: callers always get the same proxy, which finds the live
		// request-scoped instance on each call.
		return this.proxy();
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getScope() {
		return RequestScoped.class;
	}

	public Class getBeanClass() {
		return PDFUASetTableHeaderScopeStep.class;
	}

	public boolean isSuppressed() {
		return false;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null) {
			if (other instanceof InjectableBean) {
				InjectableBean otherBean = (InjectableBean)other;
				return this.getIdentifier().equals(otherBean.getIdentifier());
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		return 148985618;
	}

	public String toString() {
		return Beans.toString((InjectableBean)this);
	}

	// Rethrows any throwable without requiring it to be declared
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
