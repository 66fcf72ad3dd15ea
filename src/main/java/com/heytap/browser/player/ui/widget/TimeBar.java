/*
 * Contract for a seekable progress bar: registered listeners get a position when a scrub starts,
 * moves and stops. Callers push the playback position, buffered position, duration, key-step sizes
 * and ad-group markers into it.
 */
package com.heytap.browser.player.ui.widget;

import androidx.annotation.Nullable;

public interface TimeBar {

    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);
        /**
         * canceled separates an aborted scrub from a completed one.
         */
        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void removeListener(OnScrubListener listener);

    /** 设置进度时间条的位置（时间点） */
    void setPosition(long position);
    /** 设置缓冲进度位置（时间点） */
    void setBufferedPosition(long bufferedPosition);
    /** 进度条总时长 */
    void setDuration(long duration);
    long getDuration();
    void setKeyTimeIncrement(long time);
    void setKeyCountIncrement(int count);
    /**
     * Both arrays may be null; adGroupCount says how many entries to use.
     */
    void setAdGroupTimesMs(@Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount);
    void setEnabled(boolean enabled);
}
