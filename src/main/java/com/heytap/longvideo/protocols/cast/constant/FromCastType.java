package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取到投屏链接方式或原因
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FromCastType {

    /**
     * 正常请求
     */
    String FROM_CAST_TYPE_NORMAL = "0";
    /**
     * 从投屏控制唤起的切换选集
     */
    String FROM_CAST_TYPE_CONTROL_SWITCH_EPISODE = "2";
    /**
     * 从投屏控制唤起的自动播放下一集
     */
    String FROM_CAST_TYPE_CONTROL_AUTO_PLAY_NEXT = "3";
    /**
     * 从投屏控制返回
     */
    String FROM_CAST_TYPE_CONTROL_BACK_PRESS = "7";
    /**
     * 在投屏控制页面点了退出投屏按钮
     */
    String FROM_CAST_TYPE_CONTROL_EXIT_CAST = "8";
    /**
     * 从详情页投屏自动播放下一集
     */
    String FROM_CAST_TYPE_DETAIL_AUTO_PLAY_NEXT = "10";
    /**
     * 从详情页投屏切换分辨率
     */
    String FROM_CAST_TYPE_DETAIL_CHANGE_RESOLUTION = "11";

}
