/*
 * Tells the container how to build the cache key generator used by the caption cache. It has no
 * dependencies and is never suppressed. Lookups receive a shared client proxy, not the instance.
 * The proxy reaches the single application-scoped instance through its context, which calls create
 * when it first needs one.
 */
package org.lansaren.d2p.ai;

public class ImageCacheKeyGenerator_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier
{

    private final java.util.Set types;

    /**
     * Volatile so the lazily built proxy is seen fully constructed by other threads.
     */
    private volatile org.lansaren.d2p.ai.ImageCacheKeyGenerator_ClientProxy proxy;

    /**
     * The proxy is built on first request and reused; it carries only the bean identifier.
     */
    private org.lansaren.d2p.ai.ImageCacheKeyGenerator_ClientProxy proxy()
    {
        org.lansaren.d2p.ai.ImageCacheKeyGenerator_ClientProxy r = proxy;
        if (r == null)
        {
            r = new org.lansaren.d2p.ai.ImageCacheKeyGenerator_ClientProxy("G0rA2At-TBTVALe_6Z6hIYUZEsQ");
            proxy = r;
        }
        return r;
    }

    public ImageCacheKeyGenerator_Bean()
    {
        try
        {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The types include CacheKeyGenerator, so a lookup by the cache library's interface
            // can resolve to this bean.
            types = io.quarkus.arc.impl.Sets.of(java.lang.Class.forName("org.lansaren.d2p.ai.ImageCacheKeyGenerator", false, cl), java.lang.Object.class, java.lang.Class.forName("io.quarkus.cache.CacheKeyGenerator", false, cl));
        }
        catch (java.lang.Throwable e)
        {
            throw rethrow(e);
        }
    }

    @Override
    public java.lang.String getIdentifier()
    {
        return "G0rA2At-TBTVALe_6Z6hIYUZEsQ";
    }

    @Override
    public Object get()
    {
        return this;
    }

    @Override
    public java.lang.Class getScope()
    {
        // Application scope is why get hands out a proxy instead of calling create.
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public java.util.Set getTypes()
    {
        return types;
    }

    @Override
    public java.lang.Class getBeanClass()
    {
        return org.lansaren.d2p.ai.ImageCacheKeyGenerator.class;
    }

    @Override
    public boolean isSuppressed()
    {
        // The key generator is always available, unlike the AI captioner it serves.
        return false;
    }

    private org.lansaren.d2p.ai.ImageCacheKeyGenerator doCreate(jakarta.enterprise.context.spi.CreationalContext creationalContext)
    {
        // Plain construction with no injected dependencies, so the creational context is unused.
        return new org.lansaren.d2p.ai.ImageCacheKeyGenerator();
    }

    @Override
    public org.lansaren.d2p.ai.ImageCacheKeyGenerator create(jakarta.enterprise.context.spi.CreationalContext creationalContext)
    {
        try
        {
            return doCreate(creationalContext);
        }
        catch (java.lang.RuntimeException e)
        {
            // Runtime exceptions are rethrown as they are; only checked ones become
            // CreationException.
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new jakarta.enterprise.inject.CreationException(e);
        }

    }

    @Override
    public org.lansaren.d2p.ai.ImageCacheKeyGenerator get(jakarta.enterprise.context.spi.CreationalContext creationalContext)
    {
        // The real generator is created later by the context, when a proxy method first needs it.
        return (org.lansaren.d2p.ai.ImageCacheKeyGenerator) proxy();
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (this != obj)
        {
            if (obj == null)
                return false;
            if (!(obj instanceof io.quarkus.arc.InjectableBean))
                return false;
            else
            {
                // Beans are equal when their identifiers match, regardless of class.
                return "G0rA2At-TBTVALe_6Z6hIYUZEsQ".equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
            }
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // A fixed hash independent of state; equal instances of this class therefore always agree.
        return -598889533;
    }

    @Override
    public java.lang.String toString()
    {
        return io.quarkus.arc.impl.Beans.toString(this);
    }

    /**
     * The erased generic cast throws checked exceptions without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
    {
        throw (T) x;
    }
}
