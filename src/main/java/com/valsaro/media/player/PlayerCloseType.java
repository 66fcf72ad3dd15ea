/*
 * Enumerates why a player was closed, each with a fixed int index, and converts an index back into
 * its constant.
 */
package com.valsaro.media.player;

public enum PlayerCloseType {

    // 手动关闭
    TYPE_STOP_PLAY(0),

    // 播放完毕
    TYPE_COMPLETE(1),

    // 暂停或中断导致的关闭
    TYPE_PAUSE_BREAK_OFF(2),

    // 播放出错
    TYPE_ERROR(3),

    // 播放视频的View被detach
    TYPE_VIEW_DETACH(4),

    ;

    public final int index;

    PlayerCloseType(int index) {
        this.index = index;
    }

    /**
     * Maps an index to its constant; any unknown value, such as 7 or -1, falls back to
     * TYPE_STOP_PLAY.
     */
    public static PlayerCloseType build(int index) {

        switch (index) {

            case 0:
                return TYPE_STOP_PLAY;

            case 1:
                return TYPE_COMPLETE;

            case 2:
                return TYPE_PAUSE_BREAK_OFF;

            case 3:
                return TYPE_ERROR;

            case 4:
                return TYPE_VIEW_DETACH;

            default:
                return TYPE_STOP_PLAY;
        }
    }

    /**
     * True only for TYPE_COMPLETE and TYPE_ERROR.
     */
    public boolean isContinueCloseType() {
        return this == TYPE_COMPLETE || this == TYPE_ERROR;
    }
}
