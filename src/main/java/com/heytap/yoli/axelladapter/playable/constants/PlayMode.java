/*
 * Lists the ways a video playback can start, each pairing a short machine value with a Chinese
 * description.
 */
package com.heytap.yoli.axelladapter.playable.constants;

/**
 * 视频播放模式
 *
 */
public enum PlayMode {
    //手动点击播放
    CLICK_TO_PLAY("click", "手动点击播放"),
    //重播
    REPLAY("replay", "重播"),
    //自动连播
    AUTO_NEXT("autoNext", "自动连播"),
    //继续播放
    CONTINUE("continue", "继续播放"),
    //自动跟随播放
    AUTO_SWIPE("autoSwipe", "自动跟随播放"),
    //列表首个视频自动播放
    VANGUARD_FIRST("vanguardFirst", "列表首个视频自动播放"),
    //列表跟随播放
    VANGUARD_ALL("vanguardAll", "列表跟随播放"),

    /****************************
     * 横屏播放场景 *
     ***************************/
    //横屏播放
    LANDSCAPE_DRAW("landscapeDraw", "横屏播放"),
    //横屏播放自动播放下一个
    LANDSCAPE_DRAW_AUTO_NEXT("landscapeAutoNext", "横屏播放自动播放下一个"),
    //横屏播放下拉
    LANDSCAPE_DRAW_FOOT("landscapeDrawFoot", "横屏播放下拉"),
    //横屏播放上拉
    LANDSCAPE_DRAW_HEAD("landscapeDrawHead", "横屏播放上拉");

    private String mDescribe;
    private String mValue;

    /**
     * The constructor takes the value first and the description second, but stores them in the
     * reverse order.
     */
    PlayMode(String value, String describe) {
        this.mDescribe = describe;
        this.mValue = value;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * toString gives the description, not the value: AUTO_NEXT prints its Chinese text, while
     * getValue() returns "autoNext"; use getValue wherever the short key is needed.
     */
    @Override
    public String toString() {
        return this.getDescribe();
    }
}
