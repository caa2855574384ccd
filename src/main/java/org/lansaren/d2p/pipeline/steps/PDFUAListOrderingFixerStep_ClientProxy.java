/*
 * Stands in for the request-scoped PDFUAListOrderingFixerStep wherever it is injected. The
 * constructor looks up the bean by identifier and keeps the first context registered for its
 * scope. Each business call then fetches the current contextual instance from that context and
 * forwards to it, so every request uses its own step and protocol builder.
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

/**
 * Client proxy that delegates calls to the contextual PDFUAListOrderingFixerStep instance.
 */
public class PDFUAListOrderingFixerStep_ClientProxy extends PDFUAListOrderingFixerStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUAListOrderingFixerStep_ClientProxy(final String identifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(identifier);
        // Only the first context registered for the scope is used.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private PDFUAListOrderingFixerStep delegate() {
        InjectableBean bean = this.bean;
        // Looked up again on every call, so a proxy held across requests reaches the instance of
        // whichever request is active at call time.
        return (PDFUAListOrderingFixerStep) ClientProxies.getSingleContextDelegate(context, bean);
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
        // With no bean, the inherited implementation runs on the proxy object itself.
        if (bean != null) {
            return delegate().getName();
        } else {
            return super.getName();
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public PDDocument apply(PDDocument document, ConversionProperties properties) {
        if (bean != null) {
            return delegate().apply(document, properties);
        } else {
            return super.apply(document, properties);
        }
    }

    @Override
    public EnumSet<DocumentPart> requiredDocumentParts() {
        // PDFUAListOrderingFixerStep does not override this method, so the delegate answers with
        // the version it inherits.
        if (bean != null) {
            return delegate().requiredDocumentParts();
        } else {
            return super.requiredDocumentParts();
        }
    }
}
