/*
 * Stands in for PDFUAParagraphTaggingStep at injection points. Each public call fetches the
 * instance bound to the current request and forwards to it, so one proxy serves all requests. The
 * bean and the first context registered for its scope are looked up by identifier when the proxy
 * is built. A call falls back to the superclass method only when the bean field is null.
 */
package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.DocumentPart;

/**
 * ArC client proxy for {@link PDFUAParagraphTaggingStep}
 * <p>
 * Scope: @RequestScoped
 */
public class PDFUAParagraphTaggingStep_ClientProxy extends PDFUAParagraphTaggingStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUAParagraphTaggingStep_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public java.lang.String getName() {
        if (bean != null) {
            return delegate().getName();
        }
        return super.getName();
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        if (bean != null) {
            // Arguments and result pass through unchanged to the request's instance.
            return delegate().apply(document, properties);
        }
        return super.apply(document, properties);
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        if (bean != null) {
            return delegate().requiredDocumentParts();
        }
        return super.requiredDocumentParts();
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    /**
     * Obtains the bean's contextual instance from the context through ArC's ClientProxies helper
     * on every call; the proxy caches nothing.
     */
    private PDFUAParagraphTaggingStep delegate() {
        InjectableBean bean = this.bean;
        return (PDFUAParagraphTaggingStep)ClientProxies.getSingleContextDelegate(context, bean);
    }
}
