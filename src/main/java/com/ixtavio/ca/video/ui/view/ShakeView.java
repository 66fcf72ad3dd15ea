/*
 * Runs a shake-to-click overlay for an ad with type 1 interactive data. bindData resets everything
 * and stores the ad and its template view. As the visible area changes, onVisibleRectChanged arms
 * or stops shake detection after a delay from the interactive data. When the ad is fully visible,
 * it schedules a fade-in layer that later fades out on its own. A detected shake clicks the ad
 * view and vibrates. Flags in the ad's mutable info keep the layer from showing again for the same
 * ad. Detaching from the window cancels all pending work and stops detection.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.innerapi.utils.ShakeManager;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.video.ui.utils.AppShakeManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;

/**
 * @Description : 处理摇一摇逻辑，包括动效，震动
 */
public class ShakeView extends FrameLayout implements ShakeManager.OnShakeListener {
    private static final String TAG = "ShakeView";
    /**
     * Curve shared by the 350 ms fade-in and fade-out.
     */
    private static final Interpolator interpolator =
            new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);
    private TextView mainTitleView;
    private TextView subTitleView;
    private LottieAnimationView shakeAnimation;
    private ShakeStateListener shakeStateListener;
    private FeedAd feedAd;
    private Interactive interactive;
    private NativeAdTemplateView adTemplateView;
    /**
     * Set when a layer show is posted. It stays true after the layer shows, so later full-exposure
     * reports do not reschedule it until resetState or an exposure drop clears it.
     */
    private boolean showScheduled;
    /**
     * Guards against adding this listener to the shake manager twice, and lets stop calls be
     * repeated safely.
     */
    private boolean shakeListening;

    public ShakeView(@NonNull Context context) {
        super(context);
    }

    public ShakeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        shakeAnimation = findViewById(R.id.shake_animation);
        mainTitleView = findViewById(R.id.tv_shake_main_title);
        subTitleView = findViewById(R.id.tv_shake_sub_title);
        if (shakeAnimation != null) {
            // Loaded from the app's assets folder through Lottie's asset path API.
            shakeAnimation.setAnimation("lottie/ca_shake.json");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogTool.d(TAG, "onDetachedFromWindow: ");
        resetState();
    }

    private FeedNativeAd getFeedNativeAd() {
        return feedAd != null ? feedAd.getNativeAd() : null;
    }

    private Interactive getShakeInteractive() {
        // Returns null for interactive data of any type other than 1. Every shake feature treats
        // null as "do nothing".
        return interactive != null && interactive.getType() == 1 ? interactive : null;
    }

    @Override
    public void onShake() {
        boolean hasFocus = hasWindowFocus();
        NativeAdTemplateView adView = this.adTemplateView;
        LogTool.d(TAG, "onShake: hasWindowFocus = " + hasFocus + ", adTemplateView = " + adView);
        // A shake counts only while this window has focus and an ad view is bound. It cancels a
        // pending layer show and marks the ad as shaken before clicking, so the layer is not shown
        // later.
        if (hasFocus && adView != null) {
            removeCallbacks(showLayerRunnable);
            FeedNativeAd nativeAd = getFeedNativeAd();
            if (nativeAd != null) {
                nativeAd.getMutableInfo().put("shake", true);
            }
            adView.addAdFlags(1);
            adView.performClick();
            vibrateDevice();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        FeedNativeAd nativeAd = getFeedNativeAd();
        // Losing focus after a shake usually means the click opened something else. The pending
        // show is cancelled and a visible layer fades out.
        if (!hasWindowFocus && nativeAd != null) {
            boolean shake = nativeAd.getMutableInfo().getBoolean("shake", false);
            // 当进行了跳转后，不显层
            if (shake) {
                LogTool.d(TAG, "onWindowFocusChanged: !hasWindowFocus");
                if (showScheduled) {
                    removeCallbacks(showLayerRunnable);
                }
                if (isShown()) {
                    dismissLayer();
                }
            }
        }
    }

    private void dismissLayer() {
        LogTool.d(TAG, "dismiss: ");
        animate().alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        hideLayer();
                    }
                })
                .setInterpolator(interpolator)
                .setDuration(350)
                .start();
    }

    private final Runnable startDetectionRunnable = new Runnable() {
        @Override
        public void run() {
            startShakeDetection();
        }
    };

    private final Runnable showLayerRunnable = new Runnable() {
        @Override
        public void run() {
            showShakeLayer();
        }
    };

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissLayer();
        }
    };

    private void hideLayer() {
        setVisibility(GONE);
        if (shakeAnimation != null) {
            shakeAnimation.cancelAnimation();
        }
    }

    /**
     * The manager is configured with this ad's interval, thresholds and algorithm choice before
     * the listener is added. The state listener hears true only when detection actually starts.
     */
    private void startShakeDetection() {
        Interactive interactive = getShakeInteractive();
        if (interactive != null && !shakeListening) {
            ShakeManager shakeManager = AppShakeManager.getInstance(getContext());
            shakeManager.setUpdateIntervalTime(interactive.getAccRecInterval());
            shakeManager.setSpeedThreshold(interactive.getAcceleration());
            shakeManager.setSpeedThresholdOld(interactive.getAccelerationOld());
            shakeManager.setUseOldAlgorithm(interactive.getShakeMethod() == 1);
            shakeManager.addListener(this);
            shakeListening = true;
            if (shakeStateListener != null) {
                shakeStateListener.onShakeStateChanged(true);
            }
        }
    }

    private void resetState() {
        LogTool.d(TAG, "reset: ");

        // Hides the layer, stops detection and cancels all three posted runnables, so nothing from
        // the previous ad can fire after a rebind or detach.
        hideLayer();
        stopShakeDetection();

        showScheduled = false;

        removeCallbacks(startDetectionRunnable);
        removeCallbacks(showLayerRunnable);
        removeCallbacks(dismissRunnable);
    }

    private void showShakeLayer() {
        Interactive interactive = getShakeInteractive();
        if (interactive == null) {
            return;
        }
        FeedNativeAd nativeAd = getFeedNativeAd();
        if (nativeAd == null) {
            return;
        }
        // Marked before the fade-in, so onExposeChanged will not schedule this ad's layer again.
        nativeAd.getMutableInfo().put("shake_show_layer", true);

        setAlpha(0f);
        setVisibility(VISIBLE);
        if (shakeAnimation != null) {
            shakeAnimation.playAnimation();
        }
        animate().alpha(1)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeCallbacks(dismissRunnable);
                        // The auto-dismiss timer starts only after the fade-in ends. The old one
                        // is removed first, so just one dismiss is pending.
                        postDelayed(dismissRunnable, interactive.getHoverFadeCountDown());
                    }
                })
                .setInterpolator(interpolator)
                .setDuration(350)
                .start();

        // 上报显层的数据上报
        Stat.newStat(getContext(), 106).setFeedNativeAd(nativeAd).fire();
    }

    private void stopShakeDetection() {
        if (shakeListening) {
            ShakeManager shakeManager = AppShakeManager.getInstance(getContext());
            shakeManager.removeListener(this);
            shakeListening = false;
            if (shakeStateListener != null) {
                shakeStateListener.onShakeStateChanged(false);
            }
        }
    }

    /**
     * 震动手机
     */
    private void vibrateDevice() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            // 震动两次
            long[] pattern = {0, 100, 100, 100};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(pattern, -1);
            }
        } catch (Throwable e) {

        }
    }

    public void bindData(@NonNull final FeedAd feedAd, @NonNull final NativeAdTemplateView adTemplateView) {
        this.feedAd = feedAd;
        this.adTemplateView = adTemplateView;

        // 数据更新时
        resetState();

        FeedNativeAd nativeAd = feedAd.getNativeAd();
        Interactive interactive = nativeAd.getInteractive();
        if (interactive != null) {
            ViewUtilities.setText(mainTitleView, interactive.getMainTitle());
            ViewUtilities.setText(subTitleView, interactive.getSubTitle());
        }
        this.interactive = interactive;
        LogTool.i(TAG, "bindData: interactive = " + interactive);

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title tap is first routed to the ad's title view and an animation tap to its
                // image view. If that reports no click, the whole ad view is clicked.
                if (v == mainTitleView || v == subTitleView) {
                    if (ViewUtilities.performClick(adTemplateView.getTitleView())) {
                        return;
                    }
                } else if (v == shakeAnimation) {
                    if (ViewUtilities.performClick(adTemplateView.getImageView())) {
                        return;
                    }
                }
                adTemplateView.performClick();
            }
        };

        ViewUtilities.setOnClickListener(shakeAnimation, onClickListener);
        ViewUtilities.setOnClickListener(mainTitleView, onClickListener);
        ViewUtilities.setOnClickListener(subTitleView, onClickListener);

        // 初始化状态时
        onExposeChanged(false);
    }

    public void onVisibleRectChanged() {
        Interactive interactive = getShakeInteractive();
        if (interactive == null) {
            return;
        }
        NativeAdTemplateView adTemplateView = this.adTemplateView;
        if (adTemplateView == null) {
            return;
        }
        Rect adRect = adTemplateView.getVisibleRect();
        int currentVisibleArea = adRect.width() * adRect.height();
        int totalArea = adTemplateView.getMeasuredWidth() * adTemplateView.getMeasuredHeight();

        // Example: with an exposure measure of 50 and an ad of 1000×500 (500000 px²), a visible
        // 1000×300 (300000 px²) reaches the 250000 threshold. Detection is armed, but the layer
        // waits for full visibility.
        float shakeMeasure = totalArea * (interactive.getAdExposeMeasure() / 100f);
        boolean valid = currentVisibleArea >= shakeMeasure;
        boolean visible = currentVisibleArea >= totalArea;
        LogTool.d(TAG, "onVisibleRectChanged: canShake = " + valid + ",canShowLayer=" + visible);

        if (!valid) {
            // 可见面积不足时，停止摇一摇
            if (shakeListening) {
                // The pending start is cancelled too, so detection cannot begin after the ad has
                // scrolled out.
                removeCallbacks(startDetectionRunnable);
                stopShakeDetection();
            }
        } else {
            if (!shakeListening) {
                // 延时等待摇一摇
                removeCallbacks(startDetectionRunnable);
                // Each qualifying report restarts the wait, so detection begins only after the ad
                // stays above the threshold for the whole delay.
                postDelayed(startDetectionRunnable, interactive.getShakeWaitTimeMill());
                LogTool.d(TAG, "onVisibleRectChanged: shakeDelay");
            }
        }

        // 曝光完成触发 显层 且次数为1次
        onExposeChanged(visible);
    }

    public void onExposeChanged(boolean expose) {
        Interactive interactive = getShakeInteractive();
        LogTool.dArray(TAG, "onExposeChanged: expose=", expose, "mShowDelay=", showScheduled, "interactive is null=", interactive == null);

        if (interactive == null) {
            return;
        }
        // Schedules the layer at most once per ad. It is skipped if the ad already showed the
        // layer or was already shaken. A drop in exposure before the delay ends cancels the show.
        if (expose && !showScheduled) {
            FeedNativeAd nativeAd = getFeedNativeAd();
            if (nativeAd == null) {
                LogTool.d(TAG, "show shake layer already");
                return;
            }
            boolean shown = nativeAd.getMutableInfo().getBoolean("shake_show_layer", false);
            boolean shakeShow = nativeAd.getMutableInfo().getBoolean("shake", false);
            // 如果已经摇一摇，则不显层
            if (shown || shakeShow) {
                LogTool.d(TAG, "show shake layer already");
                return;
            }
            removeCallbacks(showLayerRunnable);
            postDelayed(showLayerRunnable, interactive.getHoverAppearCountDown());
            showScheduled = true;
        } else if (!expose && showScheduled) {
            removeCallbacks(showLayerRunnable);
            showScheduled = false;
        }
    }

    public void setOnShakeListener(ShakeStateListener shakeStateListener) {
        this.shakeStateListener = shakeStateListener;
    }

    public interface ShakeStateListener {
        void onShakeStateChanged(boolean listening);
    }
}
