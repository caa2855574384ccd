package io.quarkus.rest.client.reactive;

import io.quarkus.rest.client.reactive.runtime.QuarkusRestClientBuilderImpl;
import io.quarkus.rest.client.reactive.runtime.RestClientBuilderImpl;
import io.quarkus.tls.TlsConfiguration;
import io.vertx.core.http.HttpClientOptions;

import jakarta.ws.rs.core.Configurable;

import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.eclipse.microprofile.rest.client.RestClientDefinitionException;
import org.eclipse.microprofile.rest.client.ext.ClientHeadersFactory;
import org.eclipse.microprofile.rest.client.ext.QueryParamStyle;
import org.eclipse.microprofile.rest.client.spi.RestClientBuilderListener;
import org.jboss.resteasy.reactive.client.api.ClientLogger;
import org.jboss.resteasy.reactive.client.api.LoggingScope;

/**
 * Builder for REST client proxies.
 */
public interface QuarkusRestClientBuilder extends Configurable<QuarkusRestClientBuilder> {

    /**
     * Entry point: creates the underlying builder and gives every RestClientBuilderListener on the
     * class path a chance to configure it before it is wrapped.
     */
    static QuarkusRestClientBuilder newBuilder() {
        RestClientBuilderImpl builder = new RestClientBuilderImpl();
        // Loaded with the thread context class loader; listeners run in discovery order and any
        // exception aborts builder creation.
        ServiceLoader<RestClientBuilderListener> listeners = ServiceLoader
                .load(RestClientBuilderListener.class);
        for (RestClientBuilderListener listener : listeners) {
            listener.onNewBuilder(builder);
        }
        // Listeners see the inner RestClientBuilderImpl, not this Quarkus wrapper.
        return new QuarkusRestClientBuilderImpl(builder);
    }

    /**
     * Sets the base address from a URL; baseUri is the URI alternative for the same setting.
     */
    QuarkusRestClientBuilder baseUrl(URL url);

    QuarkusRestClientBuilder baseUri(URI uri);

    /**
     * Timeout amounts are interpreted in the given unit.
     */
    QuarkusRestClientBuilder connectTimeout(long timeout, TimeUnit unit);

    QuarkusRestClientBuilder readTimeout(long timeout, TimeUnit unit);

    QuarkusRestClientBuilder tlsConfiguration(TlsConfiguration configuration);

    /**
     * Supplies a ready SSLContext, as an alternative to configuring trust and key stores one by
     * one.
     */
    QuarkusRestClientBuilder sslContext(SSLContext sslContext);

    QuarkusRestClientBuilder verifyHost(boolean verifyHost);

    QuarkusRestClientBuilder trustStore(KeyStore trustStore);

    /**
     * Trust store variant that also carries the store password.
     */
    QuarkusRestClientBuilder trustStore(KeyStore trustStore,
            String trustStorePassword);

    QuarkusRestClientBuilder keyStore(KeyStore keyStore,
            String keystorePassword);

    QuarkusRestClientBuilder hostnameVerifier(HostnameVerifier verifier);

    QuarkusRestClientBuilder followRedirects(boolean followRedirects);

    QuarkusRestClientBuilder multipartPostEncoderMode(String mode);

    /**
     * Proxy host and port are set together; proxyUser and proxyPassword add credentials for that
     * proxy.
     */
    QuarkusRestClientBuilder proxyAddress(String proxyHost, int proxyPort);

    QuarkusRestClientBuilder proxyUser(String proxyUser);

    QuarkusRestClientBuilder proxyPassword(String proxyPassword);

    /**
     * Hosts given here are contacted directly, bypassing the proxy address.
     */
    QuarkusRestClientBuilder nonProxyHosts(String nonProxyHosts);

    QuarkusRestClientBuilder queryParamStyle(QueryParamStyle paramStyle);

    /**
     * Sets the factory for client headers.
     *
     * @param clientHeadersFactory client header factory class
     */
    QuarkusRestClientBuilder clientHeadersFactory(
            Class<? extends ClientHeadersFactory> clientHeadersFactory);

    /**
     * Sets the factory for client headers.
     *
     * @param clientHeadersFactory client header factory instance
     */
    QuarkusRestClientBuilder clientHeadersFactory(
            ClientHeadersFactory clientHeadersFactory);

    /**
     * Allows passing a custom {@link HttpClientOptions} to the underlying HTTP client.
     *
     * @param httpClientOptions HttpClientOptions class
     */
    QuarkusRestClientBuilder httpClientOptions(
            Class<? extends HttpClientOptions> httpClientOptions);

    /**
     * Allows passing a custom {@link HttpClientOptions} to the underlying HTTP client.
     *
     * @param httpClientOptions HttpClientOptions instance
     */
    QuarkusRestClientBuilder httpClientOptions(
            HttpClientOptions httpClientOptions);

    /**
     * Allows passing a custom logger for tracking client requests and responses.
     *
     * @param clientLogger the client logger
     */
    QuarkusRestClientBuilder clientLogger(ClientLogger clientLogger);

    /**
     * Allows passing a custom default logging scope for tracking client requests and responses.
     *
     * @param loggingScope The default logging scope.
     */
    QuarkusRestClientBuilder loggingScope(LoggingScope loggingScope);

    /**
     * Allows passing a custom limit of body size in bytes for tracking client requests and responses.
     *
     * @param limit The body size limit for logging.
     */
    QuarkusRestClientBuilder loggingBodyLimit(Integer limit);

    /**
     * If set to true, the REST client will bypass SSL certificate validation when performing
     * a request.
     *
     * @param trustAll the {@code true}/{@code false} status of the trustAll.
     */
    QuarkusRestClientBuilder trustAll(boolean trustAll);

    /**
     * Sets the custom User-Agent header value.
     */
    QuarkusRestClientBuilder userAgent(String userAgent);

    /**
     * Disable any default body mapper.
     */
    QuarkusRestClientBuilder disableDefaultMapper(Boolean value);

    /**
     * Pass {@code true} to enable compression for HTTP connections, or {@code false} to disable it
     * for this specific client.
     *
     * @param option the compression option
     */
    QuarkusRestClientBuilder enableCompression(boolean option);

    <T> T build(Class<T> aClass)
            throws IllegalStateException, RestClientDefinitionException;

}
