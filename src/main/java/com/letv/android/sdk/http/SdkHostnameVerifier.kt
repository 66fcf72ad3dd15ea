/*
 * Hostname verifier that accepts a TLS session only for the SDK's hosts, and only when the
 * platform's default verifier also accepts it.
 */
package com.letv.android.sdk.http

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal object SdkHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        // This is a substring match, so the first test alone covers both longer names; the default
        // verifier then checks the certificate against the hostname.
        return (hostname.contains("app.video.example")
                || hostname.contains("sdk-mob-app.video.example")
                || hostname.contains("t-sdk-mob-app.video.example"))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
