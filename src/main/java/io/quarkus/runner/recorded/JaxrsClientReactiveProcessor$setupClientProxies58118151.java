/*
 * Builds the client-side message body readers and writers for JSON and registers the REST client
 * proxy creators during startup, sharing intermediate objects through the StartupContext value
 * store. deploy names the build step and hands off to deploy_0. deploy_0 creates a Serialisers
 * container and, for each of six Jackson and Vert.x JSON handlers, makes a bean factory from a
 * bean container that an earlier task stored. It stores that factory, reads it back into a
 * ResourceWriter or ResourceReader, and registers the result for a Java type. It then wraps a
 * client interface creator, puts it in a map keyed by the interface name, and passes that map to
 * the recorder together with empty failure and multipart maps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lansaren.d2p.ai.AIServicesRestClient$$QuarkusRestClientInterfaceCreator;
import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Startup task whose work happens entirely in deploy_0, which reads and writes shared values in
 * the StartupContext by string key.
 */
public class JaxrsClientReactiveProcessor$setupClientProxies58118151 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before any work, so a failure inside deploy_0 can be attributed to
        // this step.
        startupContext.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Order matters: the Serialisers stored under proxykey175 must exist before any registerWriter
     * or registerReader call reads it back, and the bean container under proxykey162 must already
     * have been put by an earlier task.
     */
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        JaxrsClientReactiveRecorder recorder = new JaxrsClientReactiveRecorder();
        Object serializers = recorder.createSerializers();
        // Published under proxykey175 so each registration below, and any later task, can fetch
        // the same Serialisers instance instead of creating its own.
        startupContext.putValue("proxykey175", serializers);
        Object beanContainer = startupContext.getValue("proxykey162");
        // Builds a factory for the writer class named by its fully qualified string, resolved
        // against the bean container; the result is cast to BeanFactory when it is handed to the
        // writer.
        Object jacksonWriterFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (BeanContainer) beanContainer);
        // Each factory is stored and then read back under the same key (proxykey178 here, then 179
        // to 183 for the others), so later tasks can reach it by that key.
        startupContext.putValue("proxykey178", jacksonWriterFactory);
        ResourceWriter jacksonWriter = new ResourceWriter();
        jacksonWriter.setBuiltin(
            true
        );
        // Enum.valueOf resolves the constant by name; a misspelled name would throw
        // IllegalArgumentException at startup.
        jacksonWriter.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jacksonWriterFactoryValue = startupContext.getValue("proxykey178");
        jacksonWriter.setFactory(
            (BeanFactory) jacksonWriterFactoryValue
        );
        jacksonWriter.setMediaTypeStrings(
            Collections.singletonList(
            "application/json"
)
        );
        // All six handlers get the same builtin flag, CLIENT constraint and priority 5000, so none
        // of them outranks another among these registrations.
        jacksonWriter.setPriority(5000);
        Object jacksonWriterSerializers = startupContext.getValue("proxykey175");
        // The catch-all writer is registered under java.lang.Object, while the two Vert.x writers
        // below are registered under JsonArray and JsonObject specifically.
        recorder.registerWriter((Serialisers) jacksonWriterSerializers, "java.lang.Object", (ResourceWriter) jacksonWriter);
        Object jsonArrayWriterContainer = startupContext.getValue("proxykey162");
        Object jsonArrayWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (BeanContainer) jsonArrayWriterContainer);
        startupContext.putValue("proxykey179", jsonArrayWriterFactory);
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setBuiltin(
            true
        );
        jsonArrayWriter.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jsonArrayWriterFactoryValue = startupContext.getValue("proxykey179");
        jsonArrayWriter.setFactory(
            (BeanFactory) jsonArrayWriterFactoryValue
        );
        jsonArrayWriter.setMediaTypeStrings(
            Collections.singletonList(
            "application/json"
)
        );
        jsonArrayWriter.setPriority(5000);
        Object jsonArrayWriterSerializers = startupContext.getValue("proxykey175");
        // Same setup as the Object writer, but the factory comes from the Vert.x JsonArray writer
        // class and the registration is keyed by io.vertx.core.json.JsonArray.
        recorder.registerWriter((Serialisers) jsonArrayWriterSerializers, "io.vertx.core.json.JsonArray", (ResourceWriter) jsonArrayWriter);
        Object jsonObjectWriterContainer = startupContext.getValue("proxykey162");
        Object jsonObjectWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (BeanContainer) jsonObjectWriterContainer);
        startupContext.putValue("proxykey180", jsonObjectWriterFactory);
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setBuiltin(
            true
        );
        jsonObjectWriter.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jsonObjectWriterFactoryValue = startupContext.getValue("proxykey180");
        jsonObjectWriter.setFactory(
            (BeanFactory) jsonObjectWriterFactoryValue
        );
        jsonObjectWriter.setMediaTypeStrings(
            Collections.singletonList(
            "application/json"
)
        );
        jsonObjectWriter.setPriority(5000);
        Object jsonObjectWriterSerializers = startupContext.getValue("proxykey175");
        // Third writer, keyed by io.vertx.core.json.JsonObject, with the same single
        // application/json media type.
        recorder.registerWriter((Serialisers) jsonObjectWriterSerializers, "io.vertx.core.json.JsonObject", (ResourceWriter) jsonObjectWriter);
        Object jacksonReaderContainer = startupContext.getValue("proxykey162");
        Object jacksonReaderFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyReader", (BeanContainer) jacksonReaderContainer);
        startupContext.putValue("proxykey181", jacksonReaderFactory);
        ResourceReader jacksonReader = new ResourceReader();
        jacksonReader.setBuiltin(
            true
        );
        jacksonReader.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jacksonReaderFactoryValue = startupContext.getValue("proxykey181");
        jacksonReader.setFactory(
            (BeanFactory) jacksonReaderFactoryValue
        );
        // Readers accept three media types, against one for writers: plain JSON, newline-delimited
        // JSON and streamed JSON. The capacity of 3 matches the three adds below.
        List readerMediaTypes = new ArrayList(
            3
        );
        readerMediaTypes.add(
            "application/json"
        );
        readerMediaTypes.add(
            "application/x-ndjson"
        );
        readerMediaTypes.add(
            "application/stream+json"
        );
        jacksonReader.setMediaTypeStrings(
            readerMediaTypes
        );
        jacksonReader.setPriority(5000);
        Object jacksonReaderSerializers = startupContext.getValue("proxykey175");
        // Reader registration mirrors the writers: Jackson for java.lang.Object first, then the
        // Vert.x JsonArray and JsonObject readers.
        recorder.registerReader((Serialisers) jacksonReaderSerializers, "java.lang.Object", (ResourceReader) jacksonReader);
        Object jsonArrayReaderContainer = startupContext.getValue("proxykey162");
        Object jsonArrayReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (BeanContainer) jsonArrayReaderContainer);
        startupContext.putValue("proxykey182", jsonArrayReaderFactory);
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setBuiltin(
            true
        );
        jsonArrayReader.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jsonArrayReaderFactoryValue = startupContext.getValue("proxykey182");
        jsonArrayReader.setFactory(
            (BeanFactory) jsonArrayReaderFactoryValue
        );
        // The same list object is handed to all three readers rather than a separate list each.
        jsonArrayReader.setMediaTypeStrings(
            readerMediaTypes
        );
        jsonArrayReader.setPriority(5000);
        Object jsonArrayReaderSerializers = startupContext.getValue("proxykey175");
        recorder.registerReader((Serialisers) jsonArrayReaderSerializers, "io.vertx.core.json.JsonArray", (ResourceReader) jsonArrayReader);
        Object jsonObjectReaderContainer = startupContext.getValue("proxykey162");
        Object jsonObjectReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (BeanContainer) jsonObjectReaderContainer);
        startupContext.putValue("proxykey183", jsonObjectReaderFactory);
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setBuiltin(
            true
        );
        jsonObjectReader.setConstraint(
            RuntimeType.valueOf("CLIENT")
        );
        Object jsonObjectReaderFactoryValue = startupContext.getValue("proxykey183");
        jsonObjectReader.setFactory(
            (BeanFactory) jsonObjectReaderFactoryValue
        );
        jsonObjectReader.setMediaTypeStrings(
            readerMediaTypes
        );
        jsonObjectReader.setPriority(5000);
        Object jsonObjectReaderSerializers = startupContext.getValue("proxykey175");
        recorder.registerReader((Serialisers) jsonObjectReaderSerializers, "io.vertx.core.json.JsonObject", (ResourceReader) jsonObjectReader);
        // The creator is wrapped in a RuntimeValue and stored under proxykey222 before it goes
        // into the implementations map, so other tasks can look it up by that key.
        AIServicesRestClient$$QuarkusRestClientInterfaceCreator creator = new AIServicesRestClient$$QuarkusRestClientInterfaceCreator();
        RuntimeValue creatorValue = new RuntimeValue(creator);
        startupContext.putValue("proxykey222", creatorValue);
        Map clientImplementations = new HashMap();
        Object storedCreator = startupContext.getValue("proxykey222");
        // The map key is the fully qualified name of the client interface, and the value is the
        // RuntimeValue read back from proxykey222.
        clientImplementations.put("org.lansaren.d2p.ai.AIServicesRestClient", storedCreator);
        // No failures are recorded, so the recorder receives an empty map.
        Map failures = new HashMap();
        recorder.setupClientProxies(clientImplementations, failures);
        // No multipart response classes are registered, so an empty map is passed.
        Map multipartResponsesData = new HashMap();
        recorder.setMultipartResponsesData(multipartResponsesData);
    }

    /**
     * Returns a new zero-length array, which deploy passes to deploy_0 as its proxies argument.
     */
    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
