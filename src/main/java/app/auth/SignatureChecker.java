package app.auth;

import android.content.Context;
import android.text.TextUtils;

import app.security2.SignatureVerifier;

/**
 * The shield's signature check: the signature must be the platform certificate the verifier holds,
 * and the checksum the sha256 of the package's verified cache entry.
 */
public class SignatureChecker {
    private final SignatureVerifier verifier;

    public SignatureChecker(Context context) {
        this.verifier = new SignatureVerifier(context);
    }

    public boolean verify(String packageName, String signature, String checksum) {
        return !TextUtils.isEmpty(signature) && verifier.matchesCachedCert(signature)
                && verifier.verifySignature(packageName, checksum);
    }
}
