/*
 * A subclass of ReactiveServerRecorder that forwards each overridden method to the recorder
 * instance of the currently active request. The constructor looks up the bean by identifier and
 * keeps the first context registered for that bean's scope. Each forwarded call asks
 * ClientProxies.getSingleContextDelegate for the current instance and invokes the same method on
 * it.
 */
package io.quarkus.jfr.runtime.http.rest.reactive;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy extends ReactiveServerRecorder implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = (InjectableBean)container.bean(beanIdentifier);
        // Takes the first context registered for the scope, so at least one must exist, or get(0)
        // throws.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private ReactiveServerRecorder arc$delegate() {
        InjectableBean bean = this.bean;
        // The delegate is resolved on every call, so one proxy held by a singleton reaches a
        // different recorder per request.
        return (ReactiveServerRecorder)ClientProxies.getSingleContextDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public ReactiveServerRecorder commitStartEventIfNecessary() {
        // bean is null while the ReactiveServerRecorder constructor is still running, because
        // subclass fields are unset then. Overridden calls made from that constructor fall back to
        // the superclass code.
        return this.bean != null ? this.arc$delegate().commitStartEventIfNecessary() : super.commitStartEventIfNecessary();
    }

    public ReactiveServerRecorder createAndStartPeriodEvent() {
        return this.bean != null ? this.arc$delegate().createAndStartPeriodEvent() : super.createAndStartPeriodEvent();
    }

    public ReactiveServerRecorder createStartEvent() {
        return this.bean != null ? this.arc$delegate().createStartEvent() : super.createStartEvent();
    }

    public ReactiveServerRecorder recordEndEvent() {
        return this.bean != null ? this.arc$delegate().recordEndEvent() : super.recordEndEvent();
    }

    public ReactiveServerRecorder endPeriodEvent() {
        return this.bean != null ? this.arc$delegate().endPeriodEvent() : super.endPeriodEvent();
    }

    public String toString() {
        // Printing the proxy also triggers a delegate lookup, so it needs an active context once
        // construction is complete.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public ReactiveServerRecorder updateResourceInfo(ResourceInfo info) {
        return this.bean != null ? this.arc$delegate().updateResourceInfo(info) : super.updateResourceInfo(info);
    }
}
