/*
 * Builds and describes the request-scoped PageMCIDContentProvider for the ArC container. The
 * constructor stores one supplier per constructor parameter: the protocol builder directly, and
 * the mode and max-pages values wrapped in injection-point metadata, so the config source sees
 * each @ConfigProperty key, its default and the parameter position. doCreate resolves the three
 * values in parameter order and calls the injecting constructor. get(CreationalContext) hands out
 * a lazily built client proxy instead of an instance, and identity rests on the identifier string.
 */
package org.lansaren.d2p.contentextraction;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;
import org.lansaren.d2p.protocol.D2PFixerProtocolBuilder;

/**
 * Auto-generated ArC bean descriptor for {@link PageMCIDContentProvider}.
 * WARNING: This file is generated during the build.
 * Do not modify.
 */
public class PageMCIDContentProvider_Bean implements InjectableBean, Supplier {
    /**
     * Held in constructor-parameter order (protocol builder, mode string, max-pages int), and
     * doCreate reads them in that same order.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    /**
     * Bean types reported to the container: the provider class and Object.
     */
    private final Set types;

    private volatile PageMCIDContentProvider_ClientProxy proxy;

    /**
     * Reads the volatile field once into a local, so the null check and the returned value refer
     * to the same proxy.
     */
    private PageMCIDContentProvider_ClientProxy proxy() {
        PageMCIDContentProvider_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PageMCIDContentProvider_ClientProxy(getIdentifier());
            this.proxy = proxy;
            }
        return proxy;
    }

    /**
     * Any failure here, including ClassNotFoundException from Class.forName, leaves through
     * rethrow unchanged.
     */
    public PageMCIDContentProvider_Bean(Supplier protocolSupplier, Supplier parallelModeSupplier, Supplier maxPagesSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = protocolSupplier;

            // Qualifier and annotation sets both carry the key and its default, so an unset
            // property resolves to "disabled".
            Set qualifiers1 = new HashSet();
            Set annotations1 = new HashSet();
            annotations1.add(new ConfigProperty_ArcAnnotationLiteral("d2p.parallel-extraction.mode","disabled"));
            qualifiers1.add(new ConfigProperty_ArcAnnotationLiteral("d2p.parallel-extraction.mode","disabled"));

            Constructor constructor = Reflections.findConstructor(
                PageMCIDContentProvider.class,
                D2PFixerProtocolBuilder.class,
                String.class,
                Integer.TYPE
            );
            // Position 1 is the String mode, the second constructor parameter after the protocol
            // builder. The member and type let the config source know which parameter it fills.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(
                this,
                parallelModeSupplier,
                (Type) String.class,
                qualifiers1,
                annotations1,
                (Member) constructor,
                1,
                false
                );
            // FixedValueSupplier returns the same injection-point provider on every get() in
            // doCreate.
            this.injectProviderSupplier2 = new FixedValueSupplier(injectionPointProvider);

            Set qualifiers2 = new HashSet();
            Set annotations2 = new HashSet();
            annotations2.add(new ConfigProperty_ArcAnnotationLiteral("d2p.parallel-extraction.max-pages","2000"));
            qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("d2p.parallel-extraction.max-pages","2000"));

            Constructor constructor2 = Reflections.findConstructor(
                PageMCIDContentProvider.class,
                D2PFixerProtocolBuilder.class,
                String.class,
                Integer.TYPE
            );
            // Position 2 is the int max-pages parameter, so its type is the primitive Integer.TYPE
            // to match the constructor signature.
            CurrentInjectionPointProvider injectionPointProvider2 = new CurrentInjectionPointProvider(
                this,
                maxPagesSupplier,
                (Type) Integer.TYPE,
                qualifiers2,
                annotations2,
                (Member) constructor2,
                2,
                false
                );
            this.injectProviderSupplier3 = new FixedValueSupplier(injectionPointProvider2);
            // Passing false to Class.forName loads the class without running its static
            // initialisers.
            types = Sets.of(new Object[] {
                    Class.forName("org.lansaren.d2p.contentextraction.PageMCIDContentProvider", false, classLoader),
                    Object.class
                });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "2pV47F-sK17jeIA72Me6iE3elfE";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Each value is resolved through a child of the given creational context, so dependent objects
     * made for this instance are tied to it.
     */
    private PageMCIDContentProvider doCreate(CreationalContext creationalContext) {
        Object protocolProvider = this.injectProviderSupplier1.get();
        Object protocol = ((InjectableReferenceProvider) protocolProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) protocolProvider, creationalContext));
        Object modeProvider = this.injectProviderSupplier2.get();
        Object mode = ((InjectableReferenceProvider) modeProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) modeProvider, creationalContext));
        Object maxPagesProvider = this.injectProviderSupplier3.get();
        Object maxPages = ((InjectableReferenceProvider<Integer>) maxPagesProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) maxPagesProvider, creationalContext));
        // A null max-pages value becomes 0 before unboxing. With 0, preExtractAllPages skips
        // pre-extraction for any document of one page or more (for example, 1 > 0), so such
        // documents use lazy extraction.
        if (maxPages == null) maxPages = 0;

        return new PageMCIDContentProvider(
            ((D2PFixerProtocolBuilder) protocol),
            ((String) mode),
            (Integer) maxPages
            );
    }

    /**
     * Runtime exceptions pass through as they are, and checked ones are wrapped in
     * CreationException.
     */
    @Override
    public PageMCIDContentProvider create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    @Override
    public PageMCIDContentProvider get(CreationalContext creationalContext) {
        // Delegate to the proxy to ensure we always return the proxy instance
        return (PageMCIDContentProvider) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return PageMCIDContentProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any two InjectableBean objects with the same
     * identifier compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof InjectableBean)) return false;
        InjectableBean that = (InjectableBean) other;
        return getIdentifier().equals(that.getIdentifier());
    }

    /**
     * A fixed hash shared by all instances keeps hashCode consistent with the identifier-based
     * equals.
     */
    @Override
    public int hashCode() {
        return 1739202829;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable, checked or not, is thrown as it is.
        // The return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
