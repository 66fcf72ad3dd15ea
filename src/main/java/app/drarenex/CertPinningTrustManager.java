/*
 * Accepts a TLS server only when the leaf certificate it presents is byte-for-byte equal to one of
 * a fixed set of PEM certificates held in this class. checkServerTrusted takes the first chain
 * entry and passes it to isPinnedCertificate. That method parses each pinned PEM string with an
 * X.509 CertificateFactory and compares the Base64 forms of both DER encodings. A mismatch raises
 * a RuntimeException carrying the host given at construction. Client chains are checked only
 * against their validity dates, and no issuers are advertised.
 */
package app.drarenex;

import com.velrolix.core.crypto.Base64Utils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 证书pinning
 */
public final class CertPinningTrustManager implements X509TrustManager {


    /**
     * Set once by the constructor and read only to build the failure message in
     * checkServerTrusted; it plays no part in deciding whether a certificate matches.
     */
    private String host;
    /**
     * Each entry is a full PEM block: BEGIN marker, newline-separated Base64 body, END marker.
     * isPinnedCertificate indexes entries 0 to 2 with a literal bound rather than the array
     * length, so adding or removing an entry here means changing that loop bound too.
     */
    private static final String[] pinnedCertificates = new String[]{

            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIGNDCCBRygAwIBAgIQD9kXN+Mi9ubIKAg5PnAwazANBgkqhkiG9w0BAQsFADBe\n" +
                    "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                    "d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRSYXBpZFNTTCBSU0EgQ0EgMjAxODAe\n" +
                    "Fw0xOTEyMTAwMDAwMDBaFw0yMTEyMDkxMjAwMDBaMBoxGDAWBgNVBAMMDyoucWNo\n" +
                    "YW5uZWwwMS5jbjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAIDTfxmO\n" +
                    "a7o2QIBJkQKYvBqi1ySGhNtSmo1FtFgd7fKYM58XOX/NsCMQ0qRN4PmXOoeWu8mN\n" +
                    "ZUOasbea+mRnF/nFFhmos/jb6zXqnMKQ0Tl+1BYlNsVLx67OVaserS4Ou4jB4C+F\n" +
                    "Q5TLBWWsjqoTnANigj4GS89Z8x8iHkPePocUXvu2Z6BV49vntY7A6RrJ18T5qgxV\n" +
                    "bT2ILXYtPoQ1yWGvBkCttDxUlw4TeXBr+rwwUmb0aUYBQmduw9aLm2gryZeWQWxI\n" +
                    "hnmkq7LxWD+B16DWnrtwypFTzKn5o4I2QicVazFYKDZoKgyKSRHSyHMMfvwB2lsv\n" +
                    "0/iheC1uyKQ+MU0CAwEAAaOCAzAwggMsMB8GA1UdIwQYMBaAFFPKF1n8a8ADIS8a\n" +
                    "ruSqqByCVtp1MB0GA1UdDgQWBBQMn1WCFzVmh4BV9/No3nPCJ5fbtjApBgNVHREE\n" +
                    "IjAggg8qLnFjaGFubmVsMDEuY26CDXFjaGFubmVsMDEuY24wDgYDVR0PAQH/BAQD\n" +
                    "AgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjA+BgNVHR8ENzA1MDOg\n" +
                    "MaAvhi1odHRwOi8vY2RwLnJhcGlkc3NsLmNvbS9SYXBpZFNTTFJTQUNBMjAxOC5j\n" +
                    "cmwwTAYDVR0gBEUwQzA3BglghkgBhv1sAQIwKjAoBggrBgEFBQcCARYcaHR0cHM6\n" +
                    "Ly93d3cuZGlnaWNlcnQuY29tL0NQUzAIBgZngQwBAgEwdQYIKwYBBQUHAQEEaTBn\n" +
                    "MCYGCCsGAQUFBzABhhpodHRwOi8vc3RhdHVzLnJhcGlkc3NsLmNvbTA9BggrBgEF\n" +
                    "BQcwAoYxaHR0cDovL2NhY2VydHMucmFwaWRzc2wuY29tL1JhcGlkU1NMUlNBQ0Ey\n" +
                    "MDE4LmNydDAJBgNVHRMEAjAAMIIBfgYKKwYBBAHWeQIEAgSCAW4EggFqAWgAdQC7\n" +
                    "2d+8H4pxtZOUI5eqkntHOFeVCqtS6BqQlmQ2jh7RhQAAAW7ufMCTAAAEAwBGMEQC\n" +
                    "IFBj/ik8XMZvt6gMINrp4dBdyRqUqDumzl1nkWenP0VmAiABhDnwKqPavRpBnSYb\n" +
                    "k4tCyHzbZKAwexC8gfiFNC1D3wB2AId1v+dZfPiMQ5lfvfNu/1aNR1Y2/0q1YMG0\n" +
                    "6v9eoIMPAAABbu58wR8AAAQDAEcwRQIhALZ1AX0COQO3KlNTtk+ITrWH1FtYgSXP\n" +
                    "VwOlcbM1Tk3mAiBdsRy8swpbejQzDRhZKOyuupl15X7Jm69+bqT4O7dA9gB3AESU\n" +
                    "ZS6w7s6vxEAH2Kj+KMDa5oK+2MsxtT/TM5a1toGoAAABbu58wDAAAAQDAEgwRgIh\n" +
                    "AM/6e//o+OlBboDsGZA6FaF72xxzWjbgqt9qd70UoECgAiEAy5QlmucFKuS69a8X\n" +
                    "wYJws64oR8pah82r0Dw3JgdqlLAwDQYJKoZIhvcNAQELBQADggEBAC3PbNgMRxtQ\n" +
                    "n3nvRVPzw/HqkFvnX67zm7OlpYcM65udLrGEhwYQf7wNyuAzNOVZhYPngOKmxUPU\n" +
                    "JdeRZ/EYFwAlBc0IIph6FdIqvmHa4kUQ1ZuRJQk5yGgTWL+/msBPO1SfQcTMJOU1\n" +
                    "qE+1iyvfxSh8XUudiG/hT3elCp62SEkkB98b04LsoPgB7vjUFVXobkM/Dflfhgf6\n" +
                    "Dg/e9zRill3PBc8zn67TG5OE/juGmfpTnnI79coCYplXxuE4UpkfgP65XBSazjCJ\n" +
                    "W3s+PdxcInMQ7O/Yrlt3h3q3ftqPB3iGQG/ZGl6Bx3uv5npggLJ+o0xoQdgy1v1O\n" +
                    "ZSmdrhF2aqY=" +
                    "\n-----END CERTIFICATE-----",


            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIGuTCCBaGgAwIBAgIQaCZrW1rq9ItKEJNp/UiEjTANBgkqhkiG9w0BAQsFADBm\n" +
                    "MQswCQYDVQQGEwJVUzEWMBQGA1UEChMNR2VvVHJ1c3QgSW5jLjEdMBsGA1UECxMU\n" +
                    "RG9tYWluIFZhbGlkYXRlZCBTU0wxIDAeBgNVBAMTF0dlb1RydXN0IERWIFNTTCBD\n" +
                    "QSAtIEczMB4XDTE3MDMzMDAwMDAwMFoXDTIwMDMyOTIzNTk1OVowHDEaMBgGA1UE\n" +
                    "AwwRd3d3LnFjaGFubmVsMDMuY24wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEK\n" +
                    "AoIBAQDYrvfMHY3AanZoFTuuyFeYhcUrat8sLaXgeAYJ+CEZchpa+PfEFRCSTS58\n" +
                    "U2jAMKHS6l69TnQgiL27OqaLrw7LttTH3Scc/jM9pE8Ag70LTDTRgC5LCEXZZRVk\n" +
                    "/ZUgK5K6VJSo9awjt27ERxSURhq9qt0RoDFKLZdG+tZfzowT/YwPRwx/nGtE77BW\n" +
                    "mtfj2wQ3H07gYqk304glF/X9VhwZqPL8DlUApCaOP3X4hfFANNQU0ou1gwNoc0qd\n" +
                    "PFp03eqYJaME89jW8lIdHtk3zZO+7yGwpv+o4MO3LPVvbndA+IziFlvCVN6R4pc8\n" +
                    "7dAYLCZgQgwtzr5P/YyPkU1Rp1zJAgMBAAGjggOrMIIDpzArBgNVHREEJDAighF3\n" +
                    "d3cucWNoYW5uZWwwMy5jboINcWNoYW5uZWwwMy5jbjAJBgNVHRMEAjAAMCsGA1Ud\n" +
                    "HwQkMCIwIKAeoByGGmh0dHA6Ly9ndC5zeW1jYi5jb20vZ3QuY3JsMIGdBgNVHSAE\n" +
                    "gZUwgZIwgY8GBmeBDAECATCBhDA/BggrBgEFBQcCARYzaHR0cHM6Ly93d3cuZ2Vv\n" +
                    "dHJ1c3QuY29tL3Jlc291cmNlcy9yZXBvc2l0b3J5L2xlZ2FsMEEGCCsGAQUFBwIC\n" +
                    "MDUMM2h0dHBzOi8vd3d3Lmdlb3RydXN0LmNvbS9yZXNvdXJjZXMvcmVwb3NpdG9y\n" +
                    "eS9sZWdhbDAfBgNVHSMEGDAWgBStZSKFkNA746FJizf58QsdXxegdzAOBgNVHQ8B\n" +
                    "Af8EBAMCBaAwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMFcGCCsGAQUF\n" +
                    "BwEBBEswSTAfBggrBgEFBQcwAYYTaHR0cDovL2d0LnN5bWNkLmNvbTAmBggrBgEF\n" +
                    "BQcwAoYaaHR0cDovL2d0LnN5bWNiLmNvbS9ndC5jcnQwggH1BgorBgEEAdZ5AgQC\n" +
                    "BIIB5QSCAeEB3wB1AN3rHSt6DU+mIIuBrYFocH4ujp0B1VyIjT0RxM227L7MAAAB\n" +
                    "Wx1S3EAAAAQDAEYwRAIgNRQvItTQyD13ljs6rmDumoHtSG7pOr8UuTiO4Nos+T8C\n" +
                    "IE2bP9ygHWJEsFOXvOqcVvnlImXQZKL+DT8kWn5vLo8wAHYApLkJkLQYWBSHuxOi\n" +
                    "zGdwCjw1mAT5G9+443fNDsgN3BAAAAFbHVLccAAABAMARzBFAiA/2shPBKOiztdd\n" +
                    "/UHJDtqNxc9Y9jUihgRpFE9ou7ZreQIhAPszi/sJH+QzY3r1epAFcZUdm7qXIKBD\n" +
                    "5qXki8EGe5h9AHYA7ku9t3XOYLrhQmkfq+GeZqMPfl+wctiDAMR7iXqo/csAAAFb\n" +
                    "HVLeNgAABAMARzBFAiEAtAMqltW0QL6i0bwH1vWAenaXdzdpCjWyxZOwvfuOGaQC\n" +
                    "IFuUjraKUJXwSO0E2JGWqoy0EUm/qtM9YyAhqeQemMWUAHYAvHjh38X2PGhGSTNN\n" +
                    "oQ+hXwl5aSAJwIG08/aRfz7ZuKUAAAFbHVLdNwAABAMARzBFAiEArq7CmUK14Lj/\n" +
                    "GRV+Ir2KWws+rsfVkfduZU74m6575sgCIHwlhF0xcOftjYrmk448C2kca68YzQkx\n" +
                    "pM0M5m/w6OrGMA0GCSqGSIb3DQEBCwUAA4IBAQBZR0xqdYaTqa6XFneUOV0L6m7a\n" +
                    "YOs8M/MBpvZmrA0dpQxKotNMoxZdGGOj/AdWIvYWJeiGUmIXLXEnCbu0R9DvSQfT\n" +
                    "Ptma1rTof6P5SV1JiLfLrLPhJp84QYGhFomn+6YndRxdji7o7CoB0ClYTeCsVmF4\n" +
                    "GbRF/w3TsCcNClw2gwmE34AN+5pSS4yt9/u9Qi5PcH5vViTjrG733iEhTy+wCF8J\n" +
                    "rP629TDsGrtPOTHibEpc/av9q+y8k6t5f1h8ATH90hPC+alndsKkHJ13YGQygGLZ\n" +
                    "ibyT/15XaH9JSVgk6YwXB9GBmBZCjwZGv4dj9QPwSmuMJ/yNxZ1xCg0dzPMw" +
                    "\n-----END CERTIFICATE-----",


            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIF9TCCBN2gAwIBAgIQCltNCQ8MBfwBoiakSvivjjANBgkqhkiG9w0BAQsFADBe\n" +
                    "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                    "d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRSYXBpZFNTTCBSU0EgQ0EgMjAxODAe\n" +
                    "Fw0yMDA3MjMwMDAwMDBaFw0yMjA4MjQxMjAwMDBaMBoxGDAWBgNVBAMMDyoucWNo\n" +
                    "YW5uZWwwMy5jbjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAJ0lfP4x\n" +
                    "kfY5dbN3t+LQ8WQYXbJ4oPiNziEUUqsQdARTzj4wzRDHaJvbvN4zAtod9rwcpV2U\n" +
                    "JpBLp7X1LlLhFzEmg2lShtmxc9hlsmP2LJFhHbpO3gPnj85f1NCMwHtAuYBrelyL\n" +
                    "h/z7pd1WZ1IkZWSG6rEeIV0TnqZjl+UI+4AmCPc5SKWKUfA4e8ucgTE+Mh91Mmgk\n" +
                    "xcRqFBvLBRVhTPk1XGOMkNNG4gw3JybJ/VaIn3ekY20WnS09U2co7ASdwrKZrwB3\n" +
                    "nwnfe0TjFvI8W8+4e8pttnSUJTvg21tKaFjBm60sjwzJc9JdWZzlmFiNsjx2wPRJ\n" +
                    "P1D8ebxdTGMCeX0CAwEAAaOCAvEwggLtMB8GA1UdIwQYMBaAFFPKF1n8a8ADIS8a\n" +
                    "ruSqqByCVtp1MB0GA1UdDgQWBBSa60Ng5TIimzwLDeaj+CXlr+ktUzApBgNVHREE\n" +
                    "IjAggg8qLnFjaGFubmVsMDMuY26CDXFjaGFubmVsMDMuY24wDgYDVR0PAQH/BAQD\n" +
                    "AgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjBMBgNVHSAERTBDMDcG\n" +
                    "CWCGSAGG/WwBAjAqMCgGCCsGAQUFBwIBFhxodHRwczovL3d3dy5kaWdpY2VydC5j\n" +
                    "b20vQ1BTMAgGBmeBDAECATB1BggrBgEFBQcBAQRpMGcwJgYIKwYBBQUHMAGGGmh0\n" +
                    "dHA6Ly9zdGF0dXMucmFwaWRzc2wuY29tMD0GCCsGAQUFBzAChjFodHRwOi8vY2Fj\n" +
                    "ZXJ0cy5yYXBpZHNzbC5jb20vUmFwaWRTU0xSU0FDQTIwMTguY3J0MAkGA1UdEwQC\n" +
                    "MAAwggF/BgorBgEEAdZ5AgQCBIIBbwSCAWsBaQB3ACl5vvCeOTkh8FZzn2Old+W+\n" +
                    "V32cYAr4+U1dJlwlXceEAAABc3noLGcAAAQDAEgwRgIhAN/RE4oxKLi+aP2y3PkO\n" +
                    "k+yKP+7iI0kYZpWUrU6kSZ2tAiEAhgy0t5ShTf9nLUyw6voa2b1OIaZ43/BudsGG\n" +
                    "O84sNgwAdgAiRUUHWVUkVpY/oS/x922G4CMmY63AS39dxoNcbuIPAgAAAXN56Cyc\n" +
                    "AAAEAwBHMEUCIQCWx6UGdEev24ioiVkakfkLHRMduiGB2oE7hy3P+d8N+AIgAr9o\n" +
                    "KiNaUz3tttsRWK1vazHMvRaXBjunAM/9pQHtL10AdgBRo7D1/QF5nFZtuDd4jwyk\n" +
                    "eswbJ8v3nohCmg3+1IsF5QAAAXN56Cz6AAAEAwBHMEUCIH1b8d7tbtkEJbVeV1kD\n" +
                    "aqxQ0DTvveHNneVKXz2SMO3hAiEAl+ffyjPKf6DFpQI2fCCClqJ/7Z4grZYWPWPJ\n" +
                    "0fkeJlkwDQYJKoZIhvcNAQELBQADggEBAMIaIKoekjE9Vee6/laCbsF/SMq9Jph/\n" +
                    "FNeqMdPHn2TTrmrRZfE7DDgphhC7DO/oG40btHE9lxG1EzcE3Q2trg0cwcqQJN2z\n" +
                    "nKlmc785UwLn4n1zGntq3g8w2fXvLPuodO11pMdjS2MUmFUou9268Nfb8kIg0G6A\n" +
                    "oBckAzNnD4Rg2fXG+1VXHJAjNKYMvzigK6QA4cwIDuMFRrI3qWcaWyhmeyDn3GRq\n" +
                    "LL482qDQxFLWfXxCICzo0QZO8ID+7Pu/MDQ5HN8rU/I3Qk4OTqme6nX07pTCJ+rT\n" +
                    "xVejZjKLinkV0Rydt/hnRu2HK9liQKC5eZV/nWFUM7ZuP1USL51P8Yo=\n" +
                    "-----END CERTIFICATE-----"
    };

