/*
 * Stands in for the request-scoped McrContentExtractor. It looks up its bean and the request
 * context once by identifier, then sends each extraction call to the instance belonging to the
 * current request. One proxy can therefore be shared, while the state behind it stays per request.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkedContentReference;

public class McrContentExtractor_ClientProxy extends McrContentExtractor implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public McrContentExtractor_ClientProxy(String beanId) {
        ArcContainer arcContainer = Arc.container();
        bean = arcContainer.bean(beanId);
        // Uses the first context registered for RequestScoped.
        context = arcContainer.getContexts(bean.getScope()).get(0);
    }

    private McrContentExtractor arc$delegate() {
        var bean = this.bean;
        // The single-context lookup reads from that one request context, so a call needs an active
        // request.
        return (McrContentExtractor)ClientProxies.getSingleContextDelegate(context, bean );
    }
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }
    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public String extractContentForMCR(PDMarkedContentReference reference,McrTextExtractionStrategy strategy) {
        // bean is null only during superclass construction, before this field is set; such calls
        // use the inherited code.
        if (bean != null) {
            return arc$delegate().extractContentForMCR(reference, strategy);
        }
        return super.extractContentForMCR(reference, strategy);
    }
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
    /**
     * Forwarded separately, so extractContentForMCR on the delegate reaches the delegate's own
     * extractContentForMCID, not the proxy.
     */
    public String extractContentForMCID(int mcid,PDPage page,McrTextExtractionStrategy strategy) {
        if (bean != null) {
            return arc$delegate().extractContentForMCID(mcid, page, strategy);
        }
        return super.extractContentForMCID(mcid, page, strategy);
    }
}
