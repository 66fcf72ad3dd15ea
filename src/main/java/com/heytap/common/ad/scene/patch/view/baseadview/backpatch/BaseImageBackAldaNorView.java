/*
 * Image variant of the full back-patch ad, with a countdown of whole seconds that runs on the
 * view's message queue and closes the ad when it reaches zero. show sets mCurrentTime and marks
 * the view as showing, and mExposeTask reports exposure one second later. The ticks start from
 * continueCountDown or from a repeated show. Each tick reschedules itself one second later only
 * while the hosting activity is at least RESUMED, so a paused host stops the countdown until it is
 * continued. reset cancels both pending tasks and restores the default count.
 */
package com.heytap.common.ad.scene.patch.view.baseadview.backpatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener;
import com.heytap.common.ad.scene.patch.view.baseadview.AllPatchBackAdView;
import com.heytap.common.image.widget.DrawableView;

import app.log4.YoliLog;

/**
 * 拼贴场景，全部拼贴背投的封装
 */
public abstract class BaseImageBackAldaNorView<T extends AldaNorBean> extends AllPatchBackAdView<T> {

    /**
     * Default length in seconds, used when show gets no positive value and after reset.
     */
    public static final int COUNT_DOWN_TIME_SEC = 15;

    public DrawableView mAdImg;
    private LifecycleOwner mLifecycleOwner;

    public int mCurrentTime;
    /**
     * Set only after showInternal succeeds; it makes a second show call restart the ticks instead
     * of showing again.
     */
    private boolean mIsShowing;

    public BaseImageBackAldaNorView(@NonNull Context context) {
        super(context, null);
    }

    public BaseImageBackAldaNorView(@NonNull Context context, @LayoutRes int id) {
        super(context, id);
    }

    public BaseImageBackAldaNorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.framework_layout_base_all_patch_back_view;
    }

    @Override
    public void init(Context context, @LayoutRes int id) {
        super.init(context, id);
        // Resolved once at init; null when no Activity is found, and then every tick returns
        // early.
        mLifecycleOwner = getLifecycleOwner(context);
    }

    @Override
    public void initView() {
        mAdImg = findViewById(R.id.iv_patch_ad);

        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdImg.setOnClickListener(this);
    }

    @Override
    public boolean show(long seconds) {
        if (mIsShowing) {
            YoliLog.info(TAG, "the patch ad is showing");

            // Pending ticks are removed first so a restart does not leave two countdown chains
            // posted.
            removeCallbacks(mCountDownTask);
            scheduleCountDown(0);
            return true;
        } else if (getAd() == null) {
            YoliLog.warn(TAG, "the patch ad is null");
            return false;
        } else {
            // The cast is applied before the comparison; for example, show(0) gives 15 seconds and
            // show(8) gives 8.
            mCurrentTime = (int) seconds <= 0 ? COUNT_DOWN_TIME_SEC : (int) seconds;
            final boolean canShow = showInternal();
            if (canShow) {
                mIsShowing = true;
                postDelayed(mExposeTask, 1000);
            }
            return canShow;
        }
    }

    @Override
    public boolean show(long currentTime, boolean isPlay) {
        return false;
    }

    @Override
    public void continueCountDown() {
        removeCallbacks(mCountDownTask);
        scheduleCountDown(0);
    }

    @Override
    public void pauseCountDown() {
        removeCallbacks(mCountDownTask);
    }

    public void scheduleCountDown(int delayMillis) {
        postDelayed(mCountDownTask, delayMillis);
    }

    public Runnable mCountDownTask = this::executeCountDown;

    private void executeCountDown() {
        // When the host is not resumed the tick returns without rescheduling, so the chain ends
        // until continueCountDown posts it again.
        if (mLifecycleOwner != null && mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            YoliLog.debug(TAG, "countdown mCurrentTime = %d", mCurrentTime);

            // From 15 with the first tick at no delay, the ticks show 14, 13 and so on, and the
            // 15th tick, about 14 seconds later, reaches 0, resets and reports the close with the
            // flag true.
            if (--mCurrentTime == 0) {
                reset();
                if (mActionListener != null) {
                    mActionListener.onAdCloseClick(this, 0, true);
                }
            } else {
                refreshCountDownUI(mCurrentTime);
                scheduleCountDown(1000);
            }
        } else {
            YoliLog.debug(TAG, "countdown return for not resumed");
        }
    }

    @Override
    public void reset() {
        super.reset();
        removeCallbacks(mExposeTask);
        removeCallbacks(mCountDownTask);
        mIsShowing = false;
        mCurrentTime = COUNT_DOWN_TIME_SEC;
    }

    @Override
    public long getCurrentTime() {
        return mCurrentTime;
    }

    @Override
    public PlayerView getPlayerView() {
        return null;
    }

    public abstract boolean showInternal();

    public abstract void exposeStat();


    private LifecycleOwner getLifecycleOwner(Context context) {
        // Activity is itself a ContextWrapper, so it is tested first; other wrappers are unwrapped
        // recursively through their base context.
        if (context instanceof Activity) {
            return (LifecycleOwner) context;
        } else if (context instanceof ContextWrapper) {
            return getLifecycleOwner(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public Runnable mExposeTask = this::exposeStat;
}
