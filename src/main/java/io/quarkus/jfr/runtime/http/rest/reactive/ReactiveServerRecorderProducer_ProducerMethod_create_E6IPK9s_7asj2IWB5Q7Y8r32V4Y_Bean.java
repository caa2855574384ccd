/*
 * Describes the request scoped ReactiveServerRecorder that results from calling create on a
 * ReactiveServerRecorderProducer with an IdProducer and an HttpServerRequest. get returns one
 * lazily built client proxy instead of an instance. When the proxy is used, the request context
 * supplies the current request's recorder and, under CDI, calls create if it has none. create
 * obtains the producer from the declaring provider under its own creational context. It resolves
 * both arguments in child contexts of the caller's context, invokes the producer method, and then
 * destroys the producer. A null result is rejected with IllegalProductException.
 */
package io.quarkus.jfr.runtime.http.rest.reactive;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.jfr.runtime.IdProducer;
import io.vertx.core.http.HttpServerRequest;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.util.Set;
import java.util.function.Supplier;

public class ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Volatile, so a proxy written by one thread is visible to others. If two threads race, each
     * may build a proxy, but both are bound to the same bean identifier.
     */
    private volatile ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy proxy;
    /**
     * Supplies the bean that owns the producer method. It is read in doCreate and
     * getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Supplies the provider for the IdProducer argument.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Supplies the provider for the HttpServerRequest argument.
     */
    private final Supplier injectProviderSupplier2;

    // Lazily creates the client proxy handed out for this request scoped bean.
    private ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy proxy() {
        ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The proxy receives this bean's identifier so that it can find the bean again in the
            // container.
            proxy = new ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_ClientProxy("ETxbR0bRvfUFTKwgZBnVA9fQ27g");
            this.proxy = proxy;
        }

        return proxy;
    }

    public ReactiveServerRecorderProducer_ProducerMethod_create_E6IPK9s_7asj2IWB5Q7Y8r32V4Y_Bean(Supplier declaringProviderSupplier, Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Sets.of((Object[])(new Object[] {
                    Class.forName("io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerRecorder", false, contextClassLoader),
                    Object.class }));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getIdentifier() {
        return "ETxbR0bRvfUFTKwgZBnVA9fQ27g";
    }

    public Object get() {
        return this;
    }

    private ReactiveServerRecorder doCreate(CreationalContext context) {
        try {
            // The producer instance gets its own context, not a child of the caller's, so it can
            // be destroyed right after the call without touching the recorder's dependents.
            CreationalContextImpl declaringContext = new CreationalContextImpl(this);
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider)this.declaringProviderSupplier.get();
            ReactiveServerRecorderProducer producer = (ReactiveServerRecorderProducer)declaringProvider.get(declaringContext);
            InjectableReferenceProvider idProducerProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            // The IdProducer and request objects are created under child contexts of the
            // recorder's context, so their dependents live and die with the recorder.
            CreationalContextImpl idProducerContext = CreationalContextImpl.child(idProducerProvider, context);
            Object idProducer = idProducerProvider.get(idProducerContext);
            InjectableReferenceProvider requestProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
            CreationalContextImpl requestContext = CreationalContextImpl.child(requestProvider, context);
            Object request = requestProvider.get(requestContext);
            ReactiveServerRecorder recorder = producer.create((IdProducer)idProducer, (HttpServerRequest)request);
            // On success, the producer instance is destroyed before returning because it is needed
            // only for this one call. A null result is refused, since a normal scoped proxy needs
            // a real instance to forward to.
            if (recorder != null) {
                ((InjectableBean)declaringProvider).destroy(producer, declaringContext);
                return recorder;
            } else {
                throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.jfr.runtime.http.rest.reactive.ReactiveServerRecorderProducer.create()");
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged here, and the wrapping of checked exceptions
            // happens in create.
            throw sneakyThrow(thrown);
        }
    }

    public ReactiveServerRecorder create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (Throwable)e;
                } else {
                    throw (Throwable)(new CreationException(e));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReactiveServerRecorder get(CreationalContext context) {
        // Callers receive the shared proxy. The recorder itself is created per request, on first
        // use through the proxy.
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean)this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ReactiveServerRecorderProducer.class;
    }

    public Class getImplementationClass() {
        return ReactiveServerRecorder.class;
    }

    /**
     * Marks this bean as coming from a producer method rather than a class, and getDeclaringBean
     * points back to the owner.
     */
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "ETxbR0bRvfUFTKwgZBnVA9fQ27g".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        return 1995199872;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
