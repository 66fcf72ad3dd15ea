/*
 * Shared constants: a 300000-millisecond timeout and a default switch value.
 */
package config5;

public class DefaultConfig {
    // 超时时长：5分钟
    public static final int timeoutMillis = 5 * 60 * 1000;
    public static final String defaultSwitch = "1";
}
