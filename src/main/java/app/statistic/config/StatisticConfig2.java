package app.statistic.config;

/**
 * @description 常量类
 */
public final class StatisticConfig2 {

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.heytap.unified.statistic";

    /**
     * 日志开关
     */
    public static final boolean DEBUG = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 常量 -1
     */
    public static final int NONE = -1;

    /**
     * 常量 空字符串
     */
    public static final String EMPTY = "";
}
