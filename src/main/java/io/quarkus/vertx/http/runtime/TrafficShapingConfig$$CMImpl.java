/*
 * Holds the traffic shaping settings, five optional limits and an enabled flag, each read once in
 * the ConfigMappingContext constructor and then returned unchanged by the TrafficShapingConfig
 * accessors. The constructor extends the context's shared name builder one property segment at a
 * time. It converts each value, reports any failure to the context, and cuts the builder back to
 * its starting prefix. The three bandwidth settings are read as optional MemorySize values and the
 * two timing settings as optional Duration values. A static map lists the six property names, and
 * equals and hashCode cover the same six values.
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
import java.util.function.Function;

/**
 * Traffic Shaping configuration.
 * Allows to configure the traffic shaping feature, for instance to limit the amount of incoming/outgoing traffic.
 */
public class TrafficShapingConfig$$CMImpl implements ConfigMappingObject, TrafficShapingConfig {

    /**
     * The maximum time to wait to avoid exceed bandwidth (inbound or outbound).
     */
    private Optional maxDelay;

    /**
     * The default global outbound bandwidth in bytes/s.
     */
    private Optional outboundGlobalBandwidth;

    /**
     * The check interval when counting traffic to evaluate if a channel needs to be paused / resumed.
     */
    private Optional checkInterval;

    /**
     * The default global inbound bandwidth in bytes/s.
     */
    private Optional inboundGlobalBandwidth;

    /**
     * Possible outbound peak bandwidth.
     */
    private Optional peakOutboundGlobalBandwidth;

    /**
     * Whether the traffic shaping is enabled.
     * Default is false.
     */
    private boolean enabled;

    /**
     * Only enabled has a value in this map, false; the five optional properties map to null.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(9);

    static {
        PROPERTIES.put("max-delay", null);
        PROPERTIES.put("inbound-global-bandwidth", null);
        PROPERTIES.put("outbound-global-bandwidth", null);
        PROPERTIES.put("peak-outbound-global-bandwidth", null);
        PROPERTIES.put("check-interval", null);
        PROPERTIES.put("enabled", "false");
    }

    /**
     * Leaves the Optional fields null and enabled false.
     */
    public TrafficShapingConfig$$CMImpl() {

    }

    /**
     * Each property takes the same steps. Append a separator only after a non-empty prefix, append
     * the segment from propName, read and convert the value, then restore the builder to
     * _requiredLevel.
     */
    public TrafficShapingConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder nameBuilder;
        int _requiredLevel = (nameBuilder = mc.getNameBuilder()).length();

        Function propName = mc.propertyName();

        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("maxDelay"));
            // maxDelay and checkInterval are read with Duration as the element type, and the three
            // bandwidth properties with MemorySize. Each raw Optional is cast and stored.
            maxDelay = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), Duration.class, null);

        } catch (RuntimeException e) {
            // The context collects the problem and reading continues. After a failure here the
            // field is still null, not an empty Optional.
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("outboundGlobalBandwidth"));
            outboundGlobalBandwidth = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("checkInterval"));
            checkInterval = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), Duration.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("inboundGlobalBandwidth"));
            inboundGlobalBandwidth = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("peakOutboundGlobalBandwidth"));
            peakOutboundGlobalBandwidth = (Optional) ConfigMappingContext.ObjectCreator
                    .optionalValue(mc, nameBuilder.toString(), MemorySize.class, null);

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        nameBuilder.setLength(_requiredLevel);
        try {
            if (nameBuilder.length() != 0)
                nameBuilder.append((char) 46);
            nameBuilder.append((String) propName.apply("enabled"));
            // booleanValue unboxes the result. A null would throw NullPointerException, reported
            // like a conversion error, and enabled would stay false.
            enabled = ConfigMappingContext.ObjectCreator.<Boolean> value(mc, nameBuilder.toString(),
                    Boolean.class, null).booleanValue();

        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Leaves the shared builder at its original prefix length for the caller.
        nameBuilder.setLength(_requiredLevel);

    }

    /**
     * The content, when present, is a Duration, as is that of checkInterval.
     */
    @Override
    public Optional maxDelay() {
        return maxDelay;
    }

    /**
     * The content, when present, is a MemorySize, as with inboundGlobalBandwidth and
     * peakOutboundGlobalBandwidth.
     */
    @Override
    public Optional outboundGlobalBandwidth() {
        return outboundGlobalBandwidth;
    }

    @Override
    public Optional checkInterval() {
        return checkInterval;
    }

    @Override
    public Optional inboundGlobalBandwidth() {
        return inboundGlobalBandwidth;
    }

    @Override
    public Optional peakOutboundGlobalBandwidth() {
        return peakOutboundGlobalBandwidth;
    }

    @Override
    public boolean enabled() {
        return enabled;
    }

    /**
     * Returns the static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires an exact class match. The five Optionals are then compared with Objects.equals and
     * the flag with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TrafficShapingConfig$$CMImpl other = (TrafficShapingConfig$$CMImpl) obj;
        if (!Objects.equals(this.maxDelay(), other.maxDelay()))
            return false;
        if (!Objects.equals(this.outboundGlobalBandwidth(), other.outboundGlobalBandwidth()))
            return false;
        if (!Objects.equals(this.checkInterval(), other.checkInterval()))
            return false;
        if (!Objects.equals(this.inboundGlobalBandwidth(), other.inboundGlobalBandwidth()))
            return false;
        if (!Objects.equals(this.peakOutboundGlobalBandwidth(), other.peakOutboundGlobalBandwidth()))
            return false;
        return this.enabled() == other.enabled();
    }

    /**
     * Hashes the same six values that equals compares, reading the fields directly; enabled is
     * boxed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(new Object[] {
                this.maxDelay,
                this.outboundGlobalBandwidth,
                this.checkInterval,
                this.inboundGlobalBandwidth,
                this.peakOutboundGlobalBandwidth,
                enabled
        });
    }
}
