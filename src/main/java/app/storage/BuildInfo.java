/*
 * Build metadata held as static final constants. Because they are compile-time constants, Java
 * copies their values into any class that reads them, so changing one means recompiling those
 * callers.
 */
package app.storage;

public final class BuildInfo {

    /**客户端构建类型*/
    public static final String BUILD_TYPE = "release";

    /**
     * 构建Flavors
     *
     */
    public static final String FLAVOR = "";

    /**存储数据schema版本*/
    public static final int SCHEMA_VERSION = 3;

    /**接口协议版本*/
    public static final String PROTOCOL_VERSION = "2.1";

    /**分支名*/
    public static final String BRANCH_NAME = "origin/rom/stable/3.1";

    /**构建提交GIT编号*/
    public static final String COMMIT_HASH = "93f60e0";

    /**客户端构建版本*/
    public static final String VERSION_NAME = "3.1.35";

    /**是否为调试构建*/

    public static final boolean DEBUG_ENABLED = false;

    /**
     * The deprecated legacy constant below holds this same package name.
     */
    public static final String ENVIRONMENT_PACKAGE = "com.heytap.environment";

    /** @see #ENVIRONMENT_PACKAGE */
    @Deprecated
    public static final String LEGACY_ENVIRONMENT_PACKAGE = "com.heytap.environment";
}
