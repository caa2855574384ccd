/*
 * Stands in for PDFUATextboxPositionFixerStep at injection points and forwards each call to the
 * step instance held by the request context. The constructor looks the bean up by identifier and
 * keeps the first context registered for its scope. delegate() then resolves the current instance
 * on every call, so one proxy object serves all requests.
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

public class PDFUATextboxPositionFixerStep_ClientProxy extends PDFUATextboxPositionFixerStep implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;
    
    /**
     * Implicitly runs the step's no-arg constructor, so the proxy's own protocol field stays null
     * and real work must go through the delegate.
     */
    public PDFUATextboxPositionFixerStep_ClientProxy(String identifier) {
        ArcContainer arc = Arc.container();
        this.bean = arc.bean(identifier);
        this.context = (InjectableContext) arc.getContexts(this.bean.getScope()).get(0);
    }
    
    private PDFUATextboxPositionFixerStep delegate() {
        return (PDFUATextboxPositionFixerStep) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }
    
    public Object arc_contextualInstance() {
        return this.delegate();
    }
    
    public InjectableBean arc_bean() {
        return this.bean;
    }
    
    public String getName() {
        // When bean is null, the inherited method runs on the proxy itself instead of on a
        // delegate.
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
