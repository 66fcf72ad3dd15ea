/*
 * Video variant of the full back-patch ad, where the countdown follows the player's position
 * rather than a timer. show records a start value and schedules exposure one second after
 * showInternal succeeds. After that, the anonymous player listener drives the flow: it forwards
 * attach and detach to mActionListener and applies the mute state on playing. On each position
 * update it refreshes the remaining seconds and the progress reports, and on completion or stop it
 * reports the stop and requests a close. Video stats go through mAdVideoStatistic, which
 * setAdVideoStatistic supplies.
 */
package com.heytap.common.ad.scene.patch.view.baseadview.backpatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.common.ad.api.IVideoAdPlayerViewListener;
import com.heytap.common.ad.bean.AdVideoStatistic;
import com.heytap.common.ad.playerview.LongVideoAdPlayerView;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo;
import com.heytap.common.ad.scene.patch.view.baseadview.AllPatchBackAdView;
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView;
import com.heytap.common.ad.stat.YoliAdStatReporter;
import com.heytap.common.ad.utils.VideoAdReportHelper;

import app.log4.YoliLog;

import app.common3.StyleTypeCheckKt;

public abstract class BaseVideoBackAldaNorView<T extends AldaNorBean> extends AllPatchBackAdView<T> {

    public LongVideoAdPlayerView mLongVideoAdPlayerView;
    /**
     * Holds the value passed to show until the player reports positions in milliseconds; -1 before
     * either.
     */
    public long mPlayCurrentTime = -1;
    private IVideoAdMuteController mVideoAdMuteController;
    public View mADCLickView;

    public BaseVideoBackAldaNorView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoBackAldaNorView(@NonNull Context context, @LayoutRes int id) {
        super(context, id);
    }

    public BaseVideoBackAldaNorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.framework_layout_video_all_patch_back_view;
    }

    @Override
    public void initView() {
        mLongVideoAdPlayerView = findViewById(R.id.video_view);
        mADCLickView = findViewById(R.id.click_to_patch_ad_detail);
        mLongVideoAdPlayerView.setSourceModule(getSourceModule());
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        mLongVideoAdPlayerView.setPlayerViewListener(new IVideoAdPlayerViewListener() {

            // Furthest position seen by this listener, so reports use the farthest point reached
            // even after a seek backwards.
            private long maxTime = 0;
            private boolean hasShowSeparateView = false;

            @Override
            public void attachPlayer() {
                if (mActionListener != null) {
                    mActionListener.attachPlayer();
                }
            }

            @Override
            public void detachPlayer() {
                // On detach the separate-view flag is cleared and the countdown text is emptied.
                hasShowSeparateView = false;
                clearCountDownTime();
                if (mActionListener != null) {
                    mActionListener.detachPlayer();
                }
            }

            @Override
            public void onRenderStart() {
                statAldaNorPlayStart();
            }

            @Override
            public void onPaused() {
                statAldaNorPlayEnd();
            }

            @Override
            public void onPlaying() {
                // The mute state is reapplied each time playback enters playing, provided a
                // controller and a player exist.
                if (mVideoAdMuteController != null && mLongVideoAdPlayerView.getPlayer() != null) {
                    mVideoAdMuteController.setVideoAdMuteStatus(mLongVideoAdPlayerView.getPlayer());
                }
                // Progress reporting is skipped for the back-patch mode that isAdTtVideo matches.
                if (isNeedReportProgress()) {
                    VideoAdReportHelper.INSTANCE.exposeStartPlay(mAdVideoStatistic, 0L, 0, BaseVideoBackAldaNorView.this, getSourceModule());
                }
            }

            @Override
            public void onPositionUpdate(long positionMs) {
                mPlayCurrentTime = positionMs;
                refreshCountDownTime(positionMs);
                maxTime = Math.max(maxTime, positionMs);
                if (isNeedReportProgress()) {
                    VideoAdReportHelper.INSTANCE.exposePlayProgress(mAdVideoStatistic, maxTime, mPlayCurrentTime, mLongVideoAdPlayerView.getPlayer().getDuration(), 0, getSourceModule());
                }
            }

            /**
             * 根据播放进度刷新剩余秒数
             */
            private void refreshCountDownTime(long positionMs) {
                if (!hasShowSeparateView) {
                    hasShowSeparateView = true;
                }
                // Rounded up so a partial second still counts: a duration of 15000 ms at position
                // 12300 ms leaves 2.7 s, shown as 3.
                int remainSec = (int) Math.ceil((mLongVideoAdPlayerView.getPlayer().getDuration() - positionMs) / 1000f);
                // At or past the end the result is 0 or less, so the last shown value stays.
                if (remainSec > 0) {
                    refreshCountDownUI(remainSec);
                }
            }

            @Override
            public void onCompleted() {
                if (isNeedReportProgress()) {
                    // The stop is reported with the furthest position, not the current one.
                    statStopPlay(maxTime);
                }
                if (mAdVideoStatistic != null) {
                    // The play state is set before the end stat is sent.
                    mAdVideoStatistic.setCurrentPlayState(5);
                }
                statAldaNorPlayEnd();
                if (mActionListener != null) {
                    // Natural completion closes with the flag true, whereas onStopped below passes
                    // false.
                    mActionListener.onAdCloseClick(BaseVideoBackAldaNorView.this, 0, true);
                }
            }

            @Override
            public void onStopped() {
                if (isNeedReportProgress()) {
                    statStopPlay(maxTime);
                }
                statAldaNorPlayEnd();
                if (mActionListener != null) {
                    mActionListener.onAdCloseClick(BaseVideoBackAldaNorView.this, 0, false);
                }
            }
        });
    }

    @Override
    public boolean show(long seconds) {
        // Unlike the image variant there is no already-showing guard, so each call runs
        // showInternal again and posts another exposure.
        if (getAd() == null) {
            YoliLog.warn(TAG, "the patch ad is null");
            return false;
        } else {
            mPlayCurrentTime = seconds;
            final boolean canShow = showInternal();
            if (canShow) {
                postDelayed(mExposeTask, 1000);
            }
            return canShow;
        }
    }

    @Override
    public boolean show(long currentTime, boolean isPlay) {
        return false;
    }

    private boolean isNeedReportProgress() {
        return !StyleTypeCheckKt.isAdTtVideo(getBackPatchMode());
    }

    public void clearCountDownTime() {
        mCountDownTV.setText("");
    }

    public abstract boolean showInternal();

    public abstract void exposeStat();


    @Override
    public void reset() {
        super.reset();
        removeCallbacks(mExposeTask);
        // The null check lets reset run before initView has assigned the player.
        if (mLongVideoAdPlayerView != null) {
            //清除播放器绑定的生命周期
            mLongVideoAdPlayerView.setLifecycleOwner(null);
        }
    }

    @Override
    public long getCurrentTime() {
        return mPlayCurrentTime;
    }

    @Override
    public PlayerView getPlayerView() {
        return mLongVideoAdPlayerView;
    }

    /**
     * Assigned by a field initializer, which runs only after the superclass constructor has
     * returned.
     */
    public Runnable mExposeTask = this::exposeStat;

    /**
     * Optional; while it is null, the start, end and stop stats are skipped.
     */
    private AdVideoStatistic mAdVideoStatistic;

    public void setAdVideoStatistic(AdVideoStatistic stat) {
        mAdVideoStatistic = stat;
    }

    private void statAldaNorPlayStart() {
        // Stats are sent only for AldaNorInfo ads; other AldaNorBean types are ignored.
        if (getAd() instanceof AldaNorInfo && mAdVideoStatistic != null) {
            YoliAdStatReporter.statAdVideoStartPlay(mAdVideoStatistic, (AldaNorInfo) getAd(), mAdStatInfo);
        }
    }

    private void statAldaNorPlayEnd() {
        if (getAd() instanceof AldaNorInfo && mAdVideoStatistic != null) {
            YoliAdStatReporter.statAdVideoStop(mAdVideoStatistic, (AldaNorInfo) getAd(), mAdStatInfo);
        }
    }

    private void statStopPlay(long maxTime) {
        if (mAdVideoStatistic == null) {
            return;
        }
        VideoAdReportHelper.INSTANCE.exposeStopPlay(mAdVideoStatistic, maxTime, 0, getSourceModule());
    }

    public void setVideoAdMuteController(IVideoAdMuteController videoAdMuteController) {
        mVideoAdMuteController = videoAdMuteController;
    }

}
