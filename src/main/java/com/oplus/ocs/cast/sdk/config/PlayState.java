/*
 * Integer codes 0 to 6 for playback states, plus a mutable holder for one current code. The holder
 * defaults to 0, which is STOPPED.
 */
package com.oplus.ocs.cast.sdk.config;

public class PlayState {
    public static final int STOPPED = 0;
    public static final int PAUSED = 1;
    public static final int PLAYING = 2;
    public static final int TRANSITIONING = 3;
    public static final int NO_MEDIA_PRESENT = 4;
    public static final int END_OF_MEDIA = 5;
    public static final int PREPARED = 6;

    private int mPlayState = 0;

    public int getPlayState() {
        return mPlayState;
    }

    /**
     * Stores any int, without checking it against the constants above.
     */
    public void setPlayState(int state) {
        this.mPlayState = state;
    }
}
