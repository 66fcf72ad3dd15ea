/*
 * Int codes 1 to 5 relating the video being cast to the one shown; the annotation survives only in
 * source.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No constant is 0, so an unset int field matches none of them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CastVideoType {

    /**
     * 当前视频正在投屏显示
     */
    int CAST_CURRENT_VIDEO_CASTING = 1;

    /**
     * 当前选集正在投屏显示
     */
    int CAST_CURRENT_EPISODE_CASTING = 2;

    /**
     * 投的不是当前视频选集
     */
    int CAST_BUT_NOT_CURRENT_EPISODE = 3;

    /**
     * 未投屏
     */
    int NO_CAST = 4;

    /**
     * 当前投屏视频失效或断开
     */
    int CAST_CURRENT_VIDEO_DISCONNECT = 5;
}
