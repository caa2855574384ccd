/*
 * Registers a Singleton bean whose instance is the MeterBinder returned by
 * vertxEventLoopGroupMetrics, invoked on a VertxNettyEventExecutorMetricsProvider with an injected
 * Vertx. The constructor stores one supplier for the declaring provider bean and one for the Vertx
 * reference provider. Both are used lazily, during creation or when getDeclaringBean is called.
 * get(CreationalContext) defers to the active Singleton context, which calls create and then
 * doCreate. doCreate obtains the provider, then the Vertx instance, then calls the producer
 * method.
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
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

public class VertxNettyEventExecutorMetricsProvider_ProducerMethod_vertxEventLoopGroupMetrics_6WdxSegPwBQg6RwiLIE_zTMxDDs_Bean
        implements
            InjectableBean,
            java.util.function.Supplier {

    private final java.util.Set types;

    private final java.util.function.Supplier declaringProviderSupplier;

    private final java.util.function.Supplier injectProviderSupplier;

    public VertxNettyEventExecutorMetricsProvider_ProducerMethod_vertxEventLoopGroupMetrics_6WdxSegPwBQg6RwiLIE_zTMxDDs_Bean(
            java.util.function.Supplier declaringProviderSupplier,
            java.util.function.Supplier injectProviderSupplier) {
        try {
            // MeterBinder is loaded through the thread's context class loader, and
            // initialize=false means its static initializers are not run yet.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier = injectProviderSupplier;

            this.types = Sets.of(
                    Class.forName("io.micrometer.core.instrument.binder.MeterBinder", false, classLoader),
                    Object.class);
        } catch (Throwable e) {
            // If the class lookup fails, its exception is rethrown as is. Writing throw lets the
            // compiler accept that the final fields stay unassigned on this path.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "Pbh68-SXjb6XIejhPY_ghWYHrYE";
    }

    @Override
    public Object get() {
        return this;
    }

    private MeterBinder doCreate(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);
        // The provider instance is requested from the declaring bean's reference provider, with a
        // creational context created for this bean.
        VertxNettyEventExecutorMetricsProvider declaringProviderInstance = ((InjectableReferenceProvider<VertxNettyEventExecutorMetricsProvider>) declaringProviderSupplier
                .get()).get(ctx);
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier
                .get();
        // The Vertx lookup uses a child of the creational context given to create, so anything
        // that lookup creates is tracked under this bean's creation.
        Vertx injectInstance = (Vertx) injectProvider
                .get(CreationalContextImpl.child(injectProvider, creationalContext));
        // The resolved Vertx is passed to the producer method, and the MeterBinder it returns is
        // this bean's instance.
        return declaringProviderInstance.vertxEventLoopGroupMetrics(injectInstance);
    }

    @Override
    public MeterBinder create(CreationalContext creationalContext) {
        // Runtime exceptions, such as a ClassCastException from the supplier casts, reach the
        // caller as they are. Any checked exception is wrapped in a CreationException.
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
        // Per the CDI Context contract, the context returns its stored instance or calls create
        // with this bean to make one.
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
        // Each call invokes the supplier again and casts the result, which must also be the
        // InjectableReferenceProvider that doCreate expects.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public java.lang.Class getBeanClass() {
        return VertxNettyEventExecutorMetricsProvider.class;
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
        // This value is fixed for the class, so every instance hashes alike and agrees with
        // equals, which compares identifiers that are also fixed.
        return 32485217;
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
