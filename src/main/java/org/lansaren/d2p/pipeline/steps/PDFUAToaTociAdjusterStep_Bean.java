/*
 * Describes PDFUAToaTociAdjusterStep to the ArC container as a request-scoped bean and creates its
 * instances. get() hands out this descriptor, and getTypes lists the types a lookup may use.
 * create() resolves a D2PFixerProtocolBuilder through the supplied provider and passes it to the
 * injecting constructor. Requests for a reference through get(CreationalContext) receive the
 * cached client proxy rather than a fresh step.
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

public class PDFUAToaTociAdjusterStep_Bean implements InjectableBean, Supplier {

    /**
     * Holds the step class, Object and D2PPDFUAFixerStep, so injection by any of these three types
     * resolves to this bean.
     */
    private final Set types;
    private final Supplier injectProviderSupplier;
    private volatile PDFUAToaTociAdjusterStep_ClientProxy proxy;

    /**
     * The proxy is created on the first call and kept in the volatile field for all later calls.
     */
    private PDFUAToaTociAdjusterStep_ClientProxy proxy() {
        PDFUAToaTociAdjusterStep_ClientProxy bean = this.proxy;
        if (bean == null) {
            bean = new PDFUAToaTociAdjusterStep_ClientProxy("vfC5sYJVzb8EQw-k25NgNstcnos");
            this.proxy = bean;
        }
        return bean;
    }
    
    public PDFUAToaTociAdjusterStep_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // The classes are looked up without being initialized. Any failure here propagates
            // unwrapped through rethrow.
            this.types = Sets.of(Class.forName("org.lansaren.d2p.pipeline.steps.PDFUAToaTociAdjusterStep", false, classLoader), Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public String getIdentifier() {
        return "vfC5sYJVzb8EQw-k25NgNstcnos";
    }
    
    public Object get() {
        return this;
    }
    
    private PDFUAToaTociAdjusterStep doCreate(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
        CreationalContext childCreationalContext = CreationalContextImpl.child(provider, creationalContext);
        // The dependency is resolved under a child of the caller's creational context.
        return new PDFUAToaTociAdjusterStep((D2PFixerProtocolBuilder) provider.get(childCreationalContext));
    }
    
    public PDFUAToaTociAdjusterStep create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception exception) {
            // Checked exceptions become CreationException, and runtime exceptions are rethrown as
            // they are.
            if (! (exception instanceof RuntimeException)) {
                throw new CreationException(exception);
            }
            throw (RuntimeException) exception;
        }
    }
    
    public PDFUAToaTociAdjusterStep get(CreationalContext creationalContext) {
        return this.proxy();
    }
    
    public Set getTypes() {
        return this.types;
    }
    
    public Class getScope() {
        return RequestScoped.class;
    }
    
    public Class getBeanClass() {
        return PDFUAToaTociAdjusterStep.class;
    }
    
    public boolean isSuppressed() {
        return false;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality depends only on the identifier string, which stays consistent with the constant
        // hashCode.
        return object != null && object instanceof InjectableBean ? "vfC5sYJVzb8EQw-k25NgNstcnos".equals(((InjectableBean) object).getIdentifier()) : false;
    }
    
    public int hashCode() {
        return 1222592981;
    }
    
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so a checked throwable escapes without
        // wrapping.
        throw (T) thrown;
    }
}
