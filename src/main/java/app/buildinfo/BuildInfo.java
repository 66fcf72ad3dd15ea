/*
 * Compile-time build metadata: release type, debug off, and package name.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final boolean debug = false;
    public static final String packageName = "com.support.responsive";
    public static final String buildType = "release";
}
