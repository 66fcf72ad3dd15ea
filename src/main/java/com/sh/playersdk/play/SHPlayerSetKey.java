package com.sh.playersdk.play;

/**
 * ISHPlayer setProperties 方法的 key 的集合类
 */
public interface SHPlayerSetKey {
    /**
     * 默认清晰度档位的 key
     */
    public static final int DEFAULT_RESOLUTION = 0x001;
    /**
     * 最大清晰度档位的 key
     */
    public static final int MAX_RESOLUTION = 0x002;
    /**
     * 设置日志等级的 key
     */
    public static final int LOG_LEVEL = 0x003;
    /**
     * 设置是否支持 H265 点播 true 支持 false 不支持 默认不支持
     */
    public static final int SUPPORT_H265 = 0x004;
    /**
     * 查询播放器是否处于全屏状态
     */
    public static final int FULL_SCREEN = 0x005;
}
