/*
 * Drives a one-shot transition that shrinks a splash view's visible area onto the on-screen player
 * area of a separately held link ad, then closes the splash. The views, the ad, the listener and
 * the splash ad view are injected by setters before startLinkAnimation runs, while the link ad
 * view and its uid come from the SplashLinkManager singleton. Starting checks every input and
 * measures both areas in window coordinates. It also requires the link area to sit inside a safe
 * rect and inside the splash area, then plays clip, corner, fade and logo animators together. When
 * the set ends or is cancelled, notifyLinkAnimationEnd closes the splash ad view once and notifies
 * the listener, and release cancels the set and clears the manager's link state.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixtavio.ca.biz.cmn.splash.ui.api.params.AdLinkListener;
import com.ixtavio.ca.biz.cmn.splash.ui.api.params.LinkConfigParams;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager.SplashLinkManager;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.ClipRectView;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LinkAdAnimator {
    private static final String TAG = "SkyFullLinker";
    private ClipRectView clipView;
    private View splashView;
    private NativeAdTemplateView templateView;
    /**
     * Claimed by the first startLinkAnimation call that reaches this check, so the transition is
     * attempted at most once per instance.
     */
    private final AtomicBoolean linkStarted = new AtomicBoolean(false);
    /**
     * Guards notifyLinkAnimationEnd so closeAd and onAdLinkAnimationEnd run once, even though both
     * the cancel and the end callbacks can fire.
     */
    private final AtomicBoolean linkEnded = new AtomicBoolean(false);
    /**
     * Guards removeLinkAd so onRemoveLinkAd is sent at most once.
     */
    private final AtomicBoolean linkRemoved = new AtomicBoolean(false);
    /**
     * Set by release and read only on entry to startLinkAnimation.
     */
    private boolean released = false;
    private AdLinkListener listener;
    private FeedAd feedAd;
    private AnimatorSet animatorSet;
    private View backgroundView;
    private View logoView;
    /**
     * Copied once in the constructor, so clearing the manager's uid in release does not change
     * this value.
     */
    private String linkUid;
    private SplashBaseAdViewImpl adView;


    private Context context;

    public LinkAdAnimator(Context context) {
        this.context = context;
        linkUid = SplashLinkManager.getInstance().getLinkAdUid();
    }

    public void setSplashView(View splashView) {
        this.splashView = splashView;
    }

    public void removeLinkAd() {
        try {
            // Only the first call reaches the listener; later calls do nothing.
            if (linkRemoved.compareAndSet(false, true)) {
                if (listener != null) {
                    listener.onRemoveLinkAd(feedAd, linkUid);
                }
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "removeLinkAd", e);
        }
    }

    public void setClipView(ClipRectView clipView) {
        this.clipView = clipView;
    }

    public void setBackgroundView(View view) {
        backgroundView = view;
    }

    public void setAdLinkListener(AdLinkListener listener) {
        this.listener = listener;
    }

    /**
     * Fills windowRect with the splash view's bounds in window coordinates, taking the size from
     * getWidth/getHeight and then offsetting by getLocationInWindow. Returns false when the view
     * is missing or has a zero width or height.
     */
    private boolean fillSplashWindowRect(Rect windowRect) {
        if (splashView == null) {
            return false;
        }
        windowRect.left = 0;
        windowRect.top = 0;
        windowRect.right = windowRect.left + splashView.getWidth();
        windowRect.bottom = windowRect.top + splashView.getHeight();
        if (windowRect.width() <= 0 || windowRect.height() <= 0) {
            return false;
        }
        int[] windowLocation = new int[2];
        splashView.getLocationInWindow(windowLocation);
        windowRect.offset(windowLocation[0], windowLocation[1]);
        LogTool.i(TAG, "getSplashWindowRect:" + windowRect);
        return true;
    }

    public void setFeedAd(FeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public void setAdView(SplashBaseAdViewImpl adView) {
        this.adView = adView;
    }
    //启动联动动画
    public boolean startLinkAnimation(final int closeType, final String msg) {
        if (released) {
            return false;
        }
        if (closeType != 3 && closeType != 6) {
            return false;
        }
        if (!linkStarted.compareAndSet(false, true)) {
            LogTool.i(TAG, "already tryStartLinkAnimation!");
            return true;
        }
        try {
            if (splashView == null || adView == null || clipView == null || logoView == null || backgroundView == null) {
                LogTool.i(TAG, "splash view is null!");
                return false;
            }

            if (feedAd == null) {
                LogTool.i(TAG, "mFeedAd is null");
                return false;
            }
            templateView = SplashLinkManager.getInstance().getLinkAdView();
            if (templateView == null) {
                LogTool.i(TAG, "linAdView is null");
                return false;
            }
            if (TextUtils.isEmpty(linkUid)) {
                LogTool.i(TAG, "linkAdUid is null");
                return false;
            }
            // The transition is not started while the provider reports the app as not in the
            // foreground.
            if (!Providers.getInstance(context).isForeground()) {
                LogTool.i(TAG, "app not in foreground");
                return false;
            }
            Rect linkAdRect = new Rect();
            Rect splasRect = new Rect();
            if (fillTemplateWindowRect(linkAdRect)) {
                if (fillSplashWindowRect(splasRect)) {
                    LinkConfigParams configParams = null;
                    //获取安全区域配置
                    if (listener != null) {
                        configParams = listener.getAdLinkAnimationParams(feedAd, linkUid);
                    }
                    // With no listener or no config, safeRect is null and isInSafeRect falls back
                    // to the full screen.
                    final Rect safeRect = configParams != null ? configParams.safeRect : null;
                    if (isInSafeRect(linkAdRect, safeRect)) {
                        animatorSet = new AnimatorSet();
                        List<Animator> animatorList = new ArrayList<>();

                        // These are the insets of the link ad area within the splash area, both in
                        // window coordinates. Example: splash (0,0,1080,2400) and link
                        // (40,600,1040,1200) give left 40, top 600, right 40 and bottom 1200.
                        final int leftChange = linkAdRect.left - splasRect.left;
                        final int topChange = linkAdRect.top - splasRect.top;
                        final int rightChange = splasRect.right - linkAdRect.right;
                        final int bottomChange = splasRect.bottom - linkAdRect.bottom;

                        LogTool.i(TAG, "leftChange:" + leftChange + " topChange:" + topChange
                                + " rightChange:" + rightChange + " bottomChange:" + bottomChange);
                        //连接广告区域超出开屏视图区域
                        if (topChange < 0
                                || leftChange < 0
                                || rightChange < 0
                                || bottomChange < 0) {
                            LogTool.i(TAG, "clipAnimation change value error!");
                            return false;
                        }
                        // Moves the clip rect from the whole splash view to the link ad area over
                        // 400 ms, in the splash view's own coordinates. With the insets above,
                        // value 0.5 gives (20,300,1060,1800) and value 1 gives (40,600,1040,1200).
                        final ValueAnimator clipAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
                        clipAnimation.setDuration(400);
                        clipAnimation.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
                        clipAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                float currentValue = (float) animation.getAnimatedValue();
                                LinkAdAnimator.this.clipView.setClipRect(new Rect(
                                        (int) (currentValue * leftChange),
                                        (int) (currentValue * topChange),
                                        (int) (splasRect.width() - currentValue * rightChange),
                                        (int) (splasRect.height() - currentValue * bottomChange)));
                            }

                        });
                        animatorList.add(clipAnimation);

                        final RoundCornerParams params = SplashLinkManager.getInstance().getLinkAniRoundCorner();
                        // Corner radii grow from 0 to the manager's configured values over only 50
                        // ms. This step is skipped when no round-corner params are configured.
                        if (params != null) {
                            ValueAnimator roundCornerAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
                            roundCornerAnimation.setDuration(50);
                            roundCornerAnimation.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
                            roundCornerAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                    float currentValue = (float) animation.getAnimatedValue();
                                    RoundCornerParams roundCornerParams = new RoundCornerParams.Builder()
                                            .setTopLeft((int) (params.topLeft * currentValue))
                                            .setBottomLeft((int) (params.bottomLeft * currentValue))
                                            .setTopRight((int) (params.topRight * currentValue))
                                            .setBottomRight((int) (params.bottomRight * currentValue))
                                            .build();
                                    LinkAdAnimator.this.clipView.setRoundCorner(roundCornerParams);
                                }
                            });
                            animatorList.add(roundCornerAnimation);
                        }
                        //开屏视图消失
                        Animator splashBackGroundAnimator = ObjectAnimator.ofFloat(splashView, "alpha", 1.0f, 0.0f);
                        splashBackGroundAnimator.setDuration(250);
                        splashBackGroundAnimator.setInterpolator(new PathInterpolator(0.33f, 0f, 0.67f, 1f));
                        splashBackGroundAnimator.setStartDelay(250);
                        animatorList.add(splashBackGroundAnimator);

                        //logo隐藏
                        Animator logoAnimator = ObjectAnimator.ofFloat(logoView, "alpha", 1.0f, 0.0f);
                        logoAnimator.setDuration(150);
                        logoAnimator.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
                        animatorList.add(logoAnimator);

                        animatorSet.playTogether(animatorList);
                        animatorSet.start();
                        // Both cancel and end route to finishLinkAnimation. Cancelling a running
                        // set reports cancel and then end, so linkEnded keeps the close from
                        // running twice.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                finishLinkAnimation(LinkAdAnimator.this, closeType, msg);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                finishLinkAnimation(LinkAdAnimator.this, closeType, msg);
                            }
                        });
                        // Clears the background colour and stops interaction with the splash ad
                        // view while the transition runs.
                        backgroundView.setBackgroundColor(Color.TRANSPARENT);
                        adView.stopInteraction();
                        if (listener != null) {
                            listener.onAdLinkAnimationStart(feedAd, linkUid);
                        }
                        LogTool.i(TAG, "startLinkAnimation");
                        return true;
                    } else {
                        LogTool.i(TAG, "isLinkViewInSafeRect false");
                        return false;
                    }

                } else {
                    LogTool.i(TAG, "getSplashViewWindowRect false");
                    return false;
                }
            } else {
                LogTool.i(TAG, "getSplashLinkViewWindowRect false");
                return false;
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "startLinkAnimation", e);
        }
        return false;
    }

    /**
     * Closes the splash ad view with the original close type and message, then tells the listener.
     * The linkEnded flag makes this run once, and failures are only logged.
     */
    private void notifyLinkAnimationEnd(final int closeType, final String msg) {
        if (linkEnded.compareAndSet(false, true)) {
            try {
                adView.closeAd(closeType, msg);
                if (listener != null) {
                    listener.onAdLinkAnimationEnd(feedAd, linkUid);
                }
            } catch (Throwable e) {
                LogTool.w(TAG, "linkAnimatorEnd", e);
            }
        }
    }

    /**
     * Cancelling a running set fires its listener, so release can itself trigger the single close
     * through notifyLinkAnimationEnd. It then clears the link uid and view held by the shared
     * manager.
     */
    public void release() {
        try {
            released = true;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            SplashLinkManager.getInstance().setLinkAdUid("");
            SplashLinkManager.getInstance().setLinkAdView(null);
        } catch (Throwable e) {
            LogTool.w(TAG, "release", e);
        }
    }

    /**
     * Uses the same measurement as fillSplashWindowRect, but for the template's player view.
     * Returns false when there is no template, no player view, or a zero size.
     */
    private boolean fillTemplateWindowRect(Rect windowRect) {
        FrameLayout playerView = templateView != null ? templateView.getPlayerView() : null;
        if (playerView == null) {
            return false;
        }
        windowRect.left = 0;
        windowRect.top = 0;
        windowRect.right = windowRect.left + playerView.getWidth();
        windowRect.bottom = windowRect.top + playerView.getHeight();
        if (windowRect.width() <= 0 || windowRect.height() <= 0) {
            return false;
        }
        int[] windowLocation = new int[2];
        playerView.getLocationInWindow(windowLocation);
        windowRect.offset(windowLocation[0], windowLocation[1]);
        LogTool.i(TAG, "getSplashLinkViewWindowRect" + windowRect);
        return true;
    }

    /**
     * The safe area defaults to the full screen and is replaced by safeRect only when safeRect
     * lies wholly on screen; the link ad rect must then fit inside the chosen area. Example: on a
     * 1080x2400 screen, safe (0,100,1080,2300) is used, while (0,-20,1080,2300) is ignored in
     * favour of the full screen.
     */
    private boolean isInSafeRect(Rect linkViewWindRect, Rect safeRect) {
        LogTool.iArray(TAG, "safeRect:", safeRect, "linkAdRect:", linkViewWindRect);
        if (linkViewWindRect == null) {
            return false;
        }
        int screenWidth = WinMgrTool.getScreenWidth(context);
        int screenHeight = WinMgrTool.getScreenHeight(context);
        //安全区,默认全屏
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        if (safeRect != null) {
            if (rect.contains(safeRect)) {
                rect = safeRect;
            }
        }
        boolean canInSafeRect = rect.contains(linkViewWindRect);
        LogTool.i(TAG, "isLinkAdInSafeRect:" + canInSafeRect);
        return canInSafeRect;
    }

    public void setLogoView(View logo) {
       logoView = logo;
    }
    /**
     * Static entry used by the animator listener; it forwards to notifyLinkAnimationEnd on the
     * given instance.
     */
    public static void finishLinkAnimation(LinkAdAnimator self, final int closeType, final String msg) {
        self.notifyLinkAnimationEnd(closeType, msg);
    }
}
