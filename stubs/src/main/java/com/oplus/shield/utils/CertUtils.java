// Stands in for com.oplus.shield.utils.CertUtils of the Shield security SDK (not in the first commit,
// served by no registry). The form of the certificate value it returns is not shown by its callers,
// so this stand-in has no certificate to give: f and getCert answer null, and a caller comparing it with a key
// fails the check.
package com.oplus.shield.utils;

import android.content.Context;

public final class CertUtils {
    private CertUtils() {
    }

    /** The certificate value of a package; none is known here. */
    public static String f(Context context, String packageName) {
        return null;
    }

    /** The certificate value of a platform; none is known here. */
    public static String getCert(Context context, String platform) {
        return null;
    }
}
