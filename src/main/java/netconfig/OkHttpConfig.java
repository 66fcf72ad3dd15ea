package netconfig;

import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * The OkHttp settings of the network config: timeouts in seconds (0 keeps the client's default),
 * socket/SSL factories, trust manager, hostname verifier, event listener (or its factory) and the
 * interceptors put before every client's own. Null means not set.
 */
public class OkHttpConfig {
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;
    private final SocketFactory socketFactory;
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;
    private final HostnameVerifier hostnameVerifier;
    private final EventListener eventListener;
    private final EventListener.Factory eventListenerFactory;
    private final List<Interceptor> interceptors;

    public OkHttpConfig(int connectTimeout, int readTimeout, int writeTimeout, SocketFactory socketFactory,
            SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, HostnameVerifier hostnameVerifier,
            EventListener eventListener, EventListener.Factory eventListenerFactory, List<Interceptor> interceptors) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
        this.hostnameVerifier = hostnameVerifier;
        this.eventListener = eventListener;
        this.eventListenerFactory = eventListenerFactory;
        this.interceptors = interceptors;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public EventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }
}
