/*
 * Chooses a hostname verifier per host. Names matched by ImageUriCheckUtil.hostnameNeedCheck go to
 * the wrapped verifier, and all other names go to OkHttp's default OkHostnameVerifier.
 */
package okhttp3;

import android.annotation.SuppressLint;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class HostnameVerifierWrapper implements HostnameVerifier {
    private HostnameVerifier hostnameVerifier;

    public HostnameVerifierWrapper(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    @SuppressLint("BadHostnameVerifier")
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (ImageUriCheckUtil.hostnameNeedCheck(hostname)) {
            return hostnameVerifier.verify(hostname, session);
        }

        // Hosts that don't match still get OkHttp's standard hostname check instead of the wrapped
        // one.
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
