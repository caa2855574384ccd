/*
 * Creates QuarkusBeforeRetryHandlerProvider objects for the ArC container, and each one receives
 * an Instance handle over BeforeRetryHandler beans. The constructor builds one InstanceProvider
 * for Instance<BeforeRetryHandler> with the @Any qualifier and keeps it in a fixed supplier, so
 * every created object draws on the same provider. Unlike a shared bean, get calls create on each
 * request, giving a new object every time. When the creational context holds dependent instances,
 * get registers the new object with the parent context. equals and hashCode depend only on the
 * identifier string.
 */
package io.quarkus.smallrye.faulttolerance.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Bean for {@link QuarkusBeforeRetryHandlerProvider}.
 */
public class QuarkusBeforeRetryHandlerProvider_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier;

    public QuarkusBeforeRetryHandlerProvider_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // @Any lets the Instance see BeforeRetryHandler beans whatever qualifiers they carry.
            Set<Annotation> qualifiers = new HashSet<>();
            qualifiers.add(Any.Literal.INSTANCE);
            // Type argument for the parameterized Instance type built on the next lines.
            Type[] actualType = new Type[1];
            actualType[0] = (Type) Class.forName("io.smallrye.faulttolerance.api.BeforeRetryHandler", false, Thread.currentThread().getContextClassLoader());
            // Builds the required type Instance<BeforeRetryHandler>, with null as the owner type.
            Type requiredType = (Type) new ParameterizedTypeImpl((Type)Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), actualType, null);
            // This provider yields the Instance handle for the required type and qualifiers when
            // asked for a reference.
            InstanceProvider injectProvider = new InstanceProvider(requiredType, qualifiers, null, Set.of(), null, -1, false);
            // FixedValueSupplier returns this same provider object on every get, so the provider
            // is built only once per bean.
            this.injectProviderSupplier = new FixedValueSupplier(injectProvider);
            // Resolved without static initialization. A missing class is rethrown unchanged as
            // ClassNotFoundException by rethrow.
            this.types = Sets.of(Class.forName("io.quarkus.smallrye.faulttolerance.runtime.QuarkusBeforeRetryHandlerProvider", false, cl), java.lang.Object.class, Class.forName("io.smallrye.faulttolerance.BeforeRetryHandlerProvider", false, cl));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares against this same string, so the two must stay identical.
        return "iRLCM57Jz2GAAyXNawfJkbTQQ44";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuarkusBeforeRetryHandlerProvider create(CreationalContext creationalContext) {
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

    private QuarkusBeforeRetryHandlerProvider doCreate(CreationalContext creationalContext) {
        QuarkusBeforeRetryHandlerProvider instance = new QuarkusBeforeRetryHandlerProvider();
        {
            try {
                InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)injectProviderSupplier.get();
                // The child context collects any dependent objects created while obtaining the
                // Instance handle.
                CreationalContextImpl ctx = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
                Object newFieldValue = injectableReferenceProvider.get((CreationalContext)ctx);
                instance.instance = (Instance)newFieldValue;
            } catch (RuntimeException e) {
                // Wraps the failure with a message naming the field that could not be filled.
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.smallrye.faulttolerance.api.BeforeRetryHandler> io.quarkus.smallrye.faulttolerance.runtime.QuarkusBeforeRetryHandlerProvider.instance", e);
            }
        }
        return instance;
    }

    @Override
    public QuarkusBeforeRetryHandlerProvider get(CreationalContext creationalContext) {
        // A new object is built on every call, so no state is shared between callers.
        QuarkusBeforeRetryHandlerProvider instance = create(creationalContext);
        // The cast requires the caller to pass a CreationalContextImpl. Only when it has recorded
        // dependent instances is the new object tied to its parent, so destroying the parent also
        // reaches this object.
        if (((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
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
        return QuarkusBeforeRetryHandlerProvider.class;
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
            return "iRLCM57Jz2GAAyXNawfJkbTQQ44".equals(((InjectableBean) other).getIdentifier());
        } else
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with the identifier-only equals.
        return -255282520;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as is, and the return type lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
