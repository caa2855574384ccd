/*
 * Describes the request-scoped scaling step to the ArC container: its identifier, bean types,
 * scope and how to build an instance. The container calls create to construct a real step,
 * resolving its protocol builder through the provider given to the constructor. Lookups through
 * get instead return one shared client proxy, which finds the current request's instance on each
 * call. Equality and hashing rest only on the fixed identifier string.
 */
package org.lansaren.d2p.pipeline.steps;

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

public class PDFUAScaleToPageSizeStep_Bean implements InjectableBean<PDFUAScaleToPageSizeStep>, Supplier {
    /**
     * Built once in the constructor; getTypes returns this same set.
     */
    private final Set types;
    /**
     * Created on first use and reused afterwards; volatile, so a proxy written by one thread is
     * fully visible to others.
     */
    private volatile PDFUAScaleToPageSizeStep_ClientProxy proxy;
    private final Supplier injectProviderSupplier;

    private PDFUAScaleToPageSizeStep_ClientProxy proxy() {
        PDFUAScaleToPageSizeStep_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PDFUAScaleToPageSizeStep_ClientProxy("1bpNT_SAW_VSoerSuprsO_X93tQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    public PDFUAScaleToPageSizeStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Object[] typeArray = new Object[] {Object.class, null, null};
            // Passing false to forName loads the types without running their static initialisers,
            // and the lookup uses the context class loader; any failure is rethrown unchanged.
            typeArray[1] = Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, contextClassLoader);
            typeArray[2] = Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAScaleToPageSizeStep", false, contextClassLoader);
            this.types = Sets.of(typeArray);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "1bpNT_SAW_VSoerSuprsO_X93tQ";
    }

    public Object get() {
        // The bean is its own supplier.
        return this;
    }

    private PDFUAScaleToPageSizeStep doCreate(CreationalContext context) {
        // The provider is fetched on every creation, and the protocol reference is obtained under
        // a child creational context tied to this one, so its dependent objects share the new
        // step's lifecycle.
        Object protocolProvider = this.injectProviderSupplier.get();
        CreationalContextImpl protocolCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider)protocolProvider, context);
        return new PDFUAScaleToPageSizeStep((D2PFixerProtocolBuilder)((InjectableReferenceProvider)protocolProvider).get(protocolCreationalContext));
    }

    public PDFUAScaleToPageSizeStep create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions pass through as they are; checked ones are wrapped in
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public PDFUAScaleToPageSizeStep get(CreationalContext context) {
        // The context argument is ignored: callers always receive the shared proxy, never a new
        // step, and the request's instance is looked up on each method call.
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return PDFUAScaleToPageSizeStep.class;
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
            // Two beans are equal when their identifiers match, whatever their class.
            return other instanceof InjectableBean ? "1bpNT_SAW_VSoerSuprsO_X93tQ".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // A fixed value, which agrees with equals because equals depends only on the constant
        // identifier.
        return -431696609;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter lets a checked Throwable be thrown without being declared
        // or wrapped; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
