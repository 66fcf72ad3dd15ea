/*
 * Turns configuration into an OkHttpClient. ClientConfig.create starts from the caller's
 * interceptors and 30-second timeouts. It then overlays the global OkHttp settings from AppEnv2,
 * where only positive timeouts and non-null values replace the defaults, and global interceptors
 * go ahead of the caller's. createClient reads each value back through the static accessors and
 * hands only the non-null ones to OkHttp's builder, so anything left unset keeps OkHttp's own
 * default.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds {@link OkHttpClient} from {@link ClientConfig}.
 */
public class ClientBuilder {

    private ClientBuilder() {
    }

    /**
     * Builds a new client with its own builder on each call, so callers that want to share one
     * client must keep the result themselves.
     */
    public static OkHttpClient createClient(ClientConfig clientConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null config yields a plain client with OkHttp's built-in settings, not the 30-second
        // values ClientConfig would supply.
        if (clientConfig == null) {
            return builder.build();
        }
        // The config stores whole seconds, so a stored 30 becomes a 30-second limit for
        // connecting, reading and writing.
        builder.connectTimeout(ClientConfig.readConnectTimeout(clientConfig), TimeUnit.SECONDS)
                .readTimeout(ClientConfig.readReadTimeout(clientConfig), TimeUnit.SECONDS)
                .writeTimeout(ClientConfig.readWriteTimeout(clientConfig), TimeUnit.SECONDS);

        if (ClientConfig.getSocketFactory(clientConfig) != null) {
            builder.socketFactory(ClientConfig.getSocketFactory(clientConfig));
        }

        // OkHttp takes the SSL socket factory together with its trust manager, so if only one of
        // the two is configured neither is applied and the platform TLS setup stays in place.
        if (ClientConfig.getSslSocketFactory(clientConfig) != null && ClientConfig.getTrustManager(
                clientConfig) != null) {
            builder.sslSocketFactory(ClientConfig.getSslSocketFactory(clientConfig),
                    ClientConfig.getTrustManager(clientConfig));
        }
        if (ClientConfig.getHostnameVerifier(clientConfig) != null) {
            builder.hostnameVerifier(ClientConfig.getHostnameVerifier(clientConfig));
        }
        // OkHttp keeps a single event listener factory and wraps a plain listener into one, so
        // when both are configured the factory, set second, is the one that takes effect.
        if (ClientConfig.getEventListener(clientConfig) != null) {
            builder.eventListener(ClientConfig.getEventListener(clientConfig));
        }
        if (ClientConfig.getEventListenerFactory(clientConfig) != null) {
            builder.eventListenerFactory(ClientConfig.getEventListenerFactory(clientConfig));
        }

        // Interceptors are added as application interceptors in list order; global ones come first
        // because the constructor inserts them at the front.
        if (ClientConfig.getInterceptors(clientConfig) != null) {
            for (Interceptor it : (List<Interceptor>) ClientConfig.getInterceptors(clientConfig)) {
                builder.addInterceptor(it);
            }
        }
        return builder.build();
    }

    /**
     * Holds the values createClient reads; it is only built through create, so every instance
     * consults the global settings.
     */
    public static class ClientConfig {

        /**
         * Timeout fields hold seconds and default to 30.
         */
        private int getConnectTimeout = 30;

        private int getReadTimeout = 30;

        private int getWriteTimeout = 30;

        private SocketFactory socketFactory;

        private SSLSocketFactory sslSocketFactory;

        private X509TrustManager trustManager;

        private HostnameVerifier hostnameVerifier;

        private EventListener eventListener;

        private EventListener.Factory eventListenerFactory;

        /**
         * Starts empty and is only appended to, so getInterceptors returns a list rather than
         * null.
         */
        private List<Interceptor> interceptors = new ArrayList<>();

        /**
         * Caller interceptors are copied first and global ones are inserted before them
         * afterwards, so callers [A, B] with global [G] give [G, A, B]; a null caller list
         * contributes nothing.
         */
        private ClientConfig(List<Interceptor> interceptors) {
            if (interceptors != null) {
                this.interceptors.addAll(interceptors);
            }
            // Without global app config or without its OkHttp section, the defaults and caller
            // interceptors are all that remain.
            netconfig.OkHttpConfig config = null;
            if (app.netconfig.AppEnv2.getConfig() != null) {
                config = app.netconfig.AppEnv2.getConfig().getOkHttpClientConfig();
            }
            if (null == config) {
                return;
            }
            // A zero or negative global value counts as unset, so the 30-second default survives.
            if (config.getConnectTimeout() > 0) {
                this.getConnectTimeout = config.getConnectTimeout();
            }
            if (config.getReadTimeout() > 0) {
                this.getReadTimeout = config.getReadTimeout();
            }
            if (config.getWriteTimeout() > 0) {
                this.getWriteTimeout = config.getWriteTimeout();
            }

            if (config.getSocketFactory() != null) {
                this.socketFactory = config.getSocketFactory();
            }
            if (config.getSSLSocketFactory() != null) {
                this.sslSocketFactory = config.getSSLSocketFactory();
            }
            if (config.getTrustManager() != null) {
                this.trustManager = config.getTrustManager();
            }
            if (config.getHostnameVerifier() != null) {
                this.hostnameVerifier = config.getHostnameVerifier();
            }
            if (config.getEventListener() != null) {
                this.eventListener = config.getEventListener();
            }
            if (config.getEventListenerFactory() != null) {
                this.eventListenerFactory = config.getEventListenerFactory();
            }
            if (config.getInterceptors() != null) {
                // Index 0 puts every global interceptor ahead of the caller's while keeping the
                // global list's own order.
                this.interceptors.addAll(0, config.getInterceptors());
            }
        }

        /**
         * The accessors read fields of the given instance directly and throw NullPointerException
         * for a null argument; createClient checks for null before calling them.
         */
        public static int readConnectTimeout(ClientConfig clientConfig) {
            return clientConfig.getConnectTimeout;
        }

        public static int readReadTimeout(ClientConfig clientConfig) {
            return clientConfig.getReadTimeout;
        }

        public static int readWriteTimeout(ClientConfig clientConfig) {
            return clientConfig.getWriteTimeout;
        }

        public static SocketFactory getSocketFactory(ClientConfig clientConfig) {
            return clientConfig.socketFactory;
        }

        public static SSLSocketFactory getSslSocketFactory(ClientConfig clientConfig) {
            return clientConfig.sslSocketFactory;
        }

        public static X509TrustManager getTrustManager(ClientConfig clientConfig) {
            return clientConfig.trustManager;
        }

        public static HostnameVerifier getHostnameVerifier(ClientConfig clientConfig) {
            return clientConfig.hostnameVerifier;
        }

        public static EventListener getEventListener(ClientConfig clientConfig) {
            return clientConfig.eventListener;
        }

        public static EventListener.Factory getEventListenerFactory(ClientConfig clientConfig) {
            return clientConfig.eventListenerFactory;
        }

        /**
         * Returned as a raw List, which is why createClient casts it back to a list of
         * Interceptor.
         */
        public static List getInterceptors(ClientConfig clientConfig) {
            return clientConfig.interceptors;
        }

        public static ClientConfig create(List<Interceptor> interceptors) {
            return new ClientConfig(interceptors);
        }
    }
}
