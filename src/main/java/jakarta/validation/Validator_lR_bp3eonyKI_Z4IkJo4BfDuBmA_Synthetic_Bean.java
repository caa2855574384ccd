/*
 * Registers a singleton-scoped bean of type jakarta.validation.Validator whose instances come from
 * a function stored in ArcRecorder.syntheticBeanProviders. A lookup goes through get(), which
 * hands the bean to the active Singleton context. By the CDI Context contract, that context
 * returns an existing instance or calls create(). create() delegates to doCreate(), which resolves
 * the HibernateValidatorFactory injection point qualified with a Named literal and wraps the
 * result in a SyntheticCreationalContext. It then passes that context to createSynthetic(), which
 * looks up the registered function by key and applies it. The bean's identity rests on a fixed
 * identifier string, which both equals and hashCode use.
 */
package jakarta.validation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used to match injection points: the Validator interface and Object.
     */
    private final Set types;

    /**
     * Yields the provider for the factory injection point. It is called on every creation, not in
     * the constructor.
     */
    private final Supplier injectProviderSupplier;
    /**
     * Always empty, so the provider function receives no parameters.
     */
    private final Map params;

    /**
     * Class.forName(..., false, cl) loads Validator through the context class loader without
     * running its static initialisation. A checked ClassNotFoundException is rethrown unwrapped
     * through rethrow$.
     */
    public Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            this.types = Sets.of(Class.forName("jakarta.validation.Validator", false, cl), Object.class);
            this.params = Collections.emptyMap();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares beans by this string alone.
        return "lR-bp3eonyKI_Z4IkJo4BfDuBmA";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Resolves the injection point first, then calls the provider function. A failure in either
     * step stops creation before any Validator exists.
     */
    private Validator doCreate(CreationalContext arcCreationalContext) {
        try {
            Map injections = new HashMap();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                // injection of org.hibernate.validator.HibernateValidatorFactory#0
                SyntheticCreationalContextImpl.TypeAndQualifiers tm = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName(
                        "org.hibernate.validator.HibernateValidatorFactory",
                        false, cl),
                        new Annotation[] { new Named_ArcAnnotationLiteral("quarkus-hibernate-validator-factory") });
                InjectableReferenceProvider ip = (InjectableReferenceProvider) injectProviderSupplier.get();
                // The child creational context ties the injected factory reference to this bean's
                // creational context.
                CreationalContextImpl mccc = CreationalContextImpl.child(ip, arcCreationalContext);
                Object ivalue = ip.get(mccc);
                // Keyed by type plus qualifiers, so a lookup must give both the factory class and
                // the Named qualifier.
                injections.put(tm, ivalue);
            } catch (RuntimeException e) {
                // Only runtime failures from resolution are wrapped here, with the bean
                // identifier. A checked exception from Class.forName skips this catch and reaches
                // the outer one.
                throw new RuntimeException("Error injecting synthetic injection point of bean: lR-bp3eonyKI_Z4IkJo4BfDuBmA",
                        e);
            }

            io.quarkus.arc.SyntheticCreationalContext<? extends jakarta.validation.Validator> sctx = new SyntheticCreationalContextImpl(
                    arcCreationalContext,
                    this.params, injections);

            try {
                return createSynthetic(sctx);
            } catch (Exception e) {
                throw new jakarta.enterprise.inject.CreationException(
                        "Error creating synthetic bean [lR-bp3eonyKI_Z4IkJo4BfDuBmA]: " + e.toString(), e);
            }
        } catch (Throwable undeclared$) {
            // Whatever escaped the inner handlers is rethrown as is, checked or not.
            throw rethrow$(undeclared$);
        }
    }

    private Validator createSynthetic(SyntheticCreationalContext ctx) {
        Object holder = ArcRecorder.syntheticBeanProviders
                .get("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62");
        // A null holder means no function is registered under the key, and creation fails with the
        // message below.
        if (holder != null) {
            // Unchecked cast; a holder that is not a Function fails with ClassCastException, which
            // doCreate wraps.
            Function<SyntheticCreationalContext<jakarta.validation.Validator>, jakarta.validation.Validator> beanProvider = (Function<SyntheticCreationalContext<jakarta.validation.Validator>, jakarta.validation.Validator>) holder;
            return (jakarta.validation.Validator) beanProvider.apply(ctx);
        }
        throw new CreationException("Synthetic bean instance for " +
                "jakarta.validation.Validator not initialized yet: " +
                "jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62");
    }

    @Override
    public Validator create(CreationalContext arcCreationalContext) {
        // RuntimeExceptions pass through unchanged. A checked exception that escaped doCreate
        // through rethrow$ is wrapped in CreationException.
        try {
            return doCreate(arcCreationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    @Override
    public Validator get(CreationalContext arcCreationalContext) {
        // The caller's creational context is not used; a fresh one bound to this bean is given to
        // the singleton context.
        Validator instance;
        Context context = Arc.container()
                .getActiveContext(jakarta.inject.Singleton.class);
        instance = (jakarta.validation.Validator) context.get(this,
                new CreationalContextImpl(this));
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        // Both the bean class and the implementation class report the Validator interface.
        return Validator.class;
    }

    @Override
    public Class getImplementationClass() {
        return Validator.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        // Equal to any InjectableBean that reports the same identifier, whatever its class.
        return "lR-bp3eonyKI_Z4IkJo4BfDuBmA".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant that does not depend on any field.
        return 1468768572;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // erased cast lets a checked throwable leave as is. The RuntimeException return type lets
        // callers write "throw rethrow$(e)".
        throw (T) thrown;
    }

}
