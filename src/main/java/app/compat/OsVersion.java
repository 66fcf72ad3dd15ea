package app.compat;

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

    /** Android 10 (Q) or later. */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Running on the phone maker's own OS (its version code reads above 0). */
    private static boolean isMakerOs() {
        return com.oplus.os.OplusBuild.getOplusOSVERSION() > 0;
    }

    /** The maker's OS on Android 11 (R) or later, which ships its inner API wrappers. */
    public static boolean supportsOplusInner() {
        return isMakerOs() && isAtLeastR();
    }

    /** The maker's OS on Android 12 (S) or later, where accessibility nodes carry the real class
     *  name in their extras. */
    public static boolean supportsNodeExtras() {
        return isMakerOs() && isAtLeastOs12();
    }

    /** The maker's OS on Android 12 (S) or later, which opens the internal Phone constants. */
    public static boolean hasInternalPhoneApi() {
        return isMakerOs() && isAtLeastOs12();
    }

    /** The maker's OS on Android 12 (S) or later, where its compat layer reaches the system's own
     *  (hidden) classes directly, before either wrapper. */
    public static boolean useSystemApi() {
        return isMakerOs() && isAtLeastOs12();
    }

    /** The Oplus inner API wrappers: the maker's OS on Android 11 (R) or later. */
    public static boolean useOplusWrapper() {
        return supportsOplusInner();
    }

    /** The older ColorOS wrappers, reached by reflection: Android 10 (Q) or later, after the
     *  Oplus ones, as AccessibilityCompat orders them. */
    public static boolean useColorWrapper() {
        return isAtLeastQ();
    }

    /** Either wrapper. */
    public static boolean useWrapper() {
        return useOplusWrapper() || useColorWrapper();
    }
}
