package pictorial;

/**
 * The place where BuildConfig's values are stored
 */
final public class PictorialConfig {
    /**
     * Whether the current environment is the debug
     */
    public static final boolean IS_DEBUG          = true;
    /**
     * The package name of the current package
     */
    public static final String  PACKAGE_NAME      = "com.heytap.pictorial.sdk";
    /**
     * The build type of the current environment
     */
    public static final String  BUILD_TYPE        = "debug";
}
