/*
 * Builds the server-side serializer registry and fills it with built-in message body writers and
 * readers. deploy_0 creates the registry and stores it under "proxykey176". For each entry it then
 * gets a BeanFactory from the bean container under "proxykey162", stores the factory under its own
 * key, reads it back, configures a ResourceWriter or ResourceReader, and registers that entry
 * against a Java type name. The last text/plain reader is only partly built in deploy_0. deploy_1
 * finishes it, receiving the reader and the recorder through the two-slot array, so deploy_1 must
 * follow deploy_0 with the same array and context. The setup-deployment task later reads the
 * registry from "proxykey176".
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // One array is created and passed to both stages. Giving deploy_1 a fresh array would
        // leave slot 0 null, and deploy_1 would throw a NullPointerException at its first setter
        // call.
        Object[] objects = $quarkus$createArray();
        deploy_0(context, objects);
        deploy_1(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // One recorder instance serves every factory and registration call in deploy_0 and is
        // passed to deploy_1 through objects[1].
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();

        // The registry is stored before any entry is built because every registration reads it
        // back from "proxykey176" instead of using this local variable.
        Object serverSerialisers = (Object) resteasyReactiveRecorder.createServerSerialisers();
        context.putValue("proxykey176", serverSerialisers);
        // "proxykey162" holds the BeanContainer. This task only reads it, so another task must
        // have stored it before this one runs.
        Object beanContainer = (Object) context.getValue("proxykey162");
        // The factory is requested by a fully qualified class name string, not by a class literal,
        // so the string must match the class name exactly.
        BeanFactory beanFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter", (BeanContainer) beanContainer);

        // Each entry gets its own key, from proxykey185 up to proxykey220, and each block reads
        // its key back right after storing it.
        context.putValue("proxykey185", beanFactory);
        ResourceWriter resourceWriter = new ResourceWriter();
        // Every entry in this task, readers and writers alike, is marked built-in.
        resourceWriter.setBuiltin(true);
        // RuntimeType.valueOf takes the enum constant's name; a misspelled name would throw an
        // IllegalArgumentException during startup.
        RuntimeType runtimeType = RuntimeType.valueOf("SERVER");

        // The SERVER constraint is set on the Buffer, AsyncFile, JSON and Path-reader entries, and
        // on the text/plain reader in deploy_1. The other entries skip it.
        resourceWriter.setConstraint(runtimeType);
        {
            // The factory is read back from the context instead of reusing the local beanFactory;
            // it is the same value stored two lines above.
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey185");
            resourceWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("*/*");

            resourceWriter.setMediaTypeStrings(mediaTypes);
            // Every reader and writer in this task uses priority 5000, so no entry outranks
            // another on priority alone.
            resourceWriter.setPriority(5000);
            // The registry is fetched again from "proxykey176" in every block, always by key, and
            // cast to Serialisers at the register call.
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // The target type is given as a class name string for the Vert.x core Buffer. The next
            // block repeats the same steps for the Mutiny Buffer type.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.core.buffer.Buffer", resourceWriter);
        }

        {
            Object mutinyBufferContainer = (Object) context.getValue("proxykey162");
            // The Mutiny Buffer writer follows the same steps as the block above, with its own
            // factory key, "proxykey186".
            BeanFactory mutinyBufferFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter", (BeanContainer) mutinyBufferContainer);
            context.putValue("proxykey186", mutinyBufferFactory);
            ResourceWriter mutinyBufferWriter = new ResourceWriter();
            mutinyBufferWriter.setBuiltin(true);
            // Each block creates its own RuntimeType value, but valueOf("SERVER") resolves to the
            // same enum constant every time.
            RuntimeType mutinyBufferConstraint = RuntimeType.valueOf("SERVER");
            mutinyBufferWriter.setConstraint(mutinyBufferConstraint);
            {
                BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey186");
                mutinyBufferWriter.setFactory(factoryValue);
                List mediaTypes = Collections.singletonList("*/*");
                mutinyBufferWriter.setMediaTypeStrings(mediaTypes);
                mutinyBufferWriter.setPriority(5000);
                Object serialisersValue = (Object) context.getValue("proxykey176");
                // Same settings as the core Buffer writer, with a different writer class and a
                // different registered type name.
                resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.mutiny.core.buffer.Buffer", mutinyBufferWriter);
            }
        }

        Object vertxAsyncFileContainer = (Object) context.getValue("proxykey162");
        // The AsyncFile pair follows the Buffer pair: the core Vert.x type first (key 187), then
        // the Mutiny variant (key 188). Both match any media type.
        BeanFactory vertxAsyncFileFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter", (BeanContainer) vertxAsyncFileContainer);
        context.putValue("proxykey187", vertxAsyncFileFactory);
        ResourceWriter vertxAsyncFileWriter = new ResourceWriter();
        vertxAsyncFileWriter.setBuiltin(true);
        RuntimeType vertxAsyncFileConstraint = RuntimeType.valueOf("SERVER");
        vertxAsyncFileWriter.setConstraint(vertxAsyncFileConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey187");
            vertxAsyncFileWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("*/*");
            vertxAsyncFileWriter.setMediaTypeStrings(mediaTypes);
            vertxAsyncFileWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // Registered for io.vertx.core.file.AsyncFile under the shared priority 5000.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.core.file.AsyncFile", vertxAsyncFileWriter);
        }

        Object mutinyAsyncFileContainer = (Object) context.getValue("proxykey162");
        // The Mutiny AsyncFile writer mirrors the block above, with key "proxykey188".
        BeanFactory mutinyAsyncFileFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter", (BeanContainer) mutinyAsyncFileContainer);
        context.putValue("proxykey188", mutinyAsyncFileFactory);
        ResourceWriter mutinyAsyncFileWriter = new ResourceWriter();
        mutinyAsyncFileWriter.setBuiltin(true);
        RuntimeType mutinyAsyncFileConstraint = RuntimeType.valueOf("SERVER");
        mutinyAsyncFileWriter.setConstraint(mutinyAsyncFileConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey188");
            mutinyAsyncFileWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("*/*");
            mutinyAsyncFileWriter.setMediaTypeStrings(mediaTypes);
            mutinyAsyncFileWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.mutiny.core.file.AsyncFile", mutinyAsyncFileWriter);
        }

        Object jacksonWriterContainer = (Object) context.getValue("proxykey162");
        // The Jackson writer block has no inner brace block. Its factory is read into
        // jacksonWriterFactoryValue instead of a block-scoped factoryValue, which has the same
        // effect.
        BeanFactory jacksonWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter", (BeanContainer) jacksonWriterContainer);
        context.putValue("proxykey189", jacksonWriterFactory);
        ResourceWriter jacksonWriter = new ResourceWriter();
        // Built-in and SERVER-constrained like the Vert.x writers above; only the media types
        // differ.
        jacksonWriter.setBuiltin(true);
        RuntimeType jacksonWriterConstraint = RuntimeType.valueOf("SERVER");
        jacksonWriter.setConstraint(jacksonWriterConstraint);
        BeanFactory jacksonWriterFactoryValue = (BeanFactory) context.getValue("proxykey189");
        jacksonWriter.setFactory(jacksonWriterFactoryValue);

        // shared by all JSON readers and writers below
        ArrayList jsonMediaTypes = new ArrayList(3);
        // Capacity 3 fits the three entries added, in this order: application/json, then
        // application/x-ndjson, then application/stream+json.
        jsonMediaTypes.add("application/json");
        jsonMediaTypes.add("application/x-ndjson");
        jsonMediaTypes.add("application/stream+json");

        // This writer gets the three JSON media types, so although it is registered for
        // java.lang.Object, it covers only JSON content types.
        jacksonWriter.setMediaTypeStrings(jsonMediaTypes);
        jacksonWriter.setPriority(5000);
        Object jacksonWriterSerialisers = (Object) context.getValue("proxykey176");
        resteasyReactiveRecorder.registerWriter((Serialisers) jacksonWriterSerialisers, "java.lang.Object", jacksonWriter);

        Object jsonArrayWriterContainer = (Object) context.getValue("proxykey162");
        // The JsonArray and JsonObject writers reuse the same JSON list and priority; only the
        // class name, the key (190 or 191) and the target type change.
        BeanFactory jsonArrayWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter", (BeanContainer) jsonArrayWriterContainer);
        context.putValue("proxykey190", jsonArrayWriterFactory);
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setBuiltin(true);
        RuntimeType jsonArrayWriterConstraint = RuntimeType.valueOf("SERVER");
        jsonArrayWriter.setConstraint(jsonArrayWriterConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey190");
            jsonArrayWriter.setFactory(factoryValue);
            // The same list instance passes to each JSON reader and writer, not a copy made here.
            jsonArrayWriter.setMediaTypeStrings(jsonMediaTypes);
            jsonArrayWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // Registered for io.vertx.core.json.JsonArray.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.core.json.JsonArray", jsonArrayWriter);
        }

        Object jsonObjectWriterContainer = (Object) context.getValue("proxykey162");
        // The JsonObject writer mirrors the JsonArray block with key "proxykey191".
        BeanFactory jsonObjectWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter", (BeanContainer) jsonObjectWriterContainer);
        context.putValue("proxykey191", jsonObjectWriterFactory);
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setBuiltin(true);
        RuntimeType jsonObjectWriterConstraint = RuntimeType.valueOf("SERVER");
        jsonObjectWriter.setConstraint(jsonObjectWriterConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey191");
            jsonObjectWriter.setFactory(factoryValue);
            jsonObjectWriter.setMediaTypeStrings(jsonMediaTypes);
            jsonObjectWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // Registered for io.vertx.core.json.JsonObject; this ends the JSON writers.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "io.vertx.core.json.JsonObject", jsonObjectWriter);
        }

        Object pathReaderContainer = (Object) context.getValue("proxykey162");
        // This is the first reader. It uses ResourceReader and registerReader instead of the
        // writer types, with the Quarkus path handler for java.nio.file.Path.
        BeanFactory pathReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler", (BeanContainer) pathReaderContainer);
        context.putValue("proxykey192", pathReaderFactory);
        ResourceReader resourceReader = new ResourceReader();
        resourceReader.setBuiltin(true);
        RuntimeType pathReaderConstraint = RuntimeType.valueOf("SERVER");
        resourceReader.setConstraint(pathReaderConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey192");
            resourceReader.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("*/*");
            resourceReader.setMediaTypeStrings(mediaTypes);
            resourceReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // The Path reader uses QuarkusServerPathBodyHandler. The Path writer registered later
            // uses ServerPathBodyHandler, a different class.
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.nio.file.Path", resourceReader);
        }

        Object jacksonReaderContainer = (Object) context.getValue("proxykey162");
        // The Jackson reader pairs with the Jackson writer above: same JSON list, same
        // java.lang.Object target, its own key "proxykey193".
        BeanFactory jacksonReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader", (BeanContainer) jacksonReaderContainer);
        context.putValue("proxykey193", jacksonReaderFactory);
        ResourceReader jacksonReader = new ResourceReader();
        jacksonReader.setBuiltin(true);
        RuntimeType jacksonReaderConstraint = RuntimeType.valueOf("SERVER");
        jacksonReader.setConstraint(jacksonReaderConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey193");
            jacksonReader.setFactory(factoryValue);
            jacksonReader.setMediaTypeStrings(jsonMediaTypes);
            jacksonReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // This is one of two readers for java.lang.Object. The other, finished in deploy_1,
            // takes only text/plain.
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.lang.Object", jacksonReader);
        }

        Object jsonArrayReaderContainer = (Object) context.getValue("proxykey162");
        // The JsonArray and JsonObject readers mirror their writers, using keys 194 and 195 and
        // the shared JSON list.
        BeanFactory jsonArrayReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader", (BeanContainer) jsonArrayReaderContainer);
        context.putValue("proxykey194", jsonArrayReaderFactory);
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setBuiltin(true);
        RuntimeType jsonArrayReaderConstraint = RuntimeType.valueOf("SERVER");
        jsonArrayReader.setConstraint(jsonArrayReaderConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey194");
            jsonArrayReader.setFactory(factoryValue);
            jsonArrayReader.setMediaTypeStrings(jsonMediaTypes);
            jsonArrayReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // Registered for io.vertx.core.json.JsonArray on the reader side.
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "io.vertx.core.json.JsonArray", jsonArrayReader);
        }

        Object jsonObjectReaderContainer = (Object) context.getValue("proxykey162");
        BeanFactory jsonObjectReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader", (BeanContainer) jsonObjectReaderContainer);
        context.putValue("proxykey195", jsonObjectReaderFactory);
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setBuiltin(true);
        RuntimeType jsonObjectReaderConstraint = RuntimeType.valueOf("SERVER");
        jsonObjectReader.setConstraint(jsonObjectReaderConstraint);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey195");
            jsonObjectReader.setFactory(factoryValue);
            jsonObjectReader.setMediaTypeStrings(jsonMediaTypes);
            jsonObjectReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // This is the last SERVER-constrained entry before the text/plain reader in deploy_1.
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "io.vertx.core.json.JsonObject", jsonObjectReader);
        }

        // From here until the text/plain reader, writers and readers skip setConstraint, so unlike
        // the entries above they carry no SERVER constraint.
        Object stringWriterContainer = (Object) context.getValue("proxykey162");
        // The ServerStringMessageBodyHandler class backs five writers (String, Number, Boolean,
        // Character, Object, under keys 196 to 200) and the String reader (key 212). Each entry
        // gets its own factory.
        BeanFactory stringWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) stringWriterContainer);
        context.putValue("proxykey196", stringWriterFactory);
        ResourceWriter stringWriter = new ResourceWriter();
        stringWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey196");
            stringWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("text/plain");
            stringWriter.setMediaTypeStrings(mediaTypes);
            stringWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.lang.String", stringWriter);
        }

        Object numberWriterContainer = (Object) context.getValue("proxykey162");
        // The Number writer reuses the string handler class with a separate key, "proxykey197".
        BeanFactory numberWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) numberWriterContainer);
        context.putValue("proxykey197", numberWriterFactory);
        ResourceWriter numberWriter = new ResourceWriter();
        numberWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey197");
            numberWriter.setFactory(factoryValue);
            // The media type list is passed inline instead of through a local variable; the result
            // is the same singleton list.
            numberWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
            numberWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.lang.Number", numberWriter);
        }

        Object booleanWriterContainer = (Object) context.getValue("proxykey162");
        // The Boolean writer, key "proxykey198", uses the same string handler and text/plain.
        BeanFactory booleanWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) booleanWriterContainer);
        context.putValue("proxykey198", booleanWriterFactory);
        ResourceWriter booleanWriter = new ResourceWriter();
        booleanWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey198");
            booleanWriter.setFactory(factoryValue);
            booleanWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
            booleanWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.lang.Boolean", booleanWriter);
        }

        Object characterWriterContainer = (Object) context.getValue("proxykey162");
        // The Character writer, key "proxykey199", uses the same string handler and text/plain.
        BeanFactory characterWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) characterWriterContainer);
        context.putValue("proxykey199", characterWriterFactory);
        ResourceWriter characterWriter = new ResourceWriter();
        characterWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey199");
            characterWriter.setFactory(factoryValue);
            characterWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
            characterWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.lang.Character", characterWriter);
        }

        Object objectWriterContainer = (Object) context.getValue("proxykey162");
        // The Object writer, key "proxykey200", uses the same string handler class as the
        // text/plain writers above.
        BeanFactory objectWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) objectWriterContainer);
        context.putValue("proxykey200", objectWriterFactory);
        ResourceWriter objectWriter = new ResourceWriter();
        objectWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey200");
            objectWriter.setFactory(factoryValue);
            objectWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            objectWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.lang.Object", objectWriter);
        }

        Object charArrayWriterContainer = (Object) context.getValue("proxykey162");
        // char[] has its own handler class, separate from the string handler.
        BeanFactory charArrayWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler", (BeanContainer) charArrayWriterContainer);
        context.putValue("proxykey201", charArrayWriterFactory);
        ResourceWriter charArrayWriter = new ResourceWriter();
        charArrayWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey201");
            charArrayWriter.setFactory(factoryValue);
            charArrayWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
            charArrayWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // "[C" is the binary name of char[] as Class.getName reports it.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "[C", charArrayWriter);
        }

        Object byteArrayWriterContainer = (Object) context.getValue("proxykey162");
        // The byte array handler serves both as a writer here (key 202) and as a reader further
        // down (key 219), with separate factories.
        BeanFactory byteArrayWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", (BeanContainer) byteArrayWriterContainer);
        context.putValue("proxykey202", byteArrayWriterFactory);
        ResourceWriter byteArrayWriter = new ResourceWriter();
        byteArrayWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey202");
            byteArrayWriter.setFactory(factoryValue);
            byteArrayWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            byteArrayWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            // "[B" is the binary name of byte[] as Class.getName reports it.
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "[B", byteArrayWriter);
        }

        Object formWriterContainer = (Object) context.getValue("proxykey162");
        // The form writer is the only entry limited to application/x-www-form-urlencoded, and it
        // targets MultivaluedMap.
        BeanFactory formWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider", (BeanContainer) formWriterContainer);
        context.putValue("proxykey203", formWriterFactory);
        ResourceWriter formWriter = new ResourceWriter();
        formWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey203");
            formWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("application/x-www-form-urlencoded");
            formWriter.setMediaTypeStrings(mediaTypes);
            formWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "jakarta.ws.rs.core.MultivaluedMap", formWriter);
        }

        Object inputStreamWriterContainer = (Object) context.getValue("proxykey162");
        // The InputStream handler is registered as a writer here (key 204) and again as a reader
        // below (key 216).
        BeanFactory inputStreamWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", (BeanContainer) inputStreamWriterContainer);
        context.putValue("proxykey204", inputStreamWriterFactory);
        ResourceWriter inputStreamWriter = new ResourceWriter();
        inputStreamWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey204");
            inputStreamWriter.setFactory(factoryValue);
            inputStreamWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            inputStreamWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.io.InputStream", inputStreamWriter);
        }

        Object streamingOutputWriterContainer = (Object) context.getValue("proxykey162");
        // The StreamingOutput writer accepts any media type and targets
        // jakarta.ws.rs.core.StreamingOutput.
        BeanFactory streamingOutputWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter", (BeanContainer) streamingOutputWriterContainer);
        context.putValue("proxykey205", streamingOutputWriterFactory);
        ResourceWriter streamingOutputWriter = new ResourceWriter();
        streamingOutputWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey205");
            streamingOutputWriter.setFactory(factoryValue);
            streamingOutputWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            streamingOutputWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "jakarta.ws.rs.core.StreamingOutput", streamingOutputWriter);
        }

        Object readerBodyWriterContainer = (Object) context.getValue("proxykey162");
        // The Reader handler is also used twice: as a writer here (key 206) and as a reader below
        // (key 217).
        BeanFactory readerBodyWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", (BeanContainer) readerBodyWriterContainer);
        context.putValue("proxykey206", readerBodyWriterFactory);
        ResourceWriter readerBodyWriter = new ResourceWriter();
        readerBodyWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey206");
            readerBodyWriter.setFactory(factoryValue);
            readerBodyWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            readerBodyWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.io.Reader", readerBodyWriter);
        }

        Object fileWriterContainer = (Object) context.getValue("proxykey162");
        // The File writer uses ServerFileBodyHandler, while the File reader below uses
        // QuarkusServerFileBodyHandler.
        BeanFactory fileWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler", (BeanContainer) fileWriterContainer);
        context.putValue("proxykey207", fileWriterFactory);
        ResourceWriter fileWriter = new ResourceWriter();
        fileWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey207");
            fileWriter.setFactory(factoryValue);
            fileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            fileWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.io.File", fileWriter);
        }

        Object filePartWriterContainer = (Object) context.getValue("proxykey162");
        // The FilePart writer, key "proxykey208", targets org.jboss.resteasy.reactive.FilePart and
        // matches any media type.
        BeanFactory filePartWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler", (BeanContainer) filePartWriterContainer);
        context.putValue("proxykey208", filePartWriterFactory);
        ResourceWriter filePartWriter = new ResourceWriter();
        filePartWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey208");
            filePartWriter.setFactory(factoryValue);
            filePartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            filePartWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "org.jboss.resteasy.reactive.FilePart", filePartWriter);
        }

        Object multipartWriterContainer = (Object) context.getValue("proxykey162");
        // The multipart writer is limited to multipart/form-data and targets
        // MultipartFormDataOutput.
        BeanFactory multipartWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter", (BeanContainer) multipartWriterContainer);
        context.putValue("proxykey209", multipartWriterFactory);
        ResourceWriter multipartWriter = new ResourceWriter();
        multipartWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey209");
            multipartWriter.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("multipart/form-data");
            multipartWriter.setMediaTypeStrings(mediaTypes);
            multipartWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", multipartWriter);
        }

        Object pathWriterContainer = (Object) context.getValue("proxykey162");
        // The Path writer uses ServerPathBodyHandler, while the Path reader registered earlier
        // uses QuarkusServerPathBodyHandler.
        BeanFactory pathWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler", (BeanContainer) pathWriterContainer);
        context.putValue("proxykey210", pathWriterFactory);
        ResourceWriter pathWriter = new ResourceWriter();
        pathWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey210");
            pathWriter.setFactory(factoryValue);
            pathWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            pathWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "java.nio.file.Path", pathWriter);
        }

        Object pathPartWriterContainer = (Object) context.getValue("proxykey162");
        // PathPart is the last writer. Everything after it is a reader.
        BeanFactory pathPartWriterFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler", (BeanContainer) pathPartWriterContainer);
        context.putValue("proxykey211", pathPartWriterFactory);
        ResourceWriter pathPartWriter = new ResourceWriter();
        pathPartWriter.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey211");
            pathPartWriter.setFactory(factoryValue);
            pathPartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
            pathPartWriter.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerWriter((Serialisers) serialisersValue, "org.jboss.resteasy.reactive.PathPart", pathPartWriter);
        }

        Object stringReaderContainer = (Object) context.getValue("proxykey162");
        BeanFactory stringReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", (BeanContainer) stringReaderContainer);
        context.putValue("proxykey212", stringReaderFactory);
        ResourceReader stringReader = new ResourceReader();
        stringReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey212");
            stringReader.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("*/*");
            stringReader.setMediaTypeStrings(mediaTypes);
            stringReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.lang.String", stringReader);
        }

        Object booleanReaderContainer = (Object) context.getValue("proxykey162");
        // The Boolean, Character and Number readers each have their own handler class, unlike the
        // matching writers, which share the string handler. All three readers accept text/plain
        // only.
        BeanFactory booleanReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler", (BeanContainer) booleanReaderContainer);
        context.putValue("proxykey213", booleanReaderFactory);
        ResourceReader booleanReader = new ResourceReader();
        booleanReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey213");
            booleanReader.setFactory(factoryValue);
            booleanReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
            booleanReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.lang.Boolean", booleanReader);
        }

        Object characterReaderContainer = (Object) context.getValue("proxykey162");
        // The Character reader, key "proxykey214", is registered for java.lang.Character.
        BeanFactory characterReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler", (BeanContainer) characterReaderContainer);
        context.putValue("proxykey214", characterReaderFactory);
        ResourceReader characterReader = new ResourceReader();
        characterReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey214");
            characterReader.setFactory(factoryValue);
            characterReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
            characterReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.lang.Character", characterReader);
        }

        Object numberReaderContainer = (Object) context.getValue("proxykey162");
        // The Number reader, key "proxykey215", is registered for java.lang.Number.
        BeanFactory numberReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler", (BeanContainer) numberReaderContainer);
        context.putValue("proxykey215", numberReaderFactory);
        ResourceReader numberReader = new ResourceReader();
        numberReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey215");
            numberReader.setFactory(factoryValue);
            numberReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
            numberReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.lang.Number", numberReader);
        }

        Object inputStreamReaderContainer = (Object) context.getValue("proxykey162");
        // The InputStream reader gets a factory separate from the InputStream writer's, though
        // both use the same class.
        BeanFactory inputStreamReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", (BeanContainer) inputStreamReaderContainer);
        context.putValue("proxykey216", inputStreamReaderFactory);
        ResourceReader inputStreamReader = new ResourceReader();
        inputStreamReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey216");
            inputStreamReader.setFactory(factoryValue);
            inputStreamReader.setMediaTypeStrings(Collections.singletonList("*/*"));
            inputStreamReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.io.InputStream", inputStreamReader);
        }

        Object readerBodyReaderContainer = (Object) context.getValue("proxykey162");
        // The Reader reader, key "proxykey217", accepts any media type.
        BeanFactory readerBodyReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", (BeanContainer) readerBodyReaderContainer);
        context.putValue("proxykey217", readerBodyReaderFactory);
        ResourceReader readerBodyReader = new ResourceReader();
        readerBodyReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey217");
            readerBodyReader.setFactory(factoryValue);
            readerBodyReader.setMediaTypeStrings(Collections.singletonList("*/*"));
            readerBodyReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.io.Reader", readerBodyReader);
        }

        Object fileReaderContainer = (Object) context.getValue("proxykey162");
        // The File reader uses QuarkusServerFileBodyHandler, a different class from the File
        // writer's.
        BeanFactory fileReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler", (BeanContainer) fileReaderContainer);
        context.putValue("proxykey218", fileReaderFactory);
        ResourceReader fileReader = new ResourceReader();
        fileReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey218");
            fileReader.setFactory(factoryValue);
            fileReader.setMediaTypeStrings(Collections.singletonList("*/*"));
            fileReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "java.io.File", fileReader);
        }

        Object byteArrayReaderContainer = (Object) context.getValue("proxykey162");
        // The byte[] reader reuses the byte array handler class, with key "proxykey219".
        BeanFactory byteArrayReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", (BeanContainer) byteArrayReaderContainer);
        context.putValue("proxykey219", byteArrayReaderFactory);
        ResourceReader byteArrayReader = new ResourceReader();
        byteArrayReader.setBuiltin(true);
        {
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey219");
            byteArrayReader.setFactory(factoryValue);
            byteArrayReader.setMediaTypeStrings(Collections.singletonList("*/*"));
            byteArrayReader.setPriority(5000);
            Object serialisersValue = (Object) context.getValue("proxykey176");
            resteasyReactiveRecorder.registerReader((Serialisers) serialisersValue, "[B", byteArrayReader);
        }

        Object textPlainReaderContainer = (Object) context.getValue("proxykey162");
        // The default text/plain reader gets its factory (key "proxykey220") here. Its constraint,
        // media types, priority and registration all happen in deploy_1.
        BeanFactory textPlainReaderFactory = resteasyReactiveRecorder.<BeanFactory>factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler", (BeanContainer) textPlainReaderContainer);
        context.putValue("proxykey220", textPlainReaderFactory);
        ResourceReader textPlainReader = new ResourceReader();
        textPlainReader.setBuiltin(true);

        // the last reader is finished in deploy_1
        objects[0] = textPlainReader;
        // Slot 1 carries this recorder so that deploy_1 registers through the same instance
        // instead of creating a new one. Slot 0 holds the half-built reader.
        objects[1] = resteasyReactiveRecorder;
    }

    public void deploy_1(StartupContext context, Object[] objects) {
        // Slot 0 must hold a ResourceReader; anything else fails this cast with a
        // ClassCastException.
        ResourceReader textPlainReader = (ResourceReader) objects[0];
        RuntimeType constraint = RuntimeType.valueOf("SERVER");
        // Unlike the entries from the string writer onward, this reader does receive the SERVER
        // constraint.
        textPlainReader.setConstraint(constraint);
        {
            // deploy_0 stored "proxykey220" in the same context, so both stages must run against
            // one StartupContext.
            BeanFactory factoryValue = (BeanFactory) context.getValue("proxykey220");
            textPlainReader.setFactory(factoryValue);
            List mediaTypes = Collections.singletonList("text/plain");
            // This reader accepts only text/plain, which keeps it apart from the JSON-only Jackson
            // reader that is also registered for java.lang.Object.
            textPlainReader.setMediaTypeStrings(mediaTypes);
            textPlainReader.setPriority(5000);
            // Reads slot 0 again. It is the same object as textPlainReader, so registeredReader
            // carries every setting applied above.
            ResourceReader registeredReader = (ResourceReader) objects[0];
            // The registry is re-read from "proxykey176". The cast on objects[1] that follows
            // needs the recorder that deploy_0 stored there.
            Object serialisersValue = (Object) context.getValue("proxykey176");
            ((ResteasyReactiveRecorder) objects[1]).registerReader((Serialisers) serialisersValue, "java.lang.Object", registeredReader);
        }
    }

    public Object[] $quarkus$createArray() {
        // The array has two slots: index 0 for the unfinished reader and index 1 for the recorder.
        // The one-stage tasks use an empty array.
        return new Object[2];
    }
}
