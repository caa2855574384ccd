/*
 * Builds the REST client's JSON serialisation registry at startup and registers the client proxy
 * for AIServicesRestClient. deploy_0 creates a Serialisers object under proxykey142. It then
 * builds three writers and then three readers, one of each for Object, Vert.x JsonArray and Vert.x
 * JsonObject. Each gets a bean factory from the container under proxykey130, stored under its own
 * key and read straight back, so each put must come before its get. Finally it maps the client
 * interface name to its creator and hands that map to setupClientProxies.
 */
package io.quarkus.runner.recorded;

/**
 * Startup task recorded by the JaxrsClientReactiveProcessor.setupClientProxies build step.
 */
public class JaxrsClientReactiveProcessor$setupClientProxies1583641188 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, java.lang.Object[] args) {
        io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder recorder = new io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder();
        java.lang.Object serializers = recorder.createSerializers();
        // Stored before anything else because every registerWriter and registerReader call below
        // fetches this same object back from proxykey142.
        startupContext.putValue("proxykey142",serializers);
        // The value under proxykey130 must be a BeanContainer or the cast throws
        // ClassCastException; the same container builds all six factories.
        java.lang.Object jsonWriterFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey144",jsonWriterFactory);
        org.jboss.resteasy.reactive.common.model.ResourceWriter jsonWriter = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
        jsonWriter.setMediaTypeStrings(java.util.Collections.singletonList("application/json"));
        // Reads back the factory just stored under proxykey144, cast to BeanFactory, rather than
        // using jsonWriterFactory directly; both refer to the same object.
        jsonWriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey144"));
        jsonWriter.setBuiltin(true);
        // valueOf("CLIENT") resolves to RuntimeType.CLIENT and marks this writer as a client-side
        // provider; a name that is not an enum constant would throw IllegalArgumentException.
        jsonWriter.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        // All six providers in this task use priority 5000 and builtin true.
        jsonWriter.setPriority(5000);
        // Registered under java.lang.Object, the broadest of the three type names used here.
        recorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "java.lang.Object", jsonWriter);
        java.lang.Object jsonArrayWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey145",jsonArrayWriterFactory);
        org.jboss.resteasy.reactive.common.model.ResourceWriter jsonArrayWriter = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
        jsonArrayWriter.setMediaTypeStrings(java.util.Collections.singletonList("application/json"));
        jsonArrayWriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey145"));
        jsonArrayWriter.setBuiltin(true);
        jsonArrayWriter.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        jsonArrayWriter.setPriority(5000);
        // Same setup as the Object writer, but the factory comes from proxykey145 and registration
        // is under the JsonArray type name.
        recorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "io.vertx.core.json.JsonArray", jsonArrayWriter);
        java.lang.Object jsonObjectWriterFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey146",jsonObjectWriterFactory);
        org.jboss.resteasy.reactive.common.model.ResourceWriter jsonObjectWriter = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
        jsonObjectWriter.setMediaTypeStrings(java.util.Collections.singletonList("application/json"));
        jsonObjectWriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey146"));
        jsonObjectWriter.setBuiltin(true);
        jsonObjectWriter.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        jsonObjectWriter.setPriority(5000);
        // Same pattern again, with the factory under proxykey146, registered for JsonObject.
        recorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "io.vertx.core.json.JsonObject", jsonObjectWriter);
        java.lang.Object jsonReaderFactory = recorder.factory("io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey147",jsonReaderFactory);
        org.jboss.resteasy.reactive.common.model.ResourceReader jsonReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        // Capacity 3 matches the three media types added next; this one list instance is passed to
        // all three readers below.
        java.util.List readerMediaTypes = new java.util.ArrayList(3);
        readerMediaTypes.add("application/json");
        // Readers are registered for newline-delimited and stream JSON as well as plain JSON,
        // while the writers above list only application/json.
        readerMediaTypes.add("application/x-ndjson");
        readerMediaTypes.add("application/stream+json");
        jsonReader.setMediaTypeStrings(readerMediaTypes);
        jsonReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey147"));
        jsonReader.setBuiltin(true);
        jsonReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        jsonReader.setPriority(5000);
        // Registered under java.lang.Object like the matching writer; the JsonArray and JsonObject
        // readers that follow use factories under proxykey148 and proxykey149.
        recorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "java.lang.Object", jsonReader);
        java.lang.Object jsonArrayReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey148",jsonArrayReaderFactory);
        org.jboss.resteasy.reactive.common.model.ResourceReader jsonArrayReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        jsonArrayReader.setMediaTypeStrings(readerMediaTypes);
        jsonArrayReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey148"));
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        jsonArrayReader.setPriority(5000);
        recorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "io.vertx.core.json.JsonArray", jsonArrayReader);
        java.lang.Object jsonObjectReaderFactory = recorder.factory("io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130"));
        startupContext.putValue("proxykey149",jsonObjectReaderFactory);
        org.jboss.resteasy.reactive.common.model.ResourceReader jsonObjectReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        jsonObjectReader.setMediaTypeStrings(readerMediaTypes);
        jsonObjectReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)startupContext.getValue("proxykey149"));
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        jsonObjectReader.setPriority(5000);
        recorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)startupContext.getValue("proxykey142"), "io.vertx.core.json.JsonObject", jsonObjectReader);
        org.lansaren.d2p.ai.AIServicesRestClient$$QuarkusRestClientInterfaceCreator aiServicesRestClientQuarkusRestClientInterfaceCreator = new org.lansaren.d2p.ai.AIServicesRestClient$$QuarkusRestClientInterfaceCreator();
        // The creator is wrapped in a RuntimeValue and stored under proxykey188, then read back as
        // the map value keyed by the client interface's fully qualified name.
        io.quarkus.runtime.RuntimeValue creatorValue = new io.quarkus.runtime.RuntimeValue(aiServicesRestClientQuarkusRestClientInterfaceCreator);
        startupContext.putValue("proxykey188",creatorValue);
        java.util.Map hashMap = new java.util.HashMap();
        hashMap.put("org.lansaren.d2p.ai.AIServicesRestClient",startupContext.getValue("proxykey188"));
        // The second map is empty, as is the multipart map on the next line, so this task passes
        // no extra entries to setupClientProxies or setMultipartResponsesData.
        recorder.setupClientProxies(hashMap, new java.util.HashMap());
        recorder.setMultipartResponsesData(new java.util.HashMap());
    }
    /**
     * Returns a fresh zero-length array; deploy_0 receives it as args but never reads it.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
