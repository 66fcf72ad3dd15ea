package config3;

/**
 * @Description: 打包信息
 */
public final class BuildInfo {
    /**
     * PACKAGE_NAME : 包名
     * BUILD_TYPE   : 包所属环境
     * DEBUG        : application debug模式
     */
    public static final String PACKAGE_NAME = "com.support.nearx";
    /**
     * Fixed at build time and not changed at runtime.
     */
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
