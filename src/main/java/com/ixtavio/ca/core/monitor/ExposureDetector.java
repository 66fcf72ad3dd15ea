/*
 * Decides when a bound ad view counts as exposed and drives AdViewMonitor's exposure state from
 * view events. Attach, layout, scroll, visibility and focus events schedule checkExposure on the
 * main thread, throttled to about one check every 500 ms. A check requires the view to be
 * attached, focused and shown, then either exposes at once under the brand strategy or waits until
 * enough area has stayed visible long enough. setExposeState updates the monitor's shared fields,
 * notifies the listener and template, and posts the report to the background handler.
 */
package com.ixtavio.ca.core.monitor;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.utils.AsyncHandler;
import com.ixtavio.ca.core.utils.ViewHelper;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

class ExposureDetector implements DetectorView.DetectorListener {

    final AdViewMonitor monitor;
    private final Handler handler;

    /**
     * Starts at 0, and a change from 0 straight to 2 is ignored, so an ad never seen does not
     * report an exposure end.
     */
    private int exposeState; // 曝光状态：0:初始化 1:曝光中 2:未曝光

    /**
     * Time the visible area first met the ratio, 0 when not counting; the visible duration is
     * measured from here.
     */
    private long exposeStartTime;

    /**
     * lastCheckTime drives the 500 ms throttle; lastVisibleTime is non-zero while a check is
     * pending and is cleared by each check.
     */
    private long lastCheckTime;
    private long lastVisibleTime;

    private final Runnable checkRunnable;

    public ExposureDetector(AdViewMonitor monitor) {
        this.monitor = monitor;

        // All checks and rechecks run on the main thread, as the view methods they call require.
        this.handler = new Handler(Looper.getMainLooper());

        exposeState = 0;

        this.checkRunnable = new ExposeCheckTask(this);
    }

