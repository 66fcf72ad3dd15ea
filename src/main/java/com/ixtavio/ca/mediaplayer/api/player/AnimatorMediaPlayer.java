/*
 * Player that plays no media and instead times "playback" with a 0–1000 ValueAnimator running over
 * the duration given to setUp(long). Animation start reports rendering start, and a natural end
 * posts a switch to ENDED. Position is the duration scaled by the animator's fraction. play, pause
 * and stop move the animator and report the matching state. It has no video size or audio, reports
 * full buffering, and returns type 0.
 */
package com.ixtavio.ca.mediaplayer.api.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.animation.LinearInterpolator;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;

public class AnimatorMediaPlayer extends AbsMediaPlayer {

    private static final String TAG = "AnimatorMediaPlayer";

    /**
     * Starts at INIT. setState only reports real transitions away from the current value.
     */
    private int mState = STATE_INIT;
    /**
     * Null until mute() is first called, and isMuted treats null as not muted.
     */
    private Boolean mMute;

    private final ValueAnimator mAnimator;

    public AnimatorMediaPlayer(Context context) {
        super(context);
        // The int range is not read anywhere. The LinearInterpolator keeps the animated fraction
        // equal to the elapsed fraction of time, which getSeekPosition relies on.
        mAnimator = ValueAnimator.ofInt(0, 1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {

            // Animator.cancel() calls onAnimationCancel and then onAnimationEnd. This flag marks
            // that end so it is not reported as playback finishing, and it is cleared for the next
            // run.
            private boolean isCancel;

            @Override
            public void onAnimationEnd(Animator animation) {

                LogTool.d(TAG,"onAnimationEnd: isCancel = "+isCancel);
                super.onAnimationEnd(animation);
                if (isCancel) {
                    isCancel = false;
                    return;
                }
                // Removing before posting leaves at most one pending ENDED notification.
                mMainHandler.removeCallbacks(mNotifyPlayEndRun);
                mMainHandler.post(mNotifyPlayEndRun);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                LogTool.d(TAG,"onAnimationCancel: ");
                isCancel = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {

                super.onAnimationStart(animation);
                // Fires on every start(), including the restart that play() uses to resume from
                // pause.
                pushOnRenderingStart();
            }
        });
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Runnable mNotifyPlayEndRun = new Runnable() {
        @Override
        public void run() {
            setState(STATE_ENDED);
        }
    };

    /**
     * Shared by setUp(long) and stop(). It cancels the animation, and the cancel flag suppresses
     * ENDED, and it drops any ENDED notification still pending.
     */
    private void cleanUpPlayer() {
        LogTool.d(TAG,"cleanUpPlayer:");
        mAnimator.cancel();
        mMainHandler.removeCallbacks(mNotifyPlayEndRun);
    }

    private void setState(int newState) {
        if (newState == mState) {
            return;
        }
        LogTool.d(TAG,"Entering state "
                + newState
                + " from state "
                + stateToString(mState));
        mState = newState;
        // ERROR is stored but not pushed to the listener, and no code path here enters it.
        if (newState != STATE_ERROR) {
            pushOnStateChanged(mState);
        }
    }

    @Override
    public void setUp(String videoUrl, Map<String, String> headers) {

    }

    public void setUp(long duration) {
        LogTool.d(TAG,"setUp: " + duration);
        cleanUpPlayer();
        // The duration is in milliseconds. getDuration, getSeekPosition and seekTo all work in
        // this unit.
        mAnimator.setDuration(duration);
    }

    @Override
    public boolean play() {
        // The paused flag and position are read before start(), because start() runs the animation
        // again from the beginning. seekTo then restores the saved position. For example, pausing
        // at 2000 ms of 5000 and calling play resumes at 2000.
        boolean isPaused = mAnimator.isPaused();
        long curtPos = getSeekPosition();
        LogTool.d(TAG,"play: isPaused=" + isPaused + ",curtPos=" + curtPos);
        mMainHandler.removeCallbacks(mNotifyPlayEndRun);
        mAnimator.start();

        if (isPaused) {
            seekTo((int) curtPos);
        }
        setState(STATE_PLAYING);
        return true;
    }

    @Override
    public boolean stop() {
        LogTool.d(TAG,"stop: ");
        cleanUpPlayer();
        setState(STATE_STOPPED);
        return true;
    }

    @Override
    public boolean pause() {
        LogTool.d(TAG,"pause: ");
        mAnimator.pause();
        setState(STATE_PAUSED);
        return true;
    }

    @Override
    public void mute(boolean toBeMuted) {
        mMute = toBeMuted;
    }

    @Override
    public boolean isMuted() {
        return (mMute != null && mMute);
    }

    @Override
    public void setHandleAudioFocus(boolean flag) {

    }

    @Override
    public long getSeekPosition() {
        // With the linear interpolator the position is duration times fraction. For example, 5000
        // ms × 0.4 gives 2000 ms.
        float curtFactor = mAnimator.getAnimatedFraction();
        long curtPos = (long) (getDuration() * curtFactor);
        LogTool.dArray(TAG,"getSeekPosition,factor=",curtFactor,",pos=",curtPos);
        return curtPos;
    }

    @Override
    public boolean seekTo(int seekPos) {
        LogTool.d(TAG,"seekTo: " + seekPos);
        // Moves the animator to that play time in milliseconds, which getSeekPosition then reads
        // back through the animated fraction.
        mAnimator.setCurrentPlayTime(seekPos);
        return true;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getPlayState() {
        return mState;
    }

    @Override
    public int getBufferedPercentage() {
        return 100;
    }

    @Override
    public long getDuration() {
        return mAnimator.getDuration();
    }

    @Override
    public int getPlayType() {
        // 0 is the same value as MediaPlayerManager.PLAYER_TYPE_UNDEFINED.
        return 0;
    }

    @Override
    public void setMaxBufferDurationMillis(long maxBuffedMillis) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

}
