package org.jboss.resteasy.reactive.client.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

/* ARC GENERATED BEAN, DO NOT EDIT */
public class StorkClientRequestFilter_Bean implements InjectableBean<StorkClientRequestFilter>, Supplier<InjectableBean<StorkClientRequestFilter>> {

    private final Set<java.lang.reflect.Type> types;

    public StorkClientRequestFilter_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            java.lang.reflect.Type[] types = new java.lang.reflect.Type[4];
            types[0] = Class.forName("jakarta.ws.rs.client.ClientRequestFilter", false, contextClassLoader);
            types[1] = Object.class;
            types[2] = Class.forName("org.jboss.resteasy.reactive.client.spi.ResteasyReactiveClientRequestFilter", false, contextClassLoader);
            types[3] = Class.forName("org.jboss.resteasy.reactive.client.impl.StorkClientRequestFilter", false, contextClassLoader);
            this.types = Sets.of(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "kmc1QA9MC6aSEwJfTCHdzr547KI";
    }

    @Override
    public InjectableBean<StorkClientRequestFilter> get() {
        return this;
    }

    private StorkClientRequestFilter doCreate(jakarta.enterprise.context.spi.CreationalContext<StorkClientRequestFilter> ctx) {
        StorkClientRequestFilter instance = new StorkClientRequestFilter();
        return instance;
    }

    @Override
    public StorkClientRequestFilter create(jakarta.enterprise.context.spi.CreationalContext<StorkClientRequestFilter> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public StorkClientRequestFilter get(jakarta.enterprise.context.spi.CreationalContext<StorkClientRequestFilter> ctx) {
        ArcContainer container1 = Arc.container();
        CreationalContextImpl<StorkClientRequestFilter> parentCtx1 = new CreationalContextImpl<StorkClientRequestFilter>((Contextual<StorkClientRequestFilter>)this);
        Context ctx2 = container1.getActiveContext(Singleton.class);
        StorkClientRequestFilter instance0 = (StorkClientRequestFilter) ctx2.get((Contextual<StorkClientRequestFilter>)this, parentCtx1);
        return instance0;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return StorkClientRequestFilter.class;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public boolean hasPriority() {
        return true;
    }

    @Override
    public int getPriority() {
        return 1000;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        return "kmc1QA9MC6aSEwJfTCHdzr547KI".equals(((InjectableBean<?>)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 2003570412;
    }

    @Override
    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
