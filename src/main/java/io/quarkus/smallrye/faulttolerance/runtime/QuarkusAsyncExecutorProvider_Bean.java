/*
 * Builds and hands out one shared QuarkusAsyncExecutorProvider through the ArC container. The
 * constructor resolves the bean's types by name and keeps the supplier that later yields the
 * ManagedExecutor reference. create builds a fresh instance and fills its executor field in a
 * child creational context. get does not call create directly: it asks the active Singleton
 * context, which calls create only when no instance exists yet, so every caller receives the same
 * object. equals and hashCode depend only on the fixed identifier string.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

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

import org.eclipse.microprofile.context.ManagedExecutor;

/**
 * Singleton bean for {@link QuarkusAsyncExecutorProvider}.
 */
public class QuarkusAsyncExecutorProvider_Bean implements InjectableBean, Supplier {
    /**
     * Resolved once in the constructor; getTypes returns this same set on every call.
     */
    private final Set types;
    /**
     * Asked for the executor's reference provider on every doCreate call, not only once at
     * construction.
     */
    private final Supplier injectProviderSupplier;

    public QuarkusAsyncExecutorProvider_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // Passing false to Class.forName loads the classes without running their static
            // initializers. A missing class is rethrown as the original ClassNotFoundException.
            this.types = Sets.of(Class.forName("io.smallrye.faulttolerance.AsyncExecutorProvider", false, cl), Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusAsyncExecutorProvider", false, cl), java.lang.Object.class);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares against this same string, so the two must stay identical.
        return "xzGtx66dslwUsA76MkSIhcVpSf0";
    }

    @Override
    public Object get() {
        // Returns the bean itself, so the bean can be passed around as its own Supplier.
        return this;
    }

    @Override
    public QuarkusAsyncExecutorProvider create(CreationalContext creationalContext) {
        try {
            // Runtime exceptions pass through unchanged, and checked ones are wrapped in
            // CreationException.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    private QuarkusAsyncExecutorProvider doCreate(CreationalContext creationalContext) {
        QuarkusAsyncExecutorProvider instance = new QuarkusAsyncExecutorProvider();
        {
            try {
                InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)injectProviderSupplier.get();
                // The child context records objects created for the executor under this instance's
                // creational context.
                CreationalContextImpl ctx = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                Object newFieldValue = injectableReferenceProvider.get((CreationalContext)ctx);
                instance.executor = (ManagedExecutor)newFieldValue;
            } catch (RuntimeException e) {
                // Wraps the failure with a message naming the field that could not be filled.
                throw new RuntimeException("Error injecting org.eclipse.microprofile.context.ManagedExecutor io.quarkus.smallrye.faulttolerance.runtime.QuarkusAsyncExecutorProvider.executor", e);
            }
        }
        return instance;
    }

    @Override
    public QuarkusAsyncExecutorProvider get(CreationalContext creationalContext) {
        // The passed context is ignored and a new one is built for this bean, because the
        // singleton context owns the instance.
        return (QuarkusAsyncExecutorProvider)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public boolean isAlternative() {
        // Marked as an alternative with priority 1, which enables it as an alternative.
        return true;
    }

    @Override
    public boolean hasPriority() {
        return true;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusAsyncExecutorProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even if it is a
            // different object.
            return "xzGtx66dslwUsA76MkSIhcVpSf0".equals(((InjectableBean) other).getIdentifier());
        } else
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with the identifier-only equals.
        return -287282603;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The return type lets
        // callers write throw rethrow(e), so the final fields count as assigned on every path.
        throw (T) thrown;
    }
}
