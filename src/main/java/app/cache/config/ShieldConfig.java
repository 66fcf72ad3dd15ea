package app.cache.config;

/**
 * Build constants for the shield module. DEBUG is true here even though BUILD_TYPE is "release".
 */
public final class ShieldConfig {
    public static final boolean DEBUG = true;
    public static final String SHIELD_PACKAGE = "com.oplus.shield";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "compat";
}
