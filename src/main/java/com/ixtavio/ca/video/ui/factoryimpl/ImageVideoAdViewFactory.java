/*
 * Builds feed-style ad views for the video content page, with a single ImageAdView class for every
 * supported mode. The modes differ only in the layout they inflate. Each view's constructor gives
 * the image and player theme placeholder colours, rounds the player's corners and hides its
 * controller. The close icon and the image-loading placeholders then follow night mode.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.SimpleImageView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 信息流样式的视频内容页广告
 *
 */
public class ImageVideoAdViewFactory extends AdViewFactory2 {

    /**
     * Returns the constant 64 for every context, the same value as in the blur and short-video
     * factories.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 64;
        }
    };

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        // Group-image ads use the large-image layout; 16x8, 16x9 and small-image ads all share the
        // content layout.
        return new ImageAdView(parent.getContext(), R.layout.ca_video_image_large_img_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return new ImageAdView(parent.getContext(), R.layout.ca_video_image_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return new ImageAdView(parent.getContext(), R.layout.ca_video_image_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return new ImageAdView(parent.getContext(), R.layout.ca_video_image_content_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Video ads use a separate content-video layout but the same ImageAdView setup.
        return new ImageAdView(parent.getContext(), R.layout.ca_video_image_content_video_ad_view);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        // A fresh array is returned on each call.
        return new int[]{2, 1, 3, 4};
    }

    /**
     * Single view class for this factory; the layout passed in decides which child views exist.
     */
    public static class ImageAdView extends ThemeAdView {
        public ImageAdView(@NonNull Context context, int resId) {
            super(context, resId);
            ImageView imageView = getImageView();
            // Placeholder colours are set only when the image view is a SimpleImageView; both
            // light and dark values are given so it can switch itself.
            if (imageView instanceof SimpleImageView) {
                SimpleImageView simpleImageView = (SimpleImageView) imageView;
                simpleImageView.setPlaceholderColors(getResources().getColor(R.color.hor_pic_ad_1st_bg_light), getResources().getColor(R.color.hor_pic_ad_1st_bg_dark));
            }
            PlayerView playerView = getPlayerView();
            // The player gets an 8dp rounded outline, converted to pixels, whatever its class.
            Utils.setViewRoundOutline(playerView,Utils.convertDpToPixel(8));
            if(playerView instanceof SimplePlayerView){
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                Resources resources = getResources();
                simplePlayerView.setPlaceholderColors(resources.getColor(R.color.hor_pic_ad_1st_bg_light), resources.getColor(R.color.hor_pic_ad_1st_bg_dark));
            }
        }

        @Override
        public void applyCloseViewMode(boolean night, boolean fromUser) {
            super.applyCloseViewMode(night, fromUser);
            View closeView = getCloseView();
            // The close view's icon is swapped between the day and night drawables only when it is
            // an ImageView.
            if (closeView instanceof ImageView) {
                ((ImageView) closeView).setImageResource(night ? R.drawable.ca_video_img_ad_close_night : R.drawable.ca_video_img_ad_close);
            }
        }

        @Nullable
        @Override
        public ImageLoader.Options getImageOptions(ImageView view) {
            ImageLoader.Options.Builder builder = new ImageLoader.Options.Builder();
            Drawable drawable ;
            // The theme comes from the context, so the drawable reflects the current mode at the
            // time each image is loaded.
            if(AdUiUtils.isNightMode3(getContext())){
                drawable = new ColorDrawable(getResources().getColor(R.color.hor_pic_ad_1st_bg_dark));
            }else{
                drawable = new ColorDrawable(getResources().getColor(R.color.hor_pic_ad_1st_bg_light));
            }
            return builder.placeholder(drawable).error(drawable).build();
        }
    }
}
