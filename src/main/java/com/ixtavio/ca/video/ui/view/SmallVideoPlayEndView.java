/*
 * Shows the end card after a short video ad finishes: brand logo, title, subtitle, optional app
 * info and an interaction button, plus replay and next-item tips with an optional countdown.
 * setConfigs supplies the configs and the player before onPlayEnd, which fades and scales the card
 * in when the view is not yet visible and then, for play-end styles 1 and 2, posts a one-second
 * tick. Each tick of mPlayEndCountDownRunnable lowers playEndCountDownSecond, rewrites the tip
 * texts and, on reaching zero, either replays through playerView or runs the configs' next-item
 * runnable. Detaching, losing window focus or becoming not visible cancels the pending tick, and
 * regaining focus posts it again.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

/**
 * 短视频结束页View
 */
public class SmallVideoPlayEndView extends FrameLayout {
    /**
     * 品牌LogoView
     */
    private ImageView brandLogoView;
    /**
     * Card whose alpha and scale animate together with the tips container in onPlayEnd;
     * setViewAlphaWithoutVideo sets its alpha alone.
     */
    private View endCardView;
    private TextView titleView;
    private TextView subTitleView;
    private ImmersiveDetailInteractionButton interactionButton;
    private VideoAppInfoView appInfoView;
    private TextView replayTipView;
    private TextView nextTipView;
    /**
     * Parent of the tip texts; it is hidden whenever the next-item tip is empty.
     */
    private View tipsContainer;
    private PlayerView playerView;
    /**
     * Seconds left in the play-end countdown; zero or less makes setupPlayEndTextTips leave the
     * texts as they are.
     */
    private int playEndCountDownSecond;
    /**
     * Supplies playEndStyle, the countdown length and the next-item runnable; null means no
     * countdown and no tip texts.
     */
    private SmallVideoAdViewFactory.SmallVideoAdViewConfigs playEndConfigs;

    public SmallVideoPlayEndView(@NonNull Context context) {
        this(context, null);
    }

