package cynolia;

/**
 * unified db config
 */
public final class DbConfig {
    /**
     * Whether the current environment is debug
     */
    public static final boolean IS_DEBUG = false;
    /**
     * The package name of the current package
     */
    public static final String PACKAGE_NAME = "com.heytap.unified.db";
    /**
     * The build type of the current environment
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The version name of the current environment
     */
    public static final String VERSION_NAME = "";
    /**
     * The version code of the current environment
     */
    public static final int VERSION_CODE = -1;
}
