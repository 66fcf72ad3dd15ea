/*
 * Builds the small-video and image ad views for a feed and drives how they behave on screen. The
 * factory methods inflate one of two layouts into SmallVideoAdView or its image subclass and set
 * the aspect ratio of the video frame. SlideClickAdView turns a leftward swipe past a configurable
 * share of the width into a click, and shows a swipe hint once. SmallVideoAdView uses player state
 * changes to animate its interaction panel in after a delay and to show end-of-play cards. It
 * inflates the float card, play-end view, scroll tip and promotion animation from stubs the first
 * time each is needed, and applies picked theme colours to them. ImageAdHelper shows thumbnail
 * loading in a status layout and pauses or restarts the player from that status.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.api.AdDataHelper;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory.SmallVideoAdViewConfigs;
import com.ixtavio.ca.video.ui.utils.ColorPickerTransformation;
import com.ixtavio.ca.video.ui.utils.GlideColorPickerLoader;
import com.ixtavio.ca.video.ui.utils.VideoUtils;
import com.ixtavio.ca.video.ui.view.CenteredImageSpan;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailInteractionButton;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailPlayerView;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailVideoControlView;
import com.ixtavio.ca.video.ui.view.LifecycleListener;
import com.ixtavio.ca.video.ui.view.LoadStatusLayout;
import com.ixtavio.ca.video.ui.view.LoadingView;
import com.ixtavio.ca.video.ui.view.MuteButtonView;
import com.ixtavio.ca.video.ui.view.PromotionAnimView;
import com.ixtavio.ca.video.ui.view.SmallVideoAnimatorPlayerView;
import com.ixtavio.ca.video.ui.view.SmallVideoContentCardView;
import com.ixtavio.ca.video.ui.view.SmallVideoFloatView;
import com.ixtavio.ca.video.ui.view.SmallVideoPlayEndView;
import com.ixtavio.ca.video.ui.view.SmallVideoSlideTipsView;
import com.ixtavio.ca.video.ui.view.SpanClickMovementMethod;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoAppInfoView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

/**
 * Every view built here shares the same configs object, which may be null. With null configs, the
 * views use built-in defaults, such as a five second panel delay and a slide threshold of 0.1, and
 * features that need a config flag stay off.
 */
public class SmallVideoAdViewFactoryImpl extends DefaultAdViewFactory {
    private final SmallVideoAdViewConfigs configs;

    public SmallVideoAdViewFactoryImpl(@Nullable SmallVideoAdViewConfigs configs) {
        this.configs = configs;
        LogTool.d("SVideoAdViewFactoryImpl", "SmallVideoAdViewFactoryImpl: mSmallVideoAdViewConfigs = " + configs);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return buildImageAdView(parent, 16f / 9f, false);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return buildImageAdView(parent, 16f / 9f, false);
    }

    /**
     * The vertical 9:16 formats pass fromEnhanceCard as true, and the 16:9 formats pass false.
     * With it true, updateScrollTipVisibility keeps the scroll tip hidden even when
     * expandClickArea is on.
     */
    @Nullable
    @Override
    public NativeAdTemplateView createSmallVideoAdView(@NonNull ViewGroup parent) {
        return buildVideoAdView(parent, 9f / 16f, true);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return buildImageAdView(parent, 9f / 16f, true);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return buildVideoAdView(parent, 9f / 16f, true);
    }

