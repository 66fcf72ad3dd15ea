package app.bean;

/**
 * A package's verified signature entry (SignatureVerifier's cache): the sha256 and certificate
 * content it was checked with, the certificate stored with it, and when it was last confirmed. It
 * expires timeToLiveMs after that.
 */
public class CacheEntry {
    private final String sha256;
    private final String certContent;
    private final long timeToLiveMs;
    private String cert;
    private boolean verified;
    private long updateTime;

    public CacheEntry(String sha256, String certContent, long timeToLiveMs) {
        this.sha256 = sha256;
        this.certContent = certContent;
        this.timeToLiveMs = timeToLiveMs;
    }

    public String getSha256() {
        return sha256;
    }

    public String getCertContent() {
        return certContent;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getCert() {
        return cert;
    }

    public void markVerified() {
        verified = true;
    }

    public boolean isVerified() {
        return verified;
    }

    public void updateTime() {
        updateTime = System.currentTimeMillis();
    }

    public boolean isExpired() {
        return !verified || System.currentTimeMillis() - updateTime > timeToLiveMs;
    }
}
