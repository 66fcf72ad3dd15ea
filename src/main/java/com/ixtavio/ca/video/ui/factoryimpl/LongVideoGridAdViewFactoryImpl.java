/*
 * Builds themed ad views for a long-video grid, with their own text palette and close-button
 * spacing. Each creator returns LongVideoGridAdView with a grid layout, with two exceptions. Video
 * returns a subclass that hides the player controller and rounds the player, and the two vertical
 * shapes return null. The factory also exposes one AdFilter, created with the factory, whose
 * special config is 128 for any context.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class LongVideoGridAdViewFactoryImpl extends AdViewFactory {
    /**
     * Held in a field, so getAdFilter returns the same instance on every call; the context
     * argument is not used.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 128;
        }
    };

    public static class LongVideoGridAdView extends ThemeAdView {
        @Override
        public void applyCloseViewMode(boolean nightMode, boolean forced) {
            super.applyCloseViewMode(nightMode, forced);
            // Runs after the base close-view styling, so these margins replace its spacing. Only
            // an ImageView close view is adjusted, to 1dp right and 7dp left.
            View closeView = getCloseView();
            if (closeView instanceof ImageView) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) closeView.getLayoutParams();
                marginLayoutParams.rightMargin = Utils.convertDpToPixel(1.0f);
                marginLayoutParams.leftMargin = Utils.convertDpToPixel(7.0f);
                closeView.setLayoutParams(marginLayoutParams);
            }
        }

        @Override
        public void applyTextColors(boolean nightMode, boolean forced) {
            // The base applyTextColors is not called, so this method alone colors the title,
            // subtitle and ad flag. Both colors are picked before any view is looked up.
            int pickColor = pickColor(nightMode, R.color.feed_ad_text_color1, R.color.feed_ad_text_color1_night);
            int pickColor2 = pickColor(nightMode, R.color.feed_ad_text_color3, R.color.feed_ad_text_color3_night);
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor);
            }
            TextView subTitleView = getSubTitleView();
            if (subTitleView != null) {
                subTitleView.setTextColor(pickColor2);
            }
            TextView adFlagView = getAdFlagView();
            // The ad flag receives the night flag rather than a color, and only when it is an
            // AdFlagCloseView.
            if (adFlagView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) adFlagView).onModeChanged(nightMode);
            }
        }

        public LongVideoGridAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }
    }

    public static class LongVideoGridVideoAdView extends LongVideoGridAdView {
        public LongVideoGridVideoAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            PlayerView playerView = getPlayerView();
            // Unlike ImageVideoAdView, the rounded outline here is applied only to a
            // SimplePlayerView.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setControllerViewVisible(false);
                Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8.0f));
            }
        }
    }

    @Override
    @Nullable
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoGridAdView(viewGroup.getContext(), R.layout.view_ad_long_video_grid_3x1);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        // The large 16x8, large 16x9 and small image shapes all share the large grid layout.
        return new LongVideoGridAdView(viewGroup.getContext(), R.layout.view_ad_long_video_grid_large);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return new LongVideoGridAdView(viewGroup.getContext(), R.layout.view_ad_long_video_grid_large);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoGridAdView(viewGroup.getContext(), R.layout.view_ad_long_video_grid_large);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroup) {
        return new LongVideoGridVideoAdView(viewGroup.getContext(), R.layout.view_ad_long_video_grid_large_video);
    }

    @Override
    @Nullable
    public AdFilter getAdFilter() {
        // Returns the filter field, never a new instance.
        return this.adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        // The four modes this factory claims, in a new array on each call.
        return new int[]{2, 1, 3, 4};
    }
}
