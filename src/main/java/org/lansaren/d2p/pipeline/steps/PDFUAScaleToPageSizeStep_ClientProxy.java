/*
 * Stands in for the request-scoped step wherever it is injected: each call looks up the instance
 * belonging to the active request context and forwards the call to it. The bean and its context
 * are resolved once, in the constructor, from the ArC container by the bean identifier.
 */
package org.lansaren.d2p.pipeline.steps;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;

public class PDFUAScaleToPageSizeStep_ClientProxy extends PDFUAScaleToPageSizeStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUAScaleToPageSizeStep_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        InjectableBean injectableBean = container.bean(beanIdentifier);
        this.bean = injectableBean;
        // The superclass's no-argument constructor runs implicitly; only the first context
        // registered for the bean's scope is kept.
        this.context = (InjectableContext)container.getContexts(injectableBean.getScope()).get(0);
    }

    private PDFUAScaleToPageSizeStep delegate() {
        InjectableBean injectableBean = this.bean;
        // Resolved on every call, so one proxy serves each request with that request's own
        // instance.
        return (PDFUAScaleToPageSizeStep)ClientProxies.getSingleContextDelegate(this.context, injectableBean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String getName() {
        // Each forwarding method falls back to the superclass body only when bean is null.
        return this.bean != null ? this.delegate().getName() : super.getName();
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }

    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        return this.bean != null ? this.delegate().apply(document, properties) : super.apply(document, properties);
    }

    public EnumSet<DocumentPart> requiredDocumentParts() {
        return this.bean != null ? this.delegate().requiredDocumentParts() : super.requiredDocumentParts();
    }
}
