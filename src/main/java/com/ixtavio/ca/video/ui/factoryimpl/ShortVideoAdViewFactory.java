/*
 * Builds the short-video ad views, where vertical video ads and plain video ads inflate the same
 * layout. ShortVideoLandscapeAdView ties the player to a float view and a play-end view. It shows
 * the float view at one play state, hands the play-end view to a red-packet controller as its
 * replay view, and reports back clicks through the bound landscape configs. The view tracks when
 * it enters or leaves the screen and resets the float view and pauses the end-page countdown at
 * each change. bindData must run before scrolling or clicks can refer to an ad.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory.LandscapeAdViewConfigs;
import com.ixtavio.ca.video.ui.utils.VideoUtils;
import com.ixtavio.ca.video.ui.view.NestedPlayerController;
import com.ixtavio.ca.video.ui.view.PlayerProgressBar;
import com.ixtavio.ca.video.ui.view.RedPacketPlayerController;
import com.ixtavio.ca.video.ui.view.ShortVideoLandscapeFloatView;
import com.ixtavio.ca.video.ui.view.ShortVideoLandscapePlayEndView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoAppInfoView;
import com.ixtavio.ca.video.ui.view.VideoInteractionButton;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.HashSet;
import java.util.Set;

/**
 * 短视频广告组件工厂
 *
 */
public class ShortVideoAdViewFactory extends AdViewFactory2 {
    /**
     * Returns 64 for every context, shared by both views.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 64;
        }
    };

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        // Both creators use the same layout; the vertical one only adds a 0.5625 player ratio
        // after the base setup.
        return new VerticalShortVideoAdView(parent.getContext(), R.layout.ca_video_short_vertical_video_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return new ShortVideoLandscapeAdView(parent.getContext(), R.layout.ca_video_short_vertical_video_ad_view);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }


    @Override
    public int[] getSupportImageModes() {
        // A fresh array on each call; only two modes are listed.
        return new int[]{4, 15};
    }


    /**
     * Runs the full landscape setup in the superclass constructor before switching the player to
     * vertical.
     */
    public static class VerticalShortVideoAdView extends ShortVideoLandscapeAdView {

        public VerticalShortVideoAdView(@NonNull Context context, int resId) {
            super(context, resId);
            setVerticalMode();
        }

