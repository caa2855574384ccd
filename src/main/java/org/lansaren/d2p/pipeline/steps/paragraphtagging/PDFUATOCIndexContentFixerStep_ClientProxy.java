package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ConversionProperties;

public class PDFUATOCIndexContentFixerStep_ClientProxy extends PDFUATOCIndexContentFixerStep implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUATOCIndexContentFixerStep_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope, which is the request scope
        // here.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private PDFUATOCIndexContentFixerStep delegate() {
        InjectableBean bean = this.bean;
        // Looked up on every call, so each invocation reaches the instance belonging to the
        // request that is active at that moment.
        return (PDFUATOCIndexContentFixerStep) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getName() {
        // Falls back to the superclass method when the container returned no bean for the
        // identifier.
        return bean != null ? delegate().getName() : super.getName();
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }

    @Override
    public PDDocument apply(PDDocument document,
                            ConversionProperties properties) {
        // Forwards both arguments unchanged, so the document returned comes from the request's own
        // step instance.
        return bean != null ? delegate().apply(document, properties) : super.apply(document, properties);
    }
}
