/*
 * Int codes 0 to 7 for the cast playback state, passed as plain ints since the annotation exists
 * only in source.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IDLE is 7, not 0, so an int field that was never assigned reads as START.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CastPlayState {
    /**
     * 0:开始投屏播放
     */
    int START = 0;
    /**
     * 1:成功获取视频数据，准备播放
     */
    int PREPARED = 1;
    /**
     * 2:开始播放，进度回调，状态更新等
     */
    int PLAYING = 2;
    /**
     * 3:暂停
     */
    int PAUSED = 3;
    /**
     * 4:停止播放
     */
    int STOPPED = 4;
    /**
     * 5:播放完成
     */
    int COMPLETED = 5;
    /**
     * 6:错误状态
     */
    int ERROR = 6;
    /**
     * 7:投屏连接断开或未连接投屏的空闲状态
     */
    int IDLE = 7;
}
