/*
 * Decides whether a caller matches a supplied key. An empty key or an empty caller fails at once
 * with a message passed to c_2.c, and the key is checked first.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.shield.utils.CertUtils;

public class CallerAuthenticator {
    private final Context context;

    public CallerAuthenticator(Context context) {
        this.context = context;
    }

    public boolean authenticate(String caller, String caKey) {
        if (TextUtils.isEmpty(caKey)) {
            com.oplus.shield.utils.c_2.c("Navi Authentication Failed Cause Plugin Signature Empty");
            return false;
        } else if (TextUtils.isEmpty(caller)) {
            com.oplus.shield.utils.c_2.c("Navi Authentication Failed Cause Caller Package Empty");
            return false;
        } else {
            // Succeeds only when caKey equals what CertUtils.f gives for this caller. A null
            // result never matches, because caKey is known to be non-empty here.
            return TextUtils.equals(CertUtils.f(context, caller), caKey);
        }
    }
}