        private void setVerticalMode() {
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setVerticalModel(0.5625F);
            }
        }

    }

    /**
     * Listens to its view tree's scroll changes to track whether it is on screen, and joins the
     * float view, play-end view and player together.
     */
    public static class ShortVideoLandscapeAdView extends ThemeAdView implements ViewTreeObserver.OnScrollChangedListener {

        private static final String TAG = "ShortVideoLandscapeAdViewFactoryImpl";

        /**
         * The ad from the latest bindData; null until the first bind, which the scroll and
         * back-click handlers allow for.
         */
        private FeedAd feedAd6;
        private final ShortVideoLandscapeFloatView floatView;
        /**
         * Null when the configs passed to bindData are not LandscapeAdViewConfigs, in which case
         * back clicks do nothing.
         */
        private LandscapeAdViewConfigs landscapeConfigs;
        private final View backView;
        /**
         * Whether the view was visible at the last scroll event; only changes of this value
         * trigger a reset.
         */
        private boolean inScreen;
        private final ShortVideoLandscapePlayEndView playEndView;

        public ShortVideoLandscapeAdView(@NonNull Context context, int resId) {
            super(context, resId);
            findViewById(R.id.view_click_full_screen);
            backView = findViewById(R.id.view_click_back);
            playEndView = findViewById(R.id.ca_video_short_play_end_view);
            View frameLayout = findViewById(R.id.view_open_close);
            if(frameLayout instanceof AspectRatioFrameLayout){
                ((AspectRatioFrameLayout)frameLayout).setFitLandscape(true);
            }
            floatView = findViewById(R.id.ca_video_short_float_view);
            // The interaction button gets a 22dp rounded outline before its landscape style is
            // applied.
            Utils.setViewRoundOutline(getInteractionButton(), Utils.convertDpToPixel(22F));
            InteractionButton button = getInteractionButton();
            if (button instanceof VideoInteractionButton) {
                ((VideoInteractionButton) button).applyLandscapeStyle();
            }
            PlayerView playerView = getPlayerView();
            if (playerView != null) {
                if (playerView instanceof SimplePlayerView) {
                    SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                    // Mute and progress are hidden on a SimplePlayerView; collectControllers can
                    // add the separate progress bar's controller instead.
                    simplePlayerView.setShowMute(false);
                    simplePlayerView.setShowProgress(false);
                }
                MediaPlayerController controller = playerView.getController();
                if (controller instanceof NestedPlayerController) {
                    // Inside a nested controller, the red-packet controller, when present, is
                    // given the play-end view to use as its replay view.
                    MediaPlayerController mediaPlayerController = ((NestedPlayerController) controller).findController(RedPacketPlayerController.class);
                    if (mediaPlayerController != null) {
                        RedPacketPlayerController redPacketPlayerController = (RedPacketPlayerController) mediaPlayerController;
                        redPacketPlayerController.setReplayView(playEndView);
                    }
                }

                playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // At play state 8 the float view is shown with the current landscape
                        // configs, which may be null if none were bound.
                        if (playState == 8) {
                            floatView.showFlow(landscapeConfigs);
                        }
                    }
                });
            }

            //返回按钮
            ViewUtilities.setOnClickListener(backView, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back clicks are passed on only when configs with an event listener are
                    // bound, together with this view and the last bound ad.
                    if (landscapeConfigs != null && landscapeConfigs.mEventListener != null) {
                        landscapeConfigs.mEventListener.onBackClick(ShortVideoLandscapeAdView.this, feedAd6);
                    }
                }
            });
            // Registered while attached to a window and removed on detach; onScrollChanged depends on it.
            getViewTreeObserver().addOnScrollChangedListener(this);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Removing before adding keeps one registration even though the constructor has
            // already added this listener.
            getViewTreeObserver().removeOnScrollChangedListener(this);
            getViewTreeObserver().addOnScrollChangedListener(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Removal comes before the superclass detach, while the view's tree observer is still
            // reachable.
            getViewTreeObserver().removeOnScrollChangedListener(this);
            super.onDetachedFromWindow();
        }


        @Override
        public void bindData(@NonNull FeedAd uniqueAd, @NonNull AdConfigs adConfigs) {
            super.bindData(uniqueAd, adConfigs);
            LogTool.i(TAG, "bindData adConfigs=" + adConfigs);
            // Any other config type clears the previous landscape configs rather than keeping a
            // stale one.
            if (adConfigs instanceof LandscapeAdViewConfigs) {
                this.landscapeConfigs = (LandscapeAdViewConfigs) adConfigs;
            } else {
                this.landscapeConfigs = null;
            }
            // The play-end view is bound even when landscapeConfigs is null.
            playEndView.bindAdView(this, landscapeConfigs);
            // Resetting the flag makes the next scroll event on a visible view count as entering
            // the screen.
            inScreen = false;
            feedAd6 = uniqueAd;
            floatView.bindAd(uniqueAd);
        }

        @Nullable
        @Override
        public View[] getClickViews() {
            // The base click views are followed by the play-end and float views' clickable views,
            // all in one array.
            return VideoUtils.concatAll(super.getClickViews(),
                    playEndView.getClickViews(),
                    floatView.getClickViews());
        }

        @Override
        public void onScrollChanged() {
            // The subtitle is read only for the log lines below; before any bind it is empty.
            String title = feedAd6 != null ? feedAd6.getSubTitle() : "";
            boolean inScreenNow = getGlobalVisibleRect(new Rect());
            // Going from visible to hidden resets the float view and pauses the countdown. Hidden
            // to visible does the same and sets the flag, and repeated events in the same state do
            // nothing.
            if (!inScreenNow && inScreen) {
                inScreen = false;
                floatView.reset();
                playEndView.pauseCountDown();
                LogTool.dArray(TAG, "scroll out screen", title);
            } else if (inScreenNow && !inScreen) {
                floatView.reset();
                playEndView.pauseCountDown();
                inScreen = true;
                LogTool.dArray(TAG, "scroll in screen", title);
            }
        }

        @Override
        public void applyCloseViewMode(boolean night, boolean fromUser) {
            super.applyCloseViewMode(night, fromUser);
            View closeView = getCloseView();
            // The close flag is always put in night mode, whatever the night argument is.
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(true);
            }
        }

        @Override
        public void applyTextColors(boolean night, boolean fromUser) {
            super.applyTextColors(night, fromUser);
            // Title and subtitle are forced to white after the base colours, and the app info view
            // is always in night mode.
            ViewUtilities.setTextColor(getTitleView(), Color.WHITE);
            ViewUtilities.setTextColor(getSubTitleView(), Color.WHITE);
            VideoAppInfoView appInfoView = getVideoAppInfoView();
            if (appInfoView != null) {
                appInfoView.setNightMode(true);
            }
        }


        @Override
        public Set<MediaPlayerController> collectControllers(@NonNull PlayerView playerView) {
            // When the layout has an ad_progress_bar, only its controller is returned in place of
            // the superclass set; otherwise the base controllers are used.
            PlayerProgressBar view = (PlayerProgressBar)findViewById(R.id.ad_progress_bar);
            if (view != null) {
                Set<MediaPlayerController> controllers = new HashSet<MediaPlayerController>();
                controllers.add(view.getController());
                return controllers;
            } else {
                return super.collectControllers(playerView);
            }
        }


    }
}
