/*
 * Stands in for ParagraphTagValidator wherever it is injected. validateTags and extractTagTypes
 * are forwarded to the current request's instance, found through the bean and the context resolved
 * from the identifier at construction. The static cleanTagName is not proxied, because static
 * methods cannot be overridden.
 */
package org.lansaren.d2p.pipeline.steps.paragraphtagging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.lansaren.d2p.model.ParagraphTag;

/**
 * ArC client proxy for {@link ParagraphTagValidator}
 * <p>
 * Scope: @RequestScoped
 */
public class ParagraphTagValidator_ClientProxy extends ParagraphTagValidator implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;
    public ParagraphTagValidator_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public List<ParagraphTag> validateTags(PDDocument document, List<ParagraphTag> paragraphTags) {
        if (bean != null) {
            // Forwards the arguments unchanged; the superclass method runs only when the bean
            // field is null.
            return delegate().validateTags(document, paragraphTags);
        }
        return super.validateTags(document, paragraphTags);
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Set<String> extractTagTypes(List<ParagraphTag> validatedTags) {
        if (bean != null) {
            return delegate().extractTagTypes(validatedTags);
        }
        return super.extractTagTypes(validatedTags);
    }

    /**
     * Looks up the contextual instance anew on each call.
     */
    private ParagraphTagValidator delegate() {
        InjectableBean bean = this.bean;
        return (ParagraphTagValidator)ClientProxies.getSingleContextDelegate(context, bean);
    }
}
