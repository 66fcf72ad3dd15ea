/*
 * Overlay that plays two remote Lottie animations whose URLs come from the ad's enhance style, and
 * plays neither unless both URLs are present. showFocusAnim shows the small animation with a fade
 * and scale-in. showEnhanceAnim cross-fades to the large one and sets a flag that blocks further
 * focus animations until resetStatus clears it. Load failures from both views are routed to
 * onResult.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;

public class PromotionAnimView extends FrameLayout implements LottieListener<Throwable> {

    private LottieAnimationView smallLottieView;

    private LottieAnimationView largeLottieView;

    private FeedAd feedAd;

    /**
     * Keys looked up in the enhance style. Both must give non-empty values for any animation to
     * play.
     */
    private static final String KEY_SMALL_LOTTIE = "promotionMixVideoSmallLottie";
    private static final String KEY_LARGE_LOTTIE = "promotionMixVideoLargeLottie";

    /**
     * Set by showEnhanceAnim. While it is true, showFocusAnim does nothing.
     */
    private boolean enhanceAnimPlaying;

    public PromotionAnimView(Context context) {
        this(context, null);
    }

    public PromotionAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        smallLottieView = findViewById(R.id.small_lottie_view);
        largeLottieView = findViewById(R.id.large_lottie_view);

        // This view is the failure listener for both Lottie views, so their load errors arrive in
        // onResult.
        smallLottieView.setFailureListener(this);
        largeLottieView.setFailureListener(this);
    }

    /**
     * A null ad, a missing enhance style or an empty value for either key gives false.
     */
    public static boolean hasLottieAnimation(FeedAd feedAd) {
        if (feedAd == null) return false;
        String smallLottie = getEnhanceInfo(KEY_SMALL_LOTTIE, feedAd);
        String largeLottie = getEnhanceInfo(KEY_LARGE_LOTTIE, feedAd);
        return !(TextUtils.isEmpty(smallLottie) || TextUtils.isEmpty(largeLottie));
    }

    public void showFocusAnim(FeedAd feedAd) {
        if(hasLottieAnimation(feedAd) && !enhanceAnimPlaying){
            LogTool.d("PromotionAnimView","showFocusAnim");
            // The ad is stored only here, so the failure log names the ad from the last focus
            // animation.
            this.feedAd = feedAd;
            smallLottieView.setVisibility(VISIBLE);
            largeLottieView.setVisibility(GONE); // 隐藏大lottie
            String smallLottie = getEnhanceInfo(KEY_SMALL_LOTTIE, feedAd);
            smallLottieView.setAnimationFromUrl(smallLottie);
            // The small view scales from 0.9 to 1 while its alpha goes from 0 to 1, all over 450
            // ms.
            smallLottieView.playAnimation();
            // 淡入+变大动画
            ObjectAnimator alpha = ObjectAnimator.ofFloat(smallLottieView, View.ALPHA, 0f, 1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(smallLottieView, View.SCALE_X, 0.9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(smallLottieView, View.SCALE_Y, 0.9f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alpha, scaleX, scaleY);
            animatorSet.setDuration(450);
            animatorSet.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
            animatorSet.start();
        }

    }

    /**
     * Lets the next showFocusAnim play again.
     */
    public void resetStatus() {
        LogTool.d("PromotionAnimView","resetStatus");
        this.enhanceAnimPlaying = false;
    }

    /**
     * Does not check enhanceAnimPlaying, so repeated calls restart the large animation.
     */
    public void showEnhanceAnim(FeedAd feedAd) {
        if (!hasLottieAnimation(feedAd)) {
            return;
        }
        LogTool.d("PromotionAnimView", "ShowEnhanceAnim");
        largeLottieView.setVisibility(VISIBLE);
        String largeLottie = getEnhanceInfo(KEY_LARGE_LOTTIE, feedAd);
        largeLottieView.setAnimationFromUrl(largeLottie);
        largeLottieView.playAnimation();
        ObjectAnimator smallFadeOut = ObjectAnimator.ofFloat(smallLottieView, View.ALPHA, 1f, 0f);
        ObjectAnimator largeFadeIn = ObjectAnimator.ofFloat(largeLottieView, View.ALPHA, 0f, 1f);
        smallFadeOut.setInterpolator(new PathInterpolator(0.3f, 0f, 0.83f, 1f));
        largeFadeIn.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
        smallFadeOut.setDuration(200);
        largeFadeIn.setDuration(450);
        // Hides the small view once its alpha reaches 0, so it no longer sits over the large one.
        smallFadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue("alpha");
                if (alpha == 0f) {
                    PromotionAnimView.this.smallLottieView.setVisibility(GONE);
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(smallFadeOut, largeFadeIn);
        animatorSet.start();
        enhanceAnimPlaying = true;
    }




    /**
     * Returns an empty string for a null ad, an empty key or an ad without enhance style.
     */
    private static String getEnhanceInfo(String key, FeedAd ad) {
        if (ad != null && !TextUtils.isEmpty(key)) {
            EnhanceStyle enhanceStyle = ad.getNativeAd().getEnhanceStyle();
            return enhanceStyle != null ? enhanceStyle.getInfoByKey(key) : "";
        }
        return "";
    }


    /**
     * Both views report here, so the log does not show which one failed.
     */
    @Override
    public void onResult(Throwable result) {
        LogTool.eArray("PromotionAnimView", "load remote lottie error,result =" + result, "feedAd:", feedAd);
    }
}
