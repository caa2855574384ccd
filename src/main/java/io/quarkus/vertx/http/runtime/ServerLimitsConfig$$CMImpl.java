/*
 * Holds the HTTP server limit settings as fifteen fields, each filled once by the
 * ConfigMappingContext constructor and then returned unchanged by the ServerLimitsConfig
 * accessors. The constructor reads the properties one at a time on the context's shared name
 * builder. For each one it extends the current prefix with a property segment, asks ObjectCreator
 * for a converted value, then cuts the builder back before the next. Conversion failures go to the
 * context instead of being thrown, so one bad value does not stop the rest from loading. A static
 * map pairs each hyphenated property name with a string or null, and equals and hashCode cover the
 * same fifteen values.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.configuration.MemorySize;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Function;

/**
 * The limits related to various aspects of the HTTP request/response processing.
 */
public class ServerLimitsConfig$$CMImpl implements ConfigMappingObject, ServerLimitsConfig {

    /**
     * The maximum number of form bytes buffered in memory.
     */
    private MemorySize maxFormBufferedBytes;

    /**
     * The maximum number of form attributes.
     */
    private int maxFormFields;

    /**
     * The HTTP/2 SETTINGS_HEADER_TABLE_SIZE setting
     */
    private OptionalLong headerTableSize;

    /**
     * The rapid reset attack detection window.
     */
    private Optional rstFloodWindowDuration;

    /**
     * The HTTP/2 SETTINGS_MAX_FRAME_SIZE setting
     */
    private OptionalInt maxFrameSize;

    /**
     * The maximum size of a single header.
     */
    private MemorySize maxHeaderSize;

    /**
     * The maximum number of HTTP parameters.
     */
    private int maxParameters;

    /**
     * The maximum body size the server will accept.
     */
    private Optional maxBodySize;

    /**
     * The maximum size of a form attribute.
     */
    private MemorySize maxFormAttributeSize;

    /**
     * The maximum header list size.
     */
    private OptionalLong maxHeaderListSize;

    /**
     * The rapid reset attack max number of RST frames per window.
     */
    private OptionalInt rstFloodMaxRstFramePerWindow;

    /**
     * The maximum length of the initial line in an HTTP/1.x request.
     */
    private int maxInitialLineLength;

    /**
     * The HTTP/2 SETTINGS_MAX_CONCURRENT_STREAMS setting
     */
    private OptionalLong maxConcurrentStreams;

    /**
     * The maximum size of a chunk.
     */
    private MemorySize maxChunkSize;

    /**
     * The maximum number of connections (incoming and outgoing) that a server is allowed to handle concurrently.
     */
    private OptionalInt maxConnections;

    /**
     * Maps each of the fifteen hyphenated property names to a string value, or to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(21);

    static {
        // Every int and MemorySize field has a value here, for example 4096 for
        // max-initial-line-length and 20K for max-header-size. The OptionalInt, OptionalLong and
        // Duration-backed entries map to null. max-body-size is read as an Optional but still
        // carries 10240K.
        PROPERTIES.put("rst-flood-window-duration", null);
        PROPERTIES.put("max-initial-line-length", "4096");
        PROPERTIES.put("max-frame-size", null);
        PROPERTIES.put("max-body-size", "10240K");
        PROPERTIES.put("header-table-size", null);
        PROPERTIES.put("max-connections", null);
        PROPERTIES.put("max-form-buffered-bytes", "1K");
        PROPERTIES.put("max-form-attribute-size", "2048");
        PROPERTIES.put("max-form-fields", "256");
        PROPERTIES.put("max-concurrent-streams", null);
        PROPERTIES.put("max-chunk-size", "8192");
        PROPERTIES.put("max-header-size", "20K");
        PROPERTIES.put("max-parameters", "1000");
        PROPERTIES.put("max-header-list-size", null);
        PROPERTIES.put("rst-flood-max-rst-frame-per-window", null);
    }

    /**
     * Leaves every field at its Java default: null for the object fields and 0 for the three ints.
     */
    public ServerLimitsConfig$$CMImpl() {

    }

