/*
 * Build-time constants for this package: build type, package name, empty flavor, version code and
 * name, legacy values and a debug flag.
 */
package app.visualization;

public final class VisualizationBuildConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.oplus.nearx.visulization_assist";
    public static final String flavor = "";
    public static final int versionCode = 30424;
    public static final String versionName = "3.4.24.1";
    public static final long legacyVersionCode = 30388L;
    /**
     * Marked deprecated, it holds the same value as packageName.
     */
    @Deprecated public static final String legacyPackageName = "com.oplus.nearx.visulization_assist";
    public static final boolean DEBUG = false;
}
