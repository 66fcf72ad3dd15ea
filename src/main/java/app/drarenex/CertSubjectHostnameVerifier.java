/*
 * Accepts a TLS session only when the peer's leaf certificate has a subject piece starting with
 * "CN" that contains "samplehost" and the session's peer host equals the requested host. It then
 * leaves the final answer to the platform's default HostnameVerifier. Missing certificates or any
 * exception give false.
 */
package app.drarenex;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CertSubjectHostnameVerifier implements HostnameVerifier {


    @Override
    public final boolean verify(String host, SSLSession sslSession) {

        try {

            String hostname = sslSession.getPeerHost();
            X509Certificate[] certs = (X509Certificate[]) sslSession.getPeerCertificates();
            if (certs == null || certs.length == 0) {
                return false;
            }
            X509Certificate cert = certs[0];
            // getName() returns the RFC 2253 string, so splitting on commas yields one attribute
            // per piece, such as CN=... and O=....
            String[] details = cert.getSubjectX500Principal().getName().split(",");
            for (String s : details) {
                if (s.startsWith("CN") && hostname.equals(host) && s.contains("samplehost")) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
