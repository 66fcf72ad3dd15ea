/*
 * Builds themed image and video ad views that show a day or night placeholder color while an image
 * is empty or fails. ImageAdView does three things: it sets placeholder colors on a
 * SimpleImageView when constructed, recolors the title and subtitle after the base theming, and
 * gives the image loader a ColorDrawable chosen from the current night state. ImageVideoAdView
 * adds a rounded player with its controller hidden. The group, large and small image creators
 * return ImageAdView, video returns ImageVideoAdView, and both vertical shapes return null.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.SimpleImageView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class ImageAdViewFactoryImpl extends AdViewFactory {

    public static class ImageAdView extends ThemeAdView {
        public ImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            ImageView imageView = getImageView();
            Resources resources = getResources();
            // Placeholder colors are set only when the image view is a SimpleImageView and
            // resources are present; otherwise the view keeps its defaults.
            if ((imageView instanceof SimpleImageView) && resources != null) {
                ((SimpleImageView) imageView).setPlaceholderColors(resources.getColor(R.color.feed_image_placeholder_color_day), resources.getColor(R.color.feed_image_placeholder_color_night));
            }
        }

        @Override
        public void applyTextColors(boolean nightMode, boolean forced) {
            // The base theming runs first, so the title and subtitle colors set below replace
            // whatever it applied.
            super.applyTextColors(nightMode, forced);
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor(nightMode, R.color.feed_color_667733, R.color.feed_color_8cffffff));
            }
            TextView subTitleView = getSubTitleView();
            if (subTitleView != null) {
                // The subtitle has its own color pair, passed as raw resource ids.
                subTitleView.setTextColor(pickColor(nightMode, 2131100003, 2131100004));
            }
        }

        @Override
        @Nullable
        public ImageLoader.Options getImageOptions(ImageView imageView) {
            ColorDrawable colorDrawable;
            // Night state is read from the context through AdUiUtils.isNightMode3, since this
            // method receives no mode flag.
            if (AdUiUtils.isNightMode3(getContext())) {
                colorDrawable = new ColorDrawable(getResources().getColor(R.color.feed_image_placeholder_color_night));
            } else {
                colorDrawable = new ColorDrawable(getResources().getColor(R.color.feed_image_placeholder_color_day));
            }
            // One drawable serves as both placeholder and error image, so a failed load looks the
            // same as a pending one.
            return new ImageLoader.Options.Builder().placeholder(colorDrawable).error(colorDrawable).build();
        }
    }

    public static class ImageVideoAdView extends ImageAdView {
        public ImageVideoAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            PlayerView playerView = getPlayerView();
            // The 8dp rounded outline is applied to the player whatever its type, before the
            // SimplePlayerView check.
            Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8.0f));
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                Resources resources = getResources();
                // Without resources the constructor stops here: the controller is already hidden,
                // but no placeholder colors are set.
                if (resources == null) {
                    return;
                }
                simplePlayerView.setPlaceholderColors(resources.getColor(R.color.feed_image_placeholder_color_day), resources.getColor(R.color.feed_image_placeholder_color_night));
            }
        }
    }

    @Override
    @Nullable
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup viewGroup) {
        return new ImageAdView(viewGroup.getContext(), R.layout.view_ad_image_3x1);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        return new ImageAdView(viewGroup.getContext(), R.layout.view_ad_image_168b4);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return new ImageAdView(viewGroup.getContext(), R.layout.view_ad_image_168b4);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup viewGroup) {
        return new ImageAdView(viewGroup.getContext(), R.layout.view_ad_image_168b4);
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
        return new ImageVideoAdView(viewGroup.getContext(), R.layout.view_ad_image_video_166By);
    }

    @Override
    public int[] getSupportImageModes() {
        // The four modes this factory claims, in a new array on each call.
        return new int[]{2, 1, 3, 4};
    }
}
