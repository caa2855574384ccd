/*
 * Describes the request-scoped table-of-contents fixer step to the dependency-injection container
 * and builds its instances. The constructor stores one supplier per constructor dependency and
 * loads the types the bean can be injected as. `create` resolves the three dependencies in order
 * and passes them to the step's injecting constructor. `get` never hands out a real instance: it
 * returns one lazily built client proxy, which later looks up the instance bound to the current
 * request. `equals` and the proxy lookup both rely on the same bean identifier.
 */
package org.lansaren.d2p.pipeline.steps.paragraphtagging;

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

public class PDFUATOCIndexContentFixerStep_Bean implements InjectableBean, Supplier {

    /**
     * These are the step class, Object and the fixer-step interface, so an injection point of any
     * of them resolves to this bean; `Class.forName` with false loads without running static
     * initializers.
     */
    private final Set types;
    private final Supplier protocolProviderSupplier;
    private final Supplier contentExtractorProviderSupplier;
    private final Supplier extractionStrategyProviderSupplier;
    /**
     * Volatile so a proxy set on one thread is seen by others; if two threads race, each may build
     * a proxy, and both look up the same bean identifier.
     */
    private volatile PDFUATOCIndexContentFixerStep_ClientProxy proxy;

    @Override
    public Object get() {
        // Returns the bean itself, so it can be passed wherever a Supplier of the bean is
        // expected.
        return this;
    }

    public PDFUATOCIndexContentFixerStep_Bean(Supplier protocolProviderSupplier, Supplier contentExtractorProviderSupplier, Supplier extractionStrategyProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.protocolProviderSupplier = protocolProviderSupplier;
            this.contentExtractorProviderSupplier = contentExtractorProviderSupplier;
            this.extractionStrategyProviderSupplier = extractionStrategyProviderSupplier;
            this.types = Sets.of(
                    Class.forName("org.lansaren.d2p.pipeline.steps.paragraphtagging.PDFUATOCIndexContentFixerStep", false, classLoader),
                    Object.class,
                    Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, classLoader));
        } catch (Throwable e) {
            // Lets any failure, including a checked ClassNotFoundException, leave the constructor
            // unwrapped and with its own type.
            throw rethrow(e);
        }
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "1-_xJ0QT1J6KP2xEpVtIBFd-fuo";
    }

    private PDFUATOCIndexContentFixerStep_ClientProxy proxy() {
        PDFUATOCIndexContentFixerStep_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PDFUATOCIndexContentFixerStep_ClientProxy("1-_xJ0QT1J6KP2xEpVtIBFd-fuo");
            this.proxy = proxy;
        }
        return proxy;
    }

    private PDFUATOCIndexContentFixerStep doCreate(CreationalContext creationalContext) {
        // Each dependency is obtained through a child creational context of the one passed in, so
        // its instance is recorded under this bean's creation.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.protocolProviderSupplier.get();
        D2PFixerProtocolBuilder protocol = (D2PFixerProtocolBuilder) provider.get(CreationalContextImpl.child(provider, creationalContext));
        provider = (InjectableReferenceProvider) this.contentExtractorProviderSupplier.get();
        StructureNodeContentExtractor contentExtractor = (StructureNodeContentExtractor) provider.get(CreationalContextImpl.child(provider, creationalContext));
        provider = (InjectableReferenceProvider) this.extractionStrategyProviderSupplier.get();
        OnlyTextExtractionStrategy onlyTextExtractionStrategy = (OnlyTextExtractionStrategy) provider.get(CreationalContextImpl.child(provider, creationalContext));

        return new PDFUATOCIndexContentFixerStep(protocol, contentExtractor, onlyTextExtractionStrategy);
    }

    @Override
    public PDFUATOCIndexContentFixerStep create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public PDFUATOCIndexContentFixerStep get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a fresh step; the real instance is resolved per
        // call through the request context.
        return this.proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return PDFUATOCIndexContentFixerStep.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Equality depends only on the identifier, and the constant hash code stays consistent
            // with it.
            return "1-_xJ0QT1J6KP2xEpVtIBFd-fuo".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -1574385539;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, keeping its original type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
