package org.lansaren.d2p.service;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

/* ARC GENERATED BEAN, DO NOT EDIT */
public class D2PFixerService_Bean implements InjectableBean<D2PFixerService>, Supplier<InjectableBean<D2PFixerService>> {

    private final Set<java.lang.reflect.Type> types;
    private final Supplier<InjectableReferenceProvider<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline>> providerSupplier;

    private volatile D2PFixerService_ClientProxy proxy;

    private D2PFixerService_ClientProxy proxy() {
        D2PFixerService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new D2PFixerService_ClientProxy("7SpO1ztvYzZGGP0dvdna-kwl0bc");
            this.proxy = proxy;
        }
        return proxy;
    }

    public D2PFixerService_Bean(Supplier<InjectableReferenceProvider<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline>> p1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.providerSupplier = p1;
            java.lang.reflect.Type[] types = new java.lang.reflect.Type[2];
            types[0] = Class.forName("org.lansaren.d2p.service.D2PFixerService", false, contextClassLoader);
            types[1] = Object.class;
            this.types = Sets.of(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "7SpO1ztvYzZGGP0dvdna-kwl0bc";
    }

    @Override
    public InjectableBean<D2PFixerService> get() {
        return this;
    }

    private D2PFixerService doCreate(jakarta.enterprise.context.spi.CreationalContext<D2PFixerService> ctx) {
        InjectableReferenceProvider<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline> provider1 = this.providerSupplier.get();
        CreationalContextImpl<org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline> parentCtx1 = CreationalContextImpl.child((InjectableReferenceProvider)provider1, (jakarta.enterprise.context.spi.CreationalContext)ctx);
        org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline v1 = (org.lansaren.d2p.pipeline.D2PPDFUAFixerPipeline) provider1.get(parentCtx1);
        D2PFixerService instance = new D2PFixerService(v1);
        return instance;
    }

    @Override
    public D2PFixerService create(jakarta.enterprise.context.spi.CreationalContext<D2PFixerService> creationalContext) {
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
    public D2PFixerService get(jakarta.enterprise.context.spi.CreationalContext<D2PFixerService> ctx) {
        return proxy();
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return D2PFixerService.class;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return RequestScoped.class;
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
        return "7SpO1ztvYzZGGP0dvdna-kwl0bc".equals(((InjectableBean<?>)other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -900839252;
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
