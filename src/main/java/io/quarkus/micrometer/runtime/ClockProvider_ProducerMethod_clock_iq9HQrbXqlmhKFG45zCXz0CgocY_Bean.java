/*
 * Describes a singleton bean of type Clock whose value is the result of clock() on the
 * ClockProvider instance. declaringProviderSupplier yields the ClockProvider descriptor. doCreate
 * asks that descriptor for its instance, which comes from the Singleton context, and calls clock()
 * on it. get routes through the Singleton context, so create runs only when that context holds no
 * Clock yet. The bean reports itself as a default bean of producer-method kind, and its declaring
 * bean is whatever the supplier returns.
 */
package io.quarkus.micrometer.runtime;

import io.micrometer.core.instrument.Clock;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ClockProvider_ProducerMethod_clock_iq9HQrbXqlmhKFG45zCXz0CgocY_Bean
        implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Its get() result is cast to InjectableReferenceProvider in doCreate and to InjectableBean in
     * getDeclaringBean, so the supplied object must implement both; ClockProvider_Bean does,
     * returning itself.
     */
    private final Supplier declaringProviderSupplier;

    public ClockProvider_ProducerMethod_clock_iq9HQrbXqlmhKFG45zCXz0CgocY_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The Clock type is loaded without initialization; the set pairs it with Object.
            this.types = Sets.of(Object.class,
                    Class.forName("io.micrometer.core.instrument.Clock", false, cl));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "a30XWGrUXfPEI4FJXaPJ9HaHEmY";
    }

    public Object get() {
        return this;
    }

    private Clock doCreate(CreationalContext creationalContext) {
        // Chain: supplier.get() gives the ClockProvider descriptor, its get(...) gives the
        // ClockProvider instance, and clock() on that instance gives the Clock. The
        // creationalContext parameter is not used; a fresh context owned by this bean is passed
        // instead.
        return ((ClockProvider) ((InjectableReferenceProvider) this.declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this))).clock();
    }

    public Clock create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Checked exceptions become CreationException; runtime ones keep their type.
                if (e instanceof RuntimeException)
                    throw e;
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Clock get(CreationalContext creationalContext) {
        // The Singleton context calls create on a miss and returns the stored Clock afterwards, so
        // clock() is reached once per context lifetime.
        return (Clock) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    /**
     * Under ArC's default-bean rule, any other Clock bean takes precedence over this one.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ClockProvider.class;
    }

    /**
     * Reports the produced type, while getBeanClass reports the declaring class ClockProvider.
     */
    public Class getImplementationClass() {
        return Clock.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof InjectableBean))
            return false;
        // Equality rests on the identifier alone, matching the constant hashCode.
        return "a30XWGrUXfPEI4FJXaPJ9HaHEmY".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        return -456307655;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
