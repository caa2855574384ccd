/*
 * Implements QuarkusRuntimeInfo by forwarding every call, toString included, to the
 * application-scoped instance fetched through arc$delegate. The bean and its context are resolved
 * once in the constructor. They come from the identifier supplied by the synthetic bean's proxy()
 * method.
 */
package io.quarkus.jfr.runtime.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy implements io.quarkus.arc.ClientProxy,io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public QuarkusRuntimeInfo_ovaTwVXMMjNA9eHXpMtKozpR4UM_Synthetic_ClientProxy(java.lang.String beanId) {
        this.bean = (InjectableBean) Arc.container().bean(beanId);
        // Uses the first context registered for the bean's scope.
        this.context = (InjectableContext) Arc.container().getContexts(this.bean.getScope()).get(0);
    }

    /**
     * The delegate is looked up on every call, never cached in a field, so each call reaches the
     * instance the context currently holds.
     */
    private io.quarkus.jfr.runtime.runtime.QuarkusRuntimeInfo arc$delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        return (QuarkusRuntimeInfo) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public java.lang.String version() {
        return this.arc$delegate().version();
    }

    @Override
    public java.lang.String toString() {
        return this.arc$delegate().toString();
    }

    @Override
    public java.lang.String profiles() {
        return this.arc$delegate().profiles();
    }

    @Override
    public List<String> features() {
        return this.arc$delegate().features();
    }

    @Override
    public java.lang.String imageMode() {
        return this.arc$delegate().imageMode();
    }
}
