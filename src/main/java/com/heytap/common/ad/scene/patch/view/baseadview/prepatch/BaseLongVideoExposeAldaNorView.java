/*
 * Abstract long-video patch ad view that wires a LongVideoAdPlayerView's callbacks into playback
 * statistics and the ad listeners. Each player callback forwards to an optional external listener
 * and updates the shared position state (mPlayCurrentTime, mVideoAdInfo and the listener's running
 * maximum). It then drives the countdown UI and reports progress two ways: through
 * VideoAdReportHelper unless the back patch mode matches isAdTtVideo, and through
 * YoliAdStatReporter when AdStatUtil enables track reporting for the ad location and source
 * module. setData rebuilds mVideoAdInfo from the bound ad. show seeds the position with the skip
 * time, runs showBefore and then showInternal, and posts exposeStat one second after a visible
 * success.
 */
package com.heytap.common.ad.scene.patch.view.baseadview.prepatch;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.common.ad.api.IVideoAdPlayerViewListener;
import com.heytap.common.ad.bean.AdVideoStatistic;
import com.heytap.common.ad.bean.YoliVideoAdInfo;
import com.heytap.common.ad.playerview.LongVideoAdPlayerView;
import com.heytap.common.ad.scene.patch.bean.ExtraInfo;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo;
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo;
import com.heytap.common.ad.scene.patch.view.baseadview.BaseLongVideoAldaNorView;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.stat.YoliAdStatReporter;
import com.heytap.common.ad.utils.VideoAdReportHelper;

import app.log4.YoliLog;

import java.util.List;

import app.common3.StyleTypeCheckKt;

public abstract class BaseLongVideoExposeAldaNorView<T extends AldaNorBean> extends BaseLongVideoAldaNorView<T> {
    public LongVideoAdPlayerView mLongVideoAdPlayerView;
    /**
     * Statistics view of the bound ad, rebuilt from getAd on each setData; position updates and
     * the track reports read and write it.
     */
    private YoliVideoAdInfo mVideoAdInfo;
    public View mADCLickView;
    public AdVideoStatistic mAdVideoStatistic;
    /**
     * Latest playback position in milliseconds; show seeds it with the skip time and
     * getCurrentTime returns it.
     */
    public long mPlayCurrentTime = -1;
    public Runnable mExposeTask = this::exposeStat;
    /**
     * Optional external listener that receives a forwarded copy of most player callbacks.
     */
    public IVideoAdPlayerViewListener mIAdPlayerListener;

    private boolean isNeedReportProgress() {
        // When StyleTypeCheckKt.isAdTtVideo accepts the back patch mode, VideoAdReportHelper
        // start, progress and stop statistics are skipped.
        return !StyleTypeCheckKt.isAdTtVideo(getBackPatchMode());
    }

    private YoliVideoAdInfo getVideoAdInfo() {
        // Returns null without an ad; getAd itself throws IllegalArgumentException if the bound ad
        // is not an AldaNorInfo.
        if (getAd() != null) {
            return AdStatUtil.Companion.convertToYoliVideoAdInfo(getAd());
        }
        return null;
    }

    public BaseLongVideoExposeAldaNorView(@NonNull Context context) {
        super(context);
    }

    public BaseLongVideoExposeAldaNorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLongVideoExposeAldaNorView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initListener() {
        // Dereferences mLongVideoAdPlayerView, so initView must have looked it up before this
        // runs.
        super.initListener();
        mLongVideoAdPlayerView.setPlayerViewListener(new IVideoAdPlayerViewListener() {
            // Largest position this listener has seen; it only grows, so seeking backwards does
            // not lower the value passed to the progress and stop statistics.
            private long maxTime = 0;

            @Override
            public void onPositionUpdate(long currentTimes) {
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.onPositionUpdate(currentTimes);
                }
                this.maxTime = Math.max(this.maxTime, currentTimes);
                mPlayCurrentTime = currentTimes;
                // The position is stored here before reportTrackProgress runs, because that method
                // reads it back from mVideoAdInfo.
                if (mVideoAdInfo != null) {
                    mVideoAdInfo.setLastPlayPosition(currentTimes);
                }
                // Remaining whole seconds, rounded up: a duration of 15000 ms at position 12300
                // gives ceil(2.7) = 3, so the countdown only shows 0 at the very end.
                int seconds = (int) Math.ceil(((double) mLongVideoAdPlayerView.getPlayer().getDuration() - currentTimes) / 1000);
                refreshCountDownUI(seconds, currentTimes);
                if (isNeedReportProgress()) {
                    VideoAdReportHelper.INSTANCE.exposePlayProgress(mAdVideoStatistic, maxTime, mPlayCurrentTime,
                            mLongVideoAdPlayerView.getPlayer().getDuration(), 0, getSourceModule());
                }
                reportTrackProgress();
            }

            @Override
            public void onPlaying() {
                // The skip time is validated against the full duration once playback is running.
                validSkipTime(mLongVideoAdPlayerView.getPlayer().getDuration());
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.onPlaying();
                }
                if (isNeedReportProgress()) {
                    VideoAdReportHelper.INSTANCE.exposeStartPlay(mAdVideoStatistic, 0L, 0, BaseLongVideoExposeAldaNorView.this, getSourceModule());
                }
            }

            @Override
            public void onRenderStart() {
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.onRenderStart();
                }
                // Track start is reported when rendering begins; transmitRenderStart then runs,
                // and it is empty here.
                reportTrackPlay();
                transmitRenderStart();
            }


