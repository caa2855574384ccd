/*
 * Registers VertxNettyEventExecutorMetricsProvider itself as a Singleton bean, built with its
 * no-argument constructor. The constructor resolves the bean's types, the provider class and
 * Object, so a missing class fails as soon as this bean is built. get(CreationalContext) asks the
 * active Singleton context for the instance, and that context calls create and doCreate when it
 * has none yet. The event loop group producer beans in this package call their producer methods on
 * an instance obtained through a reference provider of this type.
 */
package io.quarkus.micrometer.runtime.binder.netty;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

public class VertxNettyEventExecutorMetricsProvider_Bean
        implements
            InjectableBean,
            java.util.function.Supplier {

    private final java.util.Set types;

    public VertxNettyEventExecutorMetricsProvider_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            // Loading by name with initialize=false avoids running the provider's static
            // initializers while the type set is built.
            this.types = Sets.of(
                    Class.forName("io.quarkus.micrometer.runtime.binder.netty.VertxNettyEventExecutorMetricsProvider", false,
                            classLoader),
                    Object.class);
        } catch (Throwable e) {
            // The exception is rethrown unchanged, and the throw keyword tells the compiler that
            // the final field needs no assignment on this path.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "B-JJ59eF42t3CE4BoogZCZgbLTg";
    }

    @Override
    public Object get() {
        return this;
    }

    private VertxNettyEventExecutorMetricsProvider doCreate(CreationalContext creationalContext) {
        // No injection points are filled, and the instance is made directly with new.
        return new VertxNettyEventExecutorMetricsProvider();
    }

    @Override
    public VertxNettyEventExecutorMetricsProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);

        } catch (Exception e) {
            // Only checked exceptions are wrapped in a CreationException, while runtime exceptions
            // reach the caller as they are.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public VertxNettyEventExecutorMetricsProvider get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        Context context = container.getActiveContext(Singleton.class);
        CreationalContextImpl ctx = new CreationalContextImpl<>(this);

        // Under the CDI Context contract, the Singleton context returns the instance it holds for
        // this bean, or calls create to make one.
        return (VertxNettyEventExecutorMetricsProvider) context.get(this, ctx);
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
    public java.lang.Class getBeanClass() {
        return VertxNettyEventExecutorMetricsProvider.class;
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
        // This fixed value is shared by all instances of this class, which is consistent with
        // equals because they share one identifier.
        return 1649081437;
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
