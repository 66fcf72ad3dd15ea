/*
 * Build-time constants for this package: build type, package name, flavor and a debug flag.
 */
package app.elrora;

public final class ElroraBuildConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.oplus.elrora";
    public static final String flavor = "compat";
    public static final boolean DEBUG = true;
}
