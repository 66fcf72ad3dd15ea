package com.ixtavio.ca.tklive;

/**
 * 卡片tk直播播放器监听
 *
 */
interface ITkAnimPlayerListener {

    /**
     * 切换静音状态
     *
     */
     void onVideoMute(boolean mute);
}
