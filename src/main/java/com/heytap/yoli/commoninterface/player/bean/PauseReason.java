/*
 * Enumerates why playback was paused, each constant pairing a short value returned by getValue
 * with a description that only toString exposes. UNKNOWN is the catch-all for causes not listed.
 */
package com.heytap.yoli.commoninterface.player.bean;

public enum PauseReason {
    CLICK("click", "点击暂停"),
    DOUBLE_CLICK("double_click", "双击暂停"),
    BUTTON_CLICK("button_click", "点击按钮"),
    NETWORK("network", "网络原因"),
    PAGE_LEAVE("page_leave", "页面切换"),
    VIDEO_CHANGE("video_change", "切换视频"),
    APP_BACKGROUND("app_background", "App切后台"),
    VIDEO_UNVISITABLE("video_unvisitable", "视频滚出可见区域"),
    UNKNOWN("", "其他原因");

    private String mValue;
    private String mDesc;

    private PauseReason(String value, String desc) {
        mValue = value;
        mDesc = desc;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Prints both fields, for example CLICK gives PauseReason(val:click, desc:点击暂停).
        return "PauseReason(val:" + mValue + ", desc:" + mDesc + ")";
    }

}
