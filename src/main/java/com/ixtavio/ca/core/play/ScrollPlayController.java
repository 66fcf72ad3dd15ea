/*
 * Decides when a bound player view should start, pause or hear of a network change while its
 * template scrolls through a list. Scroll, attach, window focus, network and visible-rect events
 * all call scheduleControlRunnable, which cancels any pending check and posts a new one 200 ms
 * later, so a burst of events leads to one check. The check reads the shared fields playScheduled,
 * visibleStartTime, stopStartTime and networkChanged, which the listeners reset. It posts start,
 * pause or network calls to the player view. bindView must run first, since the listeners and the
 * check do nothing while no player is bound.
 */
package com.ixtavio.ca.core.play;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.provider.NetworkObserver2;
import com.ixtavio.ca.core.utils.AsyncHandler;
import com.ixtavio.ca.core.utils.ViewHelper;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.ExtraInfo;

 class ScrollPlayController {

     private static final String TAG = "ScrollPlayController";

     private NativeAdTemplateView templateView;
     private PlayerView playerView;
    /**
     * The same code selects the network rule: 3 needs any network, 2 needs Wi-Fi, and any other
     * value never starts playback.
     */
    private int autoPlayType;
    private boolean autoStopPlay;
    private ExtraInfo.TriggerCondition triggerCondition;
    /**
     * Set once a start is posted so later checks do not start it again; it is cleared on attach,
     * detach, regained focus and each pause-branch check.
     */
    private boolean playScheduled;
    private boolean networkChanged;
    /**
     * Time the view first met the visible-area rule, with 0 meaning not yet; it is used to enforce
     * the required visible duration.
     */
    private long visibleStartTime;
    /**
     * Time the pause condition was first seen, with 0 meaning not yet; a pause is issued only
     * after the condition has held for 300 ms.
     */
    private long stopStartTime;

    private Runnable controlRunnable = new Runnable() { //视频播放切片处理
        @Override
        public void run() {
            final PlayerView playerView = ScrollPlayController.this.playerView;
            final NativeAdTemplateView mTemplateNativeAdView = ScrollPlayController.this.templateView;
            LogTool.d(TAG, "ControlRunnable: playerView = " + playerView);
            if (playerView == null || mTemplateNativeAdView == null) {
                return;
            }
            final Context context = playerView.getContext();

            // When the view is detached or unfocused, both timers are cleared so a later check
            // starts measuring from scratch.
            if (!playerView.isAttachedToWindow()) {
                LogTool.d(TAG, "ControlRunnable: playerView !isAttachedToWindow");
                visibleStartTime = 0L;
                stopStartTime = 0L;
                return;
            }

            if (!playerView.hasWindowFocus()) {
                LogTool.d(TAG, "ControlRunnable: playerView !hasWindowFocus");
                visibleStartTime = 0L;
                stopStartTime = 0L;
                return;
            }

            final int networkType = FeedUtilities.getNetworkType(context);
            // For Wi-Fi-only playback, a network type of 0 is handled like an off-screen view.
            final boolean shouldPause = autoPlayType == 2 && networkType == 0;
            Rect rect = mTemplateNativeAdView.getVisibleRect();
            if (shouldPause || rect.isEmpty()) {
                LogTool.i(TAG, "ControlRunnable: playerView shouldPause, mAutoStopPlay = " + autoStopPlay + ", rect = " + rect);
                if (autoStopPlay) {
                    // The 300 ms pause debounce: the first check stores the time and reschedules,
                    // the check 200 ms later is still short, and the one 400 ms in posts the
                    // pause. With auto-stop off, nothing is paused.
                    if (stopStartTime <= 0L) {
                        stopStartTime = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - stopStartTime >= 300L) {
                        playerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each posted action checks that the same player is still bound,
                                // so a view rebound in the meantime is not touched.
                                if (playerView == ScrollPlayController.this.playerView) {
                                    LogTool.d(TAG, "playerView: pause " + playerView);
                                    playerView.pause();
                                }
                            }
                        });
                    } else {
                        scheduleControlRunnable(true);
                    }
                }
                playScheduled = false;
                visibleStartTime = 0L;
                return;
            }
            // The flag is used up once. With autoPlayType 1 the player only gets the new network
            // type, and no start check runs in this pass.
            final boolean oldNetworkChanged = networkChanged;
            networkChanged = false;
            if (oldNetworkChanged && autoPlayType == 1) {
                LogTool.d(TAG, "ControlRunnable: onNetworkChanged");
                playerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playerView == ScrollPlayController.this.playerView) {
                            LogTool.d(TAG, "playerView: onNetworkChanged " + playerView);
                            playerView.onNetworkChanged(networkType);
                        }
                    }
                });
                return;
            }
            boolean canStart = false;
            // With autoPlayType 1 this is always false, so this controller never starts that type.
            final boolean autoPlay = isNetworkTypeAvailable(autoPlayType);
            final ExtraInfo.TriggerCondition triggerCondition = ScrollPlayController.this.triggerCondition;
            LogTool.i(TAG, "ControlRunnable: mPlayScheduled = " + playScheduled + ", autoPlay = " + autoPlay + ", triggerCondition = " + triggerCondition + ", rect = " + rect);
            if (!playScheduled && autoPlay) {
                if (triggerCondition != null) {
                    if (ViewHelper.isAreaVisible(playerView, rect, triggerCondition.getVisibleAreaRatio())) { //可视面积
                        // Example with a required duration of 1000 ms: the first visible check
                        // stores the time, each check after it reschedules 200 ms later until 1000
                        // ms have passed, and then the start is posted. Dropping below the area
                        // ratio resets the timer.
                        if (visibleStartTime <= 0L) {
                            visibleStartTime = System.currentTimeMillis();
                        }
                        //可见时长未达到时，稍后再检查
                        if (System.currentTimeMillis() - visibleStartTime < triggerCondition.getVisibleDuration()) {
                            scheduleControlRunnable(true);
                        } else {
                            canStart = true;
                        }
                    } else {
                        visibleStartTime = 0L;
                    }
                } else {
                    // With no trigger condition, a playable network is enough to start.
                    canStart = true;
                }
                LogTool.d(TAG, "ControlRunnable: canStart = " + canStart);
                if (canStart) {
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Attachment and focus are checked again on the view's thread, because
                            // they may have changed since the check ran.
                            if (playerView == ScrollPlayController.this.playerView && playerView.isAttachedToWindow() && playerView.hasWindowFocus()) {
                                LogTool.d(TAG, "playerView: start " + playerView);
                                playerView.start(false);
                            } else {
                                LogTool.d(TAG, "playerView: start fail, playerView = " + playerView);
                            }
                        }
                    });
                    playScheduled = true;
                }
            }
        }
    };
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() { //因列表上下滑动时 可见尺寸在变动，需要触发判断播放时机
        @Override
        public void onScrollChanged() {
            scheduleControlRunnable(true);
        }
    };
    
    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {  //监听播放器进入屏幕时，检测播放逻辑
        @Override
        public void onViewAttachedToWindow(final View v) {
            LogTool.d(TAG, "onViewAttachedToWindow: " + playerView);
            // The check is delayed 200 ms, so the flags reset below are already clear when it
            // runs.
            scheduleControlRunnable(true);
            playScheduled = false;
            visibleStartTime = 0L;
            stopStartTime = 0L;
            setScrollChangedListener(true);
            setWindowFocusChangeListener(true);
            setNetworkChangedListener(true);
        }
        @Override
        public void onViewDetachedFromWindow(View v) {
            LogTool.d(TAG, "onViewDetachedFromWindow: " + playerView);
            scheduleControlRunnable(false);
            playScheduled = false;
            visibleStartTime = 0L;
            stopStartTime = 0L;
            setScrollChangedListener(false);
            setWindowFocusChangeListener(false);
            setNetworkChangedListener(false);
        }
    };

    private ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            LogTool.d(TAG, "onWindowFocusChanged: " + hasFocus);
            // Losing focus is left to the check itself; only regaining focus allows a new start.
            if (!hasFocus) return;
            scheduleControlRunnable(true);
            playScheduled = false;
        }
    };

    private NetworkObserver2.NetworkChangeListener networkListener = new NetworkObserver2.NetworkChangeListener() {
        @Override
        public void onNetworkChanged() {
            LogTool.d(TAG, "onNetworkChanged: ");
            // The flag is read and cleared by the next check.
            ScrollPlayController.this.networkChanged = true;
            scheduleControlRunnable(true);
        }
    };

    public ScrollPlayController() {}

    public void bindView(@NonNull final NativeAdTemplateView mTemplateNativeAdView, @NonNull final PlayerView playerView, int autoPlayType, boolean autoStopPlay, ExtraInfo.TriggerCondition triggerCondition) {
        LogTool.d(TAG, "bindView: playerView = " + playerView + ", autoPlayType = " + autoPlayType);
        // Clears the pending check and the listeners of any earlier player before the new one is
        // stored, so a reused controller never watches two views.
        unbind();
        this.templateView = mTemplateNativeAdView;
        this.playerView = playerView;
        this.autoPlayType = autoPlayType;
        this.autoStopPlay = autoStopPlay;
        this.triggerCondition = triggerCondition;
        this.playScheduled = false;
        // Removing first keeps one attach listener even when the same view is bound twice.
        playerView.removeOnAttachStateChangeListener(attachListener);
        playerView.addOnAttachStateChangeListener(attachListener);
        setScrollChangedListener(true);
        setWindowFocusChangeListener(true);
        setNetworkChangedListener(true);
        scheduleControlRunnable(true);
    }

    private void setScrollChangedListener(final boolean add) { //列表的滑动监听
        LogTool.d(TAG, "setScrollChangedListener: " + add);
        final PlayerView playerView = this.playerView;
        if (playerView == null) return;
        // Each of these setters removes before it adds, so repeated attach events never register a
        // listener twice.
        playerView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (add)
            playerView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void setWindowFocusChangeListener(final boolean add) { //窗口焦点监听
        LogTool.d(TAG, "setWindowFocusChangeListener: " + add);
        final PlayerView playerView = this.playerView;
        if (playerView == null) return;
        playerView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        if (add)
            playerView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    }

    private void setNetworkChangedListener(final boolean add) { //网络状态监听
        LogTool.d(TAG, "setNetworkChangedListener: " + add);
        final PlayerView playerView = this.playerView;
        if (playerView == null) return;
        // The listener goes on the provider's network observer, not on the view, so the view's
        // context is needed only to look the observer up.
        final NetworkObserver2 networkObserver = Providers.getInstance(playerView.getContext()).getNetworkObserver();
        networkObserver.removeListener(networkListener);
        if (add)
            networkObserver.addListener(this.networkListener);
    }

    private void scheduleControlRunnable(final boolean add) { //调用滑动解析
        // Cancelling before posting makes each call push the check back to 200 ms after the latest
        // event; passing false cancels it only.
        AsyncHandler.getHandler().removeCallbacks(controlRunnable);
        if (add)
            AsyncHandler.getHandler().postDelayed(controlRunnable, 200L);
    }

    /**
     * Removes the pending check, the tree and attach listeners, the player and the trigger
     * condition; the template view and the network listener stay as they are.
     */
    private void unbind() { //清除化所有滑动操作的监听
        AsyncHandler.getHandler().removeCallbacks(controlRunnable);
        final PlayerView playerView = this.playerView;
        if (playerView == null) return;
        ViewTreeObserver treeObserver = playerView.getViewTreeObserver();
        treeObserver.removeOnScrollChangedListener(scrollListener);
        treeObserver.removeOnWindowFocusChangeListener(focusListener);
        playerView.removeOnAttachStateChangeListener(attachListener);
        this.playerView = null;
        this.triggerCondition = null;
    }


    /** 按自动播放类型检查当前网络是否可播放
     *
     * @return false: 不符合条件无法播放，true: 可正常播放
     * */

    private boolean isNetworkTypeAvailable(int networkType) {
        final PlayerView playerView = this.playerView;
        if (playerView == null) return false;
        boolean available = false;
        // A parameter name of networkType, but the value passed in is the auto-play type; any
        // value other than 2 or 3 returns false.
        if (networkType == 3) {
            available = FeedUtilities.isNetworkAvailable(playerView.getContext());
        } else if (networkType == 2) {
            available = FeedUtilities.isWifiAvailable(playerView.getContext());
        }
        return available;
    }


    /* 展开处理视频播放切片 */
    public void onVisibleRectChanged() {
        final PlayerView playerView = this.playerView;
        if (playerView == null) return;
        LogTool.d(TAG, "onVisibleRectChanged: " + playScheduled);
        scheduleControlRunnable(true);
    }
}
