/*
 * Supplies a fixed set of Quarkus configuration values as a single config source. A static
 * initializer runs once, when the class is initialized, and fills a HashMap with property names
 * and string values. It wraps that map in a DefaultValuesConfigSource named "BuildTime RunTime
 * Fixed" with ordinal Integer.MAX_VALUE, and then wraps that source in a DisableableConfigSource.
 * configBuilder adds this one shared source to whatever SmallRyeConfigBuilder it receives and
 * returns that builder, so every call reuses the same instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Shared by every configBuilder call; it is final, so the static block assigns it once and
     * nothing reassigns it.
     */
    static final ConfigSource source;

    static {
        // A HashMap keeps no order, so the order of the puts below has no effect, and every key
        // appears once, so no put overwrites another.
        Map<String, String> propertyMap = new HashMap<>();
        propertyMap.put("quarkus.analytics.timeout", "3000");
        propertyMap.put("quarkus.application.name", "d2ppdfuatools");
        // The braces in {applicationName} are not ${...} expression syntax, so the map stores this
        // text as written.
        propertyMap.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        propertyMap.put("quarkus.application.version", "3.0.26");
        propertyMap.put("quarkus.cache.type", "caffeine");
        propertyMap.put("quarkus.hibernate-validator.fail-fast", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        propertyMap.put("quarkus.http.auth.form.enabled", "false");
        propertyMap.put("quarkus.http.auth.form.post-location", "/j_security_check");
        propertyMap.put("quarkus.http.auth.proactive", "true");
        propertyMap.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        propertyMap.put("quarkus.http.compressors", "gzip,deflate");
        propertyMap.put("quarkus.http.enable-compression", "false");
        propertyMap.put("quarkus.http.enable-decompression", "false");
        propertyMap.put("quarkus.http.non-application-root-path", "q");
        propertyMap.put("quarkus.http.root-path", "/");
        propertyMap.put("quarkus.http.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.http.test-timeout", "30s");
        propertyMap.put("quarkus.http.virtual", "false");
        propertyMap.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        propertyMap.put("quarkus.jackson.fail-on-empty-beans", "true");
        propertyMap.put("quarkus.jackson.fail-on-unknown-properties", "false");
        propertyMap.put("quarkus.jackson.timezone", "UTC");
        propertyMap.put("quarkus.jackson.write-dates-as-timestamps", "false");
        propertyMap.put("quarkus.jackson.write-durations-as-timestamps", "true");
        propertyMap.put("quarkus.live-reload.connect-timeout", "30s");
        propertyMap.put("quarkus.live-reload.enabled", "true");
        propertyMap.put("quarkus.live-reload.instrumentation", "false");
        propertyMap.put("quarkus.live-reload.retry-interval", "2s");
        propertyMap.put("quarkus.live-reload.retry-max-attempts", "10");
        // Under SmallRye's ${name:default} expression syntax this stays text here and is resolved
        // when read; with user.language=fr and user.country=CA it becomes "fr-CA".
        propertyMap.put("quarkus.locales", "${user.language:en}-${user.country:}");
        propertyMap.put("quarkus.log.decorate-stacktraces", "true");
        propertyMap.put("quarkus.log.metrics.enabled", "false");
        propertyMap.put("quarkus.log.min-level", "DEBUG");
        // The value points at quarkus.management.auth.basic and uses false when that property has
        // no value.
        propertyMap.put("quarkus.management.auth.enabled", "${quarkus.management.auth.basic:false}");
        propertyMap.put("quarkus.management.auth.proactive", "true");
        propertyMap.put("quarkus.management.enable-compression", "false");
        propertyMap.put("quarkus.management.enable-decompression", "false");
        propertyMap.put("quarkus.management.enabled", "false");
        propertyMap.put("quarkus.management.root-path", "/q");
        propertyMap.put("quarkus.management.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.rest.build-time-condition-aware", "true");
        propertyMap.put("quarkus.rest.default-produces", "true");
        propertyMap.put("quarkus.rest.fail-on-duplicate", "true");
        // Sizes and durations such as "10k", "30s" and "1M" are stored as raw strings; this class
        // does no parsing or unit conversion.
        propertyMap.put("quarkus.rest.input-buffer-size", "10k");
        propertyMap.put("quarkus.rest.min-chunk-size", "128");
        propertyMap.put("quarkus.rest.output-buffer-size", "8191");
        propertyMap.put("quarkus.rest.removes-trailing-slash", "true");
        propertyMap.put("quarkus.rest.resume-on404", "false");
        propertyMap.put("quarkus.rest.single-default-produces", "true");
        propertyMap.put("quarkus.smallrye-health.include-problem-details", "false");
        propertyMap.put("quarkus.virtual-threads.enabled", "true");
        propertyMap.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        propertyMap.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        propertyMap.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // Integer.MAX_VALUE is the highest possible ordinal, so SmallRye config prefers this
        // source's value over any lower-ordinal source that defines the same key.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(propertyMap, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // withSources registers the shared source on the given builder and returns that builder
        // for chaining; two calls on one builder add the same instance twice.
        return builder.withSources(source);
    }
}
