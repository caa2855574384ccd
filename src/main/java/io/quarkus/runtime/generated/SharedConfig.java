/*
 * Builds, during class initialization, a set of shared config converter instances and
 * config-mapping registrations, kept in package-private static fields that other classes in this
 * package read. The first static block creates one instance of each of twelve converter classes.
 * The second pairs thirty-eight mapping class names with their property prefixes through
 * configClass. After each pairing, it passes the mapping's name and the names of its related types
 * to ensureLoaded. Java runs the two static blocks in textual order, so all converters exist
 * before the first registration is made, and no field is assigned anywhere else.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Holds shared converter instances and config mapping class registrations.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * Each converter field is a MicroProfile Config Converter, which turns a property string into
     * a typed value. The fields are declared with the raw type, so nothing here records the target
     * type. They are static and package-private, so one instance per field is shared by every
     * reader in this package rather than created per use.
     */
    static Converter inetSocketAddressConverter;
    static Converter charsetConverter;
    static Converter cidrAddressConverter;
    static Converter inetAddressConverter;
    static Converter regexConverter;
    static Converter pathConverter;
    static Converter durationConverter;
    static Converter memorySizeConverter;
    static Converter localeConverter;
    static Converter zoneIdConverter;
    static Converter levelConverter;
    /**
     * This is the only converter whose class comes from the Vert.x HTTP runtime package rather
     * than the core configuration or logging packages, as the imports show.
     */
    static Converter trustedProxyCheckPartConverter;

    static {
        // The converters are created in the same order the fields are declared, but none of these
        // constructors reads another field, so that order carries no dependency. Because the block
        // runs during class initialization, the fields hold these instances before code outside
        // the class can observe them.
        inetSocketAddressConverter = new InetSocketAddressConverter();
        charsetConverter = new CharsetConverter();
        cidrAddressConverter = new CidrAddressConverter();
        inetAddressConverter = new InetAddressConverter();
        regexConverter = new RegexConverter();
        pathConverter = new PathConverter();
        durationConverter = new DurationConverter();
        memorySizeConverter = new MemorySizeConverter();
        localeConverter = new LocaleConverter();
        zoneIdConverter = new ZoneIdConverter();
        levelConverter = new LevelConverter();
        // This is the last converter assignment; all twelve fields are set once this block ends,
        // and this file never reassigns them.
        trustedProxyCheckPartConverter = new TrustedProxyCheckPartConverter();
    }

    /**
     * Each ConfigClass field holds the result of one configClass call in the next static block,
     * pairing a mapping class name with the property prefix it binds. The fields are assigned only
     * there, in the order listed in that block rather than the order declared here.
     */
    static ConfigMappings.ConfigClass prometheusRuntimeConfig;
    static ConfigMappings.ConfigClass micrometerConfig;
    /**
     * Several fields further down share a prefix with another field: "quarkus" (three mappings),
     * "quarkus.log", "quarkus.rest", "quarkus.http", "quarkus.management",
     * "quarkus.smallrye-health", "quarkus.cache" and "quarkus.fault-tolerance" (two each). A
     * prefix therefore does not identify a single mapping.
     */
    static ConfigMappings.ConfigClass applicationConfig;
    static ConfigMappings.ConfigClass restClientsConfig;
    static ConfigMappings.ConfigClass jfrRuntimeConfig;
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    static ConfigMappings.ConfigClass micrometerHttpServerConfig;
    static ConfigMappings.ConfigClass micrometerHttpClientConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass resteasyReactiveConfig;
    static ConfigMappings.ConfigClass virtualThreadsConfig;
    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfig;
    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfig;
    static ConfigMappings.ConfigClass hibernateValidatorBuildTimeConfig;
    static ConfigMappings.ConfigClass smallRyeHealthBuildFixedConfig;
    static ConfigMappings.ConfigClass cacheBuildConfig;
    static ConfigMappings.ConfigClass smallRyeFaultToleranceBuildTimeConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass resteasyReactiveServerRuntimeConfig;
    static ConfigMappings.ConfigClass openApiRuntimeConfig;
    static ConfigMappings.ConfigClass vertxHttpConfig;
    static ConfigMappings.ConfigClass managementConfig;
    static ConfigMappings.ConfigClass tlsConfig;
    static ConfigMappings.ConfigClass swaggerUiRuntimeConfig;
    static ConfigMappings.ConfigClass smallRyeHealthRuntimeConfig;
    static ConfigMappings.ConfigClass cacheConfig;
    static ConfigMappings.ConfigClass vertxConfiguration;
    static ConfigMappings.ConfigClass smallRyeFaultToleranceConfig;
    static ConfigMappings.ConfigClass micrometerVertxConfig;

    static {
        // Every registration in this block follows one pattern. First configClass(name, prefix) is
        // assigned to the matching field. Then ensureLoaded receives that same name, followed by
        // any related type names. Classes are named by string rather than by class literal, so
        // this file compiles without importing any of the mapping types.
        prometheusRuntimeConfig = configClass("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig",
                "quarkus.micrometer.export.prometheus");
        // This mapping is followed by a single ensureLoaded call because only its own name is
        // listed. Contrast the micrometerConfig entry just below, which lists seventeen more
        // names.
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig");
        // The prefix "quarkus.micrometer" is itself a prefix of the two binder registrations
        // further down. For example, a key such as "quarkus.micrometer.binder.http-server.enabled"
        // begins with both "quarkus.micrometer" and "quarkus.micrometer.binder.http-server".
        micrometerConfig = configClass("io.quarkus.micrometer.runtime.config.MicrometerConfig", "quarkus.micrometer");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig");
        // Names containing '$' are Java binary names of nested types, for example BinderConfig
        // declared inside MicrometerConfig. That is the form a class loader expects, not the
        // dotted source form.
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$BinderConfig");
        // Names without '$', such as this one, are top-level classes in the same package. They are
        // listed alongside the mapping's nested types under the same registration.
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$CapabilityEnabled");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.KafkaConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.ReactiveMessagingConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MPMetricsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.NettyConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.RedisConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.StorkConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VertxConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VirtualThreadsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$ExportConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.JsonConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.PrometheusConfigGroup");
        // The application mapping has no related types listed, so only its own name follows the
        // configClass call.
        applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        // The three nested names after this registration are binary names inside
        // RestClientsConfig. They stay grouped with it so every type tied to the
        // "quarkus.rest-client" prefix is passed in one run.
        restClientsConfig = configClass("io.quarkus.restclient.config.RestClientsConfig", "quarkus.rest-client");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientLoggingConfig");
        ensureLoaded("io.quarkus.restclient.config.RestClientsConfig$RestClientMultipartConfig");
        jfrRuntimeConfig = configClass("io.quarkus.jfr.runtime.config.JfrRuntimeConfig", "quarkus.jfr");
        ensureLoaded("io.quarkus.jfr.runtime.config.JfrRuntimeConfig");
        jacksonBuildTimeConfig = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        micrometerHttpServerConfig = configClass("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig",
                "quarkus.micrometer.binder.http-server");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig");
        micrometerHttpClientConfig = configClass("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig",
                "quarkus.micrometer.binder.http-client");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig");
        liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // The bare prefix "quarkus" is also given to configConfig and initRuntimeConfig below.
        // These three mappings all bind keys directly under the root namespace.
        localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        // The build-time log mapping shares "quarkus.log" with logRuntimeConfig further down; each
        // one lists its own nested category type.
        logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        // This mapping and resteasyReactiveServerRuntimeConfig below are both registered under
        // "quarkus.rest", each with a different class name.
        resteasyReactiveConfig = configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig",
                "quarkus.rest");
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
        virtualThreadsConfig = configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        // The build-time HTTP mapping shares "quarkus.http" with vertxHttpConfig further down.
        // Only AuthConfig is listed with it here, while the runtime mapping lists nineteen related
        // types.
        vertxHttpBuildTimeConfig = configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        // The management build-time mapping pairs with managementConfig below under
        // "quarkus.management". Its related auth type is distinct from the runtime one listed
        // there.
        managementInterfaceBuildTimeConfig = configClass(
                "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
        // The expression-language nested name is long enough to be wrapped onto its own line. It
        // is still one binary name with a single '$' separating the outer and nested class.
        hibernateValidatorBuildTimeConfig = configClass(
                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", "quarkus.hibernate-validator");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
        ensureLoaded(
                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig");
        // This build-fixed health mapping and smallRyeHealthRuntimeConfig below share
        // "quarkus.smallrye-health".
        smallRyeHealthBuildFixedConfig = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig",
                "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
        // The cache build mapping and cacheConfig below share "quarkus.cache".
        cacheBuildConfig = configClass("io.quarkus.cache.runtime.CacheBuildConfig", "quarkus.cache");
        ensureLoaded("io.quarkus.cache.runtime.CacheBuildConfig");
        // Here the nested names go two levels deep, for example StrategiesConfig$BeforeRetryConfig
        // inside the build-time class. The outer class differs from the identically suffixed names
        // listed under smallRyeFaultToleranceConfig, so these are different types.
        smallRyeFaultToleranceBuildTimeConfig = configClass(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig",
                "quarkus.fault-tolerance");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig");
        bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        // This is the second registration under the bare "quarkus" prefix.
        configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        // This is the third registration under the bare "quarkus" prefix, after
        // localesBuildTimeConfig and configConfig.
        initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        // The runtime log mapping lists eight nested types. One of them,
        // FileConfig$RotationConfig, sits two levels deep and is written with two '$' separators.
        logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        // This is the second mapping bound to "quarkus.rest". Its multipart and input-part groups
        // are nested inside ResteasyReactiveServerRuntimeConfig.
        resteasyReactiveServerRuntimeConfig = configClass(
                "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
        openApiRuntimeConfig = configClass("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig",
                "quarkus.smallrye-openapi");
        ensureLoaded("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig");
        // This is the runtime HTTP mapping under "quarkus.http". The nineteen names that follow
        // are top-level classes in the HTTP runtime packages, apart from CORSConfig, which lives
        // in the cors subpackage.
        vertxHttpConfig = configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        // The runtime management mapping under "quarkus.management" starts its own list with its
        // auth type.
        managementConfig = configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        // From here to CertificateConfig, the names repeat ones already listed under
        // vertxHttpConfig. Each mapping keeps its own complete list of related types, so removing
        // an entry from one list does not drop it from the other.
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        // The TLS mapping lists its bucket, key store and trust store types. The JKS, P12 and PEM
        // variants appear once on the key side and once on the trust side.
        tlsConfig = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        swaggerUiRuntimeConfig = configClass("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig",
                "quarkus.swagger-ui");
        ensureLoaded("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig");
        // This is the runtime half of the "quarkus.smallrye-health" pair; it adds the nested
        // Enabled type.
        smallRyeHealthRuntimeConfig = configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig",
                "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled");
        // This is the runtime half of the "quarkus.cache" pair. Its two nested names go one and
        // then two levels deep inside CacheConfig.
        cacheConfig = configClass("io.quarkus.cache.runtime.CacheConfig", "quarkus.cache");
        ensureLoaded("io.quarkus.cache.runtime.CacheConfig");
        ensureLoaded("io.quarkus.cache.runtime.CacheConfig$CaffeineConfig");
        ensureLoaded("io.quarkus.cache.runtime.CacheConfig$CaffeineConfig$CaffeineCacheConfig");
        // The Vert.x core mapping under "quarkus.vertx" lists seven top-level configuration
        // classes from the same package, covering cluster, event bus, key and trust material, and
        // address resolution.
        vertxConfiguration = configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        // This is the runtime fault-tolerance mapping sharing "quarkus.fault-tolerance" with the
        // build-time one above. Its fourteen nested strategy types all sit inside
        // SmallRyeFaultToleranceConfig$StrategiesConfig.
        smallRyeFaultToleranceConfig = configClass(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig", "quarkus.fault-tolerance");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig");
        // The last registration binds "quarkus.micrometer.binder.vertx". Like the http-server and
        // http-client binders, it sits under the "quarkus.micrometer" prefix registered earlier.
        micrometerVertxConfig = configClass("io.quarkus.micrometer.runtime.config.runtime.VertxConfig",
                "quarkus.micrometer.binder.vertx");
        // This is the final ensureLoaded call. Once it returns, all thirty-eight ConfigClass
        // fields hold their registrations and class initialization of SharedConfig is complete.
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.VertxConfig");
    }
}
