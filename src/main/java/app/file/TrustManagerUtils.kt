package app.file

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Hands out the X509TrustManager that HttpGetClient installs on its OkHttp client: the platform's
 * default trust manager, built from the system key store, so server certificates are still
 * checked against the trusted roots.
 */
object TrustManagerUtils {

    @JvmStatic
    fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
