/*
 * Floating ad card over a small-video player that shows the ad's brand logo, title, subtitle, an
 * interaction button and a close control, and appears in two stages. A focus card first slides in
 * from the left after the interaction button's animation ends, and an enhance stage then widens it
 * by shrinking its end margin by up to 75 dp. Timed stages run as runnables posted on the view,
 * and playback end can trigger either stage directly. setup supplies the configs and listener that
 * gate the stages, bindAd fills the content and forwards clicks to the template view, and
 * setPlayTimes feeds the timing checks. The parent must provide FrameLayout.LayoutParams, because
 * the margin code casts to them.
 */
package com.ixtavio.ca.video.ui.view;

import static com.ixtavio.ca.ui.common.util.Utils.convertDpToPixel;
import static com.ixtavio.ca.ui.common.util.Utils.setViewRoundOutline;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdFlagCloseImageView;
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

public class SmallVideoFloatView extends RelativeLayout {
    private static final String TAG = "SmallVideoFloatView";

    /**
     * Used when the configured focus delay is zero or negative, so the focus card is posted with
     * no wait.
     */
    private static final long DEFAULT_FOCUS_CARD_APPEAR_DELAY_TIME_MILLIS = 0;
    /**
     * Fallback enhance delay of two seconds, used when enhanceCardAppearDelaySecond is zero or
     * negative.
     */
    private static final long DEFAULT_ENHANCE_CARD_APPEAR_DELAY_TIME_MILLIS = 2000;

    private ImageView brandLogoView;

    private TextView titleView;
    private TextView subTitleView;
    private NativeAdTemplateView nativeAdView;
    private ImmersiveDetailInteractionButton interactionButton;

    /**
     * Rounded 16 dp rectangle used as the background only when color picking is enabled, so that a
     * stroke can be drawn around the card.
     */
    private final GradientDrawable cardBackground = new GradientDrawable();

    private AdFlagCloseImageView closeView;

    /**
     * Last mode passed to applyColorMode; setAccentColor reapplies it so the stroke follows the
     * new button color.
     */
    private int cardMode;

    private CardShowListener listener;

    /**
     * Both are set by setPlayTimes and compared in shouldShowFocusCard and shouldShowEnhanceCard
     * against the configured delays.
     */
    private long startMillis;
    private long elapsedMillis;

    //小卡片下缘结束时，距离屏幕右侧的比例
    private float focusFraction = 0f;
    //半景卡片完全展开的比例
    private float defaultEndFraction = 1f;
    //卡片开始展示时起始位置距离左侧距离，单位dp
    private int defaultStartTranslation = 253;

    public interface CardShowListener {
        void onFocusCardShow();

        void onEnhanceCardShow();
    }

    /**
     * Posted by onInteractionButtonAnimationEnd; cancelCardRunnables runs before each post, so
     * only one copy is pending.
     */
    private final Runnable focusCardRunnable = new Runnable() {
        @Override
        public void run() {
            showFocusCardInternal();
        }
    };

    /**
     * Posted from showFocusCardInternal once the focus card appears, so the enhance stage follows
     * the focus stage.
     */
    private final Runnable enhanceCardRunnable = new Runnable() {
        @Override
        public void run() {
            showEnhanceCardInternal();
        }
    };

    private SmallVideoAdViewFactory.SmallVideoAdViewConfigs adViewConfigs;

    /**
     * @param context context
     */
    public SmallVideoFloatView(Context context) {
        this(context, null);
    }

    /**
     * @param context        context
     * @param attrs          attrs
     */
    public SmallVideoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius matches the 16 dp outline that onFinishInflate sets on the view.
        cardBackground.setShape(GradientDrawable.RECTANGLE);
        cardBackground.setCornerRadius(convertDpToPixel(16));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        brandLogoView = findViewById(R.id.feo_sphere_ad_brand_logo);
        titleView = findViewById(R.id.feo_sphere_ad_title);
        subTitleView = findViewById(R.id.feo_sphere_ad_sub_title);
        interactionButton = findViewById(R.id.feo_sphere_ad_interaction_button);
        setViewRoundOutline(interactionButton, convertDpToPixel(22));

        setViewRoundOutline(this, convertDpToPixel(16));

