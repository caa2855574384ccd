/*
 * Prepares a SmallRye Config builder for the application's run-time configuration. A static
 * initializer fills two maps, default values and run-time values, once when the class is
 * initialized. configBuilder then hands both maps to the builder and registers twelve type
 * converters, two interceptors, two config source factories and 38 config mapping objects, all
 * held in SharedConfig fields. The converters, interceptors and mappings are shared with
 * StaticInitConfigCustomizer. The fourteen mappings that class registers with withMapping are
 * passed here through withMappingInstance, and the other 24 are registered only here, with
 * withMapping.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfigRelocate;
import io.quarkus.smallrye.openapi.runtime.OpenApiConfigMapping;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

import org.lansaren.d2p.config.LoggingFileConfigSourceFactory;

/**
 * Holds no instance state, and configBuilder is its only entry point; everything it registers
 * comes from the two static maps and from SharedConfig fields, so each builder it is given
 * receives the same registrations.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Default values keyed by full property name, 16 entries, mostly log filters and log category
     * levels, plus quarkus.profile fixed to prod. The initial capacity of 22 covers 16 entries at
     * HashMap's 0.75 load factor (16 / 0.75 ≈ 21.3), so filling the map does not trigger a resize.
     */
    static Map defaults = (Map) new HashMap(22);
    /**
     * Run-time values, assigned in the static block below. Some keys carry a profile prefix such
     * as %docker. or %windows-exe., which SmallRye Config applies only while that profile is
     * active. For example, %windows-exe.quarkus.micrometer.export.prometheus.enabled=false
     * overrides the plain key's true only under windows-exe.
     */
    static Map runtimeValues;

    static {
        ((HashMap) defaults).put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        ((HashMap) defaults).put("io.smallrye.health.delayChecksInitializations", "true");
        ((HashMap) defaults).put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        ((HashMap) defaults).put("quarkus.log.console.darken", "0");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        ((HashMap) defaults).put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.smallrye.openapi.api.OpenApiDocument\".if-starts-with", "OpenAPI document initialized:");
        ((HashMap) defaults).put("quarkus.log.category.\"io.micrometer.core.instrument.composite.CompositeMeterRegistry\".level", "ERROR");
        ((HashMap) defaults).put("quarkus.profile", "prod");
        ((HashMap) defaults).put("smallrye.faulttolerance.mp-compatibility", "false");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        ((HashMap) defaults).put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        ((HashMap) defaults).put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        ((HashMap) defaults).put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        // 66 entries follow, and capacity 89 ≈ 66 / 0.75 sizes the map for them. quarkus.profile
        // and quarkus.log.console.darken also appear in defaults with the same values (prod and
        // 0), so the result does not change whichever layer supplies them. All values are plain
        // strings; typed ones such as 1G, 30m or 120000 are converted only when a property of that
        // type is read.
        runtimeValues = (Map) new HashMap(89);
        ((HashMap) runtimeValues).put("quarkus.log.socket.protocol", "tcp");
        ((HashMap) runtimeValues).put("d2p.pdf.save-mode", "incremental");
        ((HashMap) runtimeValues).put("quarkus.log.console.darken", "0");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        ((HashMap) runtimeValues).put("%docker.quarkus.config.profile.parent", "prod");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.block-on-reconnect", "false");
        ((HashMap) runtimeValues).put("quarkus.log.file.rotation.max-backup-index", "5");
        ((HashMap) runtimeValues).put("quarkus.log.socket.async.queue-length", "512");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.facility", "user-level");
        ((HashMap) runtimeValues).put("quarkus.log.socket.async.enabled", "false");
        ((HashMap) runtimeValues).put("platform.quarkus.native.builder-image", "mandrel");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultProduces", "application/json");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.use-counting-framing", "protocol-dependent");
        ((HashMap) runtimeValues).put("quarkus.log.socket.block-on-reconnect", "false");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.level", "ALL");
        ((HashMap) runtimeValues).put("quarkus.log.console.async.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.protocol", "tcp");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.async.overflow", "block");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultPrimitivesConsumes", "text/plain");
        ((HashMap) runtimeValues).put("quarkus.log.console.async.overflow", "block");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.syslog-type", "rfc5424");
        ((HashMap) runtimeValues).put("d2p.parallel-extraction.max-pages", "2000");
        ((HashMap) runtimeValues).put("quarkus.micrometer.export.prometheus.default-registry", "true");
        ((HashMap) runtimeValues).put("quarkus.log.file.rotation.max-file-size", "10M");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.log.socket.async.overflow", "block");
        ((HashMap) runtimeValues).put("quarkus.log.file.level", "ALL");
        ((HashMap) runtimeValues).put("quarkus.micrometer.export.prometheus.enabled", "true");
        ((HashMap) runtimeValues).put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultStreamingConsumes", "application/octet-stream");
        ((HashMap) runtimeValues).put("quarkus.log.file.async.queue-length", "512");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultPrimitivesProduces", "text/plain");
        ((HashMap) runtimeValues).put("quarkus.log.socket.endpoint", "localhost:4560");
        ((HashMap) runtimeValues).put("quarkus.http.limits.max-form-attribute-size", "1G");
        ((HashMap) runtimeValues).put("quarkus.log.console.async.queue-length", "512");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.truncate", "true");
        ((HashMap) runtimeValues).put("quarkus.log.console.level", "ALL");
        ((HashMap) runtimeValues).put("quarkus.micrometer.export.prometheus.path", "metrics");
        ((HashMap) runtimeValues).put("quarkus.log.socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n");
        ((HashMap) runtimeValues).put("quarkus.rest-client.\"ai-services\".url", "http://localhost:9026/");
        ((HashMap) runtimeValues).put("quarkus.log.socket.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.log.file.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.log.file.rotation.rotate-on-boot", "true");
        ((HashMap) runtimeValues).put("quarkus.log.file.async.overflow", "block");
        ((HashMap) runtimeValues).put("quarkus.log.file.rotation.enabled", "true");
        ((HashMap) runtimeValues).put("quarkus.log.console.enabled", "true");
        ((HashMap) runtimeValues).put("d2p.parallel-extraction.mode", "multi-instance");
        ((HashMap) runtimeValues).put("quarkus.log.console.stderr", "false");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.endpoint", "localhost:514");
        ((HashMap) runtimeValues).put("quarkus.log.file.path", "quarkus.log");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultStreamingProduces", "application/octet-stream");
        ((HashMap) runtimeValues).put("quarkus.log.socket.level", "ALL");
        ((HashMap) runtimeValues).put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.async.queue-length", "512");
        ((HashMap) runtimeValues).put("quarkus.profile", "prod");
        ((HashMap) runtimeValues).put("quarkus.http.limits.max-body-size", "1G");
        ((HashMap) runtimeValues).put("d2p.ai.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.log.level", "INFO");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.merge-schema-examples", "true");
        ((HashMap) runtimeValues).put("%windows-exe.quarkus.micrometer.export.prometheus.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.rest-client.\"ai-services\".read-timeout", "120000");
        ((HashMap) runtimeValues).put("quarkus.log.file.async.enabled", "false");
        ((HashMap) runtimeValues).put("quarkus.cache.caffeine.\"ai-image-caption-cache\".expire-after-access", "30m");
        ((HashMap) runtimeValues).put("%docker.quarkus.package.jar.type", "fast-jar");
        ((HashMap) runtimeValues).put("quarkus.log.syslog.async.enabled", "false");
        ((HashMap) runtimeValues).put("mp.openapi.extensions.smallrye.defaultConsumes", "application/json");
    }

    /**
     * The static initializer has already filled both maps by the time this runs, because class
     * initialization completes before any instance method can be called.
     */
    @Override // io.smallrye.config.SmallRyeConfigBuilderCustomizer
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // Default values are the lowest layer: they apply only to keys that no other source
        // defines, such as the log category levels above.
        AbstractConfigBuilder.withDefaultValues(builder, defaults);
        // Registers all 66 run-time values, including the profile-prefixed keys that take effect
        // only under their profile.
        AbstractConfigBuilder.withRuntimeValues(builder, runtimeValues);
        // Each converter is registered for a type named by a string, at priority 200. When two
        // converters exist for the same type, SmallRye Config picks the one with the higher
        // priority.
        AbstractConfigBuilder.withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.conv$0);
        AbstractConfigBuilder.withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.conv$1);
        AbstractConfigBuilder.withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$2);
        AbstractConfigBuilder.withConverter(builder, "java.net.InetAddress", 200, SharedConfig.conv$3);
        AbstractConfigBuilder.withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.conv$4);
        AbstractConfigBuilder.withConverter(builder, "java.nio.file.Path", 200, SharedConfig.conv$5);
        // Used for Duration-typed properties, for example the cache's expire-after-access value of
        // 30m.
        AbstractConfigBuilder.withConverter(builder, "java.time.Duration", 200, SharedConfig.conv$6);
        // Serves MemorySize-typed values such as the 1G limits for HTTP body and form-attribute
        // size.
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.conv$7);
        AbstractConfigBuilder.withConverter(builder, "java.util.Locale", 200, SharedConfig.conv$8);
        AbstractConfigBuilder.withConverter(builder, "java.time.ZoneId", 200, SharedConfig.conv$9);
        AbstractConfigBuilder.withConverter(builder, "java.util.logging.Level", 200, SharedConfig.conv$10);
        // The $ marks a nested class in its binary name, so the string must use $ rather than a
        // dot to name TrustedProxyCheckPart.
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.conv$11);
        // Interceptors sit in the lookup path of every property and can rewrite names or values
        // before they are returned. StaticInitConfigCustomizer registers the same two, in the same
        // order.
        AbstractConfigBuilder.withInterceptor(builder, new SmallRyeFaultToleranceConfigRelocate());
        AbstractConfigBuilder.withInterceptor(builder, new OpenApiConfigMapping());
        // LoggingFileConfigSourceFactory comes from the application's own package and is added
        // only here, not in StaticInitConfigCustomizer.
        AbstractConfigBuilder.withSource(builder, new LoggingFileConfigSourceFactory());
        // PropertiesLocationConfigSourceFactory loads properties files from locations named in
        // configuration.
        AbstractConfigBuilder.withSource(builder, new PropertiesLocationConfigSourceFactory());
        // These fourteen mapping objects, from mapping$2 down to mapping$1 in this order, are the
        // same SharedConfig fields that StaticInitConfigCustomizer registers with withMapping.
        // Here they go through withMappingInstance instead.
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$2);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$8);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$9);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$10);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$11);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$12);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$5);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$13);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$14);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$15);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$16);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$17);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$18);
        AbstractConfigBuilder.withMappingInstance(builder, SharedConfig.mapping$1);
        // Together with the instance block above, this covers every index from mapping$0 to
        // mapping$37 exactly once. A new mapping field belongs in only one of the two blocks.
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$0);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$3);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$4);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$6);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$7);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$19);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$20);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$21);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$22);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$23);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$24);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$25);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$26);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$27);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$28);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$29);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$30);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$31);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$32);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$33);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$34);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$35);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$36);
        // Returns nothing: all of the method's effects live in the builder it was given.
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$37);
    }
}
