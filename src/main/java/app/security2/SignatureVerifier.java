package app.security2;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import app.bean.CacheEntry;
import app.cache.config.CacheConfig;

import com.oplus.shield.utils.CertUtils;
import com.oplus.shield.utils.PackageCertUtils;

public class SignatureVerifier {
    private static final String PLATFORM = "android";
    private final Context context;
    /**
     * 校验缓存
     */
    private final LruCache<String, CacheEntry> entryCache = new LruCache<>(CacheConfig.MAX_CACHE_SIZE);
    private String cachedCert;

    public SignatureVerifier(Context context) {
        this.context = context;
    }

    public boolean verifySignature(String packageName, String sha256) {
        String cerContent = PackageCertUtils.getCertContent(context, packageName);

        CacheEntry entry = entryCache.get(packageName);
        if (entry == null || entry.isExpired()) {
            return false;
        }

        if (!TextUtils.equals(sha256, entry.getSha256())) {
            return false;
        }

        if (!TextUtils.equals(cerContent, entry.getCertContent())) {
            return false;
        }

        return true;
    }

    public boolean isCachedCertEmpty() {
        if (TextUtils.isEmpty(cachedCert)) {
            cachedCert = CertUtils.getCert(context, PLATFORM);
        }
        return TextUtils.equals(cachedCert, "");
    }

    public boolean matchesCachedCert(String cer) {
        if (TextUtils.isEmpty(cachedCert)) {
            cachedCert = CertUtils.getCert(context, PLATFORM);
        }
        return TextUtils.equals(cachedCert, cer);
    }

    public void storeEntry(String packageName, CacheEntry entry, String cert) {
        entry.updateTime();
        entry.markVerified();
        entry.setCert(cert);
        entryCache.put(packageName, entry);
    }

    public CacheEntry getEntry(String packageName) {
        return entryCache.get(packageName);
    }
}
