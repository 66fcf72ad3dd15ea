package com.heytap.heymedia.danmaku;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 弹幕数据源，按timestamp和duration为范围获取弹幕数据
 */
@Keep
public interface Source {

    /**
     * The methods below return SUCCESS or one of the negative ERROR_ codes defined at the end of
     * this interface.
     */
    String getTag();

    /**
     * 获取最大可用space大小
     * @return
     */
    int available();

    /**
     * 打开对应timestamp(单位：毫秒)弹幕源
     * @param timestampMs
     * @return
     */
    int open(long timestampMs);

    /**
     * 读取弹幕到指定缓冲区(bufferOut)
     * @param timestampMs 开始读取的时间戳(单位：毫秒，相对于DanmakuSource的起始时间)
     * @param duration 读取弹幕长度(相对于timestamp的偏移，单位：毫秒)
     * @param maxCount 最大允许读取的数量
     * @param timeout 最大允许耗费的读取时长(单位：毫秒)
     * @param bufferOut 传入用于写入的缓冲区
     * @return 结果码
     */
    int read(long timestampMs, long duration, int maxCount, long timeout, List<Danmaku> bufferOut);

    /**
     * seekTo，指向指定timestamp
     * @param timestampMs
     * @return
     */
    int seekTo(long timestampMs);

    /**
     * 关闭弹幕源
     * @return
     */
    int close();

    // 成功
    int SUCCESS = 0;
    // 因为超时导致失败
    int ERROR_TIME_OUT = -1;
    // 因为到达文件末尾失败
    int ERROR_EOF = -2;
    // 因为操作被中断失败
    int ERROR_INTERRUPTED = -3;
    // 因为操作未open导致失败
    int ERROR_NOT_OPEN = -4;
    // 因为IO异常导致失败
    int ERROR_IO = -5;

    /**
     * These are sentinels of -1 for time and count values that are not set.
     */
    long TIME_UNSET = -1;
    int NUM_UNSET = -1;

}
