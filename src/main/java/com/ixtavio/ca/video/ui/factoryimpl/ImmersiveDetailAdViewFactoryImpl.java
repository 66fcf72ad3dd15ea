/*
 * Builds full-screen detail ad views for video and image creatives: each create method inflates a
 * layout into ImmersiveDetailAdView or its image subclass, then fixes the media frame's aspect
 * ratio. Inside the view, player state changes drive a delayed focus animation that slides up the
 * interaction panel. After that, the float card takes over through listener callbacks that
 * cross-fade the fade view and the button. bindData resets per-ad state (visibility flag,
 * first-layout flag, focus animator, like state) before the new ad is shown, and scroll and
 * first-layout events reset the focus sequence again. The image variant adds ImageLoadController,
 * which mirrors image loading into a status layout and pauses or resumes the player to match.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.api.factory.ImmersiveDetailAdViewFactory;
import com.ixtavio.ca.video.ui.utils.ColorPickerTransformation;
import com.ixtavio.ca.video.ui.utils.GlideColorPickerLoader;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailFloatView;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailInteractionButton;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailPlayerView;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailVideoControlView;
import com.ixtavio.ca.video.ui.view.LoadStatusLayout;
import com.ixtavio.ca.video.ui.view.LottieAnimatorListener;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoAppInfoView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

public class ImmersiveDetailAdViewFactoryImpl extends DefaultAdViewFactory {

    private static final String TAG = "ImmersiveDetailAdViewFactoryImpl";

    /**
     * 详情页视频广告View的配置信息
     */
    private final ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs;

    /**
     * configs may be null. Every view created here receives the same instance, and the views fall
     * back to fixed defaults (a 3000 ms focus delay, no expanded click area) when it is null.
     */
    public ImmersiveDetailAdViewFactoryImpl(@Nullable ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs) {
        this.configs = configs;
        LogTool.d(TAG, "mImmersiveDetailAdViewConfigs = " + configs);
    }

    @Override
    public int[] getSupportImageModes() {
        return new int[] {4, 15, 2, 16};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallVideoAdView(@NonNull ViewGroup parent) {
        // 0.5625 is 9/16, a portrait width-to-height ratio. The small and vertical video variants
        // share the same layout and ratio.
        return createVideoLayoutAdView(parent, 0.5625f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        // Image views get ImmersiveDetailImageAdView, so they carry an ImageLoadController.
        // 1.7777778 is 16/9, width to height.
        return createImageAdView(parent, 1.7777778f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return createImageAdView(parent, 1.7777778f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return createImageAdView(parent, 0.5625f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return createVideoLayoutAdView(parent, 0.5625f);
    }

    @NonNull
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Unlike the nullable creators, this one is declared non-null and returns a 16:9 video
        // view.
        return createVideoLayoutAdView(parent, 1.7777778f);
    }

    /**
     * 创建**视频广告** View
     *
     * @param parent      视频的父容器
     * @param aspectRatio 视频宽高比
     * @return 返回**视频广告** View
     */
    public ImmersiveDetailAdView createVideoLayoutAdView(@NonNull ViewGroup parent, float aspectRatio) {
        ImmersiveDetailAdView adView = new ImmersiveDetailAdView(parent.getContext(), R.layout.ca_layout_small_video, configs);
        // This wrapper is the same AspectRatioFrameLayout the view scales in fitVideoScale, so the
        // ratio set here is what that method reads back.
        AspectRatioFrameLayout videoFrame = adView.findViewById(R.id.opos_ca_small_video_wrapper);
        videoFrame.setAspectRatio(aspectRatio);
        return adView;
    }

    /**
     * 创建**图片广告** View
     *
     * @param parent      视频的父容器
     * @param aspectRatio 图片宽高比
     * @return 返回**图片广告** View
     */
    public ImmersiveDetailAdView createImageAdView(@NonNull ViewGroup parent, float aspectRatio) {
        ImmersiveDetailImageAdView adView = new ImmersiveDetailImageAdView(parent.getContext(), R.layout.ca_layout_immersive_detail_big_image, configs);
        // Both creators look up the same wrapper id, so the image layout has to provide it too.
        AspectRatioFrameLayout videoFrame = adView.findViewById(R.id.opos_ca_small_video_wrapper);
        videoFrame.setAspectRatio(aspectRatio);
        return adView;
    }

    /**
     * Ties one ad view's thumbnail loading to its LoadStatusLayout and, through that layout's
     * status listener, to the player. Load start shows loading, success shows content, failure
     * shows an error with empty text, and a retry reloads the recorded target URL. It is built
     * inside the view's constructor, before any ad is bound.
     */
    public static class ImageLoadController {

        private LoadStatusLayout statusLayout;

        private GlideColorPickerLoader imageLoader;

        private ImmersiveDetailAdView adView;

        /**
         * The three listeners registered here make events flow from loader callback to status
         * layout to player, so a content status after a success or retry also calls start on the
         * player.
         */
        public ImageLoadController(@NonNull ImmersiveDetailAdView adView) {
            this.adView = adView;
            Context context = adView.getContext();
            statusLayout = adView.findViewById(R.id.opos_ca_status_layout);
            imageLoader = new GlideColorPickerLoader(context);
            imageLoader.setCallback(new GlideColorPickerLoader.LoadCallback() {
                @Override
                public void onLoadStarted2() {
                    statusLayout.showLoading();
                }

                @Override
                public void onResourceReady2() {
                    statusLayout.showContent();
                }

                @Override
                public void onLoadFailed2() {
                    statusLayout.showError("");
                }
            });
            statusLayout.setRetryListener(new LoadStatusLayout.RetryListener<ImageView>() {
                @Override
                public void onRetry(ImageView target, String url) {
                    // A retry is ignored when no target view was recorded.
                    if (target != null) {
                        loadImage5(target, url);
                    }
                }
            });
            statusLayout.setStatusChangeListener(new LoadStatusLayout.StatusChangeListener() {
                @Override
                public void onStatusChanged(int status) {
                    // Looked up per event rather than cached; if the player view is absent at that
                    // moment, the call is skipped.
                    MediaPlayerView playerView = getAdView().getPlayerView();
                    if (playerView == null) {
                        return;
                    }
                    // Only the pause and content statuses touch playback. Loading and error leave
                    // the player as it is.
                    if (status == LoadStatusLayout.STATUS_PAUSE) {
                        playerView.pause();
                    } else if (status == LoadStatusLayout.STATUS_CONTENT) {
                        playerView.start();
                    }
                }
            });
        }

        /**
         * Only the view's main image goes through the color-picking loader. Any other image view
         * returns false, so the ad view falls back to its default loading. The ad view, which
         * implements ThemeColorCallback, is passed along with its image options.
         */
        public boolean loadImage5(ImageView imageView, String imageUrl) {
            if (imageView == adView.getImageView()) {
                return imageLoader.loadThumbnail(imageView, imageUrl, adView.getImageOptions(imageView), adView);
            }
            return false;
        }

        /**
         * Records only the first material's URL as the retry target. With a null or empty list,
         * the previously recorded target is left in place.
         */
        public void bindImages(@NonNull FeedAd ad, @NonNull AdConfigs adConfigs) {
            List<Material> materialList = ad.getMaterials();
            if (materialList != null && !materialList.isEmpty()) {
                statusLayout.setRetryTarget(adView.getImageView(), materialList.get(0).getUrl());
            }
        }

        /**
         * Receives the player state for every change. State 16 while content is shown switches the
         * layout to its pause status, and state 8 while paused switches it back to content. The
         * status listener above then pauses or starts the player. Any other state or layout status
         * changes nothing.
         */
        public void onStatusChanged(int mMediaStatus) {
            if (mMediaStatus == 16 && statusLayout.getStatus() == LoadStatusLayout.STATUS_CONTENT) {
                statusLayout.showPause();
            } else if (mMediaStatus == 8 && statusLayout.getStatus() == LoadStatusLayout.STATUS_PAUSE) {
                statusLayout.showContent();
            }
        }

        public ImmersiveDetailAdView getAdView() {
            return adView;
        }

    }

    /**
     * Differs from the base view only in creating an ImageLoadController. The base returns null,
     * so video views have no status layout handling.
     */
    public static class ImmersiveDetailImageAdView extends ImmersiveDetailAdView {

        public ImmersiveDetailImageAdView(@NonNull Context context, int layoutId, @Nullable ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs) {
            super(context, layoutId, configs);
        }

        @Override
        public ImageLoadController createImageController() {
            return new ImageLoadController(this);
        }

    }

    /**
     * Implements the float view, scroll and theme color callbacks itself, so the float card, the
     * view tree and the player's color picker all call back into this instance.
     */
    @SuppressLint("ViewConstructor")
    public static class ImmersiveDetailAdView extends ThemeAdView implements
            ImmersiveDetailFloatView.FloatViewListener,
            ViewTreeObserver.OnScrollChangedListener,
            ColorPickerTransformation.ThemeColorCallback {

        private final ImmersiveDetailFloatView floatView;

        private final View fadeView;

        private final LottieAnimationView likeAnimation;

        private final ImageView likeIcon;

        private final AspectRatioFrameLayout aspectLayout;

        private final View detailClickView;

        private final View expandClickView;

        private final View interactionPanel;

        private final ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs;

        /**
         * Playback length read on player state 8, in milliseconds, as the 5000 and
         * seconds-times-1000 comparisons in shouldBlockFocus show.
         */
        private long duration;

        private FeedNativeAd currentAd;

        /**
         * Last visibility seen by onScrollChanged. bindData clears it, so the next visible scroll
         * event counts as entering the screen.
         */
        private boolean inScreen;

        private Vibrator vibrator;

        private ImageLoadController imageController;

        /**
         * Non-null once startFocusAnimation has run since the last resetFocusState, which blocks a
         * second start. Cancelling does not clear it; only resetFocusState does.
         */
        private Animator focusAnimator;

        /**
         * Set again in bindData, so the focus state is redone after the next layout pass.
         */
        private boolean firstLayout = true;

        public ImmersiveDetailAdView(@NonNull Context context, int layoutId, @Nullable ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs) {
            super(context, layoutId);
            this.configs = configs;
            long start = System.currentTimeMillis();
            // Force dark is turned off on Android 10 and later, so the system does not recolor
            // this view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceDarkAllowed(false);
            }
            aspectLayout = findViewById(R.id.opos_ca_small_video_wrapper);
            likeAnimation = findViewById(R.id.opos_ca_like_animation);
            likeIcon = findViewById(R.id.opos_ca_like_icon);
            interactionPanel = findViewById(R.id.opos_ca_panel_interaction);
            floatView = findViewById(R.id.opos_ca_card_float);
            expandClickView = findViewById(R.id.opos_ca_click_expand);
            detailClickView = findViewById(R.id.opos_ca_click_detail);
            fadeView = findViewById(R.id.opos_ca_fade_view);
            PlayerView playerView = getPlayerView();
            ImmersiveDetailVideoControlView controlView = findViewById(R.id.opos_ca_video_control);
            // The control view is optional in the layout. The play-state listener below falls back
            // to the player itself when it is missing.
            if (controlView != null && playerView != null) {
                controlView.setPlayerView(playerView);
            }
            Utils.setViewRoundOutline(playerView, 0);
            if (playerView != null) {
                // Every state first goes to onPlayStateChanged2 so the image controller sees it;
                // states 8 and 64 then get extra handling.
                playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int state) {
                        onPlayStateChanged2(state);
                        // On state 8, the duration is captured before shouldBlockFocus reads it.
                        // When focus is blocked, setPlayTime is skipped too.
                        if (state == 8) {
                            duration = playerView.getDuration();
                            LogTool.d(TAG, "mDuration: " + duration);
                            if (shouldBlockFocus()) {
                                return;
                            }
                            startFocusAnimation();
                            floatView.setPlayTime(duration);
                        }
                        // On state 64, the float card is told playback ended and play is
                        // restarted, through the control view's controller when present. Any
                        // pending or running focus animation is cancelled.
                        if (state == 64) {
                            floatView.onPlayEnd();
                            if (controlView != null) {
                                controlView.getPlayerController().play();
                            } else {
                                playerView.start();
                            }
                            cancelFocusAnimation();
                        }
                    }
                });
            }
            if (playerView instanceof ImmersiveDetailPlayerView) {
                ((ImmersiveDetailPlayerView) playerView).setColorPickListener(this);
            }
            // The float view receives the possibly null configs and this view as its
            // FloatViewListener.
            floatView.setup(configs, this);
            ViewUtilities.setOnClickListener(findViewById(R.id.opos_ca_comment_panel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment panel only shows a fixed toast.
                    Providers.getInstance(context).getToastProvider().showToast(context, "评论暂不开放", 0);
                }
            });
            InteractionButton interactionButton = getInteractionButton();
            // Touching the custom button cancels the focus animation and lets the float card
            // react. Other button types get no such hook.
            if (interactionButton instanceof ImmersiveDetailInteractionButton) {
                ((ImmersiveDetailInteractionButton) interactionButton).setOnInteractionButtonClickListener(new ImmersiveDetailInteractionButton.InteractionClickListener() {
                    @Override
                    public void onTouched() {
                        cancelFocusAnimation();
                        floatView.onInteractionClick();
                    }
                });
            }
            // The system service is taken from the application context; only vibrateFeedback uses
            // it.
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Called last from the constructor, so an override runs before any subclass
            // constructor body. The base version returns null, leaving image loading to the base
            // loadImage.
            imageController = createImageController();
            LogTool.d(TAG, "init time " + (System.currentTimeMillis() - start));
        }

        public ImageLoadController createImageController() {
            return null;
        }

        @Override
        public void bindData(@NonNull FeedAd ad, @NonNull AdConfigs adConfigs) {
            super.bindData(ad, adConfigs);
            long start = System.currentTimeMillis();
            inScreen = false;
            firstLayout = true;
            Utils.setViewRoundOutline(getInteractionButton(), Utils.convertDpToPixel(22));
            currentAd = ad.getNativeAd();
            floatView.bindAd(this, ad, adConfigs);
            bindLikeButton(currentAd);
            fitVideoScale();
            resetFocusState();
            if (imageController != null) {
                imageController.bindImages(ad, adConfigs);
            }
            LogTool.dArray(TAG, "bindData: time " + (System.currentTimeMillis() - start), currentAd.getSubTitle());
        }

        @Nullable
        @Override
        public View[] getClickViews() {
            // The expanded click area is included only when configs exist and enable it. Otherwise
            // a null slot is passed to concatAll alongside the detail view and the float card's
            // click views.
            View clickExpand = configs != null && configs.expandClickArea ? expandClickView : null;
            return com.ixtavio.ca.video.ui.utils.VideoUtils.concatAll(new View[][] {{detailClickView, clickExpand}, floatView.getClickViews()});
        }

        @Override
        public boolean loadImage(ImageView imageView, String value) {
            // The controller handles only the main image. When it is absent or declines, the base
            // loader runs.
            if (imageController != null && imageController.loadImage5(imageView, value)) {
                return true;
            }
            return super.loadImage(imageView, value);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Runs once per bind. The posted runnable waits until after this layout pass, resets
            // the focus state, and restarts the animation only if one had already been started. By
            // then the interaction panel has a height, which setInteractionPanelBottomFraction
            // needs before it moves anything.
            if (firstLayout) {
                firstLayout = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The animator is saved first because resetFocusState clears the field.
                        Animator lastAnimator = focusAnimator;
                        LogTool.d(TAG, "mFirstLayout: lastAnimator = " + lastAnimator);
                        resetFocusState();
                        if (lastAnimator != null) {
                            startFocusAnimation();
                        }
                    }
                });
            }
        }

        @Override
        public void onModeChanged(int mode, boolean isNightMode) {
            super.onModeChanged(mode, isNightMode);
            // The app info view is always set to night mode whatever isNightMode says, while the
            // float card gets the real mode.
            VideoAppInfoView digestView = getVideoAppInfoView();
            if (digestView != null) {
                digestView.setNightMode(true);
            }
            floatView.applyMode(mode, isNightMode);

            // 禁用 mode 入参的夜晚模式
            View maskView = getLogoRoundView();
            if (maskView != null) {
                // The logo mask keeps the same fixed background in both modes.
                maskView.setBackgroundResource(R.drawable.ca_question_mask_bg_for_immersive_detail);
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Registered on attach and removed on detach, so scroll events only arrive while the
            // view is in a window.
            getViewTreeObserver().addOnScrollChangedListener(this);
        }

        @Override
        public void onDetachedFromWindow() {
            getViewTreeObserver().removeOnScrollChangedListener(this);
            super.onDetachedFromWindow();
        }

        @Override
        public void onScrollChanged() {
            // Only transitions count: leaving or entering the screen resets the focus state once,
            // and repeated events on the same side do nothing. Entering also hides the interaction
            // panel before the reset.
            FeedNativeAd imageNativeAd = currentAd;
            String title = imageNativeAd != null ? imageNativeAd.getSubTitle() : "";
            Rect itemRect = new Rect();
            // getGlobalVisibleRect returns false only when no part of the view is visible, so a
            // partly visible view counts as in screen.
            boolean rectVisible = getGlobalVisibleRect(itemRect);
            if (!rectVisible && inScreen) {
                inScreen = false;
                resetFocusState();
                LogTool.dArray(TAG, "small video scroll out screen", title);
            } else if (rectVisible && !inScreen) {
                interactionPanel.setVisibility(View.INVISIBLE);
                inScreen = true;
                resetFocusState();
                LogTool.dArray(TAG, "small video scroll in screen", title);
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            LogTool.dArray(TAG, "onSizeChanged: w = ", w, ", h = ", h, "oldw=", oldw, "oldh=", oldh);
            // Rescaling here covers the case where bindData ran before the view had a size, since
            // fitVideoScale returns early for a zero width or height.
            fitVideoScale();
        }

        @Override
        public void applyTextColors(boolean nightMode, boolean bottomBg) {
            // 禁用广告标签上的字体颜色修改
        }

        @Override
        public void applyCloseViewMode(boolean nightMode, boolean bottomBg) {
            // 禁止修改颜色
        }

        @Override
        public boolean setupAppInfo(@NonNull FeedAd ad) {
            // The float card mirrors whatever app info visibility the base class decides.
            boolean appInfoVisible = super.setupAppInfo(ad);
            floatView.setAppInfoVisible(appInfoVisible);
            return appInfoVisible;
        }

        /**
         * A null ad, a null map, a missing key, a null value or a non-Boolean value all end in an
         * exception (null access, unboxing or cast) and read as not praised.
         */
        private boolean checkPraised(FeedNativeAd ad) {
            try {
                Object praised = ad.getMutableInfo().get("praised");
                return (Boolean) praised;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * isStarted is also true during the start delay, so a pending animation is cancelled
         * before it shows.
         */
        private void cancelFocusAnimation() {
            if (focusAnimator != null && focusAnimator.isStarted()) {
                focusAnimator.cancel();
            }
        }

        /**
         * Scales the wrapper up only for video narrower than 0.570 width per height that is still
         * wider than the view; the scale makes the frame's height fill the view. For ratio 0.5625
         * in a 1080x2340 view, viewRatio is about 0.4615 and videoHeight is 1920, so the scale is
         * 2340/1920 = 1.21875. A 16:9 ratio, or a view at least as wide as the video, leaves the
         * scale at 1.
         */
        private void fitVideoScale() {
            if (aspectLayout == null) {
                return;
            }
            float videoRatio = aspectLayout.getAspectRatio();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            LogTool.d(TAG, "fitVideoScale: videoRatio = " + videoRatio + ", viewWidth = " + viewWidth + ", viewHeight = " + viewHeight);
            // A non-positive ratio or size returns without touching the scale, so an earlier scale
            // stays until a later call.
            if (videoRatio <= 0) {
                return;
            }
            if (viewWidth <= 0 || viewHeight <= 0) {
                return;
            }
            float viewRatio = (float) viewWidth / 1f / viewHeight;
            // This is the height the frame would take at the full view width, truncated to int.
            int videoHeight = (int) (viewWidth / videoRatio);
            float scale = 1.0f;
            if (videoRatio < 0.570f && videoRatio > viewRatio) {
                scale = (float) viewHeight / 1f / videoHeight;
            }
            LogTool.d(TAG, "fitVideoScale: scale = " + scale + ", videoRatio = " + videoRatio + ", viewRatio = " + viewRatio + ", viewWidth = " + viewWidth + ", viewHeight = " + viewHeight);
            aspectLayout.setScaleX(scale);
            aspectLayout.setScaleY(scale);
        }

        /**
         * Brings the view back to its pre-focus look. The panel is hidden and its focus animation
         * cancelled, the fade view is fully shown, and the float card is hidden with its flow
         * light reset. Clearing focusAnimator is what lets startFocusAnimation run again.
         */
        private void resetFocusState() {
            hideInteractionPanel();
            focusAnimator = null;
            interactionPanel.setVisibility(View.INVISIBLE);
            fadeView.setAlpha(1);
            fadeView.setVisibility(View.VISIBLE);
            floatView.setVisibility(View.GONE);
            floatView.resetFlowLight(false);
        }

        /**
         * Blocks any duration under 5000 ms. With configs, it also blocks when the focus card is
         * disabled, or when the video is shorter than the appear delay (at least 3000 ms) plus
         * 2000 ms. For a 4-second delay the limit is 6000 ms, so a 5500 ms video is blocked.
         * Without configs, only the 5000 ms rule applies.
         */
        private boolean shouldBlockFocus() {
            if (duration < 5000) {
                LogTool.d(TAG, "mDuration < threshold");
                return true;
            }
            if (configs != null) {
                return !configs.focusCardEnable || duration < Math.max(configs.focusCardAppearDelaySecond * 1000L, 3000L) + 2000;

            }
            return false;
        }

        /**
         * The animation is chosen from the state before the click handler flips it, so a praised
         * ad plays the unlike animation. The listener removes itself on end or cancel, so each
         * click attaches exactly one. It picks the icon at that point, after the flag has flipped,
         * so the icon shows the new state.
         */
        private void playLikeAnimation() {
            boolean praised = checkPraised(currentAd);
            likeAnimation.setAnimation(praised
                    ? "lottie/ca_anim_unlike_small_video.json"
                    : "lottie/ca_anim_like_small_video.json");
            likeAnimation.addAnimatorListener(new LottieAnimatorListener() {

                private void updateLikeIcon() {
                    likeIcon.setVisibility(View.VISIBLE);
                    likeIcon.setImageResource(checkPraised(currentAd) ? R.drawable.ca_icon_like_pink_for_small_video : R.drawable.ca_icon_like_gray_for_small_video);
                    likeAnimation.setVisibility(View.GONE);
                    likeAnimation.removeAnimatorListener(this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    updateLikeIcon();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateLikeIcon();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    likeIcon.setVisibility(View.INVISIBLE);
                }
            });
            likeAnimation.setVisibility(View.VISIBLE);
            likeAnimation.playAnimation();
        }

        /**
         * Does nothing without an interaction button, or while an earlier animator is still
         * recorded. After the configured delay in seconds (at least 3000 ms, or 3000 ms without
         * configs), it runs for 300 ms, sliding the panel up and fading the panel and button in
         * together. The animator is stored so cancelFocusAnimation and resetFocusState can reach
         * it.
         */
        private void startFocusAnimation() {
            LogTool.d(TAG, "startFocusAnimation");
            InteractionButton button = getInteractionButton();
            if (button != null) {
                if (focusAnimator != null) {
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setStartDelay(configs != null ? Math.max(configs.focusCardAppearDelaySecond * 1000L, 3000L) : 3000L);
                animator.setInterpolator(new PathInterpolator(0.3f, 0.0f, 0.1f, 1));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        LogTool.d(TAG, "onAnimationUpdate: " + fraction);
                        setInteractionPanelBottomFraction(fraction);
                        interactionPanel.setAlpha(fraction);
                        button.setAlpha(fraction);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {

                    // cancel() calls onAnimationCancel and then onAnimationEnd, so this flag makes
                    // a cancelled run skip onFocusAnimationEnd; it is then cleared.
                    public boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogTool.d(TAG, "onAnimationStart: ");
                        // Alpha is zeroed before the panel turns visible, so the panel and button
                        // appear only through the fade.
                        interactionPanel.setAlpha(0f);
                        button.setAlpha(0f);
                        button.setFullProgressOnInit(true);
                        interactionPanel.setVisibility(View.VISIBLE);
                        floatView.onFocusAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LogTool.d(TAG, "onAnimationEnd: ");
                        if (cancelled) {
                            cancelled = false;
                            return;
                        }
                        // Only a run that finishes normally hands over to the float card.
                        floatView.onFocusAnimationEnd();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        LogTool.d(TAG, "onAnimationCancel: ");
                        cancelled = true;
                        // A cancel hides the panel and returns it to its hidden margin.
                        interactionPanel.setVisibility(View.INVISIBLE);
                        setInteractionPanelBottomFraction(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.setDuration(300);
                animator.start();
                focusAnimator = animator;
            }
        }

        @Override
        public void onEnhanceCardShow() {
            // Hides the fade view at once, without the animation that the focus card paths use.
            fadeView.setVisibility(View.INVISIBLE);
        }

        /**
         * Cancels the focus animation, returns the panel to its hidden margin and hides it.
         * Returns true only when an interaction button exists and is not GONE, after setting it to
         * full progress.
         */
        public boolean hideInteractionPanel() {
            cancelFocusAnimation();
            setInteractionPanelBottomFraction(0);
            interactionPanel.setVisibility(View.INVISIBLE);
            InteractionButton button = getInteractionButton();
            if (button != null && button.getVisibility() != View.GONE) {
                button.setFullProgressOnInit(true);
                return true;
            }
            return false;
        }

        /**
         * Does nothing until the panel has been laid out with a height. The cast requires the
         * panel to carry LinearLayout.LayoutParams.
         */
        private void setInteractionPanelBottomFraction(float fraction) {
            int height = interactionPanel.getHeight();
            if (height <= 0) {
                LogTool.d(TAG, "setInteractionPanelBottomFraction: height = " + height + ", fraction = " + fraction);
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) interactionPanel.getLayoutParams();
            // The panel begins fully hidden below its slot and slides up as fraction goes from 0
            // to 1. For example, at fraction 0.25 the margin is -0.75 times the panel height.
            params.bottomMargin = (int) (-height * (1 - fraction));
            interactionPanel.setLayoutParams(params);
        }

        @Override
        public void onFocusCardHide() {
            // GONE here, unlike INVISIBLE elsewhere, so the panel stops taking layout space while
            // the fade view fades back in over 500 ms.
            interactionPanel.setVisibility(View.GONE);
            ValueAnimator fadeInAnimation = ValueAnimator.ofFloat(0, 1);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new PathInterpolator(0.3f, 0.0f, 0.2f, 1));
            fadeInAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    fadeView.setAlpha(fraction);
                }
            });
            fadeInAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    fadeView.setVisibility(View.VISIBLE);
                }
            });
            fadeInAnimation.start();
        }

        @Override
        public void onFocusCardShow() {
            // Fades the fade view and the interaction button out together over 500 ms and hides
            // the fade view at the end. A running focus animation is cancelled, and its cancel
            // listener hides the panel. focusAnimator stays set, so the focus animation will not
            // start again until resetFocusState.
            InteractionButton button = getInteractionButton();
            ValueAnimator phase1Animation = ValueAnimator.ofFloat(0, 1);
            phase1Animation.setDuration(500);
            phase1Animation.setInterpolator(new PathInterpolator(0.3f, 0.0f, 0.2f, 1));
            phase1Animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = 1 - animation.getAnimatedFraction();
                    fadeView.setAlpha(fraction);
                    if (button != null) {
                        button.setAlpha(fraction);
                    }
                }
            });
            phase1Animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fadeView.setVisibility(View.INVISIBLE);
                }
            });
            phase1Animation.start();
            if (focusAnimator != null && focusAnimator.isStarted()) {
                focusAnimator.cancel();
            }
        }

        /**
         * Forwards every player state to the image controller. Video views have none, so this does
         * nothing for them.
         */
        public void onPlayStateChanged2(int state) {
            if (imageController != null) {
                imageController.onStatusChanged(state);
            }
        }

        @Override
        public void onThemeColorPicked(String key, int color) {
            InteractionButton button = getInteractionButton();
            if (button instanceof ImmersiveDetailInteractionButton) {
                ((ImmersiveDetailInteractionButton) button).setButtonColor(color);
            }
            floatView.setThemeColor(color);
        }

        /**
         * Shows the stored like state with the static icon and a label of "1" or fixed text; no
         * real count is kept. Each click plays the animation, flips the flag in the ad's mutable
         * info and updates the label, vibrating only when liking.
         */
        public void bindLikeButton(@NonNull FeedNativeAd ad) {
            boolean praised = checkPraised(ad);
            likeAnimation.setVisibility(View.GONE);
            likeIcon.setImageResource(praised ? R.drawable.ca_icon_like_pink_for_small_video : R.drawable.ca_icon_like_gray_for_small_video);
            TextView commentTextView = findViewById(R.id.opos_ca_like_count);
            commentTextView.setText(praised ? "1" : "点赞");
            ViewUtilities.setOnClickListener(findViewById(R.id.opos_ca_like_button), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playLikeAnimation();
                    if (checkPraised(ad)) {
                        setPraised(ad, false);
                        commentTextView.setText("点赞");
                    } else {
                        setPraised(ad, true);
                        commentTextView.setText("1");
                        vibrateFeedback();
                    }
                }
            });
        }

        private void setPraised(FeedNativeAd ad, boolean praised) {
            // Stores a Boolean under the same key that checkPraised reads.
            ad.getMutableInfo().put("praised", praised);
        }

        private void vibrateFeedback() {
            // Reads the system haptic setting with 0 as the default, so an absent setting means no
            // vibration.
            int feedbackEnabled = Settings.System.getInt(
                    getContext().getApplicationContext().getContentResolver(),
                    Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
            if (feedbackEnabled == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later this is a 20 ms one-shot at amplitude -1, the platform's
                    // default amplitude. Older versions use the plain duration call.
                    vibrator.vibrate(VibrationEffect.createOneShot(20, -1));
                } else {
                    vibrator.vibrate(20);
                }
            }
        }

    }

}
