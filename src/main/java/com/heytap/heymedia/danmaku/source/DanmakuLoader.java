package com.heytap.heymedia.danmaku.source;

import com.heytap.heymedia.danmaku.Danmaku;

import java.util.List;

public interface DanmakuLoader {
    /**
     * resultCode uses the same codes as CacheSource; 0 means [from, to] was fully delivered, -3
     * results are ignored.
     */
    interface Callback {
        /**
         * @param result      Danmaku List. maybe null
         * @param resultCode  结果码
         */
        void onResult(List<Danmaku> result, int resultCode);
    }

    /**
     * 加载 [from, to] 内的弹幕数据。
     */
    void load(long from, long to, Callback callback);

    /**
     * 加载时间间隔。即一次 {@link #load(long, long, Callback)} 的 to - from 时间间隔。这样设计主要便于缓存的控制。
     */
    long getLoadTimeInterval();

    /**
     * 最大时间
     */
    long maxTime();

    /**
     * 终止正在进行的请求
     */
    void cancel();

    String getTag();
}
