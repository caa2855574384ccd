/*
 * Stands in for the request-scoped PDFUAFootnoteFixerStep wherever it is injected, forwarding
 * apply, getName and toString to the instance of the currently active request. The bean and its
 * context are looked up once by identifier when the proxy is built. When bean is null, each
 * override runs the inherited code on the proxy itself instead.
 */
package org.lansaren.d2p.pipeline.steps;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;

public class PDFUAFootnoteFixerStep_ClientProxy extends PDFUAFootnoteFixerStep implements ClientProxy {

    private final InjectableBean bean;

    private final InjectableContext context;

    public PDFUAFootnoteFixerStep_ClientProxy(String string) {
        ArcContainer container;
        InjectableContext injectableContext;
        container = Arc.container();
        this.bean = container.bean(string);
        InjectableBean injectableBean = this.bean;
        // The first context registered for the bean's scope is the one used for all later lookups.
        injectableContext = (InjectableContext)container.getContexts(injectableBean.getScope()).get(0);
        this.context = injectableContext;
    }

    private PDFUAFootnoteFixerStep delegate() {
        InjectableContext injectableContext = this.context;
        InjectableBean injectableBean = this.bean;
        // Each call asks the context for the instance of the active request, so one proxy serves
        // many requests.
        return (PDFUAFootnoteFixerStep)ClientProxies.getSingleContextDelegate(injectableContext, injectableBean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String getName() {
        // bean is still null while the superclass constructor runs, so a call made then uses the
        // inherited method.
        return this.bean != null ? delegate().getName() : super.getName();
    }

    @Override
    public String toString() {
        return this.bean != null ? delegate().toString() : super.toString();
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        return this.bean != null ? delegate().apply(document, properties) : super.apply(document, properties);
    }
}