            @Override
            public void onPaused() {
                reportTrackPause();
            }

            @Override
            public void onStopped() {
                // Unlike onCompleted, this tells the external listener first and keeps the stored
                // position in mVideoAdInfo.
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.onStopped();
                }

                if (isNeedReportProgress()) {
                    statStopPlay(maxTime);
                }
                reportTrackStop();
                if (mActionListener != null) {
                    mActionListener.onAdPlayerStop(BaseLongVideoExposeAldaNorView.this);
                }
            }

            @Override
            public void onCompleted() {
                // On completion, stop statistics are sent before either listener is notified.
                if (isNeedReportProgress()) {
                    statStopPlay(maxTime);
                }
                reportTrackStop();
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.onCompleted();
                }
                if (mActionListener != null) {
                    mActionListener.onAdPlayerComplete(BaseLongVideoExposeAldaNorView.this);
                }
                // The position is set back to 0 after completion; reset then cancels the pending
                // exposure and drops the lifecycle owner.
                if (mVideoAdInfo != null) {
                    mVideoAdInfo.setLastPlayPosition(0);
                }
                reset();
            }

            @Override
            public void showError(int code, String errMsg, Object data) {
                // Errors only close the track report: no VideoAdReportHelper stop statistics are
                // sent and the action listener is not told.
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.showError(code, errMsg, data);
                }
                reportTrackStop();
            }

            @Override
            public void attachPlayer() {
            }

            @Override
            public void detachPlayer() {
                if (mIAdPlayerListener != null) {
                    mIAdPlayerListener.detachPlayer();
                }
                if (mActionListener != null) {
                    mActionListener.detachPlayer();
                }
            }
        });

        // Removal of the player state observer is reported to the action listener as a player
        // stop.
        mLongVideoAdPlayerView.registerPlayerStateNotify(new PlayerView.PlayerViewListener() {
            @Override
            public void onStateObserverRemove() {
                YoliLog.debug("PlayAdPlugin", "ad onStateObserverRemove");
                if (mActionListener != null) {
                    mActionListener.onAdPlayerStop(BaseLongVideoExposeAldaNorView.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        mLongVideoAdPlayerView = findViewById(R.id.player_container);
        mADCLickView = findViewById(R.id.cl_ad_click);
        // bind the player to the host's lifecycle owner when the base context provides one
        if (mContext instanceof ContextWrapper &&
                (((ContextWrapper) mContext).getBaseContext() instanceof LifecycleOwner)) {
            mLongVideoAdPlayerView.setLifecycleOwner((LifecycleOwner) (((ContextWrapper) mContext).getBaseContext()));
        }

        // Base initialization runs last, after the player view is found and possibly bound to a
        // lifecycle owner.
        super.initView();
    }

    @Override
    public void reset() {
        // Also cancels this class's exposure task and clears the lifecycle owner bound in
        // initView; the null check covers a reset before initView has run.
        super.reset();
        removeCallbacks(mExposeTask);
        if (mLongVideoAdPlayerView != null) {
            mLongVideoAdPlayerView.setLifecycleOwner(null);
        }
    }

    @Override
    public void setData(@NonNull List<? extends AldaNorBean> ads, @NonNull AldaNorStatInfo aldaNorStatInfo, @Nullable ExtraInfo extraInfo) {
        super.setData(ads, aldaNorStatInfo, extraInfo);
        // Derived after super.setData, so it reflects whatever ad the base now holds, or null if
        // there is none.
        mVideoAdInfo = getVideoAdInfo();
    }

    @Override
    public boolean show(long adSkipTime) {
        return show(adSkipTime, true);
    }

    public void setVideoAdPlayerViewListener(IVideoAdPlayerViewListener listener) {
        this.mIAdPlayerListener = listener;
    }

    public abstract void exposeStat();

    @Override
    public @Nullable
    AldaNorInfo getAd() {
        // Subclass ads must be AldaNorInfo; any other non-null type throws
        // IllegalArgumentException.
        if (super.getAd() != null) {
            if (super.getAd() instanceof AldaNorInfo) {
                return (AldaNorInfo) super.getAd();
            } else {
                throw new IllegalArgumentException();
            }
        }
        return null;
    }

    @Override
    public long getCurrentTime() {
        // Before show this is -1. Between show and the first position update it is the skip time,
        // and after that the last reported position.
        return mPlayCurrentTime;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {

    }

    @Override
    public PlayerView getPlayerView() {
        return mLongVideoAdPlayerView;
    }



    private void reportTrackPause() {
        // The state is read before the track check, so the player must exist even when track
        // reporting is off.
        int playState = mLongVideoAdPlayerView.getPlayer().getState();
        if (isReportTrack()) {
            // No pause event is sent while the player state is 5.
            if (mVideoAdInfo != null && playState != 5) {
                YoliAdStatReporter.Companion.adVideoPausePlay(mVideoAdInfo, -1);
            }
        }
    }

    private void reportTrackPlay() {
        if (isReportTrack()) {
            if (mVideoAdInfo != null) {
                YoliAdStatReporter.Companion.adVideoStartPlay(mVideoAdInfo, null);
                mVideoAdInfo.setReportProgress25(true);
                mVideoAdInfo.setReportProgress50(true);
                mVideoAdInfo.setReportProgress75(true);
            }
        }
    }

    private void reportTrackStop() {
        if (isReportTrack()) {
            if (mVideoAdInfo != null) {
                // Records the player state before the stop event; reportTrackPause then may add a
                // pause event under its own state rule.
                mVideoAdInfo.setCurrentPlayState(mLongVideoAdPlayerView.getPlayer().getState());
                YoliAdStatReporter.Companion.adVideoStopPlay(mVideoAdInfo, null);
                reportTrackPause();
            }
        }

    }

    private boolean isReportTrack() {
        // Track reporting needs both the stat info and an ad location; AdStatUtil then decides by
        // location and source module.
        if (mAdStatInfo != null && mAdStatInfo.getAdLocation() != null) {
            return AdStatUtil.isUseTrackReport(mAdStatInfo.getAdLocation(), getSourceModule());
        }
        return false;
    }

    private void reportTrackProgress() {
        if (isReportTrack()) {
            if (mVideoAdInfo != null && mLongVideoAdPlayerView.getPlayer() != null) {
                long totalDuration = mLongVideoAdPlayerView.getPlayer().getDuration();
                // A zero or negative duration skips the report instead of producing a ratio from
                // it.
                if (totalDuration > 0) {
                    long currentPosition = mVideoAdInfo.getLastPlayPosition();
                    // Position 9000 of 20000 gives 0.45, so playProgress is 45 and event is 102.
                    // Below 25 percent the event stays -1 and is still passed to the reporter.
                    float percent = (float) currentPosition / totalDuration;
                    int playProgress = (int) (percent * 100);
                    int event = -1;
                    if (playProgress >= 75) {
                        event = 104;
                    } else if (playProgress >= 50) {
                        event = 103;
                    } else if (playProgress >= 25) {
                        event = 102;
                    }
                    YoliAdStatReporter.Companion.adVideoPlayProgress(event, mVideoAdInfo, -1);
                }
            }
        }
    }



    public void setAdVideoStatistic(AdVideoStatistic adVideoStatistic) {
        this.mAdVideoStatistic = adVideoStatistic;
    }

    @Override
    public boolean show(long adSkipTime, boolean isPlayerViewShow) {
        // getAd throws IllegalArgumentException for an ad that is not an AldaNorInfo, so this
        // check also enforces the ad type.
        if (getAd() == null) {
            YoliLog.warn(TAG, "the patch ad is null");
            return false;
        }
        // Seeds the position with the skip time so getCurrentTime has a value before the first
        // position update.
        this.mPlayCurrentTime = adSkipTime;
        // showBefore runs ahead of showInternal; exposeStat is posted 1000 ms later only if the
        // show succeeded with the player view visible.
        showBefore();
        boolean showSuccess = showInternal(isPlayerViewShow);
        if (showSuccess && isPlayerViewShow) {
            postDelayed(mExposeTask, 1 * 1000);
        }

        return showSuccess;
    }

    public abstract void showBefore();

    public abstract boolean showInternal(boolean isPlayerViewShow);

    private void statStopPlay(long maxTime) {
        // Stop statistics are skipped until a statistic object is set through setAdVideoStatistic.
        if (mAdVideoStatistic == null) {
            return;
        }
        VideoAdReportHelper.INSTANCE.exposeStopPlay(mAdVideoStatistic, maxTime, 0, getSourceModule());
    }

    /**
     * Called on every render start after the track report; it is empty here, and subclasses may
     * override it.
     */
    public void transmitRenderStart() {
    }
}
