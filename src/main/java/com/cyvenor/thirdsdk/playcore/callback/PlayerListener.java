/*
 * Defines the low-level player contract: playback control and state queries, int codes for player
 * info, errors and warnings, and single-purpose listener interfaces. The outer methods and the
 * nested listeners are independent declarations; nothing here ties a listener to a method or fixes
 * a call order. Implementations and callers share only the method signatures and the constant
 * values.
 */
package com.cyvenor.thirdsdk.playcore.callback;

import com.rallerel.media.player.subtitle.SubtitleSource;

public interface PlayerListener {

    void start();

    void pause();

    void resume();

    void stop();

    void reset();

    void release();

    void seekTo(int seek);

    boolean isPlaying();

    int getDuration();

    boolean isPrepared();

    boolean isCompletion();

    int getCurrentPosition();

    String getPlayerVersion();

    String getErrorMsg();

    /**
     * Interface fields are implicitly public static final, so these ints are compile-time
     * constants inlined into each caller; changing a value requires recompiling every class that
     * uses it.
     */
    int IMGOMEDIA_ERROR_500005 = 500005;

    int MEDIA_ERROR_INVALID_URL = 7000011;

    int MEDIA_ERROR_ASYNC_INVALID_FORMAT_SOURCE = 7000013;

    /**
     * Base value for derived codes. Changing it moves MEDIA_INFO_DOWNLOAD_SPEED along with it.
     */
    int MEDIA_INFO_INNER_BASE = 700000;

    int MEDIA_INFO_RENDERING_START = 900;

    int MEDIA_INFO_BUFFERING_START = 701;

    int MEDIA_INFO_BUFFERING_END = 702;

    /**
     * Evaluates to 700000 + 1 = 700001.
     */
    int MEDIA_INFO_DOWNLOAD_SPEED = MEDIA_INFO_INNER_BASE + 1;

    int MEDIA_INFO_DECODER_TYPE_CHANGED = 5;

    int MEDIA_WARNING_HW_DECODE_FAILED = 80000001;

    int MEDIA_WARNING_UNSUPPORT_HW_RENDER_FAILED = 80000002;

    int MEDIA_WARNING_UNSUPPORT_HW_RENDER_FAILED_THEN_SUCCESS = 80000003;

    int P2P_WARNING_TASK_NOT_EXIST = 60000001;

    /**
     * These switch-result codes, 0 and 2, are small ints that sit far below the 700000 and
     * 80000000 ranges used above.
     */
    int MSG_SWITCH_VQ_COMPLETE_OK = 0;

    int MSG_SWITCH_VQ_INFO_DATA_PREPARED = 2;

    interface onEventInfoListener {
        /**
         * Takes two ints, a tag and a retry value, and returns nothing.
         */
        void onInfo(int tag, int retry);
    }

    interface OnBufferListener {
        void onBufferUpdate(String bufferPercent);

        void onStartBuffer(int cacheProgress);

        void onEndBuffer(int cacheProgress);
    }

    interface OnTickListener {
        /**
         * @param bufferPos : 缓冲到的位置
         * @param tickPos   : 倒计时中的位置
         */
        void onTick(int bufferPos, int tickPos, int duration);
    }

    interface OnCompletionListener {
        void onCompletion(int what, int extra);
    }

    interface OnErrorListener {
        /**
         * Returns a boolean, unlike OnCompletionListener, which takes the same (what, extra) pair
         * but returns nothing.
         */
        boolean onError(int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    interface OnLongPressListener {
        void onLongPressDown();

        void onLongPressUp();
    }

    interface OnProgressChangeListener {
        /**
         * @param isFromuser :true--用fromuser来区分是用户拖动还是程序设置。程序设置为false，用户拖动为true;
         *                   <p>
         *                   在程序中调用SeekBar的setProgress()方法时，此时fromUser的值为false，由程序自己来改变。
         *                   当fromUser的值为true时，进度值progress的改变是由用户拖拽引起的。
         */
        void onChanging(boolean isFromuser, int progress);

        void onChangeStart(boolean isFromuser);

        void onChangeEnd(boolean isFromuser);
    }

    interface OnPreparedListener {

        void onPrepared();
    }

    interface OnSeekCompleteListener {

        public void onSeekComplete();
    }

    interface OnPauseListener {

        void onPause();
    }

    interface OnStartListener {

        void onStart();
    }

    interface OnUpdateStatusListener {

        /**
         * Same shape as MgtvPlayerListener.AdUpdateStatusListener, but the third flag is isAdPage.
         */
        void onUpdateStatus(boolean isVisible, boolean isPlaying, boolean isAdPage);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnChangeSourceListener {
        /**
         * All three callbacks share one signature; unlike the int codes elsewhere, what is a
         * String here.
         */
        void onChangeSourceInfo(String what, int extra, int aux);

        void onChangeSourceSuccess(String what, int extra, int aux);

        void onChangeSourceFailed(String what, int extra, int aux);
    }

    interface OnWarningListener {
        void onWarning(int what, String message, String detailMessage);

        /**
         * A second callback for skipped segments, carrying the source, a begin index and a
         * duration.
         */
        void onTsSkip(String source, int beginIndex, int duration);
    }

    /**
     * Both outcomes receive the SubtitleSource, so a failure handler still knows which subtitle
     * failed.
     */
    interface OnSubtitleCallback {
        /**
         * 加载字幕成功的回调
         *
         * @param subtitle 字幕信息
         */
        public void onSuccess(SubtitleSource subtitle);

        /**
         * 加载字幕失败的回调
         */
        public void onError(SubtitleSource subtitle);
    }
}
