/*
 * Stands in for the application-scoped CacheManager: the constructor finds the bean by identifier
 * in the ArC container and keeps the first context registered for the bean's scope. Each
 * CacheManager method, and also toString, then asks ClientProxies for the current contextual
 * instance in that context and forwards the call to it. The container must be running when the
 * proxy is built, because the constructor calls container.bean and then getScope on the result.
 */
package io.quarkus.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.Optional;

public class CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy implements ClientProxy, CacheManager {
    private final InjectableBean bean;
    private final InjectableContext context;

    public CacheManager_gav3xP1Xa1oNcPy1xyyVtm9vI_c_Synthetic_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Only the first context registered for ApplicationScoped is used.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private CacheManager arc$delegate() {
        InjectableBean bean = this.bean;
        InjectableContext context = this.context;
        return (CacheManager)ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Delegating toString means that printing the proxy resolves, and may create, the real
     * instance.
     */
    public String toString() {
        return this.arc$delegate().toString();
    }

    public Collection<String> getCacheNames() {
        return this.arc$delegate().getCacheNames();
    }

    public Optional<Cache> getCache(String name) {
        return this.arc$delegate().getCache(name);
    }
}
