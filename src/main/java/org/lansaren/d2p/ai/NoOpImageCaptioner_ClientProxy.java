/*
 * Stands in for the application-scoped NoOpImageCaptioner. It resolves its bean and that scope's
 * context once from the ArC container by identifier. Each business call is then forwarded to the
 * instance the context holds for that bean.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

public class NoOpImageCaptioner_ClientProxy extends NoOpImageCaptioner implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public NoOpImageCaptioner_ClientProxy(String beanId) {
        var arcContainer = Arc.container();
        bean = arcContainer.bean(beanId);
        // Uses the first context registered for the bean's scope.
        context = arcContainer.getContexts(bean.getScope()).get(0);
    }

    private NoOpImageCaptioner arc$delegate() {
        var bean = this.bean;
        // ArC's application-scoped delegate lookup fetches the instance from the context, creating
        // it on first use.
        return (NoOpImageCaptioner) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String generateCaption(PageMarkedContentExtractor.ImageRenderResult result) {
        // bean is null only while the superclass constructor is still running, before this
        // constructor assigns the field; such calls fall back to the inherited method.
        if (bean != null) {
            return arc$delegate().generateCaption(result);
        }
        return super.generateCaption(result);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
