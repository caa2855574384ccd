/*
 * HTTP implementation of the client interface on the JAX-RS client: each method sends a POST to
 * its own sub-path of /api/D2PAIService and reads the JSON reply. The constructor appends the base
 * path and registers the MicroProfile request filter once on the result. From that filtered target
 * it builds one target per method, each with an observability handler labelled by its full path.
 * Method objects looked up once in the static block go on each request as a property, and close
 * runs the registered closing tasks before closing the underlying client.
 */
package org.lansaren.d2p.ai;

import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.jaxrs.client.reactive.runtime.RestClientBase;
import io.quarkus.rest.client.reactive.runtime.MicroProfileRestClientRequestFilter;
import io.quarkus.rest.client.reactive.runtime.NoOpHeaderFiller;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.Invocation;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.MediaType;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.lansaren.d2p.ai.model.CaptionResponse;
import org.lansaren.d2p.ai.model.LanguageIdentification;
import org.lansaren.d2p.ai.model.LanguageIdentificationRequest;
import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;
import org.jboss.resteasy.reactive.client.handlers.ClientObservabilityHandler;
import org.jboss.resteasy.reactive.client.impl.RestClientClosingTask;
import org.jboss.resteasy.reactive.client.impl.WebTargetImpl;
import org.jboss.resteasy.reactive.client.spi.ClientRestHandler;

