/*
 * Stands in for the request-scoped producer wherever it is injected. Each call finds the producer
 * instance of the current request context and forwards to it. The bean and its context are
 * resolved once, by identifier, in the constructor.
 */
package org.lansaren.d2p.protocol;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class D2PFixerProtocolBuilderProducer_ClientProxy 
    extends D2PFixerProtocolBuilderProducer
    implements ClientProxy 
{
    
    private final InjectableBean bean;
    private final InjectableContext context;
    

    public D2PFixerProtocolBuilderProducer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope and uses it for every lookup.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    private D2PFixerProtocolBuilderProducer delegate() {
        InjectableBean bean = this.bean;
        // Resolves the delegate on every call instead of caching it, so one proxy serves each
        // request with that request's own instance.
        return (D2PFixerProtocolBuilderProducer) ClientProxies.getSingleContextDelegate(this.context, bean);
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
    public D2PFixerProtocolBuilder createProtocolBuilder() {
        return bean != null ? delegate().createProtocolBuilder() : super.createProtocolBuilder();
    }


    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
