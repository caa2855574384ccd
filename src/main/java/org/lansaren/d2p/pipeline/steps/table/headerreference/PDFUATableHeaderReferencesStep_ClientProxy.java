/*
 * Stands in for the step wherever it is injected. It subclasses the step and forwards each public
 * call to the instance held in the active request context, so state such as tableCount belongs to
 * that request's instance and not to the proxy. The constructor finds the bean by its identifier
 * and keeps the first context registered for that bean's scope.
 */
package org.lansaren.d2p.pipeline.steps.table.headerreference;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.EnumSet;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.lansaren.d2p.model.ConversionProperties;
import org.lansaren.d2p.pipeline.steps.DocumentPart;

public class PDFUATableHeaderReferencesStep_ClientProxy extends PDFUATableHeaderReferencesStep implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUATableHeaderReferencesStep_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private PDFUATableHeaderReferencesStep delegate() {
        InjectableBean currentBean = this.bean;
        // Looked up anew on every call, so one proxy serves whichever request is active.
        return (PDFUATableHeaderReferencesStep)ClientProxies.getSingleContextDelegate(this.context, currentBean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String getName() {
        // bean is null only until this class's constructor assigns it, so calls made while the
        // superclass constructor runs use the inherited code.
        return this.bean != null ? this.delegate().getName() : super.getName();
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }

    public boolean isValidTableElement(PDStructureElement element) {
        return this.bean != null ? this.delegate().isValidTableElement(element) : super.isValidTableElement(element);
    }

    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        return this.bean != null ? this.delegate().apply(document, properties) : super.apply(document, properties);
    }

    public EnumSet<DocumentPart> requiredDocumentParts() {
        return this.bean != null ? this.delegate().requiredDocumentParts() : super.requiredDocumentParts();
    }
}
