/*
 * Wraps an OkHttp certificate pinner so that pinning is enforced only for selected hosts. check
 * forwards to the wrapped pinner when ImageUriCheckUtil.hostnameNeedCheck matches the hostname,
 * and otherwise returns without any pin check.
 */
package okhttp3;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;

public class CertificatePinnerWrapper extends CertificatePinner implements Serializable {

    private CertificatePinner certificatePinner;

    public CertificatePinnerWrapper(Set<Pin> pins, @Nullable CertificateChainCleaner certificateChainCleaner, CertificatePinner certificatePinner) {
        // The pins and cleaner go to the superclass, but this class's check consults only the
        // wrapped pinner.
        super(pins, certificateChainCleaner);
        this.certificatePinner = certificatePinner;
    }

    @Override
    public void check(String hostname, List<Certificate> peerCertificates) throws SSLPeerUnverifiedException {
        if (ImageUriCheckUtil.hostnameNeedCheck(hostname)) {
            this.certificatePinner.check(hostname, peerCertificates);
        }
    }

}
