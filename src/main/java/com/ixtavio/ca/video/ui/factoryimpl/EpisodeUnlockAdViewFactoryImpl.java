/*
 * Builds ad template views in a landscape and a portrait variant, choosing the layout by ad shape.
 * The landscape image and video shapes get EpisodeUnlockAdView. Small video, vertical image and
 * vertical video get VerticalEpisodeUnlockAdView, which runs the parent setup and then reshapes
 * the player or its containers. Binding places the player controls and, once per player instance,
 * registers a listener that restarts playback; the mode is pinned whatever the caller requests.
 * The group and small image creators return null.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class EpisodeUnlockAdViewFactoryImpl extends AdViewFactory {

    public static class EpisodeUnlockAdView extends ThemeAdView {
        /**
         * The player that already carries the restart listener. It is compared by identity, so
         * binding to the same player again adds no second listener.
         */
        private PlayerView mListenedPlayerView;

        public EpisodeUnlockAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            // The description view, if the layout has one, gets a 14dp rounded outline; layouts
            // without ad_desc skip this.
            TextView textView = (TextView) findViewById(R.id.ad_desc);
            if (textView != null) {
                Utils.setViewRoundOutline(textView, Utils.convertDpToPixel(14.0f));
            }
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            PlayerView playerView = getPlayerView();
            // Only a SimplePlayerView gets control bounds and the listener; other player types get
            // just the base binding. The bounds are set before the identity check, so they are
            // reapplied on every bind.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setControlBounds(8388613, 48, 16.0f, 16.0f);
                if (mListenedPlayerView == playerView) {
                    return;
                }
                mListenedPlayerView = playerView;
                playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // State 64 triggers an immediate start, so playback resumes by itself.
                        // The listener is added only once per player, however often bindData runs.
                        if (playState == 64) {
                            playerView.start();
                        }
                    }
                });
            }
        }

        /**
         * Ignores both the requested mode and the forced flag and always forwards mode 1 unforced,
         * so this view stays in mode 1 whatever the caller asks.
         */
        @Override
        public void onModeChanged(int mode, boolean forced) {
            super.onModeChanged(1, false);
        }
    }

    /**
     * Portrait variant: it binds like its parent and adds a one-time layout change in the
     * constructor.
     */
    public static class VerticalEpisodeUnlockAdView extends EpisodeUnlockAdView {
        public VerticalEpisodeUnlockAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            // Runs after the parent constructor has set up the views, so getPlayerView and
            // findViewById can reach them.
            applyVerticalLayout();
        }

        private void applyVerticalLayout() {
            LogTool.d("EpisodeUnlockFactoryImpl", "setVerticalModel");
            PlayerView playerView = getPlayerView();
            // A SimplePlayerView takes the 0.5625 (9/16) ratio itself, and the container edits
            // below are skipped.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setVerticalModel(0.5625f);
                return;
            }
            // Fallback for other players: the video container's width is set to -2 and its aspect
            // ratio to 0.5625. A missing container or missing layout params skips the step.
            RatioFrameLayout ratioFrameLayout = (RatioFrameLayout) findViewById(R.id.video_container);
            if (ratioFrameLayout != null) {
                ViewGroup.LayoutParams layoutParams = ratioFrameLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = -2;
                    ratioFrameLayout.setLayoutParams(layoutParams);
                    ratioFrameLayout.setAspectRatio(0.5625f);
                }
            }
            // Reached only when the player is not a SimplePlayerView, because that branch returns
            // early.
            AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) findViewById(R.id.thumbnail_container);
            if (aspectRatioFrameLayout != null) {
                aspectRatioFrameLayout.setBackgroundColor(-16777216);
            }
        }
    }

    @Override
    @Nullable
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        // The 16x8 and 16x9 shapes share one layout, so both render the same.
        return new EpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_image_16vx9);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return new EpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_image_16vx9);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallVideoAdView(@NonNull ViewGroup viewGroup) {
        // Small video and vertical video both use the portrait class with the same layout.
        return new VerticalEpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_teleplay_unlock_9By16);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup viewGroup) {
        return new VerticalEpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_image_vertical_unlock);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup viewGroup) {
        return new VerticalEpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_teleplay_unlock_9By16);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroup) {
        // Landscape video uses the base class, so no vertical reshaping is applied.
        return new EpisodeUnlockAdView(viewGroup.getContext(), R.layout.view_ad_teleplay_unlock_166By);
    }

    @Override
    public int[] getSupportImageModes() {
        // The five modes this factory claims, in a new array on each call.
        return new int[]{16, 4, 2, 15, 17};
    }
}
