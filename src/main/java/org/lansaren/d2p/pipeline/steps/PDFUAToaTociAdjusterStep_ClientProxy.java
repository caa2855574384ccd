/*
 * Forwards every call on a PDFUAToaTociAdjusterStep reference to the instance belonging to the
 * active request context. The constructor finds the bean by its identifier and keeps the first
 * context registered for the bean's scope. delegate() looks up the current contextual instance on
 * each call, so a single proxy can be shared across requests.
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

public class PDFUAToaTociAdjusterStep_ClientProxy extends PDFUAToaTociAdjusterStep implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    /**
     * Implicitly runs the step's no-arg constructor, leaving the proxy's own protocol field null,
     * so only the delegate does real work.
     */
    public PDFUAToaTociAdjusterStep_ClientProxy(String identifier) {
        ArcContainer arc = Arc.container();
        this.bean = arc.bean(identifier);
        this.context = (InjectableContext) arc.getContexts(this.bean.getScope()).get(0);
    }
    
    private PDFUAToaTociAdjusterStep delegate() {
        return (PDFUAToaTociAdjusterStep) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }
    
    public Object arc_contextualInstance() {
        return this.delegate();
    }
    
    public InjectableBean arc_bean() {
        return this.bean;
    }
    
    public String getName() {
        // If bean is null, the call falls back to the inherited method on the proxy itself.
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