        if (interactionButton != null) {
            interactionButton.setFullProgressOnInit(true);
        }

        closeView = findViewById(R.id.feo_sphere_ad_close);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending card runnables so a delayed stage cannot fire after the view leaves the
        // window.
        cancelCardRunnables();
    }

    /**
     * @param accentColor accentColor
     */
    public void setAccentColor(@Nullable Integer accentColor) {
        interactionButton.setButtonColor(accentColor);
        // Reapplies the stored mode without animation so the stroke, derived from the button's
        // default color, is recomputed.
        applyColorMode(cardMode, false);
    }

    /**
     * 设置播放结束
     */
    public void onPlayEnd() {
        LogTool.d(TAG, "onPlayEnd: ");

        // With play-end cards enabled, the enhance stage takes priority over the focus stage; with
        // them disabled, playback end either expands straight to the enhance card or just drops
        // pending stages.
        if (adViewConfigs != null && adViewConfigs.showCardOnPlayEndEnable) {
            if (getEnhanceCardEnable()) {
                showEnhanceCardOnPlayEnd();
            } else if (adViewConfigs.focusCardEnable) {
                showFocusCardOnPlayEnd();
            }
        } else {
            if (getEnhanceCardEnable()) {
                showEnhanceCardInternal();
            } else {
                cancelCardRunnables();
            }
        }

    }

    /**
     * 交互按钮动画开始
     * 半景卡片自动移走
     */
    public void onInteractionButtonAnimationStart() {
        LogTool.d(TAG, "onInteractionButtonAnimationStart: ");
        // Moves the card to its focus position and drops any pending stage while the button
        // animates.
        setEndFraction(focusFraction);
        cancelCardRunnables();
    }


    /**
     * @param configs  配置
     * @param listener 监听
     */
    public void setup(SmallVideoAdViewFactory.SmallVideoAdViewConfigs configs, CardShowListener listener) {
        adViewConfigs = configs;
        this.listener = listener;
        LogTool.d(TAG, "setup: configs = " + configs + ", listener = " + listener);
    }

    /**
     * @param nativeAdView nativeAdView
     * @param feedAd       feedAd
     * @param adConfigs    adConfigs
     */
    public void bindAd(@NonNull NativeAdTemplateView nativeAdView, @NonNull final FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        // Kept in a field because the button click handler, isPlayEnd and later code read it after
        // binding.
        this.nativeAdView = nativeAdView;
        FeedNativeAd nativeAd = feedAd.getNativeAd();

        Material brandLogoMaterial = nativeAd.getBrandLogo();
        if (brandLogoView != null) {
            nativeAdView.loadImage(brandLogoView, brandLogoMaterial != null ? brandLogoMaterial.getUrl() : "");
        }

        ViewUtilities.setText(titleView, nativeAd.getTitle());
        ViewUtilities.setText(subTitleView, nativeAd.getSubTitle());

        if (interactionButton != null) {

            interactionButton.bindData(feedAd, nativeAdView);
            interactionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the click to the template view's own interaction button, read from
                    // the field at click time, so the template's click handling applies.
                    TextView interactionButtonView = SmallVideoFloatView.this.nativeAdView.getInteractionButton();
                    if (interactionButtonView != null) {
                        interactionButtonView.performClick();
                    }
                }
            });
        }

        if (closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the close click to the template view's close view; nothing happens
                    // if the template has none.
                    View closeView = nativeAdView.getCloseView();
                    if (closeView != null) {
                        closeView.performClick();
                    }
                }
            });
        }

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    /**
     * @param currentMode currentMode
     * @param isAnimation 动画
     */
    public void applyColorMode(int currentMode, boolean isAnimation) {
        if (interactionButton != null) {
            interactionButton.updateTextStyle();
        }

        boolean colorPickEnable = false;
        if (adViewConfigs != null) {
            colorPickEnable = adViewConfigs.colorPickEnable;
        }

        boolean translucentCardEnable = false;
        if (adViewConfigs != null) {
            translucentCardEnable = adViewConfigs.translucentCardEnable;
        }

        // aod is true for translucent cards or mode 1 and selects the dark styling for text,
        // arrow, logo and close view. Example: translucentCardEnable false with mode 0 gives a
        // white background and dark text, while mode 1 gives the opaque dark background.
        boolean aod = translucentCardEnable || currentMode == 1;

        int lightTranslucent = 0xB31A1A1A;
        int darkTranslucent = 0xFF1E1E1E;
        this.cardMode = currentMode;
        if (interactionButton != null) {
            interactionButton.onModeChanged(aod);
        }

        int backgroundColor;
        // The translucent config overrides the mode, so even mode 0 gets the translucent dark
        // color and aod styling.
        if (translucentCardEnable) {
            backgroundColor = lightTranslucent;
        } else {
            if (aod) {
                backgroundColor = darkTranslucent;
            } else {
                backgroundColor = Color.WHITE;
            }
        }

        if (colorPickEnable) {
            int defaultColor = interactionButton != null ? interactionButton.getDefaultColor() : 0;
            int stroke;
            // A button still using the resource's interaction color gets a fixed faint white
            // stroke; any other color gets a stroke built from that color by AdUiUtils.withAlpha
            // with 51.
            if (defaultColor == getResources().getColor(R.color.feo_service_interaction_button_color)) {
                stroke = 0x1AFFFFFF;
            } else {
                float[] hsv = new float[3];
                Color.colorToHSV(defaultColor, hsv);
                hsv[1] = 0.66f;
                hsv[2] = 0.1f;

                stroke = AdUiUtils.withAlpha(defaultColor, 51);
            }

            // Only this branch uses the rounded cardBackground; the other branch replaces it with
            // a plain color.
            cardBackground.setColor(backgroundColor);
            cardBackground.setStroke(convertDpToPixel(2), stroke);
            setBackground(cardBackground);
        } else {
            setBackgroundColor(backgroundColor);
        }

        ViewUtilities.setTextColor(subTitleView, this.getResources().getColor(aod ? R.color.feo_text_Secondary_dark : R.color.feo_text_Secondary_light));
        ViewUtilities.setTextColor(titleView, aod ? 0x8AFFFFFF : 0x8A000000);

        if (subTitleView != null) {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    getResources().getDrawable(aod ? R.drawable.feo_ic_service_ad_basic_right_arrow_first_24_white : R.drawable.feo_ic_service_ad_basic_right_arrow_first_24),
                    null);
        }

        if (brandLogoView instanceof BrandLogoView) {
            BrandLogoView brandLogoView = (BrandLogoView) this.brandLogoView;
            // The brand logo gets a 12 dp rounded outline each time the mode is applied.
            setViewRoundOutline(brandLogoView, convertDpToPixel(12));
            brandLogoView.applyNightMode(aod);
        }

        if (closeView != null) {
            closeView.onModeChanged(aod);
        }
    }

    /**
     * @param fraction fraction
     */
    private void setEndFraction(float fraction) {
        // The cast requires the parent to provide FrameLayout.LayoutParams; any other type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();

        if (layoutParams != null) {

            final int endRMarginPx = getResources().getDimensionPixelSize(R.dimen.feo_service_interaction_button_end_margin);
            final int MAX_X_MOVE_DISTANCE = 75;
            // The end margin is the configured end margin minus fraction times 75 dp. Example:
            // fraction 0 keeps the full margin, 0.4 removes 30 dp and 1 removes 75 dp, which is
            // the position isEnhanceCardMode checks for.
            layoutParams.setMarginEnd(endRMarginPx - convertDpToPixel(MAX_X_MOVE_DISTANCE * fraction));
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * @param elapsedMillis 当前流逝的时间
     * @param startMillis   开始的时间
     */
    public void setPlayTimes(long elapsedMillis, long startMillis) {
        // These values are only stored here; the shouldShow checks read them when a stage is about
        // to be scheduled.
        this.elapsedMillis = elapsedMillis;
        this.startMillis = startMillis;
    }

    /**
     * 交互按钮动画结束
     */
    public void onInteractionButtonAnimationEnd() {
        LogTool.d(TAG, "onInteractionButtonAnimationEnd: ");
        // A focus or enhance stage must be enabled; getFocusCardAppearDelaySecond is reached only
        // after adViewConfigs has been checked non-null.
        if (adViewConfigs != null && (adViewConfigs.focusCardEnable || getEnhanceCardEnable())) {
            if (shouldShowFocusCard()) {
                long delayTime = getFocusCardAppearDelaySecond() * 1000L;
                if (delayTime <= 0) {
                    delayTime = DEFAULT_FOCUS_CARD_APPEAR_DELAY_TIME_MILLIS;
                }
                // Cancelling first keeps only one stage pending.
                cancelCardRunnables();
                postDelayed(focusCardRunnable, delayTime);
            }
        }

    }

    //是否应当显示半景卡片
    private boolean shouldShowFocusCard() {
        // Always true without configs or when play-end cards are off; otherwise true only once
        // elapsed time passes the button delay plus the focus delay plus 500 ms after start.
        // Example: delays of 3 s and 2 s with startMillis 1000 give a threshold of 6500, so
        // elapsedMillis 7000 passes.
        return adViewConfigs == null || !adViewConfigs.showCardOnPlayEndEnable
                || elapsedMillis > (adViewConfigs.interactionButtonAppearDelaySecond + getFocusCardAppearDelaySecond()) * 1000L + startMillis + 500L;
    }

    //是否应当显示增强半景卡片
    private boolean shouldShowEnhanceCard() {
        // Same check with the enhance delay added and 300 ms of slack. Example: delays of 3, 2 and
        // 2 s with startMillis 0 give a threshold of 7300.
        return adViewConfigs == null || !adViewConfigs.showCardOnPlayEndEnable || elapsedMillis
                > (adViewConfigs.interactionButtonAppearDelaySecond + getFocusCardAppearDelaySecond() + adViewConfigs.enhanceCardAppearDelaySecond) * 1000L + startMillis + 300L;
    }

    //是否显示的增强半景卡片
    private boolean isEnhanceCardMode() {
        // Detects the fully expanded card by exact equality with the margin that setEndFraction
        // produces for defaultEndFraction.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        return !(layoutParams == null) && layoutParams.getMarginEnd()
                == getResources().getDimensionPixelSize(R.dimen.feo_service_interaction_button_end_margin) - convertDpToPixel(75 * defaultEndFraction);
    }

    //是否播放完成
    private boolean isPlayEnd() {
        // Returns false when no template view is bound or it has no player, so the focus stage
        // then proceeds.
        if (nativeAdView != null) {

            MediaPlayerView playerView = nativeAdView.getPlayerView();

            if (playerView != null) {
                return playerView.isPlayEnd();
            }
        }
        return false;
    }

    /**
     * @param activeCard activeCard
     */
    public void setCardActive(boolean activeCard) {
        // Passing true does nothing; only deactivation affects pending stages.
        if (!activeCard) {
            cancelCardRunnables();
        }
    }

    private void cancelCardRunnables() {
        LogTool.d(TAG, "removeCardsRunnable: ");
        removeCallbacks(focusCardRunnable);
        removeCallbacks(enhanceCardRunnable);
    }

    private void showFocusCardOnPlayEnd() {
        // A visible card means a stage is already showing, so the play-end slide-in is skipped.
        boolean focusCardMode = getVisibility() == View.VISIBLE;

        if (focusCardMode) {
            LogTool.d(TAG, "showCardOnPlayEnd: isFocusCardMode");
            return;
        }

        setEndFraction(focusFraction);


        animateCardIn();
        if (listener != null) {
            listener.onFocusCardShow();
        }
    }

    private void showEnhanceCardOnPlayEnd() {
        // The card is already fully expanded, so there is nothing to do.
        if (isEnhanceCardMode()) {
            LogTool.d(TAG, "showCardOnPlayEnd: isEnhanceCardMode");
            return;
        }

        boolean focusCardMode = getVisibility() == View.VISIBLE;
        // If the focus card is on screen, it is widened in place instead of sliding in again.
        if (focusCardMode) {
            showEnhanceCardInternal();
            return;
        }

        // Otherwise the card is placed directly at the full enhance position and slides in already
        // expanded.
        setEndFraction(defaultEndFraction);
        animateCardIn();

        if (listener != null) {
            listener.onEnhanceCardShow();
        }
    }

    private void animateCardIn() {
        cancelCardRunnables();

        // The slide distance is the card width, or defaultStartTranslation dp while the view is
        // not yet laid out and its width is 0. Example: width 0 with the default gives 253 dp.
        float endTranslation = getWidth();
        if (endTranslation == 0) {
            endTranslation = Utils.convertDpToPixel(defaultStartTranslation);
        }

        // Alpha and offset are set before the view becomes visible so it does not appear at its
        // final position before the animation starts.
        setAlpha(0);
        setTranslationX(-endTranslation);
        setVisibility(View.VISIBLE);

        // 动画移动
        PathInterpolator inOutSine = new PathInterpolator(0.3f, 0, 0.2f, 1);
        animate().setDuration(500).setInterpolator(inOutSine).alpha(1).translationX(0).start();
    }

    private void showFocusCardInternal() {
        boolean playEnd = isPlayEnd();
        LogTool.d(TAG, "showFocusCardInternal: isPlayEnd = " + playEnd);
        // After playback has ended, the focus stage is skipped.
        if (playEnd) {
            return;
        }

        setEndFraction(focusFraction);

        animateCardIn();

        // Chains the enhance stage; getEnhanceCardEnable guarantees adViewConfigs is non-null for
        // the delay read. Example: an enhanceCardAppearDelaySecond of 0 falls back to 2000 ms.
        if (getEnhanceCardEnable()) {
            boolean shouldShowEnhanceCard = shouldShowEnhanceCard();
            if (shouldShowEnhanceCard) {
                long delayTime = adViewConfigs.enhanceCardAppearDelaySecond * 1000L;
                if (delayTime <= 0) {
                    delayTime = DEFAULT_ENHANCE_CARD_APPEAR_DELAY_TIME_MILLIS;
                }
                cancelCardRunnables();
                postDelayed(enhanceCardRunnable, delayTime);
            }
        }

        if (listener != null) {
            listener.onFocusCardShow();
        }
    }

    private void showEnhanceCardInternal() {
        LogTool.d(TAG, "showEnhanceCardInternal: ");
        // Drops any other pending stage so this one is not followed by a repeat.
        cancelCardRunnables();

        if (isEnhanceCardMode()) {
            LogTool.d(TAG, "showEnhanceCardInternal: isEnhanceCardMode");
            return;
        }
        setVisibility(View.VISIBLE);

        // Each frame applies the interpolated animated fraction through setEndFraction, so the
        // margin shrinks from the full end margin to 75 dp less over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        PathInterpolator inOutSine = new PathInterpolator(0.3f, 0, 0.1f, 1);
        animator.setInterpolator(inOutSine);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setEndFraction(animator.getAnimatedFraction());
            }
        });
        animator.start();
        if (listener != null) {
            listener.onEnhanceCardShow();
        }
    }

    @Nullable
    /**
     * @return view
     */
    public View[] getClickViews() {
        // Elements may be null when the layout lacks the matching ids.
        return new View[]{SmallVideoFloatView.this, brandLogoView, titleView, subTitleView};
    }

    /**
     * @return EnhanceCard是否支持
     */
    public boolean getEnhanceCardEnable() {
        return adViewConfigs != null && adViewConfigs.enhanceCardEnable;
    }

    /**
     * @return 焦点卡片出现时间
     */
    public int getFocusCardAppearDelaySecond() {
        // Dereferences adViewConfigs directly, so setup must have supplied non-null configs first.
        return adViewConfigs.focusCardAppearDelaySecond;
    }

    /**
     * @param defaultStartTranslationX 默认translationX
     */
    public void setDefaultStartTranslationX(int defaultStartTranslationX) {
        // Value in dp; animateCardIn uses it only while the view's width is still 0.
        defaultStartTranslation = defaultStartTranslationX;
    }

    /**
     * @param focusFraction 小卡片下缘结束时，距离屏幕右侧的比例
     */
    public void setFocusFraction(float focusFraction) {
        // Used as the end fraction for the focus stage and when the button animation starts.
        this.focusFraction = focusFraction;
    }

    /**
     * @param bottomMargin bottomMargin
     */
    public void setBottomMargin(int bottomMargin) {
        LogTool.d(TAG, "setBottomMargin: " + bottomMargin);
        // Has the same FrameLayout.LayoutParams requirement as setEndFraction; nothing changes
        // before layout params exist.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = bottomMargin;
            this.setLayoutParams(layoutParams);
        }
    }
}
