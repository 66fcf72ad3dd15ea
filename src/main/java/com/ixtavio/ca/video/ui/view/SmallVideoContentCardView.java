/*
 * Shows a card over a small-video ad with the ad's brand logo and subtitle, passes taps on to the
 * ad view, and switches between a dark normal look and a light enhance look. The host calls setup
 * to give the timing configs and bindAd to attach the ad view and fill in the card. As playback
 * goes on, it calls onInteractionButtonAnimationStart and onPlayEnd. These two post, run or cancel
 * the normal-card and enhance-card runnables, and the normal card in turn schedules the enhance
 * card. The look lives in the shared cardBackground drawable and the subtitle's text color, and
 * isEnhanceCardMode reads that color back.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.ca.api.view.PressFeedbackAnimationHelper;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.SmallVideoAdViewFactoryImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

/**
 * 小视频广告的内容卡片视图。
 */
public class SmallVideoContentCardView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ContentCardView";

    @Nullable
    private BrandLogoView brandLogoView;
    @Nullable
    private TextView subTitleView;
    @Nullable
    private ImageView imageView;

    @Nullable
    private SmallVideoAdViewFactoryImpl.SmallVideoAdView adView;
    @Nullable
    private SmallVideoAdViewFactory.SmallVideoAdViewConfigs configs;

    /**
     * The two runnables are held as fields so that removeCallbacks can cancel the exact instances
     * that were posted.
     */
    @NonNull
    private final Runnable showNormalCardRunnable = new Runnable() {
        @Override
        public void run() {
            showNormalCardInternal();
        }
    };
    @NonNull
    private final Runnable showEnhanceCardRunnable = new Runnable() {
        @Override
        public void run() {
            showEnhanceCardInternal();
        }
    };
    /**
     * Gets every touch event through dispatchTouchEvent to play the press feedback.
     */
    @NonNull
    private final PressFeedbackAnimationHelper pressFeedbackHelper = new PressFeedbackAnimationHelper(this);

    /**
     * Wall-clock millis of the last accepted tap. It starts at 0, so the first tap is always
     * accepted.
     */
    private long lastClickTime;
    /**
     * One drawable instance set as the background and changed in place by the reset and by the
     * color animators.
     */
    @NonNull
    private final GradientDrawable cardBackground = new GradientDrawable();

    public SmallVideoContentCardView(Context context) {
        this(context, null);
    }

    public SmallVideoContentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets the normal-card look: a translucent dark fill, a faint white 0.33dp stroke and 10dp
        // corners. These are the same values that resetToNormalCardMode restores.
        cardBackground.setShape(GradientDrawable.RECTANGLE);
        cardBackground.setColor(0xB21A1A1A);
        cardBackground.setStroke(Utils.convertDpToPixel(0.33f), 0x33FFFFFF);
        cardBackground.setCornerRadius(Utils.convertDpToPixel(10f));
        setBackground(cardBackground);
    }

    public void setup(@NonNull SmallVideoAdViewFactory.SmallVideoAdViewConfigs configs) {
        LogTool.d(TAG, "setup: configs = " + configs);
        this.configs = configs;
    }

    /**
     * Keeps adView for later clicks and state checks. A missing brand logo loads an empty URL into
     * the logo view.
     */
    public void bindAd(@NonNull SmallVideoAdViewFactoryImpl.SmallVideoAdView adView, @NonNull FeedAd feedAd, @NonNull AdConfigs configs) {
        this.adView = adView;
        FeedNativeAd nativeAd = feedAd.getNativeAd();
        Material brandLogo = nativeAd.getBrandLogo();
        if (brandLogoView != null) {
            adView.loadImage(brandLogoView, brandLogo != null ? brandLogo.getUrl() : "");
        }
        ViewUtilities.setText(subTitleView, nativeAd.getSubTitle());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up by id here, so these fields stay null until inflation ends or
        // if the layout lacks them. Every later use checks them for null.
        brandLogoView = findViewById(R.id.brand_logo_view);
        subTitleView = findViewById(R.id.sub_title_view);
        imageView = findViewById(R.id.card_image_view);

        // Taps on the card itself and on each child all go to onClick, which sorts them by the
        // clicked view.
        ViewUtilities.setOnClickListener(this, this);
        ViewUtilities.setOnClickListener(brandLogoView, this);
        ViewUtilities.setOnClickListener(subTitleView, this);
        ViewUtilities.setOnClickListener(imageView, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending card changes so neither runnable runs on a detached view.
        removeCardsRunnable();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event before the children do, including events that a child
        // consumes.
        pressFeedbackHelper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Sorts the tap by target. A subtitle tap tries the ad's title view, and a logo or image
        // tap tries the ad's image view. If that performClick returns false, the tap falls through
        // to a click on the whole ad view.
        final View clickedView = v;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // adView is read when the runnable runs, not at tap time. If it is null by then,
                // the tap is dropped.
                SmallVideoAdViewFactoryImpl.SmallVideoAdView adView = SmallVideoContentCardView.this.adView;
                if (adView == null) {
                    return;
                }

                if (clickedView == subTitleView && ViewUtilities.performClick(adView.getTitleView())) {
                    return;
                }

                if ((clickedView == brandLogoView || clickedView == imageView)
                        && ViewUtilities.performClick(adView.getImageView())) {
                    return;
                }

                //其它区域，正常点击就行了
                adView.performClick();
            }
        };

        // Drops taps within 200 ms of the last accepted one. For example, taps at 1000 and 1150
        // keep only the first, and a tap at 1200 is also dropped because the test is strict. The
        // accepted tap is handled 150 ms later.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 200) {
            lastClickTime = currentTime;

            postDelayed(runnable, 150);
        }
    }

    /**
     * With the interaction button enabled, the card jumps straight to the enhance look. Otherwise
     * any pending change is cancelled, so no card appears after playback ends.
     */
    public void onPlayEnd() {
        LogTool.d(TAG, "onPlayEnd: ");
        if (configs != null && isEnableInteractionButton()) {
            showEnhanceCardInternal();
        } else {
            removeCardsRunnable();
        }
    }

    public void onInteractionButtonAnimationStart() {
        LogTool.d(TAG, "onInteractionButtonAnimationStart: ");
        if (configs == null || !isEnableInteractionButton()) {
            return;
        }
        // The config is in seconds. For example, 2 becomes 2000 ms. Pending runnables are
        // cancelled first so that only this schedule stays live.
        long showNormalCardDelayMillis = configs.contentAdNormalCardAppearDelaySecond * 1000;
        removeCardsRunnable();
        postDelayed(showNormalCardRunnable, showNormalCardDelayMillis);
    }

    private boolean isEnableInteractionButton() {
        return adView != null && adView.isInteractionButtonEnabled();
    }

    /**
     * The mode is read from the subtitle color: only a finished enhance animation leaves it opaque
     * black, and a reset sets it to 0xE5FFFFFF. With no subtitle view this is false.
     */
    private boolean isEnhanceCardMode() {
        return subTitleView != null && subTitleView.getCurrentTextColor() == 0xFF000000;
    }

    /**
     * False when there is no ad view or player view.
     */
    private boolean isPlayEnd() {
        boolean isPlayEnd = false;
        if (adView != null) {
            MediaPlayerView playerView = adView.getPlayerView();
            if (playerView != null) {
                isPlayEnd = playerView.isPlayEnd();
            }
        }
        return isPlayEnd;
    }

    /**
     * Puts back the normal colors, which are also the start values of the enhance animators, so
     * the transition starts from the normal look.
     */
    private void resetToNormalCardMode() {
        cardBackground.setColor(0xB21A1A1A);
        cardBackground.setStroke(Utils.convertDpToPixel(0.33f), 0x33FFFFFF);
        ViewUtilities.setTextColor(subTitleView, 0xE5FFFFFF);
        if (imageView != null) {
            imageView.setColorFilter(0x99FFFFFF);
        }
        if (brandLogoView != null) {
            brandLogoView.setPlaceholderImage(new ColorDrawable(0x1AFFFFFF));
        }
    }

    private void showNormalCardInternal() {
        boolean isPlayEnd = isPlayEnd();
        LogTool.d(TAG, "showNormalCardInternal: isPlayEnd = " + isPlayEnd);
        // Once playback has ended the normal card never shows, so a late runnable cannot slide it
        // back in.
        if (isPlayEnd) {
            return;
        }

        removeCardsRunnable();
        resetToNormalCardMode();

        // Width is 0 before layout, so 184dp is used instead to start the card fully off the left
        // edge.
        float cardWidth = getWidth();
        if (cardWidth == 0) {
            cardWidth = Utils.convertDpToPixel(184f);
        }
        setAlpha(0f);
        setTranslationX(-cardWidth);
        setVisibility(VISIBLE);

        // A 500 ms fade-in and slide from -cardWidth to 0.
        animate()
                .setDuration(500)
                .setInterpolator(new PathInterpolator(0.3f, 0, 0.2f, 1f))
                .alpha(1f)
                .translationX(0f)
                .start();

        if (configs != null) {
            // The enhance card appears this long after the normal card. For example, 4 gives 4000
            // ms, and 0 or less uses 3000 ms. It is scheduled only when configs were set.
            long showEnhanceCardDelayMillis = configs.contentAdEnhanceCardAppearDelaySecond * 1000;
            if (showEnhanceCardDelayMillis <= 0) {
                //如果配置时间不大于0，使用默认的3秒后显示
                showEnhanceCardDelayMillis = 3000;
            }
            // Cancels first so that at most one enhance runnable is pending.
            removeCardsRunnable();
            postDelayed(showEnhanceCardRunnable, showEnhanceCardDelayMillis);
        }
    }

    private void removeCardsRunnable() {
        LogTool.d(TAG, "removeCardsRunnable: ");
        removeCallbacks(showNormalCardRunnable);
        removeCallbacks(showEnhanceCardRunnable);
    }

    private void showEnhanceCardInternal() {
        LogTool.d(TAG, "showEnhanceCardInternal: ");
        // Cancels pending runnables, so a scheduled normal card cannot later reset this look. The
        // early return below keeps an enhanced card from animating again.
        removeCardsRunnable();
        setVisibility(VISIBLE);
        if (isEnhanceCardMode()) {
            LogTool.d(TAG, "showEnhanceCardInternal: isEnhanceCardMode");
            return;
        }
        resetToNormalCardMode();

        // Four color animators run together over 200 ms: fill from dark to light, stroke from
        // faint to opaque white, subtitle from white to black, and image tint from light to dark
        // translucent. Each update listener writes its value into the shared drawable or view.
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator bgColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0xB21A1A1A, 0xE5FFFFFF);
        ValueAnimator strokeColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0x33FFFFFF, 0xFFFFFFFF);
        ValueAnimator titleColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0xE5FFFFFF, 0xFF000000);
        ValueAnimator imageColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0x99FFFFFF, 0x99000000);
        animatorSet.playTogether(bgColorAnimator, strokeColorAnimator, titleColorAnimator, imageColorAnimator);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new PathInterpolator(0.3f, 0, 0.1f, 1f));
        bgColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int colorValue = (int) bgColorAnimator.getAnimatedValue();
                cardBackground.setColor(colorValue);
            }
        });
        strokeColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int colorValue = (int) strokeColorAnimator.getAnimatedValue();
                // The stroke width is set again on each frame because setStroke takes the width
                // and the color together.
                cardBackground.setStroke(Utils.convertDpToPixel(0.33f), colorValue);
            }
        });
        titleColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int colorValue = (int) titleColorAnimator.getAnimatedValue();
                ViewUtilities.setTextColor(subTitleView, colorValue);
            }
        });
        imageColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int colorValue = (int) imageColorAnimator.getAnimatedValue();
                if (imageView != null) {
                    imageView.setColorFilter(colorValue);
                }
            }
        });
        // The logo placeholder is swapped only when the set ends, not faded, and the swap is
        // skipped if there is no logo view.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (brandLogoView != null) {
                    brandLogoView.setPlaceholderImage(new ColorDrawable(0xD9FFFFFF));
                }
            }
        });
        animatorSet.start();

    }

}
