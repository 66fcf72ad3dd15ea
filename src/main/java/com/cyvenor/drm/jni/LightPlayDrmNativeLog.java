package com.cyvenor.drm.jni;

import com.cyvenor.drm.log.LightPlayLogger;

/**
 * LightPlay引擎日志输出交互处理
 */
public class LightPlayDrmNativeLog {

    /**
     * 打印日志
     *
     * @param level   日志级别，为0时仅在调试模式下输出
     * @param tag     日志标记
     * @param prefix  前缀说明
     * @param content 日志内容
     */
    public static void ImgoLogReport(int level, String tag, String prefix, String content) {
        if (LightPlayLogger.getLogCallback() != null) {
            // Level 0 is debug output and reaches the callback only in debug mode. Every nonzero
            // level is always forwarded.
            if (LightPlayLogger.isDebugMode() || level != 0) {
                LightPlayLogger.getLogCallback().onLogCb(level, tag,
                        "[MgtvDRM-" + Thread.currentThread().getId() + "]" + prefix, content);
            }
        }
    }
}