    public SmallVideoPlayEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending tick so the countdown cannot replay or play the next item after the view
        // has left the window.
        removeCallbacks(mPlayEndCountDownRunnable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        endCardView = findViewById(R.id.ca_smallvideo_card_view);
        brandLogoView = findViewById(R.id.ca_smallvideo_brand_logo);
        titleView = findViewById(R.id.ca_smallvideo_title_textView);
        subTitleView = findViewById(R.id.ca_smallvideo_subtitle_textView);
        appInfoView = findViewById(R.id.ca_smallvideo_app_info_view);
        replayTipView = findViewById(R.id.ca_smallvideo_replay_tip_tv);
        nextTipView = findViewById(R.id.ca_smallvideo_next_tip_tv);
        tipsContainer = findViewById(R.id.ca_smallvideo_tips_container);
        interactionButton = findViewById(R.id.ca_smallvideo_interaction_button);
        // Rounds the interaction button with a 22dp corner radius before it is configured.
        Utils.setViewRoundOutline(interactionButton, Utils.convertDpToPixel(22));
        if (null != interactionButton) {
            interactionButton.setFullProgressOnInit(true);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogTool.d("SmallVideoPlayEndView",
                "onVisibilityChanged: visibility = " + visibility);
        // Only stops the countdown; becoming visible again does not repost it, which waits for a
        // window focus gain or another onPlayEnd.
        if (visibility != VISIBLE) {
            removeCallbacks(mPlayEndCountDownRunnable);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogTool.d("SmallVideoPlayEndView",
                "onWindowFocusChanged: hasWindowFocus = " + hasWindowFocus + ", mPlayEndCountDownSecond = " + playEndCountDownSecond);
        if (hasWindowFocus) {
            if (playEndCountDownSecond > 0) {
                // Removing first keeps a single tick queued, so repeated focus gains cannot make
                // the count drop twice per second; the remaining count is kept and resumes after a
                // full second.
                removeCallbacks(mPlayEndCountDownRunnable);
                postDelayed(mPlayEndCountDownRunnable, 1000);
            }
        } else {
            removeCallbacks(mPlayEndCountDownRunnable);
        }
    }

    private void setupPlayEndTextTips() {
        LogTool.d("SmallVideoPlayEndView",
                "setupPlayEndTextTips: mPlayEndCountDownSecond = " + playEndCountDownSecond);
        // With no configs or no seconds left the texts keep what they last showed, so after the
        // final tick the tips still read 1 second.
        if (playEndConfigs == null || playEndCountDownSecond <= 0) {
            return;
        }
        if (replayTipView != null) {
            String replayTip;
            // Style 1 counts down to an automatic replay, e.g. "3 秒后自动重播"; every other style asks
            // for a tap to replay.
            if (playEndConfigs.playEndStyle == 1) {
                replayTip = playEndCountDownSecond + " 秒后自动重播";
            } else {
                replayTip = "点击重播";
            }
            replayTipView.setText(replayTip);
        }
        if (nextTipView != null) {
            String nextTip = null;
            // Style 1 hints at swiping to the next item, style 2 counts down to playing the next
            // item, and any other style leaves nextTip null.
            if (playEndConfigs.playEndStyle == 1) {
                nextTip = "滑动看下一条内容";
            } else if (playEndConfigs.playEndStyle == 2) {
                nextTip = playEndCountDownSecond + " 秒后自动播放下一条";
            }
            nextTipView.setText(nextTip);
            // An empty next tip hides the whole tips container, the replay tip included.
            ViewUtilities.setVisibility(tipsContainer, TextUtils.isEmpty(nextTip) ? GONE : VISIBLE);
        }
    }

    public void setAccentColor(@Nullable Integer color) {
        if (interactionButton != null) {
            interactionButton.setButtonColor(color);
        }
    }

    /**
     * Call before onPlayEnd: the countdown and the tips read playEndConfigs, and replay needs
     * playerView.
     */
    public void setConfigs(SmallVideoAdViewFactory.SmallVideoAdViewConfigs viewConfigs, PlayerView playerView) {
        playEndConfigs = viewConfigs;
        this.playerView = playerView;
        // Style 1 replays by itself when the countdown ends, so tapping the replay tip replays
        // only for other styles or when no configs are given.
        if (replayTipView != null && (viewConfigs == null || viewConfigs.playEndStyle != 1)) {
            replayTipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmallVideoPlayEndView.this.replay();
                }
            });
        }
    }

    public void replay() {
        LogTool.d("SmallVideoPlayEndView", "replay: ");
        if (playerView != null) {
            MediaPlayerController controller = playerView.getController();
            // A PlayerController resumes through its own play(); any other controller, or none,
            // falls back to starting the player view directly.
            if (controller instanceof PlayerController) {
                ((PlayerController) (controller)).play();
            } else {
                playerView.start();
            }
        }
    }

    public void onPlayEnd() {
        int visibility = getVisibility();
        LogTool.d("SmallVideoPlayEndView",
                "onPlayEnd: visibility = " + visibility);
        // The entrance runs only when the view is not already visible: everything starts
        // transparent at 80% scale and grows to full over 400ms.
        if (visibility != VISIBLE) {
            setAlpha(0.F);
            endCardView.setAlpha(0.F);
            endCardView.setScaleX(0.8F);
            endCardView.setScaleY(0.8F);
            tipsContainer.setAlpha(0.F);
            tipsContainer.setScaleX(0.8F);
            tipsContainer.setScaleY(0.8F);
            ValueAnimator va = ValueAnimator.ofFloat(0.F, 1.F);
            va.setDuration(400);
            va.setInterpolator(new PathInterpolator(0.3F, 0.F, 0.1F, 1.F));
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = animation.getAnimatedFraction();
                    setAlpha(value);
                    // Scale follows the same fraction as alpha, from 0.8 to 1.0; a fraction of 0.5
                    // gives 0.8 + 0.2 × 0.5 = 0.9.
                    float scale = 0.8F + (1.F - 0.8F) * value;
                    endCardView.setAlpha(value);
                    endCardView.setScaleX(scale);
                    endCardView.setScaleY(scale);
                    tipsContainer.setAlpha(value);
                    tipsContainer.setScaleX(scale);
                    tipsContainer.setScaleY(scale);
                }
            });
            va.start();
        }
        // Cancels any earlier countdown so a repeated play end restarts from the configured count.
        removeCallbacks(mPlayEndCountDownRunnable);
        playEndCountDownSecond = playEndConfigs != null ? playEndConfigs.playEndCountDownSecond : 0;
        if (playEndConfigs != null && (playEndConfigs.playEndStyle == 1
                || playEndConfigs.playEndStyle == 2)) {
            // A configured count of zero falls back to 3 seconds for the counting styles, so the
            // ticks show 2 and 1 and the third one acts.
            if (playEndCountDownSecond == 0) {
                playEndCountDownSecond = 3;
            }
            postDelayed(mPlayEndCountDownRunnable, 1000);
        }
        // For styles other than 1 and 2 no tick is posted, but a positive configured count still
        // lets the tips be written once.
        setupPlayEndTextTips();
    }

    private final Runnable mPlayEndCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks only while focused and visible; otherwise it logs and posts nothing, keeping
            // the count until onWindowFocusChanged reposts.
            boolean hasWindowFocus = hasWindowFocus();
            int visibility = getVisibility();
            if (hasWindowFocus && visibility == VISIBLE) {
                playEndCountDownSecond--;
                setupPlayEndTextTips();
                removeCallbacks(mPlayEndCountDownRunnable);
                // Trace with 3 seconds: the ticks at 1s and 2s show 2 and 1; the tick at 3s
                // reaches 0, skips the text update and acts below.
                if (playEndCountDownSecond > 0) {
                    postDelayed(mPlayEndCountDownRunnable, 1000);
                } else if (playEndConfigs != null) {
                    if (playEndConfigs.playEndStyle == 1) {
                        replay();
                    } else if (playEndConfigs.playEndStyle == 2
                            && playEndConfigs.playNextRunnable != null) {
                        playEndConfigs.playNextRunnable.run();
                    }
                }
            } else {
                LogTool.d("SmallVideoPlayEndView",
                        "mPlayEndCountDownRunnable run: hasWindowFocus = " + hasWindowFocus + ", visibility = " + visibility);
            }
        }
    };

    public void bindData(@NonNull NativeAdTemplateView nativeAdView, @NonNull FeedAd nativeAd, @NonNull AdConfigs configs) {
        FeedNativeAd interactionData = nativeAd.getNativeAd();
        Material logo = interactionData.getBrandLogo();
        if (brandLogoView != null) {
            // A missing brand logo loads an empty URL into the logo view.
            nativeAdView.loadImage(brandLogoView, logo != null ? logo.getUrl() : "");
        }
        ViewUtilities.setText(titleView, interactionData.getTitle());
        ViewUtilities.setText(subTitleView, interactionData.getSubTitle());
        if (appInfoView != null) {
            appInfoView.binNativeAdView(nativeAdView);
            // App details are bound only for interaction type 3; for any other type the app info
            // view is hidden.
            if (nativeAd.getNativeAd().getInteractionType() != 3) {
                appInfoView.setVisibility(GONE);
            } else {
                appInfoView.bindData(nativeAd);
            }
        }
        if (null != interactionButton) {
            interactionButton.bindData(nativeAd, nativeAdView);
            // Tapping this button performs a click on the ad template's own interaction button, so
            // click handling stays with the ad view; nothing happens if that button is absent.
            interactionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView buttonView = nativeAdView.getInteractionButton();
                    if (buttonView != null) {
                        buttonView.performClick();
                    }
                }
            });
        }
    }

    public void onModeChanged(int mode, boolean anim) {
        // Mode 1 counts as dark and any other value as light; the anim flag is not read.
        boolean isDark = mode == 1;
        final VideoInteractionButton button = interactionButton;
        if (null != button) {
            button.onModeChanged(isDark);
        }
        if (brandLogoView instanceof BrandLogoView) {
            BrandLogoView view = (BrandLogoView) brandLogoView;
            // Only a BrandLogoView logo gets the 14dp rounded outline and night-mode styling.
            Utils.setViewRoundOutline(view, Utils.convertDpToPixel(14));
            view.applyNightMode(isDark);
        }
    }

    @Nullable
    public View[] getClickViews() {
        // Entries are null for views the layout lacks; the array itself is never null.
        return new View[]{titleView, brandLogoView, subTitleView};
    }

    public void setViewAlphaWithoutVideo(float alpha) {
        // Changes only the card, not the tips or this view's own alpha.
        ViewUtilities.setAlpha(endCardView, alpha);
    }
}
