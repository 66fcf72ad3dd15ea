package com.heytap.yoli.longvideo.datalist.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 位置
 *
 * @property LOCAL_DETAIL_LIST 长视频详情列表页
 * @property LOCAL_NORMAL_POP 播放消息流，手机形态
 * @property LOCAL_FULL_SCREEN_POP 播放消息流，全面屏手机形态
 * @property LOCAL_TABLET_POP 播放消息流，平板形态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PostiveLocation {

    /**
     * These values are known only at compile time because retention is SOURCE, so nothing can
     * check them at runtime.
     */
    int LOCAL_DETAIL_LIST = 0;

    int LOCAL_NORMAL_POP = 1;

    int LOCAL_FULL_SCREEN_POP = 2;

    int LOCAL_TABLET_POP = 3;

}
