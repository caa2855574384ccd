/*
 * Stands in for ListBreakFixer wherever it is injected, and forwards each call to the instance
 * held by whichever scope context is active at that moment.
 */
package org.lansaren.d2p.pipeline.steps.listbreaks;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class ListBreakFixer_ClientProxy extends ListBreakFixer implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Takes the first context registered for the bean's scope; the identifier must already name a
     * bean known to the container.
     */
    public ListBreakFixer_ClientProxy(String identifier) {
        ArcContainer arcContainer = Arc.container();
        this.bean = arcContainer.bean(identifier);
        List list = arcContainer.getContexts(this.bean.getScope());
        this.context = (InjectableContext)list.get(0);
    }

    private ListBreakFixer delegate() {
        return (ListBreakFixer) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * When there is no bean, the call falls back to the superclass, whose protocol is still null
     * from the no-arg constructor.
     */
    public void fixListBreaks(MatchedOfficeLists lists) {
        if (this.bean != null) {
            this.delegate().fixListBreaks(lists);
        } else {
            super.fixListBreaks(lists);
        }

    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }
}
