/*
 * Stands in for the request-scoped PDFUALayoutTableToListStep wherever it is injected. It looks up
 * the bean by identifier, and the context for its scope, once at construction. It then forwards
 * each call to the instance that is current in that context.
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

public class PDFUALayoutTableToListStep_ClientProxy extends PDFUALayoutTableToListStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUALayoutTableToListStep_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Uses the first context registered for the bean's scope, which is the request scope
        // reported by the bean.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private PDFUALayoutTableToListStep arc$delegate() {
        InjectableBean bean = this.bean;
        // The lookup runs on every call, so the same proxy reaches a different step instance in
        // each active request.
        return (PDFUALayoutTableToListStep) ClientProxies.getSingleContextDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String getName() {
        return this.bean != null ? this.arc$delegate().getName() : super.getName();
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        // When bean is null, the call runs the inherited implementation on this proxy itself
        // instead of delegating.
        return this.bean != null ? this.arc$delegate().apply(document, properties) : super.apply(document, properties);
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        return this.bean != null ? this.arc$delegate().requiredDocumentParts() : super.requiredDocumentParts();
    }
}
