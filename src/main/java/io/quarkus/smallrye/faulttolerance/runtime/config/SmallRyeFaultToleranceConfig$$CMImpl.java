/*
 * Binds a block of configuration to four typed properties: three optional booleans and a map of
 * strategy groups keyed by name. The context constructor reads each property under the prefix
 * already held in the context's shared name builder, then trims the builder back so the next read
 * starts from the same prefix. A failed read is passed to the context as a problem instead of
 * being thrown, so all four reads run even if one fails. The accessors only return what the
 * constructor stored.
 */
package io.quarkus.smallrye.faulttolerance.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class SmallRyeFaultToleranceConfig$$CMImpl implements ConfigMappingObject, SmallRyeFaultToleranceConfig {
    /**
     * Empty, not null, when the key is absent, since it comes from an optionalValue read; the same
     * holds for the other two optional fields.
     */
    private Optional metricsEnabled;
    private Map strategies;
    private Optional mpCompatibility;
    private Optional enabled;
    /**
     * Lists the relative property names this mapping knows about, with every value null. Entries
     * starting with "*." sit under a map key of the strategies map. There are 56 entries, inside
     * the initial capacity of 75.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(75);

    /**
     * Leaves every field null, so the accessors return null on an instance built this way.
     */
    public SmallRyeFaultToleranceConfig$$CMImpl() {
    }

    public SmallRyeFaultToleranceConfig$$CMImpl(final ConfigMappingContext mc) {
        int len;
        StringBuilder sb;
        sb = mc.getNameBuilder();
        // Saves the prefix length so that each read can truncate the shared builder back to the
        // prefix; without this, a second key would be appended after the first, for example
        // "a.b.metrics.enabled.enabled".
        len = sb.length();
        // Kebab case makes the property-name function turn "mpCompatibility" into
        // "mp-compatibility", which matches the entry in PROPERTIES.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function<String, String> nf = mc.propertyName();
        try {
            // The dot is added only for a non-empty prefix. With prefix "a.b" (len 3) the key
            // becomes "a.b.metrics.enabled"; with an empty prefix it is just "metrics.enabled".
            if (sb.length() != 0) {
                sb.append('.');
            }
            // Appended as a literal rather than passed through the naming function, because the
            // key is already in dotted, kebab form.
            sb.append("metrics.enabled");
            metricsEnabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }

        sb.setLength(len);

        try {
            // Nothing is appended first, so the map is read directly at the prefix with String
            // keys. Each value is a StrategiesConfig group, which is what the "*."-prefixed
            // entries in PROPERTIES describe.
            strategies = (Map)mc.new ObjectCreator<>(sb.toString()).map(String.class, (Class)null, (String)null, (Iterable)null, (Class)null).lazyGroup(SmallRyeFaultToleranceConfig.StrategiesConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }

        sb.setLength(len);

        try {
            if (sb.length() != 0) {
                sb.append('.');
            }

            sb.append((String)nf.apply("mpCompatibility"));
            mpCompatibility = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }

        sb.setLength(len);

        try {
            if (sb.length() != 0) {
                sb.append('.');
            }

            sb.append((String)nf.apply("enabled"));
            enabled = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }

        sb.setLength(len);
    }

    public Optional metricsEnabled() {
        return metricsEnabled;
    }

    public Map strategies() {
        return strategies;
    }

    public Optional mpCompatibility() {
        return mpCompatibility;
    }

    public Optional enabled() {
        return enabled;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Equal only to an instance of exactly this class, not a subclass. It compares all four
     * properties through their accessors.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SmallRyeFaultToleranceConfig$$CMImpl impl = (SmallRyeFaultToleranceConfig$$CMImpl)o;
            return Objects.equals(this.metricsEnabled(), impl.metricsEnabled()) && Objects.equals(this.strategies(), impl.strategies()) && Objects.equals(this.mpCompatibility(), impl.mpCompatibility()) && Objects.equals(this.enabled(), impl.enabled());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Reads the same four fields that equals compares, which keeps equal instances hashing
        // alike.
        return Objects.hash(new Object[]{this.metricsEnabled, this.strategies, this.mpCompatibility, this.enabled});
    }

    static {
        // Each key is filled in once, when the class loads. The null values leave nothing to carry
        // besides the key names.
        PROPERTIES.put("*.circuit-breaker.enabled", (String)null);
        PROPERTIES.put("*.circuit-breaker.failure-ratio", (String)null);
        PROPERTIES.put("*.retry.jitter", (String)null);
        PROPERTIES.put("*.fallback.skip-on", (String)null);
        PROPERTIES.put("*.circuit-breaker.delay", (String)null);
        PROPERTIES.put("*.retry-when.exception", (String)null);
        PROPERTIES.put("*.fibonacci-backoff.enabled", (String)null);
        PROPERTIES.put("*.fallback.apply-on", (String)null);
        PROPERTIES.put("*.rate-limit.window", (String)null);
        PROPERTIES.put("*.retry.delay-unit", (String)null);
        // The kebab-case key for mpCompatibility. It matches what the naming function produces in
        // the constructor.
        PROPERTIES.put("mp-compatibility", (String)null);
        PROPERTIES.put("*.exponential-backoff.max-delay", (String)null);
        PROPERTIES.put("*.before-retry.value", (String)null);
        PROPERTIES.put("*.retry-when.result", (String)null);
        PROPERTIES.put("*.rate-limit.min-spacing", (String)null);
        PROPERTIES.put("*.apply-guard.enabled", (String)null);
        PROPERTIES.put("*.apply-guard.value", (String)null);
        PROPERTIES.put("*.timeout.unit", (String)null);
        PROPERTIES.put("*.exponential-backoff.enabled", (String)null);
        PROPERTIES.put("*.rate-limit.min-spacing-unit", (String)null);
        PROPERTIES.put("*.circuit-breaker.skip-on", (String)null);
        PROPERTIES.put("*.exponential-backoff.max-delay-unit", (String)null);
        PROPERTIES.put("*.exponential-backoff.factor", (String)null);
        PROPERTIES.put("*.fallback.enabled", (String)null);
        PROPERTIES.put("metrics.enabled", (String)null);
        PROPERTIES.put("*.rate-limit.window-unit", (String)null);
        PROPERTIES.put("*.fibonacci-backoff.max-delay", (String)null);
        PROPERTIES.put("*.retry.enabled", (String)null);
        PROPERTIES.put("enabled", (String)null);
        PROPERTIES.put("*.asynchronous-non-blocking.enabled", (String)null);
        PROPERTIES.put("*.bulkhead.value", (String)null);
        PROPERTIES.put("*.retry.max-duration-unit", (String)null);
        PROPERTIES.put("*.rate-limit.value", (String)null);
        PROPERTIES.put("*.retry.retry-on", (String)null);
        PROPERTIES.put("*.rate-limit.type", (String)null);
        PROPERTIES.put("*.custom-backoff.value", (String)null);
        PROPERTIES.put("*.retry.abort-on", (String)null);
        PROPERTIES.put("*.timeout.value", (String)null);
        PROPERTIES.put("*.retry-when.enabled", (String)null);
        PROPERTIES.put("*.circuit-breaker.request-volume-threshold", (String)null);
        PROPERTIES.put("*.retry.max-retries", (String)null);
        PROPERTIES.put("*.rate-limit.enabled", (String)null);
        PROPERTIES.put("*.timeout.enabled", (String)null);
        PROPERTIES.put("*.retry.jitter-unit", (String)null);
        PROPERTIES.put("*.bulkhead.enabled", (String)null);
        PROPERTIES.put("*.circuit-breaker.delay-unit", (String)null);
        PROPERTIES.put("*.bulkhead.waiting-task-queue", (String)null);
        PROPERTIES.put("*.retry.max-duration", (String)null);
        PROPERTIES.put("*.fibonacci-backoff.max-delay-unit", (String)null);
        PROPERTIES.put("*.asynchronous.enabled", (String)null);
        PROPERTIES.put("*.before-retry.enabled", (String)null);
        PROPERTIES.put("*.circuit-breaker.success-threshold", (String)null);
        PROPERTIES.put("*.custom-backoff.enabled", (String)null);
        PROPERTIES.put("*.circuit-breaker.fail-on", (String)null);
        PROPERTIES.put("*.fallback.value", (String)null);
        // Top-level keys such as "enabled" and "metrics.enabled" have no "*." prefix, because the
        // constructor reads them directly under the prefix rather than inside a strategy map
        // entry.
        PROPERTIES.put("*.retry.delay", (String)null);
    }
}