    /**
     * Runs one visibility pass and moves the exposure state; it may schedule its own recheck while
     * the visible duration is still building up.
     */
    void checkExposure() {
        final long currentTimeMillis = System.currentTimeMillis();

        lastCheckTime = currentTimeMillis;
        // Clearing this lets the next scheduleCheck queue a new check.
        lastVisibleTime = 0;

        final View adView = monitor.getAdViewInternal();
        if (adView == null) {
            return;
        }

        // A non-empty clip rect in the monitor switches to local coordinates so the result can be
        // intersected with it.
        final boolean clipToBounds = !monitor.visibleRect.isEmpty();
        final Rect rect = new Rect();

        boolean isExposed;
        boolean isShown, visibleRect, checkVisibleArea;

        final boolean isAttachedToWindow = adView.isAttachedToWindow();
        final boolean hasWindowFocus = adView.hasWindowFocus();
        if (isAttachedToWindow && hasWindowFocus) {
            if (isShown = adView.isShown()) {
                if (clipToBounds) {
                    visibleRect = adView.getLocalVisibleRect(rect);
                } else {
                    visibleRect = adView.getGlobalVisibleRect(rect);
                }
                isExposed = visibleRect;
            } else {
                isExposed = visibleRect = false;
            }
        } else {
            isShown = visibleRect = isExposed = false;
        }

        // The host view receives the visible rect, or null when nothing is visible, even if the
        // clip test below then rejects the exposure.
        if (adView instanceof BlockingDialogHost) {
            ((BlockingDialogHost) adView).setVisibleRect(visibleRect ? rect : null);
        }

        // Intersect narrows the rect to the overlap and returns false when there is none.
        if (isExposed && clipToBounds) {
            isExposed = rect.intersect(monitor.visibleRect);
        }

        if (isExposed) { // 广告可见
            final ExtraInfo.BrandReportStrategy brandReportStrategy = monitor.feedAd.getNativeAd().getExtraInfo().getBrandReportStrategy();
            // Under this strategy any visible pixel exposes the ad at once, with no area or
            // duration test.
            if (brandReportStrategy.getExposeReport()) {
                setExposeState(1);
                checkVisibleArea = false;

                // The play start is reported after the configured delay on the background handler,
                // with position 0.
                if (brandReportStrategy.isPlayBeginReportNew()) {
                    final Runnable playReportTask = new PlayReportTask(this);
                    AsyncHandler.getHandler().postDelayed(playReportTask, brandReportStrategy.getPlayReportDelay());
                }
            } else {

                // The area the ratio is measured against is the clip rect when set, otherwise the
                // view's measured size.
                final int area;
                if (!monitor.visibleRect.isEmpty()) {
                    area = monitor.visibleRect.width() * monitor.visibleRect.height();
                } else {
                    area = adView.getMeasuredWidth() * adView.getMeasuredHeight();
                }

                if (ViewHelper.isAreaVisibleBySize(area, rect, monitor.feedAd.getNativeAd().getExtraInfo().getExposeTriggerCondition().getVisibleAreaRatio())) {
                    if (exposeStartTime <= 0) {
                        exposeStartTime = currentTimeMillis;
                    }

                    checkVisibleArea = true;
                    // For example, with a visible duration of 1000 ms the first passing check sets
                    // the start and rechecks after 500 ms, the second is still short, and the
                    // third at 1000 ms exposes the ad.
                    if (((currentTimeMillis - exposeStartTime) >= monitor.feedAd.getNativeAd().getExtraInfo().getExposeTriggerCondition().getVisibleDuration())) {
                        setExposeState(1);

                        monitor.feedAd.getNativeAd().getMutableInfo().getExposeStat().onVisibleChanged(true, true);
                    } else {
                        handler.postDelayed(checkRunnable, 500L);

                        monitor.feedAd.getNativeAd().getMutableInfo().getExposeStat().onVisibleChanged(true, false);
                    }
                } else {
                    // Dropping below the ratio restarts the duration count but does not end the
                    // current exposure.
                    exposeStartTime = 0;
                    checkVisibleArea = false;
                }
            }
        } else {
            // Not visible at all ends the exposure and restarts the duration count.
            exposeStartTime = 0;
            setExposeState(2);
            checkVisibleArea = false;
        }

        monitor.logInfo("exposeDetectInternal exposed = " + isExposed
                + ", isAttachedToWindow = " + isAttachedToWindow
                + ", hasWindowFocus = " + hasWindowFocus
                + ", isShown = " + isShown
                + ", visibleRect = " + visibleRect
                + ", checkVisibleArea = " + checkVisibleArea
                + ", rect = " + rect + ", mRect = " + monitor.visibleRect
                + ", time = " + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Checks are delayed until the view has been laid out with a non-zero size.
     */
    private boolean hasSize() {
        final View adView = monitor.getAdViewInternal();
        return adView != null && adView.getWidth() > 0 && adView.getHeight() > 0;
    }

    @Override
    public void onAttached() {
        monitor.logInfo("onAttachToWindow: ");
        scheduleCheck(true);
        monitor.feedAd.getNativeAd().getMutableInfo().getExposeStat().onAttachToWindow();

        final InteractionImpl interaction = monitor.getInteractionInternal();
        if (interaction != null) {
            interaction.onAttachedToWindow();
        }
    }

    @Override
    public void onBind() {
        monitor.logDebug("onBind: ");
    }

    @Override
    public void onDetached() {
        monitor.logInfo("onDetachFromWindow: ");
        // Detaching ends the exposure at once and cancels pending checks.
        setExposeState(2);

        exposeStartTime = 0;

        scheduleCheck(false);
        monitor.feedAd.getNativeAd().getMutableInfo().getExposeStat().onDetachFromWindow();

        final InteractionImpl interaction = monitor.getInteractionInternal();
        if (interaction != null) {
            interaction.onDetachedFromWindow();
        }
    }

    @Override
    public void onLayoutChanged(int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogTool.d("AdViewMonitor", "onLayoutChange: [" + l + "," + t + "," + r + "," + b + "]");
        scheduleCheck(true);
    }

    @Override
    public void onScrollChanged() {
        scheduleCheck(true);
    }

    @Override
    public void onUnbind() {
        monitor.logDebug("onUnbind: ");
        scheduleCheck(false);
    }

    @Override
    public void onViewVisibilityChanged(@NonNull View changedView, int visibility) {
        scheduleCheck(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        monitor.logInfo("onWindowFocusChanged: hasWindowFocus = " + hasWindowFocus);
        // Checks synchronously before rescheduling, so a focus loss ends the exposure without
        // waiting for the throttle.
        checkRunnable.run();
        View adView = monitor.getAdViewInternal();
        scheduleCheck(adView != null && hasWindowFocus && adView.isAttachedToWindow());

        InteractionImpl interaction = monitor.getInteractionInternal();
        if (interaction != null) {
            interaction.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Ignores repeats and a first transition to 2; the lock makes the compare and set one step.
     */
    private void setExposeState(int newExposeState) {

        synchronized (this) {
            if ((exposeState == newExposeState)
                    || (exposeState == 0 && newExposeState == 2)) {
                return;
            }
            monitor.logInfo("onExposeStateChanged: mExposeState = " + exposeState + " , newExposeState = " + newExposeState);
            exposeState = newExposeState;
        }

        // Each change resets the monitor's playback cycles, so a new exposure can report video
        // positions again.
        monitor.exposed = newExposeState == 1;
        monitor.playCycleReported = 0;

        if (monitor.exposed) {
            monitor.notifyAdShown(monitor.getAdViewInternal());

            monitor.feedAd.getNativeAd().getMutableInfo().getExposeStat().onExposeStart();
        }

        final View adView = monitor.getAdViewInternal();
        if (adView instanceof NativeAdTemplateView) {
            ((NativeAdTemplateView) adView).onExposeChanged(monitor.exposed);
        }

        // Reports are posted with the current view and ad, after the listener and template have
        // been told.
        postExposeCallback(newExposeState, adView, monitor.feedAd.getNativeAd());
    }

    private void postExposeCallback(final int exposeState, final View adView, final FeedNativeAdImpl nativeAd) {
        AsyncHandler.getHandler().post(new ExposeReportTask(this, exposeState, adView, nativeAd));
    }

    /**
     * Queues a check unless one is already pending; passing false cancels any pending check
     * instead.
     */
    private void scheduleCheck(boolean schedule) {
        if (schedule && lastVisibleTime > 0) {
            return;
        }

        handler.removeCallbacks(checkRunnable);

        if (!schedule) {
            lastVisibleTime = 0;
            return;
        }

        final long currentTimeMillis = System.currentTimeMillis();
        lastVisibleTime = currentTimeMillis;

        final long delta = Math.abs(currentTimeMillis - lastCheckTime);

        // A check runs now when at least 500 ms have passed and the view has a size; otherwise it
        // waits out the rest, for example 200 ms after a check 300 ms ago.
        if (delta >= 500L && hasSize()) {
            checkRunnable.run();
        } else {
            handler.postDelayed(checkRunnable, Math.max(0, 500L - delta));
        }
    }
}
