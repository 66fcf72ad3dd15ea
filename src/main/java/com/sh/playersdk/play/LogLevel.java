package com.sh.playersdk.play;

/**
 * 播放器日志等级定义
 */
public interface LogLevel {

    /** debug级别，用于开发阶段 */
    public static final int DEBUG = 0;
    /** 正式发布app时使用此日志级别 */
    public static final int RELEASE = 1;
}
