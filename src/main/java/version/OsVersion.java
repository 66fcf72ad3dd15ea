package version;

/**
 * Which location-ops API the system offers: the maker's newer OS has the framework's own op
 * object, an older one only the ColorOS inner wrappers (see app.compat.OsVersion).
 */
public final class OsVersion {

    private OsVersion() {
    }

    /** The maker's OS on Android 11 (R) or later, whose framework holds the op object. */
    public static boolean isNewOs() {
        return app.compat.OsVersion.supportsOplusInner();
    }

    /** Android 10 (Q) or later without that: the ColorOS wrappers. */
    public static boolean isLegacyOs() {
        return app.compat.OsVersion.useColorWrapper();
    }
}
