package com.rallerel.media.player;

import android.os.Bundle;

/**
 * The callbacks of the media player: a player view or the player core registers one of each kind it
 * cares about, the way Android's MediaPlayer takes its listeners.
 */
public interface MgtvPlayerListener {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnStartListener {
        void onStart();
    }

    interface OnPauseListener {
        void onPause();
    }

    interface OnCompletionListener {
        void onCompletion(int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    interface OnInfoStringListener {
        boolean onInfo(int what, String extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnBufferingTimeoutListener {
        boolean onBufferingTimeout(int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(int seekTargetTime, int errorCode);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnLoadDataListener {
        void onAfterLoadDataPaused();

        void onBeforeLoadDataResume();
    }

    interface OnRecordVideoListener {
        void onRecordVideoErr(int what, int extra);

        void onRecordVideoInfo(int what, int extra);
    }

    interface OnSwitchSourceListener {
        void onSwitchSourceComplete(String url, int what, int extra);

        void onSwitchSourceFailed(String url, int what, int extra);

        void onSwitchSourceInfo(String url, int what, int extra);
    }

    interface OnWarningListener {
        void onWarning(int what, String msg, String url, Object obj);

        void onTsSkip(String tsUrl, int what, int extra);
    }

    /** A decoded frame's clock, passed on when it is valid for its type. */
    interface OnFrameListener {
        void onVFrameClockCome(FrameClock frameClock);
    }

    /** The source paused (true) or resumed playing (false). */
    interface OnAVPlayListener {
        void onAVPauseOrPlay(boolean paused);
    }

    interface OnGetFrameImageListener {
        void onGetFrameImageStatus(int status, int err);

        void onGetFrameImageInfo(int status, int err, String filepath);
    }

    interface OnPlayerEventListener {
        void onInfo(int eventType, int arg1);
    }

    interface OnSourceNetHandledListener {
        void onSourceNetEvent(int what, Bundle bundle);

        /** True when the listener handled the control request (for instance: retry the open). */
        boolean onSourceNetCtrl(int what, Bundle bundle);
    }

    interface OnSourceFlowHandledListener {
        void onSourceFlowInfoEvent(int what, Bundle bundle);
    }

    /**
     * A frame clock as the engine reports it: type 1 carries the target, pts and current times;
     * types 0, 3 and 6 a packet pts and frame time (3 with the seek serial); types 2, 4 and 5 a
     * packet pts with the start and end pts. A field the engine did not give is -1.
     */
    class FrameClock {
        public int clock_type = -1;
        public long tTimeMs = -1L;
        public long ptsMs = -1L;
        public long cTimeMs = -1L;
        public long pkt_pts = -1L;
        public long vframe_time = -1L;
        public long startPts = -1L;
        public long endPts = -1L;
        public long seekSerial = -1L;

        public boolean checkValid(int type) {
            switch (type) {
                case 1:
                    return tTimeMs >= 0 && ptsMs >= 0 && cTimeMs >= 0;
                case 0:
                case 6:
                    return pkt_pts >= 0 && vframe_time >= 0;
                case 2:
                case 4:
                case 5:
                    return pkt_pts >= 0 && startPts >= 0 && endPts >= 0;
                case 3:
                    return pkt_pts >= 0 && vframe_time >= 0 && seekSerial >= 0;
                default:
                    return false;
            }
        }

        @Override
        public String toString() {
            return "FrameClock{type=" + clock_type + ", t=" + tTimeMs + ", pts=" + ptsMs + ", c=" + cTimeMs
                    + ", pkt=" + pkt_pts + ", vft=" + vframe_time + ", start=" + startPts + ", end=" + endPts
                    + ", serial=" + seekSerial + "}";
        }
    }
}
