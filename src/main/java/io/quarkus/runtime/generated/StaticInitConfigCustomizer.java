/*
 * Prepares a SmallRye Config builder for static-init configuration with the same 16 defaults,
 * twelve converters, two interceptors and properties-location source as RunTimeConfigCustomizer.
 * Unlike that class, it passes an empty run-time value map and adds no logging file source. Its
 * fourteen mappings are registered with withMapping, and RunTimeConfigCustomizer passes those same
 * SharedConfig fields through withMappingInstance.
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

/**
 * Holds no instance state; configBuilder reads only the static maps and SharedConfig fields.
 */
public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Holds the same 16 defaults as RunTimeConfigCustomizer, entry for entry. If one map changes
     * without the other, the two phases see different defaults.
     */
    static Map defaults = (Map) new HashMap(22);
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
        // Left empty, so withRuntimeValues adds nothing. At this stage a key such as
        // quarkus.log.file.rotation.max-file-size gets no value from this class, and lookups fall
        // back to other sources and the defaults above.
        runtimeValues = (Map) new HashMap(1);
    }

    /**
     * Runs the same steps as RunTimeConfigCustomizer.configBuilder, except that the logging file
     * source is absent and the shared mappings are registered only through withMapping.
     */
    @Override // io.smallrye.config.SmallRyeConfigBuilderCustomizer
    public void configBuilder(SmallRyeConfigBuilder builder) {
        AbstractConfigBuilder.withDefaultValues(builder, defaults);
        // With the empty map this call adds no values.
        AbstractConfigBuilder.withRuntimeValues(builder, runtimeValues);
        // Registers the same twelve converters at priority 200, in the same order as the run-time
        // customizer. If the two lists drift apart, one value could convert differently in the two
        // phases.
        AbstractConfigBuilder.withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.conv$0);
        AbstractConfigBuilder.withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.conv$1);
        AbstractConfigBuilder.withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$2);
        AbstractConfigBuilder.withConverter(builder, "java.net.InetAddress", 200, SharedConfig.conv$3);
        AbstractConfigBuilder.withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.conv$4);
        AbstractConfigBuilder.withConverter(builder, "java.nio.file.Path", 200, SharedConfig.conv$5);
        AbstractConfigBuilder.withConverter(builder, "java.time.Duration", 200, SharedConfig.conv$6);
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.conv$7);
        AbstractConfigBuilder.withConverter(builder, "java.util.Locale", 200, SharedConfig.conv$8);
        AbstractConfigBuilder.withConverter(builder, "java.time.ZoneId", 200, SharedConfig.conv$9);
        AbstractConfigBuilder.withConverter(builder, "java.util.logging.Level", 200, SharedConfig.conv$10);
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.conv$11);
        // Registers the same two interceptors, in the same order as at run time.
        AbstractConfigBuilder.withInterceptor(builder, new SmallRyeFaultToleranceConfigRelocate());
        AbstractConfigBuilder.withInterceptor(builder, new OpenApiConfigMapping());
        // Only the properties-location factory is added; LoggingFileConfigSourceFactory is not
        // added at this stage.
        AbstractConfigBuilder.withSource(builder, new PropertiesLocationConfigSourceFactory());
        // These fourteen mappings, in this order, match those the run-time customizer hands to
        // withMappingInstance, and keeping both lists equal keeps that pairing intact.
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$2);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$8);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$9);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$10);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$11);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$12);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$5);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$13);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$14);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$15);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$16);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$17);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$18);
        AbstractConfigBuilder.withMapping(builder, SharedConfig.mapping$1);
    }
}
