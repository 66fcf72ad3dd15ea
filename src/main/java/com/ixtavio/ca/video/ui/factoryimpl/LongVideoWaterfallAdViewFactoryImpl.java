/*
 * Builds themed ad views for a long-video waterfall. A per-view vertical flag switches between the
 * day/night palette and a fixed white text style. Only createVerticalImageAdView passes vertical
 * as true. For that view the text is fixed white, the close view and ad flag always receive true,
 * and the UI-config colors are skipped. Video ads use a subclass that hides the player controller,
 * vertical video returns null, and the factory's AdFilter returns 128 for any context.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.AdFlagCloseImageView;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class LongVideoWaterfallAdViewFactoryImpl extends AdViewFactory {
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 128;
        }
    };

    public static class LongVideoWaterfallAdView extends ThemeAdView {
        /**
         * Set by the factory through the constructor. It is public and non-final, and each theming
         * method reads it on every call, so a later change takes effect at the next call.
         */
        public boolean vertical;

        public LongVideoWaterfallAdView(@NonNull Context context, int layoutId, boolean vertical) {
            super(context, layoutId);
            this.vertical = vertical;
        }

        @Override
        public void applyCloseViewMode(boolean nightMode, boolean forced) {
            // The base close-view styling is not called, and a close view that is not an
            // AdFlagCloseImageView is left untouched.
            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseImageView) {
                ((AdFlagCloseImageView) closeView).onModeChanged(nightMode || this.vertical);
            }
        }

        @Override
        public void applyTextColors(boolean nightMode, boolean forced) {
            int parseColor;
            int parseColor2;
            // Example: a vertical view in day mode still gets a #FFFFFF title and a #E6FFFFFF
            // subtitle, the latter a partly transparent white; non-vertical views pick by
            // nightMode as the grid view does.
            if (this.vertical) {
                parseColor = Color.parseColor("#FFFFFF");
                parseColor2 = Color.parseColor("#E6FFFFFF");
            } else {
                parseColor = pickColor(nightMode, R.color.feed_ad_text_color1, R.color.feed_ad_text_color1_night);
                parseColor2 = pickColor(nightMode, R.color.feed_ad_text_color3, R.color.feed_ad_text_color3_night);
            }
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(parseColor);
            }
            TextView subTitleView = getSubTitleView();
            if (subTitleView != null) {
                subTitleView.setTextColor(parseColor2);
            }
            // Because of nightMode || vertical, a vertical view passes true even in day mode.
            TextView adFlagView = getAdFlagView();
            if (adFlagView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) adFlagView).onModeChanged(nightMode || this.vertical);
            }
        }

        @Override
        public void applyUiConfigColors() {
            // Vertical views return before the base call, so UI-config colors cannot overwrite the
            // fixed white set in applyTextColors.
            if (this.vertical) {
                return;
            }
            super.applyUiConfigColors();
        }
    }

    public static class LongVideoWaterfallVideoAdView extends LongVideoWaterfallAdView {
        public LongVideoWaterfallVideoAdView(@NonNull Context context, int layoutId, boolean vertical) {
            super(context, layoutId, vertical);
            PlayerView playerView = getPlayerView();
            // Unlike the grid video view, this one applies no rounded outline.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setControllerViewVisible(false);
            }
        }
    }

    @Override
    @Nullable
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoWaterfallAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_3x1, false);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        return new LongVideoWaterfallAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_large, false);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return new LongVideoWaterfallAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_large, false);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoWaterfallAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_large, false);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup viewGroup) {
        // The only creator that passes vertical as true, with its own vertical layout.
        return new LongVideoWaterfallAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_large_vertical, true);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoWaterfallVideoAdView(viewGroup.getContext(), R.layout.view_ad_long_video_waterfall_large_video, false);
    }

    @Override
    @Nullable
    public AdFilter getAdFilter() {
        return this.adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        // The four modes of the grid factory plus mode 16, in a new array on each call.
        return new int[]{2, 1, 3, 4, 16};
    }
}