public class AIServicesRestClient$$QuarkusRestClientInterface
extends RestClientBase
implements Closeable,
AIServicesRestClient {
    /**
     * The input target with /api/D2PAIService appended; close uses it to run closing tasks and
     * reach the client to close.
     */
    final WebTargetImpl baseTarget;
    final WebTargetImpl inputTarget;
    /**
     * Target for generateCaption: base path plus /captions, with the request filter applied.
     */
    final WebTargetImpl target1;
    /**
     * Interface methods are looked up once by the static block and attached to every request of
     * the matching method.
     */
    private static final Method javaMethod1;
    private static final Method javaMethod2;
    final WebTargetImpl target2;

    @Override
    public List identifyLanguage(LanguageIdentificationRequest value) {
        try {
            WebTarget target = this.target2;
            // The request properties pass the invoked interface method, the NoOp header filler and
            // the argument list to the filters and handlers that see the request.
            Invocation.Builder request = target.request(new String[]{"application/json"}).property("org.eclipse.microprofile.rest.client.invokedMethod", (Object)javaMethod2).property("io.quarkus.rest.client.reactive.HeaderFiller", (Object)NoOpHeaderFiller.INSTANCE).property("io.quarkus.rest.client.invokedMethodParameters", (Object)Arrays.asList(value));
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // The generic type List<LanguageIdentification> is built at run time, with the element
            // class loaded by name, so the reply body is read into a list of that class.
            Type[] arrtype = new Type[1];
            arrtype[0] = Class.forName("org.lansaren.d2p.ai.model.LanguageIdentification", false, tccl);
            ParameterizedTypeImpl p1 = new ParameterizedTypeImpl(List.class, arrtype, (Type)null);
            GenericType<List<LanguageIdentification>> genericType = new GenericType<List<LanguageIdentification>>(p1);
            try {
                // The default content type is set to JSON just before sending, on this request
                // only.
                request.property("io.quarkus.rest.client.defaultContentType", "application/json");
                return request.method("POST", Entity.entity(value, (MediaType)MediaType.valueOf("application/json")), genericType);
            }
            catch (ProcessingException e) {
                // A ProcessingException with an unchecked cause is unwrapped, so callers see the
                // original exception; any other is rethrown as is.
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) {
                    throw t;
                }
                throw e;
            }
        }
        catch (Throwable undeclared$) {
            // Checked exceptions, such as ClassNotFoundException from the type lookup, leave
            // through rethrow$ without being declared.
            throw rethrow$(undeclared$);
        }
    }

    public AIServicesRestClient$$QuarkusRestClientInterface(WebTarget ignoredTarget, List ignoredProviderInstances) {
        // Both arguments are used despite their names: the provider list goes to the superclass
        // and the target becomes the input target.
        super(ignoredProviderInstances);
        WebTargetImpl webTargetImpl = (WebTargetImpl)ignoredTarget;
        this.inputTarget = webTargetImpl;
        this.baseTarget = this.baseTargetProducer(this.inputTarget);
        // The filter is registered once, and both method targets derive from the filtered result,
        // so every request passes through it.
        WebTargetImpl webTargetImpl2 = (WebTargetImpl)this.baseTarget.register(new MicroProfileRestClientRequestFilter(null));
        this.target1 = this.targetOfMethod1(webTargetImpl2);
        // Each method target gets its own handler, labelled with its full path, before any request
        // is sent.
        this.target1.setPreClientSendHandler((ClientRestHandler)new ClientObservabilityHandler("/api/D2PAIService/captions"));
        this.target2 = this.targetOfMethod2(webTargetImpl2);
        this.target2.setPreClientSendHandler((ClientRestHandler)new ClientObservabilityHandler("/api/D2PAIService/languages"));
    }

    private WebTargetImpl baseTargetProducer(WebTargetImpl ignoredTarget) {
        return ignoredTarget.path("/api/D2PAIService");
    }

    private WebTargetImpl targetOfMethod1(WebTarget ignoredTarget) {
        return (WebTargetImpl)ignoredTarget.path("/captions");
    }

    private WebTargetImpl targetOfMethod2(WebTarget ignoredTarget) {
        return (WebTargetImpl)ignoredTarget.path("/languages");
    }

    public void close() {
        try {
            WebTargetImpl webTargetImpl = this.baseTarget;
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Class class1 = Class.forName("org.lansaren.d2p.ai.AIServicesRestClient", false, tccl);
            // Closing tasks registered for the interface run with the interface class and base
            // target before the client itself is closed.
            RestClientClosingTask.Context context = new RestClientClosingTask.Context(class1, webTargetImpl);
            RestClientClosingTask.invokeAll(context);
            webTargetImpl.getRestClient().close();
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public CaptionResponse generateCaption(ClientMultipartForm value) {
        try {
            WebTarget target = this.target1;
            Invocation.Builder builder = target.request(new String[]{"application/json"}).property("org.eclipse.microprofile.rest.client.invokedMethod", (Object)javaMethod1).property("io.quarkus.rest.client.reactive.HeaderFiller", (Object)NoOpHeaderFiller.INSTANCE).property("io.quarkus.rest.client.invokedMethodParameters", (Object)Arrays.asList(value));
            try {
                // The form is sent as multipart/form-data and the reply read into CaptionResponse,
                // loaded by name through the context class loader.
                return (CaptionResponse)builder.method("POST", Entity.entity(value, (MediaType)MediaType.valueOf("multipart/form-data")), (Class)Class.forName("org.lansaren.d2p.ai.model.CaptionResponse", false, Thread.currentThread().getContextClassLoader()));
            }
            catch (ProcessingException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) {
                    throw t;
                }
                throw e;
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static {
        // Both methods are found by name and exact parameter type; if either lookup fails, the
        // exception escapes the static block and class initialisation fails.
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Class class1 = Class.forName("org.lansaren.d2p.ai.AIServicesRestClient", false, tccl);
            Class[] arrclass = new Class[1];
            arrclass[0] = Class.forName("org.jboss.resteasy.reactive.client.api.ClientMultipartForm", false, tccl);
            javaMethod1 = class1.getMethod("generateCaption", arrclass);
            Class[] arrclass2 = new Class[1];
            arrclass2[0] = Class.forName("org.lansaren.d2p.ai.model.LanguageIdentificationRequest", false, tccl);
            javaMethod2 = class1.getMethod("identifyLanguage", arrclass2);
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so a checked throwable leaves the caller unchanged while
        // the compiler sees only RuntimeException.
        throw (T) thrown;
    }
}
