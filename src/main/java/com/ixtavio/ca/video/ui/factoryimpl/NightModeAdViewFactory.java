/*
 * Builds the night-mode ad views. Image modes use NightThemeAdView and video modes use
 * PlayerAdView, which adds a hidden controller and rounded corners. The views always apply night
 * styling: each bind turns off direct download and puts the interaction button in night mode, and
 * each mode change reapplies night text, close-view and image styles whatever mode is reported.
 * The overlay replaces the interaction text of button type 2 for some action types.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdDataHelper;
import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.SimpleRoundImageView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoInteractionButton;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.Action;

/**
 * 夜间模式
 *
 */
public class NightModeAdViewFactory extends AdViewFactory2 {
    /**
     * Reports the constant 512 for every context, unlike the 64 used by the other factories here.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 512;
        }
    };

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return new NightThemeAdView(parent.getContext(), R.layout.ca_video_night_large_img_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return new NightThemeAdView(parent.getContext(), R.layout.ca_video_night_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return new NightThemeAdView(parent.getContext(), R.layout.ca_video_night_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return new NightThemeAdView(parent.getContext(), R.layout.ca_video_night_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        // The vertical image view uses the play-end layout with the plain night view; both video
        // modes below use PlayerAdView.
        return new NightThemeAdView(parent.getContext(), R.layout.ca_video_night_vertical_play_end_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return new PlayerAdView(parent.getContext(), R.layout.ca_video_night_vertical_video_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return new PlayerAdView(parent.getContext(), R.layout.ca_video_night_content_video_ad_view);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public AdOverlay getAdOverlay() {
        // A new overlay instance is created on every call.
        return new AdOverlay() {
            @Override
            public String getCustomInteractionText(int buttonType, Action action) {
                String text = "";
                // Only button type 2 is customised; every other type falls through with empty
                // text.
                if (buttonType == 2) {
                    // A null action maps to -1, which matches no case and leaves the text empty.
                    int type = action != null ? action.getType() : -1;
                    switch (type) {
                        // Action types 1 and 2 get the text "view", type 5 gets "open", and any
                        // other type keeps the empty string.
                        case 1:
                        case 2:
                            text = "查看";
                            break;
                        case 5:
                            text = "打开";
                            break;
                    }
                }
                // Empty text defers to the default, so button type 2 with action type 3 gets the
                // superclass text.
                return TextUtils.isEmpty(text) ? super.getCustomInteractionText(buttonType, action) : text;
            }
        };
    }

    @Override
    public int[] getSupportImageModes() {
        // The image modes of the views created above: small, large, group, video, vertical image
        // and vertical video.
        return new int[]{1, 2, 3, 4, 16, 17};
    }

    /**
     * Night view for image modes; styling is fixed to night no matter which mode is reported.
     */
    public static class NightThemeAdView extends ThemeAdView {

        public NightThemeAdView(@NonNull Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void bindData(@NonNull FeedAd uniqueAd, @NonNull AdConfigs adConfigs) {
            super.bindData(uniqueAd, adConfigs);
            // Direct download is turned off for each bound ad before the button is styled.
            AdDataHelper.setDirectDownloadEnable(uniqueAd, false);
            InteractionButton button = getInteractionButton();
            if (button instanceof VideoInteractionButton) {
                VideoInteractionButton videoButton = (VideoInteractionButton) button;
                // Night styling and the overridden colour are applied only to a
                // VideoInteractionButton; other buttons keep their defaults.
                videoButton.setNighMode(true);
                videoButton.setColorOverridden(true);
                videoButton.setTextOnDownload("下载");
            }
        }

        @Override
        public void onModeChanged(int modeType, boolean tellAd) {
            super.onModeChanged(modeType, tellAd);
            // The modeType argument is ignored: text, close view and images are always styled as
            // night, with tellAd passed on as the fromUser flag.
            applyTextColors(true, tellAd);
            applyCloseViewMode(true, tellAd);
            applyImageModes(true, tellAd);
        }

        @Override
        public boolean shouldShowBlockingDialog() {
            // Always false, so these views never ask to show the blocking dialog.
            return false;
        }
    }

    /**
     * Video variant of the night view that configures the player and end-page image once in its
     * constructor.
     */
    public static class PlayerAdView extends NightThemeAdView {

        public PlayerAdView(@NonNull Context context, int resId) {
            super(context, resId);
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                // The player's corners are rounded to 6dp, the same radius as the end-page image
                // below.
                Utils.setViewRoundOutline(simplePlayerView, Utils.convertDpToPixel(6F));
            }
            // The end-page image is rounded only when the layout contains ad_end_page_img.
            SimpleRoundImageView imageView = (SimpleRoundImageView)findViewById(R.id.ad_end_page_img);
            if (imageView != null) {
                Utils.setViewRoundOutline(imageView, Utils.convertDpToPixel(6F));
            }
        }
    }
}
