/*
 * A shake-to-open prompt for a splash ad: it shows a hand animation with a title and subtitle, and
 * turns a detected shake into one ad click. bindData reads the ad's Interactive settings, styles
 * the texts and registers this view with the process-wide SingletonShakeManager. The manager then
 * calls onShake, which forwards to adClickListener, adds a flag to the template view and vibrates.
 * Call release when the view is done, so the shared manager stops holding it.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.ShakeManager;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class ShakeView extends FrameLayout implements ShakeManager.OnShakeListener {
    private static final String TAG = "ShakeView";

    private FeedAd feedAd;
    private NativeAdTemplateView adTemplateView;

    private LottieAnimationView handView;
    private LottieAnimationView diffusionView;

    private TextView titleView;
    private TextView subtitleView;

    /**
     * Set on the first click made by a shake and never cleared, so one ShakeView makes at most one
     * shake click.
     */
    private boolean clicked = false;
    /**
     * Gets shake clicks with this view as the source, and taps on the hand animation with handView
     * as the source. It is public and can also be set through setAdClickListener.
     */
    public View.OnClickListener adClickListener;
    /**
     * Keeps addListener and removeListener paired, so repeated binds never add this view to the
     * shared manager twice.
     */
    private boolean listenerRegistered;

    private Interactive interactive;

    public ShakeView(@NonNull Context context) {
        super(context);
    }

    public ShakeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        handView = findViewById(R.id.shake_hand);
        diffusionView = findViewById(R.id.shake_diffusion);

        titleView = findViewById(R.id.shake_title);
        subtitleView = findViewById(R.id.shake_subtitle);

        // findViewById returns null when the inflated layout lacks an id, so each animation is set
        // only if its view exists.
        if (handView != null) {
            handView.setAnimation("lottie/ca_cmn_splash_shake_hand.json");
        }
        if (diffusionView != null) {
            diffusionView.setAnimation("lottie/ca_cmn_splash_shake_diffusion.json");
        }
    }

    /**
     * Does nothing until bindData has found an Interactive. The thresholds are written to the
     * shared singleton, so the most recent registration sets them for every listener it holds.
     */
    private void registerShakeListener() {
        if (interactive == null || listenerRegistered) {
            return;
        }
        // The application context keeps the long-lived singleton from holding an Activity.
        ShakeManager shakeManager = SingletonShakeManager.getInstance(getContext().getApplicationContext());
        // 摇一摇算法，1：旧算法.
        shakeManager.setUseOldAlgorithm(interactive.getShakeMethod() == 1);
        shakeManager.setSpeedThreshold(interactive.getAcceleration());
        shakeManager.setSpeedThresholdOld(interactive.getAccelerationOld());
        shakeManager.addListener(this);
        this.listenerRegistered = true;
    }

    /**
     * Safe to call more than once; the flag makes every call after the first a no-op.
     */
    private void unregisterShakeListener() {
        if (listenerRegistered) {
            ShakeManager shakeManager = SingletonShakeManager.getInstance(getContext().getApplicationContext());
            shakeManager.removeListener(this);
            this.listenerRegistered = false;
        }
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            // Android waveform timings in milliseconds: wait 0, vibrate 100, pause 100, vibrate
            // 100, giving two short pulses; -1 means play once with no repeat.
            long[] pattern = new long[]{0, 100, 100, 100};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
            } else {
                vibrator.vibrate(pattern, -1);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * With no Interactive on the ad, no listener is registered and no texts are set, so the view
     * stays inert apart from the log line.
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull NativeAdTemplateView adTemplateView) {
        this.feedAd = feedAd;
        this.adTemplateView = adTemplateView;
        this.interactive = feedAd.getNativeAd().getInteractive();
        if (interactive != null) {
            registerShakeListener();
            handView.playAnimation();
            FeedUtilities.setClickPositionOverlay(handView, "15");
            // A tap on the hand counts as an ad click, like a shake, but it does not set clicked
            // or add a template flag.
            ViewUtilities.setOnClickListener(handView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adClickListener != null) {
                        adClickListener.onClick(handView);
                    }
                }
            });
            // A tap anywhere else replays the diffusion ripple. The isAnimating check stops a
            // second tap from restarting a ripple that is still running.
            ViewUtilities.setOnClickListener(this, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (diffusionView != null && !diffusionView.isAnimating()) {
                        diffusionView.playAnimation();
                    }
                }
            });
            // Only the exact value "dark" selects black text; null or any other value keeps white
            // text.
            boolean isDark = false;
            if (interactive.getTitleTextColor() != null) {
                isDark = "dark".contentEquals(interactive.getTitleTextColor());
            }
            // 设置标题.
            ViewUtilities.setTextColor(titleView, isDark ? Color.parseColor("#d9000000") : Color.parseColor("#ffffffff"));
            ViewUtilities.setTextColor(subtitleView, isDark ? Color.parseColor("#8c000000") : Color.parseColor("#d9ffffff"));
            // An empty or null main title falls back to a fixed default.
            ViewUtilities.setText(titleView, !TextUtils.isEmpty(interactive.getMainTitle()) ? interactive.getMainTitle() : "摇动手机");
            ViewUtilities.setText(subtitleView, "跳转详情页或第三方应用");
        }
        LogTool.i(TAG, "bindData: interactive = " + interactive);
    }

    /**
     * Stops both animations and unregisters from the shared manager. Errors are logged and not
     * rethrown, so teardown code that calls this keeps going.
     */
    public void release() {
        LogTool.d(TAG, "release");
        try {
            if (handView != null) {
                handView.cancelAnimation();
            }
            if (diffusionView != null) {
                diffusionView.cancelAnimation();
            }
            unregisterShakeListener();
        } catch (Throwable t) {
            LogTool.w(TAG, "release", t);
        }
    }

    public void setAdClickListener(View.OnClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public void onShake() {
        try {
            boolean hasWindowFocus = hasWindowFocus();
            NativeAdTemplateView adTemplateView = this.adTemplateView;
            LogTool.d(TAG, "onShake: hasWindowFocus = " + hasWindowFocus + ", adTemplateView = " + adTemplateView);
            // Shakes are ignored while the window lacks focus, for example behind a dialog, and
            // before bindData has supplied a template view.
            if (!hasWindowFocus || adTemplateView == null) {
                return;
            }
            if (!clicked && adClickListener != null) {
                this.clicked = true;
                // The flag is added before the click is dispatched, so the handler can already see
                // it.
                adTemplateView.addAdFlags(1);
                adClickListener.onClick(this);
                vibrate();
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "onShake", t);
        }
    }
}