    /**
     * Marked NonNull because buildVideoAdView always constructs and returns a view.
     */
    @NonNull
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return buildVideoAdView(parent, 16f / 9f, false);
    }

    /**
     * viewRatio is width over height, so 9f / 16f gives 0.5625, the value that fitVideoScale later
     * compares with its 0.57 cutoff. The cast requires the inflated layout to contain an
     * AspectRatioFrameLayout under video_layout.
     */
    public SmallVideoImageAdView buildImageAdView(@NonNull ViewGroup parent, float viewRatio, boolean fromEnhanceCard) {
        SmallVideoImageAdView smallVideoAdView = new SmallVideoImageAdView(parent.getContext(), R.layout.small_video_image_ad_view, configs, fromEnhanceCard);
        ((AspectRatioFrameLayout) smallVideoAdView.findViewById(R.id.video_layout)).setAspectRatio(viewRatio);
        return smallVideoAdView;
    }

    /**
     * Same as buildImageAdView but with the video layout and a plain SmallVideoAdView, which has
     * no image helper, so no colour-picked thumbnail or load status handling.
     */
    public SmallVideoAdView buildVideoAdView(@NonNull ViewGroup parent, float viewRatio, boolean fromEnhanceCard) {
        SmallVideoAdView smallVideoAdView = new SmallVideoAdView(parent.getContext(), R.layout.small_video_ad_view, configs, fromEnhanceCard);
        ((AspectRatioFrameLayout) smallVideoAdView.findViewById(R.id.video_layout)).setAspectRatio(viewRatio);
        return smallVideoAdView;
    }

    /**
     * Applies only to SmallVideoAdView and its image subclass. Any other view passed in is
     * ignored, so callers can hand over whatever view the feed holds.
     */
    public static void setViewAlphaWithoutVideo2(View adView, float alpha) {
        if (adView instanceof SmallVideoAdView) {
            ((SmallVideoAdView) adView).setViewAlphaWithoutVideo(alpha);
        }
    }

    /**
     * Same type filter as above. Inside the view, state 1 shows the label form, 2 shows the icon
     * form, and any other value hides the mute button.
     */
    public static void setMuteButtonState2(View adView, int state) {
        if (adView instanceof SmallVideoAdView) {
            ((SmallVideoAdView) adView).setMuteButtonState(state);
        }
    }

    public static boolean isSlideEnabled(View adView) {
        return false;
    }

    /**
     * Returned by getAdFilter. It reports the fixed value 1024 whatever context is passed.
     */
    private final AdFilter specialConfigFilter = new AdFilter() {

        @Override
        public int getSpecialConfig(Context provider) {
            return 1024;
        }
    };

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return specialConfigFilter;
    }

    /**
     * Mode codes this factory accepts. A new array is built on every call, so a caller that
     * changes it does not affect later calls.
     */
    @Override
    public int[] getSupportImageModes() {
        return new int[]{4, 15, 2, 16};
    }

    /**
     * Differs from SmallVideoAdView only in returning an ImageAdHelper. That enables colour-picked
     * thumbnail loading, the load status layout and player pause or resume driven by that status.
     * The base class returns null and skips all of these.
     */
    public static class SmallVideoImageAdView extends SmallVideoAdView {
        public SmallVideoImageAdView(@NonNull final Context context,
                                     int layoutId,
                                     @Nullable final SmallVideoAdViewConfigs configs,
                                     boolean fromEnhanceCard) {
            super(context, layoutId, configs, fromEnhanceCard);
        }

        @Override
        public ImageAdHelper createImageHelper() {
            return new ImageAdHelper(this);
        }
    }

    /**
     * Base for ad views that treat a leftward swipe as a click. Subclasses decide whether the
     * gesture is on and what share of the width it needs. While it is off, both touch methods pass
     * straight through to ThemeAdView.
     */
    @SuppressLint("ViewConstructor")
    public static abstract class SlideClickAdView extends ThemeAdView {

        /**
         * x of the ACTION_DOWN that began the gesture. The final drag distance is measured from
         * here.
         */
        private int mDownX;
        /**
         * x at which a leftward step past the touch slop was last accepted. Smaller moves do not
         * update it, so they add up until the total distance from here passes the slop.
         */
        private int mLastX;
        private final float mTouchSlop;
        /**
         * Set again by every bindData, so onFirstLayout runs once after the first layout that
         * follows each new ad.
         */
        private boolean mNeedBindLayout = true;

        /**
         * True from the first qualifying leftward step until UP or CANCEL. While it is true, this
         * view intercepts and owns the gesture.
         */
        private boolean isSliding = false;
        /**
         * Obtained lazily in onTouchEvent and recycled when the gesture ends, so it only ever
         * holds the moves of one gesture.
         */
        private VelocityTracker mVelocityTracker;

        private final SmallVideoSlideTipsView mSlideTipsView;

        public SlideClickAdView(@NonNull Context context, int adViewLayoutId) {
            super(context, adViewLayoutId);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            mSlideTipsView = findViewById(R.id.slide_tips_container);
        }

        /**
         * Each bind switches the app info view to night mode, when it is a VideoAppInfoView, and
         * arms the one-time onFirstLayout callback.
         */
        @Override
        public void bindData(@NonNull final FeedAd feedAd, @NonNull final AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            mNeedBindLayout = true;
            AppInfoView appInfoView = getAppInfoView();
            if (appInfoView instanceof VideoAppInfoView) {
                ((VideoAppInfoView) appInfoView).setNightMode(true);
            }
        }

        /**
         * Animated hide: slideIn runs first and the view becomes GONE only in its completion
         * callback. A tip that is already GONE is left alone.
         */
        private void hideSlideTips() {
            if (mSlideTipsView != null && mSlideTipsView.getVisibility() != View.GONE) {
                mSlideTipsView.slideIn(new Runnable() {
                    @Override
                    public void run() {
                        mSlideTipsView.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Removes a show still waiting from postSlideTips and hides the tip at once, without
         * animation.
         */
        public void cancelSlideTips() {
            if (isSlideClickEnabled() && mSlideTipsView != null) {
                removeCallbacks(mShowSlideTipsRunnable);
                hideSlideTipsImmediately();
            }
        }

        /**
         * Schedules the tip to show 200 ms later. A cancelSlideTips call within that window stops
         * it.
         */
        public void postSlideTips() {
            if (isSlideClickEnabled() && mSlideTipsView != null) {
                postDelayed(mShowSlideTipsRunnable, 200);
            }
        }

        private final Runnable mShowSlideTipsRunnable = new Runnable() {
            @Override
            public void run() {
                handleSlideClickTips();
            }
        };

        /**
         * Shows the tip only while the stored preference flag is unset. The flag is written before
         * the animation starts, so even an interrupted showing counts and the tip will not appear
         * again. The tip slides out, and a runnable posted on the tip hides it again 5000 ms
         * later.
         */
        private void handleSlideClickTips() {
            Context context = getContext();
            if (isSlideClickEnabled()
                    && !PreferenceUtilities.getBoolean(context, "small_video_slide_slick_tips_showed", false)
                    && mSlideTipsView != null) {
                LogTool.d("SVideoAdViewFactoryImpl", "handleSlideClickTips: start show");
                PreferenceUtilities.putBoolean(context, "small_video_slide_slick_tips_showed", true);
                hideSlideTipsImmediately();
                mSlideTipsView.setVisibility(View.VISIBLE);
                mSlideTipsView.slideOut(null);
                mSlideTipsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogTool.d("SVideoAdViewFactoryImpl", "handleSlideClickTips: delay gone");
                        hideSlideTips();
                    }
                }, 5000L);
            } else {
                LogTool.d("SVideoAdViewFactoryImpl", "handleSlideClickTips: false");
            }
        }

        private void ensureVelocityTracker() {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
        }

        private void recycleVelocityTracker() {
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        /**
         * Unlike hideSlideTips, this stops any running view animation and sets GONE straight away,
         * with no callback.
         */
        private void hideSlideTipsImmediately() {
            if (mSlideTipsView == null) {
                return;
            }

            mSlideTipsView.clearAnimation();
            mSlideTipsView.setVisibility(View.GONE);
        }

        /**
         * Takes over the gesture only for a leftward move. For example, with a slop of 24: DOWN at
         * 500, a MOVE to 490 is only 10 away so nothing happens, and a MOVE to 470 is 30 from 500,
         * so it sets isSliding and returns true. Rightward moves never start a slide, so taps and
         * other swipes go to the children as usual.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!isSlideClickEnabled()) {
                return super.onInterceptTouchEvent(event);
            }
            int action = event.getAction();
            // Once sliding, every later MOVE is claimed at once, without running the checks below.
            if (action == MotionEvent.ACTION_MOVE && isSliding) {
                return true;
            }
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    int x = (int) event.getX();
                    mDownX = x;
                    isSliding = false;
                    mLastX = x;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int x = (int) event.getX();
                    int lastX = mLastX;
                    if (x < lastX && Math.abs(x - lastX) > mTouchSlop) {
                        isSliding = true;
                        mLastX = x;
                        // Stops ancestors from intercepting the rest of this gesture, so a
                        // scrolling parent cannot take the swipe away once it has started.
                        ViewParent parent = getParent();
                        if (parent != null) {
                            //disallowed : true，交给子view处理
                            //intercepted ： true,父view处理
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        hideSlideTips();
                    }
                    break;
                }
                // The gesture is over: the tracker is released and the flag cleared, so the next
                // DOWN starts fresh.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    recycleVelocityTracker();
                    isSliding = false;
                    break;
                }
            }
            return isSliding;
        }

        /**
         * Handles the event only after onInterceptTouchEvent has set isSliding. Before that, every
         * event goes to the base class, so ordinary clicks still work.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!isSlideClickEnabled() || !isSliding) {
                return super.onTouchEvent(event);
            }
            ensureVelocityTracker();
            mVelocityTracker.addMovement(event);

            int action = event.getActionMasked();
            int x = (int) event.getX();
            int width = getMeasuredWidth();
            switch (action) {
                case MotionEvent.ACTION_MOVE: {
                    int lastX = mLastX;
                    if (!isSliding && (x < lastX) && (Math.abs(x - lastX) > mTouchSlop)) {
                        //不允许父容器拦截，以后的move
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        isSliding = true;
                        hideSlideTips();
                    }

                    if (isSliding) {
                        mLastX = x;
                    }
                    return isSliding;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (isSliding && x < mDownX) {
                        // Units of 1000 make the velocity pixels per second. Leftward motion gives
                        // a negative value.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        int xVelocity = (int) mVelocityTracker.getXVelocity();
                        // Rightward speed is set to zero, so flicking back at the end cannot push
                        // the total over the threshold.
                        if (xVelocity > 0) {
                            xVelocity = 0;
                        }
                        LogTool.d("SVideoAdViewFactoryImpl",
                                "onTouchEvent: x = " + x +
                                        ", mDownX = " + mDownX +
                                        ", xVelocity = " + xVelocity +
                                        ", width = " + width);
                        // Distance plus a third of the leftward speed must exceed width times the
                        // threshold. For example, width 1000 and threshold 0.3 give 300. A 200 px
                        // drag released at -450 px/s adds 150, making 350, so it counts as a
                        // click. The same drag released still gives 200 and does not.
                        boolean triggerSlideClick = Math.abs(x - mDownX)
                                + Math.abs(xVelocity) / 3f > width * getSlickClickThreshold();
                        if (triggerSlideClick) {
                            // Flag 4 is added before performClick, so it is already set when the
                            // click is handled.
                            addAdFlags(4);
                            performClick();
                        }
                    }
                    // Runs for both outcomes. Returning false after release ends this view's hold
                    // on the gesture.
                    recycleVelocityTracker();
                    isSliding = false;
                    return isSliding;
                }
            }
            return isSliding;
        }

        /**
         * Share of the measured width that the combined distance and speed term must exceed. The
         * subclass clamps it.
         */
        public abstract float getSlickClickThreshold();

        private boolean isSlideClickEnabled() {
            return checkSlideClickEnable();
        }

        public abstract boolean checkSlideClickEnable();

        /**
         * The first layout after a bind posts onFirstLayout, so it runs after the current layout
         * pass has finished and sizes are known.
         */
        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mNeedBindLayout) {
                mNeedBindLayout = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        onFirstLayout();
                    }
                });
            }
        }

        public void onFirstLayout() {
            LogTool.d("SVideoAdViewFactoryImpl", "onFirstLayout: ");
        }

        /**
         * Returns the inflated root. It returns null when no view with that id is found, for
         * example after the stub has been inflated and removed from the hierarchy. If inflate
         * throws, the stub is made visible instead and null is still returned, so callers treat
         * the attempt as failed.
         */
        public View inflateStub(int stubResId) {
            ViewStub stub = findViewById(stubResId);
            if (stub != null) {
                try {
                    return stub.inflate();
                } catch (Exception e) {
                    stub.setVisibility(VISIBLE);
                }
            }
            return null;
        }

        /**
         * Keeps the latest mode so that views inflated later, such as the float card and the
         * play-end view, can be given it straight away.
         */
        @Override
        public void onModeChanged(int mode, boolean isAnim) {
            super.onModeChanged(mode, isAnim);
            this.mode = mode;
        }

        public int mode;
    }

    /**
     * Full-screen small-video ad. Float card shows reach it through CardShowListener and picked
     * theme colours through ThemeColorCallback. Views found by id may be null when the layout
     * lacks them, and stub-backed views stay null until first needed.
     */
    @SuppressLint("ViewConstructor")
    public static class SmallVideoAdView extends SlideClickAdView implements
            SmallVideoFloatView.CardShowListener, ColorPickerTransformation.ThemeColorCallback {

        /**
         * Seconds before the interaction panel animates in. Null configs give 5, and negative
         * config values are raised to 0.
         */
        private final int interactionButtonAppearDelaySecond;
        /**
         * Null unless createImageHelper is overridden, as in SmallVideoImageAdView. Every use
         * checks for null.
         */
        private final ImageAdHelper colorPickHelper;
        private final LoadingView loadingView;
        private final LottieAnimationView loadingAnimView;
        private final MuteButtonView muteButtonView;

        private final View interactionPanel;
        private final View interactionPanelHolder;
        private final View interactionPanelView;

        private final View contentMaskView;
        private final View contentCoverView;
        private final View clickAreaView; //扩大点击区域
        private final View touchMaskView;
        private final View floatContentView;
        private final View scrollTipContainer;

        private final ImageView praiseImageView;
        private final LottieAnimationView praiseAnimView;
        private final SmallVideoContentCardView contentCardView;

        /**
         * floatView, playEndView, scrollTipView and promotionAnimView start null. The add and get
         * methods below inflate them from stubs on first need.
         */
        private SmallVideoFloatView floatView;
        private SmallVideoPlayEndView playEndView;
        private View scrollTipView;
        private PromotionAnimView promotionAnimView;
        private final AspectRatioFrameLayout videoRatioLayout;
        private FeedNativeAd feedNativeAd;
        /**
         * Last positive duration reported by the player, 0 until known. It is passed on to a float
         * card inflated later.
         */
        private long videoLength;
        /**
         * Set at play end when a card stays up, so that the automatic replay does not bring the
         * panel back. The next startInteractionButtonAnimation clears it and returns early, and
         * resetInteractionButtonAnimation refuses to run while it is set.
         */
        private boolean replayWithEnhanceCard;

        /**
         * The panel entrance animation. cancelEnterAnim sets it to null, and onColorPickSuccess
         * and onFirstLayout use a non-null value to tell that an entrance was underway.
         */
        private Animator enterAnimator;
        /**
         * The card-show animation, which cancelScrollAnim stops during a reset.
         */
        private Animator exitAnimator;
        private final SmallVideoAdViewConfigs configs;
        private boolean fromEnhanceCard;
        /**
         * Picked theme colour. 0 means no colour yet, and views inflated later receive it only
         * when it is non-zero.
         */
        private int accentColor;
        /**
         * Set true on each bind and cleared by setVideoLength when the video is too short for the
         * panel. onColorPickSuccess checks it before restarting the entrance.
         */
        private boolean canShowInteraction;
        private boolean colorPicked = false;
        private boolean expandClickArea = false;

        public SmallVideoAdView(@NonNull final Context context,
                                int layoutId,
                                @Nullable final SmallVideoAdViewConfigs configs,
                                boolean fromEnhanceCard) {
            super(context, layoutId);
            this.fromEnhanceCard = fromEnhanceCard;
            this.configs = configs;
            long time = System.currentTimeMillis();
            // Opts this view out of automatic dark theming on API 29 and later.
            if (Build.VERSION.SDK_INT >= 29) {
                this.setForceDarkAllowed(false);
            }

            interactionButtonAppearDelaySecond = configs != null ? Math.max(configs.interactionButtonAppearDelaySecond, 0) : 5;
            videoRatioLayout = findViewById(R.id.video_layout);
            praiseAnimView = findViewById(R.id.praise_anim_view);
            praiseImageView = findViewById(R.id.praise_image);
            if (praiseAnimView != null) {
                // When a like or unlike animation ends, the static image for the current praised
                // state replaces the Lottie view.
                praiseAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showImageFallback(getFeedAd());
                    }
                });
            }
            interactionPanel = findViewById(R.id.interaction_layout);
            contentCoverView = findViewById(R.id.content_cover_view);
            contentCardView = findViewById(R.id.small_video_recommend_card);
            scrollTipContainer = findViewById(R.id.small_video_scroll_tip_container);

            PlayerView playerView = getPlayerView();
            Utils.setViewRoundOutline(playerView, 0f);
            // Tracks whether playback is stopped. onStart animates the panel only when starting
            // from stopped, not on every call. Reaching second 0 counts as a stop and resets the
            // panel, so a replay from the start animates it again.
            LifecycleListener videoStateListener = new LifecycleListener() {

                private boolean stopped = true;

                @Override
                public void onStop() {
                    stopped = true;
                }

                @Override
                public void onStart() {
                    LogTool.d("SVideoAdViewFactoryImpl", "onStart: stopped = " + stopped);
                    if (stopped) {
                        startInteractionButtonAnimation();
                    }
                    stopped = false;
                }

                @Override
                public void onProgress(int currentTimeSeconds) {
                    if (currentTimeSeconds == 0) {
                        stopped = true;
                        LogTool.d("SVideoAdViewFactoryImpl", "onSeekTo: 0");
                        resetInteractionButtonAnimation();
                    }
                }
            };
            if (playerView != null) {
                // State codes drive the view: 8 records the duration, 32 resets the panel and
                // marks the lifecycle listener stopped, and 64 runs the end-of-play steps. The
                // last step hides the play-end view for every state other than 64.
                playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int newState) {
                        onPlayStateChangedInternal(newState);
                        boolean isDisplayWithContentAd = isDisplayWithContentAd();
                        // The play-end view is used only when no content ad is shown and the
                        // enhance card is off. Otherwise a card takes its place at the end.
                        boolean playEndViewEnable = !isDisplayWithContentAd() && !getLastCardEnable();
                        LogTool.d("SVideoAdViewFactoryImpl", "onPlayStateChanged: newState = " + newState +
                                ", isDisplayWithContentAd = " + isDisplayWithContentAd +
                                ", playEndViewEnable = " + playEndViewEnable);

                        if(newState == 8){
                            //Video Length
                            setVideoLength(playerView.getDuration());
                        }else if (newState == 32) {
                            resetInteractionButtonAnimation();
                            videoStateListener.onStop();
                        } else if (newState == 64) {
                            if (playEndViewEnable) {
                                // The short-circuit inflates the view on first need, and the view
                                // is used only when that succeeds.
                                if (playEndView != null
                                        || addPlayEndView()) {
                                    playEndView.onPlayEnd();
                                }
                            }
                            if (!isDisplayWithContentAd) {
                                // At play end the float card appears when the enhance card or
                                // showCardOnPlayEndEnable is on, and it is inflated if needed.
                                if (configs != null
                                        && (getLastCardEnable() || configs.showCardOnPlayEndEnable)
                                        && (floatView != null || addFloatWindow())) {
                                    floatView.onPlayEnd();
                                }
                            }

                            if (contentCardView != null) {
                                contentCardView.onPlayEnd();
                            }

                            // When a card stays visible, the flag makes the coming restart skip
                            // the panel animation. replay is posted, so it runs after this state
                            // callback has returned.
                            if (isDisplayWithContentAd
                                    || (configs != null
                                    && (getLastCardEnable() || configs.showCardOnPlayEndEnable)
                                    && floatView != null
                                    && floatView.isShown())) {
                                replayWithEnhanceCard = true;
                                if (playEndView != null
                                        || addPlayEndView()) {
                                    playEndView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playEndView.replay();
                                        }
                                    });
                                }
                            }

                            // Stops a panel entrance that is still waiting or running, so it
                            // cannot start after playback has ended.
                            cancelEnterAnim();
                        }
                        // Hides the play-end view for every state except 64, and also at 64 when
                        // it is disabled.
                        if (playEndView != null) {
                            playEndView.setVisibility(playEndViewEnable && newState == 64 ? VISIBLE : GONE);
                        }
                    }
                });
            }
            // Only the immersive player supports colour picking, with this view as the callback.
            // The animator player receives the lifecycle listener alone.
            if (playerView instanceof ImmersiveDetailPlayerView) {
                ImmersiveDetailPlayerView detailPlayer = (ImmersiveDetailPlayerView) playerView;
                detailPlayer.setVideoStateListener(videoStateListener);
                detailPlayer.setColorPickListener(this);
                detailPlayer.setColorPickEnable(configs != null && configs.colorPickEnable);
            }
            if (playerView instanceof SmallVideoAnimatorPlayerView) {
                ((SmallVideoAnimatorPlayerView) playerView).setVideoStateListener(videoStateListener);
            }
            interactionPanelHolder = findViewById(R.id.small_interaction_panel_holder);
            muteButtonView = findViewById(R.id.small_video_mute);
            // The mute button starts hidden until setMuteButtonState shows it. When its text gives
            // way to the image, the runnable from configs is run if one is set.
            if (muteButtonView != null) {
                muteButtonView.setVisibility(GONE);
                muteButtonView.setPlayerView(playerView);
                muteButtonView.setOnTextToImageListener(new MuteButtonView.TextToImageListener() {
                    @Override
                    public void onHidden() {
                        if (configs != null && configs.muteButtonTextToImageRunnable != null) {
                            configs.muteButtonTextToImageRunnable.run();
                        }
                    }
                });
            }

            ImmersiveDetailVideoControlView controlView = findViewById(R.id.im_detail_video_control_view);
            if (controlView != null && playerView != null) {
                controlView.setPlayerView(playerView);
            }

            loadingView = findViewById(R.id.small_video_loading_view);
            loadingAnimView = findViewById(R.id.small_video_loading_anim_view);
            View skipView = findViewById(R.id.small_video_skip_view);
            View loadingTipView = findViewById(R.id.small_video_loading_tip_text);
            if (loadingView != null) {
                // Copies the loading view's visibility to the tip text and the Lottie animation,
                // which plays while loading is shown and is cancelled when it hides. While the
                // skip view is visible, these changes are ignored.
                loadingView.setOnLoadingVisibilityChanged(new LoadingView.VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(@NonNull View view, int visibility) {
                        LogTool.d("SVideoAdViewFactoryImpl", "onLoadingVisibilityChanged: visibility = " + visibility);
                        if (skipView != null && skipView.getVisibility() == VISIBLE) {
                            //跳过在展示时,loading不影响
                        } else {
                            if (visibility == VISIBLE) {
                                ViewUtilities.setVisibility(VISIBLE, loadingTipView);
                                if (loadingAnimView != null) {
                                    loadingAnimView.setVisibility(VISIBLE);
                                    loadingAnimView.playAnimation();
                                }
                            } else {
                                ViewUtilities.setVisibility(GONE, loadingTipView);
                                if (loadingAnimView != null) {
                                    loadingAnimView.setVisibility(GONE);
                                    loadingAnimView.cancelAnimation();
                                }
                            }
                        }
                    }
                });
            }
            // With showLoading off, loading is hidden through alpha rather than visibility, so the
            // visibility callbacks above still fire.
            if (loadingView != null
                    && configs != null
                    && !configs.showLoading) {
                loadingView.setAlpha(0);
                ViewUtilities.setAlpha(loadingTipView, 0);
            }
            touchMaskView = findViewById(R.id.small_video_touch_mask);
            // Any touch sets the mask back to full opacity. The listener returns false, so the
            // touch still reaches the view's normal handling.
            View.OnTouchListener touchListener = new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogTool.d("SVideoAdViewFactoryImpl", "onTouch: ");
                    touchMaskView.setAlpha(1f);
                    return false;
                }
            };

            if (findViewById(2131363195) != null) {
                findViewById(2131363195).setOnTouchListener(touchListener);
            }

            if (touchMaskView != null) {
                touchMaskView.setOnTouchListener(touchListener);
            }

            if (contentCardView != null) {
                contentCardView.setup(configs);
            }

            // The comment icon only shows a toast through the interaction button. It opens
            // nothing.
            OnClickListener commentClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    InteractionButton button = getInteractionButton();
                    if (button != null) {
                        button.showToast("评论暂不开放");
                    }
                }
            };

            ViewUtilities.setOnClickListener(findViewById(R.id.comment_icon), commentClickListener);
            InteractionButton button = getInteractionButton();
            if (button != null) {
                // Reapplies the button's text style whenever its text changes.
                button.setOnTextChangedListener(new InteractionButton.OnTextChangedListener() {
                    @Override
                    public void onTextChanged(InteractionButton changedButton, CharSequence text) {
                        ((ImmersiveDetailInteractionButton) button).updateTextStyle();
                    }
                });
            }
            floatContentView = findViewById(R.id.content_top_view);
            interactionPanelView = findViewById(R.id.interaction_panel_view);
            contentMaskView = findViewById(R.id.content_mask_view);
            clickAreaView = findViewById(R.id.small_video_click_area);

            // Called from the constructor, so an override runs before its own subclass's field
            // initializers and must not depend on them.
            colorPickHelper = createImageHelper();

            // With expandClickArea on, the cover's size argument becomes MATCH_PARENT instead of
            // 246 dp, which widens the area that counts as an ad click.
            expandClickArea = configs != null && configs.expandClickArea;
            VideoUtils.setSize(contentCoverView,
                    null,
                    expandClickArea ? ViewGroup.LayoutParams.MATCH_PARENT : Utils.convertDpToPixel(246));

            LogTool.d("SVideoAdViewFactoryImpl", "SmallVideoAdView: init time " + (System.currentTimeMillis() - time));
        }

        /**
         * A null colour leaves the stored accent and the button colour unchanged, but it is still
         * forwarded to the float card and the play-end view.
         */
        private void setAccentColor(@Nullable Integer color) {
            LogTool.d("SVideoAdViewFactoryImpl",
                    "setAccentColor: accentColor = " + color
                            + ", hex = " + (color != null ? Integer.toHexString(color) : null));
            InteractionButton button = getInteractionButton();
            if (button instanceof ImmersiveDetailInteractionButton && color != null) {
                ((ImmersiveDetailInteractionButton) button).setButtonColor(color);
            }
            if (color != null) {
                accentColor = color;
            }
            if (floatView != null) {
                floatView.setAccentColor(color);
            }
            if (playEndView != null) {
                playEndView.setAccentColor(color);
            }
        }

        private void setInteractionPanelBottomFraction(float bottomMarginFraction) {
            int height = interactionPanel.getHeight();
            if (height <= 0) {
                LogTool.d("SVideoAdViewFactoryImpl",
                        "setInteractionPanelBottomFraction: height = " + height
                                + ", fraction = " + bottomMarginFraction);
                return;
            }
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) interactionPanel.getLayoutParams());
            // The margin slides the panel below its slot: fraction 0 hides its whole height below,
            // 1 places it fully; e.g. height 100 at fraction 0.5 gives -100 * 0.5.
            params.bottomMargin = (int) (-height * (1 - bottomMarginFraction));
            interactionPanel.setLayoutParams(params);
        }

        /**
         * Span taps are routed through SpanClickMovementMethod. Clickable and long-clickable are
         * then switched off, because setting a movement method makes a TextView clickable.
         */
        private static void setTextViewLinkClickable(TextView textView) {
            textView.setMovementMethod(SpanClickMovementMethod.getInstance());
            textView.setClickable(false);
            textView.setLongClickable(false);
        }

        /**
         * Shows the static praise image and label. Each tap flips the praised flag stored in the
         * ad's mutable info, switches the label between "1" and the default text, and plays the
         * matching like or unlike Lottie file. Returns early when the layout has no Lottie view.
         */
        private void setupPraiseView(@NonNull FeedAd feedAd) {
            FeedNativeAd nativeAd = feedAd.getNativeAd();
            boolean praised = isPraised(nativeAd);
            if (praiseAnimView == null) {
                return;
            }
            showImageFallback(feedAd);
            TextView praiseTextView = findViewById(R.id.praise_text);
            praiseTextView.setText(praised ? "1" : "点赞");

            View praisePanel = findViewById(R.id.praise_panel);
            ViewUtilities.setOnClickListener(praisePanel, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean praised = isPraised(nativeAd);
                    praiseAnimView.setVisibility(VISIBLE);
                    praiseImageView.setVisibility(GONE);
                    praiseAnimView.cancelAnimation();
                    praiseAnimView.setAnimation(praised
                            ? "lottie/ca_anim_unlike_small_video.json"
                            : "lottie/ca_anim_like_small_video.json");
                    if (praised) {
                        setPraised(nativeAd, false);
                        praiseTextView.setText("点赞");
                    } else {
                        setPraised(nativeAd, true);
                        praiseTextView.setText("1");
                    }
                    praiseAnimView.playAnimation();
                }
            });
        }

        /**
         * Shows the corner tag only when its text measures more than 0 and less than 66 dp wide.
         * For example, 40 dp of text is shown and 80 dp is hidden. Empty or missing tagText
         * measures 0 and hides the label.
         */
        private void setupPromotionLabel(@NonNull FeedAd feedAd) {
            TextView labelView = findViewById(R.id.small_video_label);
            if (labelView == null) {
                return;
            }
            EnhanceStyle style = feedAd.getNativeAd().getEnhanceStyle();
            String cornerText = style != null ? style.getInfoByKey("tagText") : null;
            float textWidth = TextUtils.isEmpty(cornerText) ? 0 :
                    labelView.getPaint().measureText(cornerText);
            boolean shouldShow = textWidth > 0 && textWidth < Utils.convertDpToPixel(66f);
            labelView.setVisibility(shouldShow ? VISIBLE : GONE);
            labelView.setText(cornerText);
            LogTool.d("SVideoAdViewFactoryImpl", "setupPromotionLabel,measureW=" + textWidth + ",isShow=" + shouldShow);
        }

        /**
         * Scales a tall video frame up to fill the view's height. For example, a 1080 x 2400 view
         * has a ratio of 0.45. A 9:16 frame at 0.5625 renders 1080 / 0.5625 = 1920 px tall, so the
         * scale is 2400 / 1920 = 1.25. Returns without changing anything until the ratio and both
         * sizes are positive.
         */
        private void fitVideoScale() {
            if (videoRatioLayout == null) {
                return;
            }
            float loadedRatio = videoRatioLayout.getAspectRatio();
            int width = getWidth();
            int height = getHeight();
            LogTool.d("SVideoAdViewFactoryImpl",
                    "fitVideoScale: videoRatio = " + loadedRatio
                            + ", viewWidth = " + width
                            + ", viewHeight = " + height);
            if (loadedRatio <= 0 || width <= 0 || height <= 0) {
                return;
            }

            float viewRatio = width / 1f / height;
            float scale = 1;
            int renderHeight = (int) (width / loadedRatio); //渲染的高度
            // Only frames narrower than 0.57, such as 9:16, can be scaled, and only when they are
            // wider than the view. A 16:9 frame keeps a scale of 1.
            if (loadedRatio < 0.57f) {
                if (loadedRatio > viewRatio) { //fitCenter
                    scale = height / 1f / renderHeight; //h缩放
                }
            }
            LogTool.d("SVideoAdViewFactoryImpl", "fitVideoScale: scale = " + scale
                    + ", videoRatio = " + loadedRatio
                    + ", viewRatio = " + viewRatio
                    + ", viewWidth = " + width + ", viewHeight = " + height);
            videoRatioLayout.setScaleX(scale);
            videoRatioLayout.setScaleY(scale);
        }

        /**
         * With a 0 s delay and colour picking on, the entrance waits 1 s for a colour. If the
         * colour arrives while that entrance is still pending and the panel is not yet visible,
         * the entrance is restarted. It now has no delay, because colorPicked is true.
         */
        private void onColorPickSuccess() {
            colorPicked = true;
            if (configs != null
                    && configs.colorPickEnable
                    && enterAnimator != null
                    && interactionButtonAppearDelaySecond == 0
                    && interactionPanel.getVisibility() != VISIBLE
                    && canShowInteraction) {
                LogTool.d("SVideoAdViewFactoryImpl", "onColorPickSuccess: showInteractionButton");
                startInteractionButtonAnimation();
            }
        }

        /**
         * Puts the views back into the state used while the ad plays: mask shown, float and
         * content cards hidden, scroll tip hidden, interaction views visible at full opacity.
         */
        private void resetViewsForAdShow() {
            contentMaskView.setAlpha(1);
            contentMaskView.setVisibility(VISIBLE);
            if (floatView != null) {
                floatView.setCardActive(false);
                floatView.setVisibility(GONE);
            }
            ViewUtilities.setVisibility(contentCardView, GONE);
            if (scrollTipView != null) {
                scrollTipView.setVisibility(GONE);
            }
            if (interactionPanelView != null) {
                interactionPanelView.setAlpha(1f);
                interactionPanelView.setVisibility(VISIBLE);
            }
            if (interactionPanelHolder != null) {
                interactionPanelHolder.setAlpha(1f);
                interactionPanelHolder.setVisibility(VISIBLE);
            }
        }

        /**
         * The scroll tip container shows only when expandClickArea is on and the view is not from
         * an enhance card, and it hides itself after 5000 ms. The earlier pending hide is removed
         * first, so repeated calls restart the timer instead of adding hides.
         */
        private void updateScrollTipVisibility() {
            boolean visible = expandClickArea && !fromEnhanceCard;
            ViewUtilities.setVisibility(scrollTipContainer, visible ? VISIBLE : GONE);
            removeCallbacks(hideScrollTipRunnable);
            if (visible) {
                postDelayed(hideScrollTipRunnable, 5000);
            }
        }

        private final Runnable hideScrollTipRunnable = new Runnable() {
            @Override
            public void run() {
                ViewUtilities.setVisibility(scrollTipContainer, GONE);
            }
        };

        /**
         * Resets the panel, tells the cards the entrance is starting and posts the slide tip. It
         * then fades and slides the panel and button in over 500 ms after the configured delay.
         * Content ads stop after the cards are told and never animate the panel. For example, a 3
         * s delay waits 3 s, and a 0 s delay waits 1 s while a colour is still awaited.
         */
        private void startInteractionButtonAnimation() {
            if (replayWithEnhanceCard) {
                LogTool.d("SVideoAdViewFactoryImpl", "startInteractionButtonAnimation: mReplayWithEnhanceCard");
                replayWithEnhanceCard = false;
                return;
            }

            boolean resetSuccess = resetInteractionButtonAnimation();
            LogTool.d("SVideoAdViewFactoryImpl", "startInteractionButtonAnimation: " + resetSuccess);

            final InteractionButton button = getInteractionButton();
            if (button == null) {
                return;
            }
            if (floatView != null) {
                floatView.onInteractionButtonAnimationStart();
            }
            if (contentCardView != null) {
                contentCardView.onInteractionButtonAnimationStart();
            }
            postSlideTips();
            if (isDisplayWithContentAd()) {
                return;
            }
            int delaySeconds = interactionButtonAppearDelaySecond;
            if (configs != null && configs.colorPickEnable && !colorPicked) {
                if (delaySeconds == 0) {
                    delaySeconds = 1;
                }
            }
            LogTool.d("SVideoAdViewFactoryImpl", "showInteractionButton: delay = " + delaySeconds
                    + ", isColorPicked = " + colorPicked);

            // One fraction drives the slide, the panel alpha and the button alpha together, so all
            // three reach 1 at the same moment.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setStartDelay(delaySeconds * 1000L);
            animator.setInterpolator(new PathInterpolator(0.3f, 0.f, 0.1f, 1f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = animation.getAnimatedFraction();
                    setInteractionPanelBottomFraction(value);
                    interactionPanel.setAlpha(value);
                    button.setAlpha(value);
                }
            });

            // On cancel, Android calls onAnimationCancel before onAnimationEnd. The flag lets
            // onAnimationEnd skip the card step after a cancel, and it resets itself for the next
            // run.
            animator.addListener(new Animator.AnimatorListener() {

                public boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    LogTool.d("SVideoAdViewFactoryImpl", "onAnimationStart: ");
                    interactionPanel.setAlpha(0f);
                    button.setAlpha(0f);
                    interactionPanel.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogTool.d("SVideoAdViewFactoryImpl", "onAnimationEnd: ");
                    if (cancelled) {
                        cancelled = false;
                        return;
                    }
                    // A completed entrance brings in the float card when focus or enhance cards
                    // are on, inflating it if needed.
                    if (configs != null
                            && (configs.focusCardEnable || getLastCardEnable())
                            && (floatView != null || addFloatWindow())) {
                        floatView.onInteractionButtonAnimationEnd();
                    }
                }

                // A cancelled entrance leaves the panel invisible and fully below its slot, the
                // same state a reset produces.
                @Override
                public void onAnimationCancel(Animator animation) {
                    LogTool.d("SVideoAdViewFactoryImpl", "onAnimationCancel: ");
                    cancelled = true;
                    interactionPanel.setVisibility(INVISIBLE);
                    setInteractionPanelBottomFraction(0);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animator.setDuration(500L);
            animator.start();

            // Kept so that cancelEnterAnim and onFirstLayout can find the running entrance.
            enterAnimator = animator;
        }

        /**
         * Marks the ad as supporting display with a content ad, binds the cards and resets the
         * panel for the new ad. Praise setup is posted so it runs after this bind returns. Views
         * inflated for an earlier ad are rebound here, and views not yet inflated are bound by
         * their add method when created.
         */
        @Override
        public void bindData(@NonNull final FeedAd feedAd, @NonNull final AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            feedAd.getNativeAd().getMutableInfo().put("ca_support_display_with_content_ad", Boolean.TRUE);
            long time = System.currentTimeMillis();
            Utils.setViewRoundOutline(getInteractionButton(), Utils.convertDpToPixel(22.0f));
            feedNativeAd = feedAd.getNativeAd();
            if (contentCardView != null) {
                contentCardView.bindAd(this, feedAd, adConfigs);
            }
            canShowInteraction = true;
            post(new Runnable() {
                @Override
                public void run() {
                    setupPraiseView(feedAd);
                }
            });
            final View shareView = findViewById(R.id.small_share_view);
            // Shares the target URL as plain text, with the title as subject, through a chooser.
            // Any exception while building or starting it is swallowed, so a failed tap does
            // nothing.
            ViewUtilities.setOnClickListener(shareView, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, feedNativeAd.getAction().getTargetUrl());
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, feedNativeAd.getTitle());
                        Intent chooserIntent = Intent.createChooser(shareIntent, null);
                        view.getContext().startActivity(chooserIntent);
                    } catch (Exception ignore) {
                    }
                }
            });
            setupTitleView(feedAd);
            ViewUtilities.setText(getBrandView(), formatSubTitle(feedAd));
            // Uses the current size. If the view has no size yet, fitVideoScale returns early and
            // onSizeChanged runs it again later.
            fitVideoScale();
            resetInteractionButtonAnimation();
            setupPromotionLabel(feedAd);
            if (colorPickHelper != null) {
                colorPickHelper.bindAd(feedAd, adConfigs);
            }
            if (floatView != null) {
                floatView.bindAd(this, feedAd, adConfigs);
            }
            if (playEndView != null) {
                playEndView.bindData(this, feedAd, adConfigs);
            }
            LogTool.d("SVideoAdViewFactoryImpl", "bindData: time " + (System.currentTimeMillis() - time));
        }

        /**
         * The play-end view, the cover and the click area, plus the click views inside the
         * play-end view and the float card. The add methods call bindClickListeners after
         * inflating, so newly created views get click listeners too.
         */
        @Nullable
        @Override
        public View[] getClickViews() {
            View[] clickViews = VideoUtils.concatAll(
                    new View[]{playEndView, contentCoverView, clickAreaView},
                    playEndView != null ? playEndView.getClickViews() : null,
                    floatView != null ? floatView.getClickViews() : null);
            return clickViews;
        }

        /**
         * Clamped to 0.1–1: for example, 0 becomes 0.1 and 1.5 becomes 1. Null configs give 0.1.
         */
        @Override
        public float getSlickClickThreshold() {
            return configs != null ? FeedUtilities.clamp(configs.slideClickThreshold, 0.1f, 1f) : 0.1f;
        }

        /**
         * The helper claims only the main image view while colour picking is on. For other views,
         * or when it returns false, the default loader is used.
         */
        @Override
        public boolean loadImage(ImageView imageView, String url) {
            if (colorPickHelper != null
                    && configs != null
                    && configs.colorPickEnable
                    && colorPickHelper.loadColorPickImage(imageView, url)) {
                return true;
            }
            return super.loadImage(imageView, url);
        }

        /**
         * Removes the pending scroll-tip hide so it does not run after the view has left the
         * window.
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            removeCallbacks(hideScrollTipRunnable);
        }

        @Override
        public void applyTextColors(boolean isNight, boolean isAnim) {
            //ignore
        }

        @Override
        public void applyCloseViewMode(boolean isNight, boolean isAnim) {
            //ignore
        }

        /**
         * Forwards the mode to the lazily created views that already exist. Views created later
         * get the stored mode field in their add method.
         */
        @Override
        public void onModeChanged(int mode, boolean isAnim) {
            super.onModeChanged(mode, isAnim);
            if (playEndView != null) {
                playEndView.onModeChanged(mode, isAnim);
            }
            if (floatView != null) {
                floatView.applyColorMode(mode, isAnim);
            }
        }

        /**
         * Recomputes the video scale and rebuilds the title, because both depend on the view's
         * measured size.
         */
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            LogTool.d("SVideoAdViewFactoryImpl", "onSizeChanged: w = " + w + ", h = " + h);
            fitVideoScale();
            setupTitleView(getFeedAd());
        }

        /**
         * Does nothing when the layout has no mute button.
         */
        public void setMuteButtonState(int muteButtonState) {
            if (muteButtonView == null) {
                return;
            }
            LogTool.i("SVideoAdViewFactoryImpl", "setMuteButtonState: " + muteButtonState);
            switch (muteButtonState) {
                case 1:
                    muteButtonView.showLabelState();
                    muteButtonView.setVisibility(VISIBLE);
                    break;
                case 2:
                    muteButtonView.showIconState();
                    muteButtonView.setVisibility(VISIBLE);
                    break;
                default:
                    muteButtonView.setVisibility(GONE);
                    break;
            }
        }

        /**
         * Fades everything except the video. alpha is clamped to 0–1, so 1.4 becomes 1, and is
         * applied to the play-end view, the top content and the interaction panel.
         */
        public void setViewAlphaWithoutVideo(float alpha) {
            LogTool.d("SVideoAdViewFactoryImpl", "setViewAlphaWithoutVideo: alpha = " + alpha);
            alpha = Utils.clamp(alpha, 0f, 1f);
            if (playEndView != null) {
                playEndView.setViewAlphaWithoutVideo(alpha);
            }
            ViewUtilities.setAlpha(floatContentView, alpha);
            ViewUtilities.setAlpha(interactionPanelView, alpha);
        }

        /**
         * Moves the float card up when app info is present: 38 dp with app info, 16 dp without.
         */
        @Override
        public boolean setupAppInfo(@NonNull FeedAd feedAd) {
            boolean isAvailable = super.setupAppInfo(feedAd);
            if (floatView != null) {
                floatView.setBottomMargin(Utils.convertDpToPixel(isAvailable ? 38 : 16));
            }
            return isAvailable;
        }

        public String formatSubTitle(@NonNull FeedAd feedAd) {
            String brandText = feedAd.getSubTitle();
            if (TextUtils.isEmpty(brandText)) {
                return brandText;
            }
            return "@" + brandText;
        }

        /**
         * Any failure in the lookup or the cast, such as a missing or non-Boolean value, yields
         * false.
         */
        private boolean isPraised(FeedNativeAd nativeAd) {
            boolean value = false;
            try {
                value = (boolean) nativeAd.getMutableInfo().get("praised");
            } catch (Exception ignore) {
            }
            return value;
        }

        private void setPraised(FeedNativeAd nativeAd, boolean praised) {
            nativeAd.getMutableInfo().put("praised", praised);
        }

        /**
         * Runs only with weakAdFlagEnable. It hides the normal ad flag and close views and appends
         * an inline close icon to the title instead. The icon is an image span over placeholder
         * text, inset 3 dp above and below and shifted 6 dp right. Tapping it clicks the hidden
         * close view.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        public void setupTitleView(@Nullable FeedAd feedAd) {
            if (configs == null || !configs.weakAdFlagEnable) {
                return;
            }

            TextView titleView = getTitleView();
            if (feedAd == null || titleView == null) {
                return;
            }

            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            // A tap on the title outside the icon is forwarded to the subtitle view, or to the
            // whole ad when there is no subtitle view.
            final SubTitleClickListener clickListener = new SubTitleClickListener(this);
            titleView.setOnClickListener(clickListener);
            ViewUtilities.setVisibility(GONE, getAdFlagView(), getCloseView());

            String title = feedAd.getNativeAd().getTitle();
            // A null title is treated as empty, so the result holds only the close icon.
            if (title == null) {
                title = "";
            }
            final String plainTitle = title;
            final SpannableStringBuilder builder = new SpannableStringBuilder(title);
            //添加占位符
            int verticalInset = Utils.convertDpToPixel(3);
            final Drawable drawable = getResources().getDrawable(R.drawable.feed_not_interested);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            final InsetDrawable insetDrawable = new InsetDrawable(drawable, 0, verticalInset, 0, verticalInset);
            int leftMargin = Utils.convertDpToPixel(6);
            insetDrawable.setBounds(leftMargin, 0, drawable.getMinimumWidth() + leftMargin,
                    drawable.getMinimumHeight() + verticalInset * 2);
            int start = builder.length();
            builder.append("关闭", new CenteredImageSpan(insetDrawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View view) {
                    // Marks the click, so the title's own listener skips forwarding the same tap
                    // as an ad click.
                    clickListener.markClicked();
                    View close = getCloseView();
                    if (close != null) {
                        close.performClick();
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(" ");

            // Posted so the title has been laid out before ellipsizeText measures it against the
            // text with the icon.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(VideoUtils.ellipsizeText(titleView, builder, plainTitle, 0, null));
                    setTextViewLinkClickable(titleView);
                }
            });
        }

        /**
         * Forwards title taps unless markClicked was called since the last onClick. The flag is
         * cleared after each onClick, so one markClicked suppresses one forward at most.
         */
        public static class SubTitleClickListener implements OnClickListener {

            private final NativeAdTemplateView subTitleView;
            private boolean clickHandled;

            public SubTitleClickListener(NativeAdTemplateView subTitleView) {
                this.subTitleView = subTitleView;
            }

            @Override
            public void onClick(View v) {
                if (!clickHandled) {
                    TextView titleView = subTitleView != null ? subTitleView.getSubTitleView() : null;
                    if (titleView != null) {
                        titleView.performClick();
                    } else if (subTitleView != null) {
                        subTitleView.performClick();
                    }
                }
                clickHandled = false;
            }

            public void markClicked() {
                this.clickHandled = true;
            }
        }

        /**
         * Inflates the float card once and replays state it missed while absent: the mode, the
         * accent colour if non-zero and the video length if known. It also reruns setupAppInfo to
         * set the card's margin and rebinds click listeners. If no ad is bound yet, the view is
         * kept but left unbound.
         */
        private boolean addFloatWindow() {
            if (floatView != null) {
                return true;
            }
            LogTool.d("SVideoAdViewFactoryImpl", "addFloatWindow");
            View floatViewLayout = inflateStub(R.id.custom_ad_float_container);
            if (floatViewLayout != null) {
                floatView = floatViewLayout.findViewById(R.id.custom_ad_float_view);
            }
            FeedAd feedAd = getFeedAd();
            AdConfigs adConfigs = getAdConfigs();
            if (floatView != null && feedAd != null && adConfigs != null) {
                floatView.setup(configs, this);
                floatView.bindAd(this, feedAd, adConfigs);
                floatView.onInteractionButtonAnimationStart();
                floatView.applyColorMode(mode, false);
                setupAppInfo(feedAd);
                if (accentColor != 0) {
                    floatView.setAccentColor(accentColor);
                }
                if (videoLength > 0) {
                    floatView.setPlayTimes(videoLength, 500L);
                }
                bindClickListeners();
            }
            return floatView != null;
        }

        /**
         * Same pattern for the play-end view. It receives configs and the player, the current mode
         * and a non-zero accent colour, then click listeners are rebound.
         */
        private boolean addPlayEndView() {
            if (playEndView != null) {
                return true;
            }

            LogTool.d("SVideoAdViewFactoryImpl", "addPlayEndView");
            View playEndViewLayout = inflateStub(R.id.small_video_custom_play_end_container);
            if (playEndViewLayout != null) {
                playEndView = playEndViewLayout.findViewById(R.id.custom_play_end_view);
            }

            FeedAd feedAd = getFeedAd();
            AdConfigs adConfigs = getAdConfigs();
            if (playEndView != null && feedAd != null && adConfigs != null) {
                playEndView.setConfigs(configs, getPlayerView());
                playEndView.bindData(this, feedAd, adConfigs);
                playEndView.onModeChanged(mode, false);
                if (accentColor != 0) {
                    playEndView.setAccentColor(accentColor);
                }
                bindClickListeners();
            }

            return playEndView != null;
        }

        /**
         * Inflates the scroll tip stub once and keeps the view found inside it. Returns false when
         * either step finds nothing.
         */
        private boolean addScrollTipView() {
            if (scrollTipView != null) {
                return true;
            }

            LogTool.d("SVideoAdViewFactoryImpl", "addScrollTipView");
            View scrollTipLayout = inflateStub(R.id.small_video_scroll_tip_container_stub);
            if (scrollTipLayout != null) {
                scrollTipView = scrollTipLayout.findViewById(2131362355);
            }
            return scrollTipView != null;
        }

        private void cancelScrollAnim() {
            if (exitAnimator != null) {
                exitAnimator.cancel();
            }
        }

        /**
         * Cancels only an entrance that has started, but always clears the field.
         * onColorPickSuccess and onFirstLayout read that null as "no entrance underway".
         */
        private void cancelEnterAnim() {
            if (enterAnimator != null && enterAnimator.isStarted()) {
                enterAnimator.cancel();
            }
            enterAnimator = null;
        }

        @Override
        public boolean checkSlideClickEnable() {
            return configs != null && configs.slideClickEnable;
        }

        /**
         * Bottom margin in dp for the promotion animation. For example, a 500 px float card with
         * app info hidden gives 16 - 22 = -6 dp. With no float card, a hidden button and app info
         * shown, it gives -12 dp. A float card that has not been laid out yet is measured
         * unconstrained first.
         */
        public int getPromotionBottomMargin(boolean isInteractionButtonShow, boolean isAppInfoShow) {
            int bottomMarginDp = isInteractionButtonShow ? 16 : -12;
            if (floatView != null) {
                bottomMarginDp = 16;
                int floatViewHeight = floatView.getHeight();
                if (floatViewHeight <= 0) {
                    floatView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    floatViewHeight = floatView.getMeasuredHeight();
                }
                LogTool.d("SVideoAdViewFactoryImpl", "getPromotionBottomMargin: floatViewHeight=" + floatViewHeight);
                if (floatViewHeight < 420) {
                    bottomMarginDp = -12;
                }
            }
            bottomMarginDp -= isAppInfoShow ? 0 : 22;
            LogTool.d("SVideoAdViewFactoryImpl", "getPromotionBottomMargin: " + bottomMarginDp
                    + ", isButtonShow" + isInteractionButtonShow);
            return Utils.convertDpToPixel(bottomMarginDp);
        }

        /**
         * Returns the view to its state before the entrance: tips, cards and animations cancelled,
         * promotion hidden and back in place, panel invisible below its slot, float views at rest.
         * It does nothing and returns false while replayWithEnhanceCard is set. Otherwise it
         * returns true only when a visible button was refreshed.
         */
        public boolean resetInteractionButtonAnimation() {
            LogTool.d("SVideoAdViewFactoryImpl", "resetInteractionButtonAnimation: mReplayWithCard = "
                    + replayWithEnhanceCard);
            if (replayWithEnhanceCard) {
                return false;
            }
            cancelSlideTips();
            resetViewsForAdShow();
            cancelEnterAnim();
            cancelScrollAnim();
            updateScrollTipVisibility();
            if (promotionAnimView != null) {
                promotionAnimView.setVisibility(GONE);
                promotionAnimView.setTranslationY(0f);
                promotionAnimView.resetStatus();
            }
            interactionPanel.setVisibility(INVISIBLE);
            setInteractionPanelBottomFraction(0);
            RelativeLayout mFloatView = getFloatView();
            if (mFloatView != null) {
                mFloatView.setTranslationY(0f);
            }
            if (floatContentView != null) {
                floatContentView.setTranslationY(0f);
            }

            InteractionButton button = getInteractionButton();
            boolean buttonResetSuccess = button != null && button.getVisibility() != GONE;
            if (buttonResetSuccess) {
                button.setFullProgressOnInit(true);
                refreshInteractionButton();
            }
            return buttonResetSuccess;
        }

        /** Whether the ad shows an interaction button: one exists and is not GONE. */
        public boolean isInteractionButtonEnabled() {
            InteractionButton button = getInteractionButton();
            return button != null && button.getVisibility() != GONE;
        }

        public void refreshInteractionButton() {
            ImmersiveDetailInteractionButton button = (ImmersiveDetailInteractionButton) getInteractionButton();
            if (button == null) {
                return;
            }
            button.updateTextStyle();
        }

        /**
         * True only when the layout has a content card, configs exist and the bound ad is marked
         * for display with a content ad.
         */
        public boolean isDisplayWithContentAd() {
            FeedAd feedAd = getFeedAd();
            return contentCardView != null
                    && configs != null
                    && AdDataHelper.isDisplayWithContentAd(feedAd);
        }

        /**
         * Inflates the promotion stub only when the ad has a Lottie animation, and keeps the view
         * for reuse. When the ad has none, the existing view is hidden and null is returned, so
         * callers skip it.
         */
        private PromotionAnimView getPromotionAnimView(FeedAd feedAd) {
            PromotionAnimView animView = promotionAnimView;
            boolean shouldShow = PromotionAnimView.hasLottieAnimation(feedAd);
            if (shouldShow) {
                if (animView == null) {
                    View child = inflateStub(R.id.language_promotion_view_stub);
                    if (child instanceof PromotionAnimView) {
                        animView = (PromotionAnimView) child;
                        promotionAnimView = animView;
                    }
                }
                if (animView != null) {
                    animView.setVisibility(View.VISIBLE);
                }
            } else if (animView != null) {
                animView.setVisibility(View.GONE);
                animView = null;
            }
            LogTool.d("SVideoAdViewFactoryImpl", "getPromotionAnimView,shouldShowAnim=" + shouldShow
                    + ",promotionAnimView=" + animView);
            return animView;
        }

        /**
         * Hides the mask and button, then over 300 ms fades the interaction panels out while the
         * scroll tip fades in and rises 13 dp. At the start the promotion animation shows with its
         * computed margin. At the end both panels become GONE, and the card contents then shift up
         * together.
         */
        @Override
        public void onEnhanceCardShow() {
            contentMaskView.setVisibility(INVISIBLE);
            TextView button = getInteractionButton();
            if (button != null) {
                button.setAlpha(0f);
            }

            final float offset = Utils.convertDpToPixel(13);
            if (scrollTipView != null || addScrollTipView()) {
                scrollTipView.setTranslationY(offset);
                scrollTipView.setAlpha(0f);
                scrollTipView.setVisibility(VISIBLE);
            }

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(300L);
            animator.setInterpolator(new PathInterpolator(0.3f, 0.f, 0.1f, 1f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = animation.getAnimatedFraction();
                    float invValue = 1 - value;
                    if (interactionPanelView != null) {
                        interactionPanelView.setAlpha(invValue);
                    }
                    if (interactionPanelHolder != null) {
                        interactionPanelHolder.setAlpha(invValue);
                    }
                    // Inflation is retried on each frame only while the tip is still missing.
                    if (scrollTipView != null || addScrollTipView()) {
                        scrollTipView.setAlpha(value);
                        scrollTipView.setTranslationY(offset * invValue);
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    FeedAd feedAd = getFeedAd();
                    TextView appInfoView = getAppInfoView();
                    PromotionAnimView animView = getPromotionAnimView(feedAd);
                    if (animView != null) {
                        animView.showEnhanceAnim(feedAd);
                        boolean isButtonShow = getInteractionButton() != null
                                && getInteractionButton().isShown();
                        boolean isAppInfoVisible = appInfoView != null
                                && appInfoView.getVisibility() == VISIBLE;
                        VideoUtils.setMargins(animView, null
                                , getPromotionBottomMargin(isButtonShow, isAppInfoVisible)
                        );
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtilities.setVisibility(interactionPanelHolder, GONE);
                    ViewUtilities.setVisibility(interactionPanelView, GONE);
                }
            });
            animator.start();

            // Stored so that cancelScrollAnim can stop it during a reset.
            exitAnimator = animator;

            animateEnhancedCardMove();
        }

        /**
         * Over 500 ms, fades the mask and the interaction button out. At the end the mask becomes
         * invisible and the focus promotion animation is shown with its computed margin.
         */
        @Override
        public void onFocusCardShow() {
            final TextView button = getInteractionButton();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(500L);
            animator.setInterpolator(new PathInterpolator(0.3f, 0f, 0.2f, 1f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float invValue = 1f - animation.getAnimatedFraction();
                    contentMaskView.setAlpha(invValue);
                    if (button != null) {
                        button.setAlpha(invValue);
                    }
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    contentMaskView.setVisibility(INVISIBLE);
                    FeedAd feedAd = getFeedAd();
                    TextView appInfoView = getAppInfoView();
                    PromotionAnimView animView = getPromotionAnimView(feedAd);
                    if (animView != null) {
                        animView.showFocusAnim(feedAd);
                        boolean isButtonShow = getInteractionButton() != null
                                && getInteractionButton().isShown();
                        boolean isAppInfoVisible = appInfoView != null
                                && appInfoView.getVisibility() == VISIBLE;
                        VideoUtils.setMargins(animView, null
                                , getPromotionBottomMargin(isButtonShow, isAppInfoVisible));
                    }
                }
            });
            animator.start();

            exitAnimator = animator;
        }

        public ImageAdHelper createImageHelper() {
            return null;
        }

        /**
         * The entrance reference is read before resetInteractionButtonAnimation clears it. This
         * way an entrance that was running before the first layout is restarted with final sizes,
         * and none is started otherwise.
         */
        @Override
        public void onFirstLayout() {
            super.onFirstLayout();
            Animator enterAnimator = this.enterAnimator;
            resetInteractionButtonAnimation();
            if (enterAnimator != null) {
                startInteractionButtonAnimation();
            }
        }

        public SmallVideoFloatView getFloatView() {
            return floatView;
        }

        /**
         * Moves the float card, the top content and the promotion view up by 24 dp together over
         * 300 ms. It runs only when the float card and the top content both exist.
         */
        public void animateEnhancedCardMove() {
            SmallVideoFloatView floatView = getFloatView();
            if (floatView != null && floatContentView != null) {
                LogTool.d("SVideoAdViewFactoryImpl", "onEnhancedCardMove");
                int translationDp = -24;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(floatView,
                                "translationY",
                                Utils.convertDpToPixel(translationDp)),
                        ObjectAnimator.ofFloat(floatContentView,
                                "translationY",
                                Utils.convertDpToPixel(translationDp)),
                        ObjectAnimator.ofFloat(getPromotionAnimView(getFeedAd()),
                                "translationY",
                                Utils.convertDpToPixel(translationDp))
                );
                set.setDuration(300);
                set.setInterpolator(new PathInterpolator(0.3f, 0.0f, 0.1f, 0.0f));
                set.start();
            }
        }

        /**
         * The source is ignored. The colour is applied to the views, then the pending entrance is
         * checked.
         */
        @Override
        public void onThemeColorPicked(String source, int accentColor) {
            setAccentColor(accentColor);
            onColorPickSuccess();
        }

        public int getInteractionButtonAppearDelaySeconds() {
            return interactionButtonAppearDelaySecond;
        }

        /**
         * The enhance card flag. With it on, the play-end view is disabled and the float card is
         * used at play end.
         */
        public boolean getLastCardEnable() {
            return configs != null && configs.enhanceCardEnable;
        }

        /**
         * The delay plus the 500 ms animation. For example, a 5 s delay gives 5500.
         */
        public long getInteractionButtonAnimationEndTime() {
            return interactionButtonAppearDelaySecond * 1000L + 500L;
        }

        /**
         * Replaces the Lottie view with the static image chosen by the stored praised flag.
         */
        private void showImageFallback(FeedAd feedAd) {
            if (feedAd == null) {
                return;
            }
            praiseAnimView.setVisibility(GONE);
            praiseImageView.setVisibility(VISIBLE);
            boolean praiseAnimShown = isPraised(feedAd.getNativeAd());
            praiseImageView.setImageResource(praiseAnimShown ? R.drawable.feed_ad_ui_video_praise_started_small
                    : R.drawable.feed_ad_ui_video_praised);
        }

        /**
         * Forwards player states to the image helper when one exists.
         */
        public void onPlayStateChangedInternal(int newState) {
            if (colorPickHelper != null) {
                colorPickHelper.onStateChanged(newState);
            }
        }

        /**
         * Non-positive durations are ignored. The value is compared directly with
         * getInteractionButtonAnimationEndTime, which is in milliseconds. For example, with a 5 s
         * delay and showCardOnPlayEndEnable on, 4000 is less than 5500, so the entrance is
         * cancelled and the panel is kept from appearing.
         */
        private void setVideoLength(long videoLength) {
            if(videoLength <= 0){
                return;
            }
            this.videoLength = videoLength;
            if (floatView != null) {
                floatView.setPlayTimes(videoLength, 500L);
            }
            LogTool.d("SVideoAdViewFactoryImpl"," videoLength="+videoLength);

            //当视频时长小于互动按钮动画结束时间，则不启动互动按钮
            if (configs != null && configs.showCardOnPlayEndEnable && videoLength < getInteractionButtonAnimationEndTime()) {
                cancelEnterAnim();
                canShowInteraction = false;
            }
        }
    }

    /**
     * Ties the main image's loading to the status layout: load start shows loading, success shows
     * content and failure shows an error. Retry reloads the stored target URL. A status change to
     * pause pauses the player, and a change to content starts it.
     */
    public static class ImageAdHelper {
        private final LoadStatusLayout statusLayout;
        private final GlideColorPickerLoader imageLoader;
        private final SmallVideoAdView adView;

        public ImageAdHelper(@NonNull final SmallVideoAdView adView) {
            this.adView = adView;
            Context context = adView.getContext();
            statusLayout = (LoadStatusLayout) adView.findViewById(R.id.small_status_layout);
            imageLoader = new GlideColorPickerLoader(context);
            imageLoader.setCallback(new GlideColorPickerLoader.LoadCallback() {
                @Override
                public void onResourceReady2() {
                    statusLayout.showContent();
                }

                @Override
                public void onLoadStarted2() {
                    statusLayout.showLoading();
                }

                @Override
                public void onLoadFailed2() {
                    statusLayout.showError("");
                }
            });

            statusLayout.setRetryListener(new LoadStatusLayout.RetryListener<ImageView>() {
                @Override
                public void onRetry(ImageView imageView, String retryTarget) {
                    if (imageView != null) {
                        loadColorPickImage(imageView, retryTarget);
                    }
                }
            });

            statusLayout.setStatusChangeListener(new LoadStatusLayout.StatusChangeListener() {
                @Override
                public void onStatusChanged(int newStatus) {
                    MediaPlayerView playerView = adView.getPlayerView();
                    if (playerView == null) {
                        return;
                    }
                    if (newStatus == LoadStatusLayout.STATUS_PAUSE) {
                        //暂停自动播放视频
                        playerView.pause();
                    } else if (newStatus == LoadStatusLayout.STATUS_CONTENT) {
                        //重试自动播放视频
                        playerView.start();
                    }
                }
            });
        }

        /**
         * Returns false for any view other than the main image, so loadImage falls back to the
         * default loader.
         */
        public boolean loadColorPickImage(ImageView imageView, String url) {
            return imageView == adView.getImageView() &&
                    imageLoader.loadThumbnail(imageView, url, adView.getImageOptions(imageView), adView);
        }

        /**
         * The retry target is the first material's URL. Ads with no materials leave any earlier
         * target in place.
         */
        public void bindAd(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            if (feedAd.getMaterials() != null
                    && !feedAd.getMaterials().isEmpty()) {
                Material material = feedAd.getMaterials().get(0);
                statusLayout.setRetryTarget(adView.getImageView(), material.getUrl());
            }
        }

        /**
         * Player state 16 switches a shown content status to pause, and state 8 switches a pause
         * status back to content. Other combinations leave the status unchanged.
         */
        public void onStateChanged(int newState) {
            if (newState == 16 && statusLayout.getStatus() == LoadStatusLayout.STATUS_CONTENT) {
                statusLayout.showPause();
            } else if (newState == 8 && statusLayout.getStatus() == LoadStatusLayout.STATUS_PAUSE) {
                statusLayout.showContent();
            }
        }
    }
}
