/*
 * Stands in for the request-scoped OnlyTextExtractionStrategy. It looks up its bean and the
 * request context once by identifier. Each of the three handler methods, and toString, is sent to
 * the instance of the current request. Code holding a McrTextExtractionStrategy can thus keep this
 * proxy across requests.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.lansaren.d2p.contentextraction.contentstream.PageMarkedContentExtractor;

public class OnlyTextExtractionStrategy_ClientProxy extends OnlyTextExtractionStrategy implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public OnlyTextExtractionStrategy_ClientProxy(String beanId) {
        var arcContainer = Arc.container();
        bean = arcContainer.bean(beanId );
        // Takes the first context registered for the bean's scope.
        context = arcContainer.getContexts(bean.getScope()).get(0);
    }

    private OnlyTextExtractionStrategy arc$delegate() {
        var bean = this.bean;
        // Reads the instance from the single request context, so a call needs an active request.
        return (OnlyTextExtractionStrategy)ClientProxies.getSingleContextDelegate(context, bean );
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public String handleText(PageMarkedContentExtractor.TextRenderResult result) {
        // bean is null only while the superclass constructor runs; calls made then use the
        // interface defaults directly.
        if (bean != null) {
            return arc$delegate().handleText(result);
        }
        return super.handleText(result);
    }
    public String handlePath(PageMarkedContentExtractor.PathRenderResult result) {
        if (bean != null) {
            return arc$delegate().handlePath(result);
        }
        return super.handlePath(result);
    }
    /**
     * Images are forwarded like text and paths, so a delegate that overrides handleImage is
     * honored even though the defaults return an empty string.
     */
    public String handleImage(PageMarkedContentExtractor.ImageRenderResult result) {
        if (bean != null) {
            return arc$delegate().handleImage(result);
        }
        return super.handleImage(result);
    }
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
