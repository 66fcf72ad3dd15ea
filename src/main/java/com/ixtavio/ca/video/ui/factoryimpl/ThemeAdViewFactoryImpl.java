/*
 * Provides ThemeImageAdView for the small image, both large image, group image and video cases,
 * each with a fixed layout, and no view for the two vertical cases. The view's constructor sets
 * day and night placeholder colors on the player and image views, hides the player's controller
 * and rounds the player's corners to 8dp. getPlaceholderDrawable reads night mode from the context
 * on each call. onModeChanged sets the text colors and close icon from the mode it is given.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class ThemeAdViewFactoryImpl extends AdViewFactory {
    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return new ThemeImageAdView(parent.getContext(), 2131558582);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        // Both large sizes reuse the small image view and its layout, with no aspect ratio of
        // their own.
        return createSmallImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return createSmallImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return new ThemeImageAdView(parent.getContext(), 2131558584);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return new ThemeImageAdView(parent.getContext(), 2131558581);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        // Null means this factory makes no vertical ad views.
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public int[] getSupportImageModes() {
        // Rebuilt on each call, so callers never share an array.
        return new int[]{2, 1, 3, 4};
    }


    public static class ThemeImageAdView extends ThemeAdView {

        public ThemeImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);

            // A null Resources makes the constructor return early. For a SimplePlayerView this
            // skips the rounding and the image placeholder step; for other players only the image
            // placeholder step is skipped.
            Resources resources = getResources();

            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                if (resources == null) {
                    return;
                }
                // The first color is the day placeholder and the second the night one;
                // getPlaceholderDrawable uses the same two ids.
                simplePlayerView.setPlaceholderColors(resources.getColor(2131099988),
                        resources.getColor(2131099989));
            }
            // This runs for any player view, not only a SimplePlayerView.
            Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8.0F));

            ImageView imageView = getImageView();
            if (imageView instanceof SimpleImageView) {
                if (resources == null) {
                    return;
                }
                SimpleImageView simpleImageView = (SimpleImageView) imageView;
                simpleImageView.setPlaceholderColors(resources.getColor(2131099988),
                        resources.getColor(2131099989));
            }
        }

        @Override
        public Drawable getPlaceholderDrawable(ImageView imageView) {
            //nightMode
            if (AdUiUtils.isNightMode3(getContext())) {
                // Reads night mode from the context on each call instead of using the mode passed
                // to onModeChanged.
                return new ColorDrawable(getResources().getColor(2131099989));
            } else {
                return new ColorDrawable(getResources().getColor(2131099988));
            }
        }


        @Override
        public void onModeChanged(int oldMode, boolean dataSame) {
            super.onModeChanged(oldMode, dataSame);
            // oldMode 1 counts as night. The title and subtitle use different color pairs, and a
            // close view that is not an ImageView keeps its icon.
            boolean nightMode = (oldMode == 1);

            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor(nightMode,
                        2131100001, 2131100002));
            }

            TextView subTitleView = getSubTitleView();
            if (subTitleView != null) {
                subTitleView.setTextColor(pickColor(nightMode,
                        2131100003, 2131100004));

            }

            View closeView = getCloseView();
            if (closeView instanceof ImageView) {
                int closeIcon = (nightMode) ? 2131231824 : 2131231823;
                ((ImageView) closeView).setImageResource(closeIcon);
            }
        }
    }
}
