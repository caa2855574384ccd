/*
 * Registers PDFUATextboxPositionFixerStep with the ArC container as a request-scoped bean and
 * builds its instances. The container reaches this descriptor through get(), matches lookups
 * against the types set, and calls create() to build a step whose constructor receives a
 * D2PFixerProtocolBuilder from the supplied provider. Injection points get the shared client proxy
 * from get(CreationalContext) instead of an instance, and that proxy resolves the real step for
 * each request.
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

public class PDFUATextboxPositionFixerStep_Bean implements InjectableBean, Supplier {

    /**
     * Holds the step class, Object and D2PPDFUAFixerStep, so a lookup by any of these three types
     * matches this bean.
     */
    private final Set types;
    private final Supplier injectProviderSupplier;
    private volatile PDFUATextboxPositionFixerStep_ClientProxy proxy;

    /**
     * Builds the proxy on the first call and caches it in the volatile field, so later calls
     * return that same object.
     */
    private PDFUATextboxPositionFixerStep_ClientProxy proxy() {
        PDFUATextboxPositionFixerStep_ClientProxy bean = this.proxy;
        if (bean == null) {
            bean = new PDFUATextboxPositionFixerStep_ClientProxy("1_E1UvfLsqeApfuowgTB50Uv1Lo");
            this.proxy = bean;
        }
        return bean;
    }
    
    public PDFUATextboxPositionFixerStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Classes are loaded through the thread's context class loader without being
            // initialized (second argument false). A failure such as a missing class leaves the
            // constructor unwrapped via rethrow.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.PDFUATextboxPositionFixerStep", false, classLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public String getIdentifier() {
        return "1_E1UvfLsqeApfuowgTB50Uv1Lo";
    }
    
    public Object get() {
        return this;
    }
    
    private PDFUATextboxPositionFixerStep doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        CreationalContext childCreationalContext = CreationalContextImpl.child(provider, creationalContext);
        // The provider resolves the D2PFixerProtocolBuilder under a child of the given creational
        // context before it is passed to the injecting constructor.
        return new PDFUATextboxPositionFixerStep((D2PFixerProtocolBuilder) provider.get(childCreationalContext));
    }
    
    public PDFUATextboxPositionFixerStep create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception exception) {
            // Checked exceptions from construction are wrapped in CreationException, and runtime
            // exceptions pass through unchanged.
            if (! (exception instanceof RuntimeException)) {
                throw new CreationException(exception);
            }
            throw (RuntimeException) exception;
        }
    }
    
    public PDFUATextboxPositionFixerStep get(CreationalContext creationalContext) {
        return this.proxy();
    }
    
    public Set getTypes() {
        return this.types;
    }
    
    public Class getScope() {
        return RequestScoped.class;
    }
    
    public Class getBeanClass() {
        return PDFUATextboxPositionFixerStep.class;
    }
    
    public boolean isSuppressed() {
        return false;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any InjectableBean with the same identifier string counts as equal, which matches the
        // fixed hashCode below.
        return object != null && object instanceof InjectableBean ? "1_E1UvfLsqeApfuowgTB50Uv1Lo".equals(((InjectableBean) object).getIdentifier()) : false;
    }
    
    public int hashCode() {
        return 313218991;
    }
    
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and a checked
        // throwable escapes even though the caller declares none.
        throw (T) thrown;
    }
}
