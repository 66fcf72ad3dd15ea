// Stands in for com.oplus.shield.utils.PackageCertUtils of the Shield security SDK (not in the first
// commit, served by no registry). The form of a package's certificate content is not shown by its
// callers, so no content is given: getCertContent answers null, and a check that compares it with
// a stored one fails unless nothing was stored.
package com.oplus.shield.utils;

import android.content.Context;

public final class PackageCertUtils {
    private PackageCertUtils() {
    }

    public static String getCertContent(Context context, String packageName) {
        return null;
    }
}