    /**
     * The host string is only concatenated into the exception text, so a null host still works and
     * shows up in the message as "null".
     */
    public CertPinningTrustManager(String host) {
        this.host = host;
    }

    /**
     * Returns true on the first pinned entry whose encoding equals the candidate's, and false when
     * none match. The comparison covers the whole certificate, not only its public key.
     */
    private static boolean isPinnedCertificate(X509Certificate cert) {
        X509Certificate realCert = null;
        // The bound of 3 equals the current array length. Each pass builds a new factory and
        // re-parses its PEM string, so this work is repeated on every server check.
        for (int i = 0; i < 3; i++) {
            try {
                // Creating the factory inside the try means a missing X.509 provider is caught per
                // entry like any other failure, and the method then returns false.
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // getBytes() uses the platform default charset; PEM text is plain ASCII, so the
                // bytes are the same under any ASCII-compatible charset.
                byte[] data = pinnedCertificates[i].getBytes();
                ByteArrayInputStream bain = new ByteArrayInputStream(data);
                // generateCertificate accepts PEM text with its BEGIN/END markers as well as raw
                // DER, so the pinned string can be parsed without stripping the headers first.
                realCert = (X509Certificate) cf.generateCertificate(bain);
                bain.close();
                //验证证书
                byte[] certData = cert.getEncoded();
                // cert is the peer's leaf certificate; getEncoded gives its DER bytes, which then
                // go through the same Base64Utils.encode call as the pinned certificate.
                String base64Cert = Base64Utils.encode(certData);
                byte[] realCertData = realCert.getEncoded();
                String base64RealCert = Base64Utils.encode(realCertData);
                // Because the full encodings must match, issuer, serial, validity dates, key and
                // signature all have to be identical. A reissued certificate with the same key
                // pair but new dates does not match any entry.
                if (base64RealCert.equals(base64Cert)) {
                    return true;
                }
            } catch (Throwable e) {
                // Catching Throwable inside the loop means a parse or encoding failure on one
                // entry is only logged, and the loop goes on to try the next pinned certificate.
                e.printStackTrace();
            }
        }
        // Reached when none of the three entries matched, including the case where every attempt
        // threw.
        return false;
    }


    /**
     * Calls checkValidity on each client certificate in order, using the current time. The first
     * one that has expired or is not yet valid ends the loop with the matching checked exception,
     * and later entries are not looked at.
     */
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateExpiredException, CertificateNotYetValidException {
        for (X509Certificate cert : chain) {
            cert.checkValidity();
        }
    }


    /**
     * Only chain[0] is compared against the pins; under TLS ordering that is the server's own
     * certificate, so intermediates and roots sent after it play no part.
     */
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        if (chain != null && chain.length > 0) {
            X509Certificate cert = chain[0];
            if (!isPinnedCertificate(cert)) {
                // An unchecked RuntimeException, not a CertificateException, leaves the handshake.
                // For example, a host of "api" gives the message "api https invalid".
                throw new RuntimeException(host + " https invalid");
            }
        }
    }


    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns a fresh empty array on each call, so no certificate authorities are offered as
        // acceptable issuers.
        return new X509Certificate[0];
    }


}
