/*
 * Fixed build constants: debugging off, a release build type and a package name string.
 */
package jaldefen;

public final class JaldefenConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.heytap.yoli.axelladapter";
    public static final String BUILD_TYPE = "release";
}
