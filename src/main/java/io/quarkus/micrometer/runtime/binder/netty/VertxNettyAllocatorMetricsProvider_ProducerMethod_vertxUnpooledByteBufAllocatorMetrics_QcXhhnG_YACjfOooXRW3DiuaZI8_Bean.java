/*
 * Registers a Singleton bean whose instance is the MeterBinder returned by
 * vertxUnpooledByteBufAllocatorMetrics on a VertxNettyAllocatorMetricsProvider. The constructor
 * only keeps the declaring-bean supplier and resolves the types MeterBinder and Object. The
 * supplier is not called until creation or until getDeclaringBean runs. get(CreationalContext)
 * asks the active Singleton context for the instance, and that context falls back to create, then
 * doCreate, when it holds none.
 */
package io.quarkus.micrometer.runtime.binder.netty;

import io.micrometer.core.instrument.binder.MeterBinder;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

public class VertxNettyAllocatorMetricsProvider_ProducerMethod_vertxUnpooledByteBufAllocatorMetrics_QcXhhnG_YACjfOooXRW3DiuaZI8_Bean
        implements
            InjectableBean,
            java.util.function.Supplier {

    private final java.util.Set types;

    private final java.util.function.Supplier declaringProviderSupplier;

    public VertxNettyAllocatorMetricsProvider_ProducerMethod_vertxUnpooledByteBufAllocatorMetrics_QcXhhnG_YACjfOooXRW3DiuaZI8_Bean(
            java.util.function.Supplier declaringProviderSupplier) {
        try {
            // With initialize=false, MeterBinder is loaded through the context class loader
            // without running its static initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.binder.MeterBinder", false, classLoader),
                    Object.class);
        } catch (Throwable e) {
            // A ClassNotFoundException is rethrown as is. Using throw keeps the compiler from
            // requiring the final fields to be assigned on this path.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "s8glKiGdHHjEvH3w923QvsLTmpo";
    }

    @Override
    public Object get() {
        return this;
    }

    private MeterBinder doCreate(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        // The cast assumes the supplier yields an InjectableReferenceProvider whose get returns a
        // VertxNettyAllocatorMetricsProvider. Otherwise a ClassCastException is thrown and passes
        // out of create unchanged.
        return
        ((VertxNettyAllocatorMetricsProvider) ((InjectableReferenceProvider<Object>) declaringProviderSupplier
                .get())
                .get(ctx)).vertxUnpooledByteBufAllocatorMetrics();
    }

    @Override
    public MeterBinder create(CreationalContext creationalContext) {
        // Runtime exceptions propagate untouched, while any checked exception becomes the cause of
        // a new CreationException.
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
    public MeterBinder get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        Context context = container.getActiveContext(Singleton.class);
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        // Following the CDI Context contract, the context creates the instance through create only
        // when it holds none for this bean.
        return (MeterBinder) context.get(this, ctx);
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.lang.Class getScope() {
        return Singleton.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean getDeclaringBean() {
        // Each call asks the supplier again and casts the result to InjectableBean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public java.lang.Class getBeanClass() {
        return VertxNettyAllocatorMetricsProvider.class;
    }

    @Override
    public java.lang.Class getImplementationClass() {
        return MeterBinder.class;
    }

    @Override
    public io.quarkus.arc.InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every instance of this class returns this same value, which agrees with equals because
        // all of them report one identifier.
        return 1454738170;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
