/*
 * Returns a fixed version string written directly into getVersion.
 */
package app.route;

public class VersionInfo {
    /**
     * 返回版本号
     */
    public static String getVersion() {
        return "8.3.2" ;
    }
}