    /**
     * Reads every property relative to the prefix already in the context's name builder, which
     * this constructor shares with its caller and must leave as it found it.
     */
    public ServerLimitsConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        // _requiredLevel remembers the prefix length so each step can cut the builder back to it.
        // For example, with a 5-character prefix every setLength(5) strips the segment just added.
        int _requiredLevel = (nameBuilder = mc.getNameBuilder()).length();

        // propName turns each Java member name into the property segment that is appended to the
        // path.
        Function propName = mc.propertyName();

        try {
            // The separator is only added when a prefix exists, so a mapping at the root yields a
            // bare property name rather than one that starts with a separator.
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxFormBufferedBytes"));
            // ObjectCreator.value looks up and converts the value at the full path built above.
            // That path is the prefix, the separator and the segment propName gives for
            // maxFormBufferedBytes.
            maxFormBufferedBytes = ConfigMappingContext.ObjectCreator.<MemorySize> value(mc, nameBuilder.toString(),
                    MemorySize.class, null);

        } catch (RuntimeException e) {
            // Problems are collected on the context rather than rethrown, so the remaining
            // properties still load. After a failure this field keeps its default of null.
            mc.reportProblem(e);
        }
        // Restoring the prefix length here keeps the next property from being appended after this
        // one's segment.
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxFormFields"));
            // intValue unboxes the result. A null result would raise a NullPointerException, which
            // the catch reports like any conversion error, leaving the field at 0.
            maxFormFields = ConfigMappingContext.ObjectCreator.<Integer> value(mc, nameBuilder.toString(),
                    Integer.class, null).intValue();

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("headerTableSize"));
            // The OptionalLong type is passed straight to value. The Duration and MemorySize
            // optionals below differ: they go through optionalValue with their element type.
            headerTableSize = ConfigMappingContext.ObjectCreator.<OptionalLong> value(mc, nameBuilder.toString(),
                    OptionalLong.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("rstFloodWindowDuration"));
            // optionalValue is given Duration as the element type, and the raw Optional result is
            // cast and stored, so the field holds an Optional of Duration.
            rstFloodWindowDuration = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), Duration.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxFrameSize"));
            maxFrameSize = ConfigMappingContext.ObjectCreator.<OptionalInt> value(mc, nameBuilder.toString(),
                    OptionalInt.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxHeaderSize"));
            maxHeaderSize = ConfigMappingContext.ObjectCreator.<MemorySize> value(mc, nameBuilder.toString(),
                    MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxParameters"));
            maxParameters = ConfigMappingContext.ObjectCreator.<Integer> value(mc, nameBuilder.toString(),
                    Integer.class, null).intValue();

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxBodySize"));
            // Read through optionalValue with MemorySize as the element type, so max-body-size
            // stays optional even though PROPERTIES lists a value for it.
            maxBodySize = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxFormAttributeSize"));
            maxFormAttributeSize = ConfigMappingContext.ObjectCreator.<MemorySize> value(mc, nameBuilder.toString(),
                    MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxHeaderListSize"));
            maxHeaderListSize = ConfigMappingContext.ObjectCreator.<OptionalLong> value(mc, nameBuilder.toString(),
                    OptionalLong.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("rstFloodMaxRstFramePerWindow"));
            rstFloodMaxRstFramePerWindow = ConfigMappingContext.ObjectCreator.<OptionalInt> value(mc,
                    nameBuilder.toString(), OptionalInt.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxInitialLineLength"));
            maxInitialLineLength = ConfigMappingContext.ObjectCreator.<Integer> value(mc, nameBuilder.toString(),
                    Integer.class, null).intValue();

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxConcurrentStreams"));
            maxConcurrentStreams = ConfigMappingContext.ObjectCreator.<OptionalLong> value(mc, nameBuilder.toString(),
                    OptionalLong.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxChunkSize"));
            maxChunkSize = ConfigMappingContext.ObjectCreator.<MemorySize> value(mc, nameBuilder.toString(),
                    MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxConnections"));
            maxConnections = ConfigMappingContext.ObjectCreator.<OptionalInt> value(mc, nameBuilder.toString(),
                    OptionalInt.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The final reset returns the shared builder to the caller with exactly its original
        // prefix.
        nameBuilder.setLength(_requiredLevel);

    }

    @Override
    public MemorySize maxFormBufferedBytes() {
        return maxFormBufferedBytes;
    }

    @Override
    public int maxFormFields() {
        return maxFormFields;
    }

    @Override
    public OptionalLong headerTableSize() {
        return headerTableSize;
    }

    /**
     * Returns the raw Optional filled in the constructor; its content, when present, is a
     * Duration.
     */
    @Override
    public Optional rstFloodWindowDuration() {
        return rstFloodWindowDuration;
    }

    @Override
    public OptionalInt maxFrameSize() {
        return maxFrameSize;
    }

    @Override
    public MemorySize maxHeaderSize() {
        return maxHeaderSize;
    }

    @Override
    public int maxParameters() {
        return maxParameters;
    }

    /**
     * The content, when present, is a MemorySize, as read by optionalValue.
     */
    @Override
    public Optional maxBodySize() {
        return maxBodySize;
    }

    @Override
    public MemorySize maxFormAttributeSize() {
        return maxFormAttributeSize;
    }

    @Override
    public OptionalLong maxHeaderListSize() {
        return maxHeaderListSize;
    }

    @Override
    public OptionalInt rstFloodMaxRstFramePerWindow() {
        return rstFloodMaxRstFramePerWindow;
    }

    @Override
    public int maxInitialLineLength() {
        return maxInitialLineLength;
    }

    @Override
    public OptionalLong maxConcurrentStreams() {
        return maxConcurrentStreams;
    }

    @Override
    public MemorySize maxChunkSize() {
        return maxChunkSize;
    }

    @Override
    public OptionalInt maxConnections() {
        return maxConnections;
    }

    /**
     * Returns the static map itself, not a copy, so every caller sees the same mutable HashMap.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same runtime class, so a subclass or another ServerLimitsConfig
     * implementation never compares equal. Values are then compared one by one through the
     * accessors, stopping at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ServerLimitsConfig$$CMImpl other = (ServerLimitsConfig$$CMImpl) obj;
        if (!Objects.equals(this.maxFormBufferedBytes(), other.maxFormBufferedBytes()))
            return false;
        // The three int limits are compared with ==, the rest with Objects.equals, which also
        // treats two null fields as equal.
        if (!(this.maxFormFields() == other.maxFormFields()))
            return false;
        if (!Objects.equals(this.headerTableSize(), other.headerTableSize()))
            return false;
        if (!Objects.equals(this.rstFloodWindowDuration(), other.rstFloodWindowDuration()))
            return false;
        if (!Objects.equals(this.maxFrameSize(), other.maxFrameSize()))
            return false;
        if (!Objects.equals(this.maxHeaderSize(), other.maxHeaderSize()))
            return false;
        if (!(this.maxParameters() == other.maxParameters()))
            return false;
        if (!Objects.equals(this.maxBodySize(), other.maxBodySize()))
            return false;
        if (!Objects.equals(this.maxFormAttributeSize(), other.maxFormAttributeSize()))
            return false;
        if (!Objects.equals(this.maxHeaderListSize(), other.maxHeaderListSize()))
            return false;
        if (!Objects.equals(this.rstFloodMaxRstFramePerWindow(), other.rstFloodMaxRstFramePerWindow()))
            return false;
        if (!(this.maxInitialLineLength() == other.maxInitialLineLength()))
            return false;
        if (!Objects.equals(this.maxConcurrentStreams(), other.maxConcurrentStreams()))
            return false;
        if (!Objects.equals(this.maxChunkSize(), other.maxChunkSize()))
            return false;
        return Objects.equals(this.maxConnections(), other.maxConnections());
    }

    /**
     * Hashes the fields directly rather than through accessors. It covers the same fifteen values
     * that equals compares, so equal instances get equal hashes; the ints are boxed into the
     * array.
     */
    @Override
    public int hashCode() {
        return Objects.hash(new Object[] {
                this.maxFormBufferedBytes,
                maxFormFields,
                this.headerTableSize,
                this.rstFloodWindowDuration,
                this.maxFrameSize,
                this.maxHeaderSize,
                maxParameters,
                this.maxBodySize,
                this.maxFormAttributeSize,
                this.maxHeaderListSize,
                this.rstFloodMaxRstFramePerWindow,
                maxInitialLineLength,
                this.maxConcurrentStreams,
                this.maxChunkSize,
                this.maxConnections
        });
    }
}
