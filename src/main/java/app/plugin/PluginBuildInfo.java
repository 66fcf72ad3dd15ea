/*
 * Plugin library build metadata: release type, debug off, and package name.
 */
package app.plugin;

public final class PluginBuildInfo {
    public static final boolean debug = false;
    public static final String packageName = "com.heytap.plugin.lib";
    public static final String buildType = "release";
}
