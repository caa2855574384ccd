/*
 * Stands in for the request-scoped QuarkusIdProducer. Each forwarded call fetches the instance
 * that the scope's context holds for the bean and invokes the same method on it, so one proxy
 * object serves every request.
 */
package io.quarkus.jfr.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class QuarkusIdProducer_ClientProxy extends QuarkusIdProducer implements ClientProxy  {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusIdProducer_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope; if the list is empty, get(0)
        // throws.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private QuarkusIdProducer delegate() {
        InjectableBean bean = this.bean;

        return (QuarkusIdProducer) ClientProxies.getSingleContextDelegate((InjectableContext) this.context, bean);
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

    public String toString() {
        // While the superclass constructor runs, this field is still null, so any call made then
        // falls back to the inherited implementation instead of a delegate.
        if ((bean != null)) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override

    public String getTraceId() {
        if ((bean != null)) {
            return delegate().getTraceId();
        } else {
            return super.getTraceId();
        }
    }

    @Override

    public String getSpanId() {
        if ((bean != null)) {
            return delegate().getSpanId();
        } else {
            return super.getSpanId();
        }
    }
}
