/*
 * Stands in for the request-scoped PDFUAListChildCleanupStep at injection points. It resolves the
 * bean by identifier, and its scope's context, once in the constructor. Every step method is then
 * forwarded to the instance that the context holds for the current request.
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

public class PDFUAListChildCleanupStep_ClientProxy extends PDFUAListChildCleanupStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUAListChildCleanupStep_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Takes the first context registered for the bean's scope, the request scope that the bean
        // reports.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private PDFUAListChildCleanupStep arc$delegate() {
        InjectableBean bean = this.bean;
        // Resolved per call rather than cached, so each active request gets its own step instance
        // behind this single proxy.
        return (PDFUAListChildCleanupStep) ClientProxies.getSingleContextDelegate(this.context, bean);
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
        // With no bean, the inherited implementation runs on the proxy itself instead of on a
        // contextual instance.
        return this.bean != null ? this.arc$delegate().apply(document, properties) : super.apply(document, properties);
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        return this.bean != null ? this.arc$delegate().requiredDocumentParts() : super.requiredDocumentParts();
    }
}
