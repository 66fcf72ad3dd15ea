/*
 * Build-time constants for this package: build type, package name, flavor and a debug flag.
 */
package app.providers;

public final class ProvidersBuildConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.oplus.providers";
    public static final String flavor = "oplus";
    public static final boolean DEBUG = true;
}
