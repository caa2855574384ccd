/*
 * Describes to the container how to build and scope the one Main instance. The constructor records
 * the types the bean can be looked up by, and create builds a new Main with no dependencies. get
 * hands out whatever instance the active Singleton context holds, so every caller shares one
 * object. equals rests on the fixed identifier string rather than on fields.
 */
package org.lansaren.d2p;

public class Main_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {

    private final java.util.Set types;

    public Main_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loads Main through the thread's context class loader with initialization off, so its
            // static initializers do not run here. Any failure, checked or not, leaves through
            // rethrow unchanged.
            types = io.quarkus.arc.impl.Sets.of(java.lang.Object.class, java.lang.Class.forName(
                    "org.lansaren.d2p.Main", false, cl));
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return "GP3wrKFj-fBbct0f8yjoW5tJOBk";
    }

    @Override
    public Object get() {
        // As a Supplier the bean object supplies itself, so it can stand wherever a provider
        // supplier is expected.
        return this;
    }

    @Override
    public java.lang.Class getScope() {
        return jakarta.inject.Singleton.class;
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return org.lansaren.d2p.Main.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    private Main doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        return new org.lansaren.d2p.Main();
    }

    @Override
    public org.lansaren.d2p.Main create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // Runtime exceptions pass through as they are; only checked ones are wrapped in
            // CreationException.
            return doCreate(creationalContext);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new jakarta.enterprise.inject.CreationException(e);
        }

    }

    @Override
    public org.lansaren.d2p.Main get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        jakarta.enterprise.context.spi.CreationalContext impl = new io.quarkus.arc.impl.CreationalContextImpl(this);
        // No client proxy sits in between: the Singleton context returns its stored Main and calls
        // create with the fresh creational context only when it holds none yet.
        return (org.lansaren.d2p.Main) container.getActiveContext(jakarta.inject.Singleton.class).get(this, impl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null)
                return false;
            if (!(obj instanceof io.quarkus.arc.InjectableBean))
                return false;
            else {
                // Two beans count as equal when they report the same identifier, whatever their
                // class.
                return "GP3wrKFj-fBbct0f8yjoW5tJOBk".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 355116596;
    }

    @Override
    public java.lang.String toString() {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    /**
     * The cast to T is erased at run time, so a checked Throwable is thrown without wrapping; the
     * return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
