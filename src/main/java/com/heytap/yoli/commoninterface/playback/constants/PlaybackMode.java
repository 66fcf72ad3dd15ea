/*
 * Two playback modes, each tied to an integer code that getNum returns: 0 normal, 1 full screen.
 */
package com.heytap.yoli.commoninterface.playback.constants;

//视频播放的模式，分为普通模式和全屏模式
public enum PlaybackMode {
    PLAYBACK_MODE_NORMAL(0),
    PLAYBACK_MODE_FULLSCEEN(1),
    ;

    private int mNum;

    PlaybackMode(int num) {
        this.mNum = num;
    }

    public int getNum() {
        return mNum;
    }

}
