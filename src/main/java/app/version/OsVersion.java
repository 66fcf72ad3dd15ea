package app.version;

import android.os.Build;

/** Android and system version checks. */
public final class OsVersion {

    private OsVersion() {
    }

    /** Android 11 (R) or later. */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** A system of version 12 or later, which is built on Android 12 (S). */
    public static boolean isAtLeastOs12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
