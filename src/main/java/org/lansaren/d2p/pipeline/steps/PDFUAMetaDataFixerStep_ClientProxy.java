/*
 * Stands in for the request-scoped PDFUAMetaDataFixerStep at injection points. On construction it
 * resolves the bean by identifier and keeps the first context registered for the bean's scope.
 * Every business call asks that context for the current instance and forwards to it, so metadata
 * fixing in each request runs on that request's own step and protocol builder.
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
 * Client proxy that delegates calls to the contextual PDFUAMetaDataFixerStep instance.
 */
public class PDFUAMetaDataFixerStep_ClientProxy extends PDFUAMetaDataFixerStep implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public PDFUAMetaDataFixerStep_ClientProxy(final String identifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(identifier);
        // Only the first context found for the scope is retained.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private PDFUAMetaDataFixerStep delegate() {
        InjectableBean bean = this.bean;
        // Fetched on each call rather than stored, so the proxy always reaches the instance of the
        // request that is active at call time.
        return (PDFUAMetaDataFixerStep) ClientProxies.getSingleContextDelegate(context, bean);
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
        // If bean is null, the proxy's own inherited implementation handles the call.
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
        // Forwards to the step's override, which returns only METADATA.
        if (bean != null) {
            return delegate().requiredDocumentParts();
        } else {
            return super.requiredDocumentParts();
        }
    }
}
