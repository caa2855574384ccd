/*
 * Container descriptor for the wrapper bean: it reports its types, qualifiers, scope and
 * identifier, creates intercepted instances and destroys them. create builds a subclass instance
 * wired to the interceptor from the supplier given at construction, then marks that instance
 * constructed. get returns one lazily made client proxy, which finds this bean again through the
 * container by identifier. Equality rests only on the identifier string, and failures during
 * destroy are logged instead of thrown.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.rest.client.reactive.runtime.RestClientReactiveCDIWrapperBase;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.rest.client.inject.RestClient_ArcAnnotationLiteral;
import org.jboss.logging.Logger;

public class AIServicesRestClient$$CDIWrapper_Bean
implements InjectableBean,
Supplier {
    private final Set qualifiers;
    private final Set types;
    /**
     * Read on every creation in doCreate, so each new instance asks the supplier for its
     * interceptor.
     */
    private final Supplier interceptorProviderSupplier1;
    /**
     * Volatile, so a proxy stored by one thread is visible to threads that read the field later.
     */
    private volatile AIServicesRestClient$$CDIWrapper_ClientProxy proxy;

    public AIServicesRestClient$$CDIWrapper_Bean(Supplier interceptorProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.interceptorProviderSupplier1 = interceptorProviderSupplier1;
            // The interface is loaded by name without initialisation; a failure such as
            // ClassNotFoundException is rethrown unchecked by the catch below.
            this.types = Sets.of((Object[])new Object[]{Object.class, Class.forName("org.lansaren.d2p.ai.AIServicesRestClient", false, classLoader)});
            this.qualifiers = Sets.of((Object[])new Object[]{Any.Literal.INSTANCE, RestClient_ArcAnnotationLiteral.INSTANCE});
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private AIServicesRestClient$$CDIWrapper_ClientProxy proxy() {
        try {
            AIServicesRestClient$$CDIWrapper_ClientProxy proxy = this.proxy;
            // The proxy is made on the first call and cached; its constructor resolves this bean
            // through the container by the same identifier that getIdentifier returns.
            if (proxy == null) {
                proxy = new AIServicesRestClient$$CDIWrapper_ClientProxy("9zehLXQ0DGMys3SVcP_1IcnMrUw");
                this.proxy = proxy;
            }
            return proxy;
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No exception leaves this method: with debug logging on, the error is logged with its stack
     * trace; otherwise only the message plus the exception's toString is logged at error level.
     */
    public void destroy(AIServicesRestClient$$CDIWrapper instance, CreationalContext creationalContext) {
        try {
            this.doDestroy(instance, creationalContext);
        }
        catch (Throwable e) {
            Logger logger = UncaughtExceptions.LOGGER;
            if (logger.isDebugEnabled()) {
                logger.error((Object)"Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, org.lansaren.d2p.ai.AIServicesRestClient], qualifiers=[@Any, @RestClient], target=org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper]", e);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, org.lansaren.d2p.ai.AIServicesRestClient], qualifiers=[@Any, @RestClient], target=org.lansaren.d2p.ai.AIServicesRestClient$$CDIWrapper]");
                builder.append(": ");
                builder.append(e);
                logger.error((Object)builder.toString());
            }
        }
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        this.destroy((AIServicesRestClient$$CDIWrapper)instance, creationalContext);
    }

    private void doDestroy(AIServicesRestClient$$CDIWrapper instance, CreationalContext creationalContext) {
        // The instance may arrive as a client proxy, so it is unwrapped first and destroy is
        // called on the real wrapper; the creational context is released only after that.
        RestClientReactiveCDIWrapperBase base = (RestClientReactiveCDIWrapperBase)ClientProxy.unwrap((Object)instance);
        base.destroy();
        creationalContext.release();
    }

    @Override
    public Set getQualifiers() {
        return this.qualifiers;
    }

    public AIServicesRestClient$$CDIWrapper create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        }
        catch (Exception exception) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped in
            // CreationException, so callers only ever see unchecked types.
            if (exception instanceof RuntimeException) {
                throw exception;
            }
            throw new CreationException((Throwable)exception);
        }
    }

    private AIServicesRestClient$$CDIWrapper doCreate(CreationalContext creationalContext) {
        try {
            // The interceptor provider is fetched for each instance and handed to the subclass,
            // which builds its interceptor chain inside its constructor.
            Object interceptorProvider = this.interceptorProviderSupplier1.get();
            AIServicesRestClient$$CDIWrapper instance = new AIServicesRestClient$$CDIWrapper_Subclass(creationalContext, (InjectableInterceptor)interceptorProvider);
            ((AIServicesRestClient$$CDIWrapper_Subclass)instance).arc$markConstructed();
            return instance;
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Class getBeanClass() {
        return AIServicesRestClient$$CDIWrapper.class;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which compares only identifiers.
        return -1055594085;
    }

    @Override
    public Object get() {
        // The Supplier view returns this descriptor itself, not a bean instance.
        return this;
    }

    public AIServicesRestClient$$CDIWrapper get(CreationalContext creationalContext) {
        // Hands out the shared proxy instead of a new instance; once cached, every call returns
        // the same proxy object.
        return (AIServicesRestClient$$CDIWrapper)this.proxy();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Any injectable bean with the same identifier counts as equal, whatever its class.
            return "9zehLXQ0DGMys3SVcP_1IcnMrUw".equals(((InjectableBean)obj).getIdentifier());
        }
        return false;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "9zehLXQ0DGMys3SVcP_1IcnMrUw";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public String toString() {
        return Beans.toString((InjectableBean)this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
