/*
 * Describes PDFUAParagraphTaggingStep to the ArC container. It holds suppliers for the step's four
 * dependencies and builds a fresh step in create by resolving each of them. get returns a shared
 * client proxy instead of an instance; because the scope is RequestScoped, that proxy looks up the
 * current request's instance, which the container makes through create. Identity rests on a fixed
 * identifier string, used by equals and by the proxy to find this bean again.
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

/**
 * ArC container bean for {@link PDFUAParagraphTaggingStep}
 * <p>
 * Scope: @RequestScoped
 */
public class PDFUAParagraphTaggingStep_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Lazily created shared proxy; volatile, so a proxy written by one thread is visible to
     * others.
     */
    private volatile PDFUAParagraphTaggingStep_ClientProxy proxy;
    /**
     * Each supplier yields an InjectableReferenceProvider for one constructor argument; it is
     * resolved only when an instance is created.
     */
    private final Supplier protocolBuilderSupplier;
    private final Supplier contentExtractorSupplier;
    private final Supplier textExtractionStrategySupplier;
    private final Supplier tagValidatorSupplier;
    public PDFUAParagraphTaggingStep_Bean(Supplier protocolBuilderSupplier, Supplier contentExtractorSupplier, Supplier textExtractionStrategySupplier, Supplier tagValidatorSupplier) {
        // The final fields are assigned inside try, and the catch ends in a throw, so no path
        // leaves them unassigned.
        try {
            this.protocolBuilderSupplier = protocolBuilderSupplier;
            this.contentExtractorSupplier = contentExtractorSupplier;
            this.textExtractionStrategySupplier = textExtractionStrategySupplier;
            this.tagValidatorSupplier = tagValidatorSupplier;
            // Lists the types this bean can be injected as: Object, the step class and the
            // D2PPDFUAFixerStep interface. The false argument loads the classes through the
            // context class loader without initializing them.
            this.types = Sets.of(Object.class, Class.forName("org.lansaren.d2p.pipeline.steps.paragraphtagging.PDFUAParagraphTaggingStep", false, Thread.currentThread().getContextClassLoader()), Class.forName("org.lansaren.d2p.pipeline.steps.D2PPDFUAFixerStep", false, Thread.currentThread().getContextClassLoader()));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Class getBeanClass() {
        return PDFUAParagraphTaggingStep.class;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "3bGqlaBEaVF6B6dQjH7xRtrVNY0";
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public PDFUAParagraphTaggingStep create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    /**
     * Resolves the dependencies in constructor order, each with a child of the given creational
     * context, so that objects made for them are tracked under this creation. The results are then
     * cast to the parameter types.
     */
    private PDFUAParagraphTaggingStep doCreate(CreationalContext creationalContext) {
        var protocolBuilder = (InjectableReferenceProvider)protocolBuilderSupplier.get();
        Object protocolBuilderInstance = protocolBuilder.get(CreationalContextImpl.child(protocolBuilder, creationalContext));
        var contentExtractor = (InjectableReferenceProvider)contentExtractorSupplier.get();
        Object contentExtractorInstance = contentExtractor.get(CreationalContextImpl.child(contentExtractor, creationalContext));
        var textExtractionStrategy = (InjectableReferenceProvider)textExtractionStrategySupplier.get();
        Object textExtractionStrategyInstance = textExtractionStrategy.get(CreationalContextImpl.child(textExtractionStrategy, creationalContext));
        var tagValidator = (InjectableReferenceProvider)tagValidatorSupplier.get();
        Object tagValidatorInstance = tagValidator.get(CreationalContextImpl.child(tagValidator, creationalContext));
        return new PDFUAParagraphTaggingStep((D2PFixerProtocolBuilder)protocolBuilderInstance, (StructureNodeContentExtractor)contentExtractorInstance, (OnlyTextExtractionStrategy)textExtractionStrategyInstance, (ParagraphTagValidator)tagValidatorInstance);
    }

    @Override
    public PDFUAParagraphTaggingStep get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the shared proxy; the real instance is chosen
        // on each call through the proxy.
        return proxy();
    }

    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            if (object instanceof InjectableBean) {
                // Any InjectableBean that reports the same identifier counts as equal, whatever
                // its class.
                return "3bGqlaBEaVF6B6dQjH7xRtrVNY0".equals(((InjectableBean)object).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @java.lang.Override
    public int hashCode() {
        // A fixed hash stays consistent with equals, because equal beans share the identifier.
        return -1554716535;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    @Override
    public Object get() {
        // As a Supplier the bean returns itself, which lets a supplier like the four above yield a
        // bean that doCreate can cast.
        return this;
    }

    private PDFUAParagraphTaggingStep_ClientProxy proxy() {
        // Reads the volatile field once into a local and creates the proxy on first use.
        PDFUAParagraphTaggingStep_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PDFUAParagraphTaggingStep_ClientProxy("3bGqlaBEaVF6B6dQjH7xRtrVNY0");
            this.proxy = proxy;
        }
        return proxy;
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable is thrown as it
        // is, checked or not. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
