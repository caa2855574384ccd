/*
 * Client proxy that stands in for the application-scoped wrapper at injection points and forwards
 * each call to the current contextual instance. The bean and its scope context are resolved once
 * in the constructor from the container by bean identifier. arc$delegate then asks that context
 * for the instance on every call, so the proxy never holds an instance of its own. The forwarding
 * methods fall back to the superclass implementation when bean is null.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.util.List;

import org.lansaren.d2p.ai.model.CaptionResponse;
import org.lansaren.d2p.ai.model.LanguageIdentification;
import org.lansaren.d2p.ai.model.LanguageIdentificationRequest;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

public class AIServicesRestClient$$CDIWrapper_ClientProxy
extends AIServicesRestClient$$CDIWrapper
implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public AIServicesRestClient$$CDIWrapper_ClientProxy(String beanId) throws ClassNotFoundException {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope; the lookup is done once and
        // reused for every call.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private AIServicesRestClient$$CDIWrapper arc$delegate() {
        InjectableBean bean = this.bean;
        InjectableContext context = this.context;
        // Resolved on each call, so the proxy keeps no instance reference and always reaches the
        // one held by the application context.
        return (AIServicesRestClient$$CDIWrapper)ClientProxies.getApplicationScopedDelegate((InjectableContext)context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Returns the delegate of the contextual wrapper, that is the REST client inside it, not the
     * wrapper itself.
     */
    public Object getDelegate() {
        InjectableBean bean = this.bean;
        // bean is null only while the superclass constructor is still running, since this class's
        // fields are assigned after it returns; calls made then go to the superclass.
        if (bean != null) {
            return this.arc$delegate().getDelegate();
        }
        return super.getDelegate();
    }

    public void close() throws IOException {
        InjectableBean bean = this.bean;
        if (bean != null) {
            this.arc$delegate().close();
        } else {
            super.close();
        }
    }

    public void clearMock() {
        InjectableBean bean = this.bean;
        if (bean != null) {
            this.arc$delegate().clearMock();
        } else {
            super.clearMock();
        }
    }

    public CaptionResponse generateCaption(ClientMultipartForm multipartForm) {
        InjectableBean bean = this.bean;
        if (bean != null) {
            // The contextual instance is the intercepted subclass, so retry and circuit breaker
            // apply there and not in this proxy.
            return this.arc$delegate().generateCaption(multipartForm);
        }
        return super.generateCaption(multipartForm);
    }

    public void destroy() {
        InjectableBean bean = this.bean;
        if (bean != null) {
            this.arc$delegate().destroy();
        } else {
            super.destroy();
        }
    }

    public String toString() {
        InjectableBean bean = this.bean;
        if (bean != null) {
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    public void setMock(Object arg0) {
        InjectableBean bean = this.bean;
        if (bean != null) {
            this.arc$delegate().setMock(arg0);
        } else {
            super.setMock(arg0);
        }
    }

    public List<LanguageIdentification> identifyLanguage(LanguageIdentificationRequest request) {
        InjectableBean bean = this.bean;
        if (bean != null) {
            return this.arc$delegate().identifyLanguage(request);
        }
        return super.identifyLanguage(request);
    }
}
