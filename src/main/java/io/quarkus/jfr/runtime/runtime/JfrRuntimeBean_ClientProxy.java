/*
 * Stands in for JfrRuntimeBean wherever it is injected. Each overridden method fetches the current
 * application-scoped instance through arc$delegate and forwards the call to it. The bean and its
 * context are resolved once in the constructor from the identifier passed in by the bean's proxy()
 * method.
 */
package io.quarkus.jfr.runtime.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class JfrRuntimeBean_ClientProxy extends JfrRuntimeBean implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public JfrRuntimeBean_ClientProxy(java.lang.String beanId) {
        this.bean = (InjectableBean) Arc.container().bean(beanId);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) Arc.container().getContexts(this.bean.getScope()).get(0);
    }

    private JfrRuntimeBean arc$delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        return (JfrRuntimeBean) ClientProxies.getApplicationScopedDelegate(this.context, bean);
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
    public void disable() {
        // bean is null only while the JfrRuntimeBean superclass constructor is still running,
        // before this constructor assigns its fields; calls made at that point run the superclass
        // body instead of going to a delegate.
        if (this.bean != null) {
            this.arc$delegate().disable();
        } else {
            super.disable();
        }
    }

    @Override
    public java.lang.String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public void onStart(io.quarkus.runtime.StartupEvent event) {
        if (this.bean != null) {
            this.arc$delegate().onStart(event);
        } else {
            super.onStart(event);
        }
    }

    @Override
    public void onStop(io.quarkus.runtime.ShutdownEvent event) {
        if (this.bean != null) {
            this.arc$delegate().onStop(event);
        } else {
            super.onStop(event);
        }
    }

    @Override
    public void enable() {
        if (this.bean != null) {
            this.arc$delegate().enable();
        } else {
            super.enable();
        }
    }
}
