/*
 * Builds video ad views on top of DefaultAdViewFactory, supplying views for the two large-image
 * types and the two video types while the other creators still return null. Each view, on bind,
 * checks whether its configs carry a controlled ad time. If they do, it points the countdown and
 * progress bar at that duration. It then watches countdown ticks and posts the configured callback
 * once playback reaches that time. The vertical variant adds only a player ratio change after
 * construction.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.AdCountDownView;
import com.ixtavio.ca.video.ui.api.factory.VideoAldaNorViewFactory;
import com.ixtavio.ca.video.ui.view.AldaNorView;
import com.ixtavio.ca.video.ui.view.PlayerProgressBar;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 视频广告视图创建工厂
 */
public class VideoAdViewFactory extends DefaultAdViewFactory {

    /**
     * One filter instance is created per factory and returned by getAdFilter; getSpecialConfig
     * ignores the context and always returns 64.
     */
    private final AdFilter adFilter = new AdFilter() {

        @Override
        public int getSpecialConfig(Context context) {
            // 指定广告特殊能力的获取策略
            return 64;
        }

    };

    public VideoAdViewFactory() {
        super();
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        // The 16x9 and 16x8 creators inflate the same layout resource; the video creators use a
        // different one.
        return new VideoAldaNorView(parent.getContext(), 2131558635);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return new VideoAldaNorView(parent.getContext(), 2131558635);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        // The vertical and regular video views share one layout resource; only
        // VerticalVideoAldaNorView changes the player ratio.
        return new VerticalVideoAldaNorView(parent.getContext(), 2131558636);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return new VideoAldaNorView(parent.getContext(), 2131558636);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        // Lists the image modes this factory supports, replacing the null returned by
        // DefaultAdViewFactory.
        return new int[]{2, 4, 15};
    }


    /**
     * Adds controlled ad time to AldaNorView; the feature is active only for binds whose configs
     * are VideoAldaNorViewConfigs with a callback and a controllerAdTime of at least 1000.
     */
    public static class VideoAldaNorView extends AldaNorView {
        private VideoAldaNorViewFactory.VideoAldaNorViewConfigs patchConfigs;
        /**
         * Keeps the end callback to one post per bind; bindControllerAdTime clears it for each new
         * ad.
         */
        private boolean adShown = false;
        private boolean hasControllerAdTime = false;
        /**
         * Read once after super inflates the layout, so later ticks use the player view found at
         * construction.
         */
        private PlayerView playerView;

        public VideoAldaNorView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            playerView = getPlayerView();
        }

        @Override
        public void bindData(@NonNull FeedAd ad, @NonNull AdConfigs configs) {
            // The base binding runs first, so the countdown view is already bound when the
            // listener and durations are applied.
            super.bindData(ad, configs);
            // Null when the configs are not VideoAldaNorViewConfigs, which turns the controlled ad
            // time off for this bind.
            patchConfigs = checkArgsAndGetPatchConfig(configs);
            // 每次绑定时按当前配置重新判断
            hasControllerAdTime = hasControllerAdTime(patchConfigs);
            bindControllerAdTime(ad);
        }

        private VideoAldaNorViewFactory.VideoAldaNorViewConfigs checkArgsAndGetPatchConfig(@NonNull AdConfigs configs) {
            return configs instanceof VideoAldaNorViewFactory.VideoAldaNorViewConfigs ? (VideoAldaNorViewFactory.VideoAldaNorViewConfigs) configs : null;
        }

        /**
         * Example: controllerAdTime 999 with a callback gives false, and 1000 with a callback
         * gives true; a null callback always gives false.
         */
        private boolean hasControllerAdTime(VideoAldaNorViewFactory.VideoAldaNorViewConfigs patchConfigs) {
            return patchConfigs != null && patchConfigs.controllerAdTime >= 1000
                    && patchConfigs.controllerAdTimeCallback != null;
        }

        private void bindControllerAdTime(@NonNull FeedAd ad) {
            // When the feature is off for this bind, the method returns without touching the
            // countdown view or progress bar.
            if(ad == null || !hasControllerAdTime) {
                return;
            }
            // Cleared before a new listener is installed, so a rebound view can fire the callback
            // again for the new ad.
            adShown = false;
            AdCountDownView adCountDownView = findViewById(2131363172);
            if(adCountDownView != null) {
                adCountDownView.setCountDownTextStateListener(new AdCountDownView.CountDownTextStateListener() {
                    @Override
                    public void onCountDownTextChanged() {
                        // hasControllerAdTime is checked at every tick because a later bind may
                        // have turned the feature off.
                        if(playerView != null && hasControllerAdTime) {
                            // 获取当前播放位置
                            long currentPosition = playerView.getCurrentPosition();
                            // Example: with controllerAdTime 5000, a position of 4800 does
                            // nothing, while 5100 posts the callback and sets adShown so later
                            // ticks skip it; a position of 0 never triggers.
                            if(currentPosition > 0 && currentPosition >= patchConfigs.controllerAdTime && !adShown) {
                                LogTool.d("VideoAldaNorViewFactoryImpl", "onCountDownTextChanged controllerAdTimeEnd: current position: " +
                                        currentPosition + ", controllerAdTime: "+ patchConfigs.controllerAdTime + "end ad show");
                                adShown = true;
                                // Posting runs the callback from the view's message queue after
                                // the current countdown notification returns.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        patchConfigs.controllerAdTimeCallback.controllerAdTimeEnd(ad);
                                    }
                                });

                            }
                        }
                    }
                });
                // The duration is applied only after the listener is set, and both happen only
                // when the countdown view exists in the layout.
                adCountDownView.setUseConfigDuration(true);
                adCountDownView.setDuration(patchConfigs.controllerAdTime);
                // The progress bar is configured only inside the countdown branch, so a layout
                // without a countdown view leaves it unchanged.
                PlayerProgressBar playerProgressBar = findViewById(2131364740);
                if (playerProgressBar != null){
                    playerProgressBar.setUseConfigDuration(true);
                    playerProgressBar.setDuration(patchConfigs.controllerAdTime);
                }
            }
        }
    }

    /**
     * 竖屏视频广告
     */
    public static class VerticalVideoAldaNorView extends VideoAldaNorView {

        /**
         * The layout and player view come from the VideoAldaNorView constructor, so the ratio
         * update has to run after super.
         */
        public VerticalVideoAldaNorView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            updateLayoutForOrientation();
        }

        private void updateLayoutForOrientation() {
            // 处理播放器
            PlayerView playerView = getPlayerView();
            // Player views of any other type keep their default ratio.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setVerticalModel(0.5625f);
            }
        }

    }


}
