/*
 * Builds the ad views for the blurred-background video style, choosing a layout and view class for
 * each supported image mode. Large-image views get a fixed aspect ratio on their frame. Vertical
 * image and vertical video ads use BlurVerticalAdView, which fills a BlurImageView with the ad's
 * cover image on every bind and then reshapes the media frame. Every view shares VideoAdView's
 * setup: the player controller is hidden, and placeholder and error colours follow the light or
 * dark theme.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.BlurImageView;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

/**
 * 模糊背景视频样式
 *
 */
public class BlurAdViewFactory extends AdViewFactory2 {
    /**
     * Reports the same special-config constant, 64, for every context, and is shared by every view
     * this factory creates.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 64;
        }
    };

    /**
     * Inflates the blur large-image layout and sets the aspect ratio on its view_open_close frame,
     * so that layout must contain an AspectRatioFrameLayout with that id.
     */
    private NativeAdTemplateView createRatioAdView(@NonNull ViewGroup parent, float aspectRatio) {
        VideoAdView videoAdView = new VideoAdView(parent.getContext(), R.layout.ca_video_blur_large_image_ad_view);
        AspectRatioFrameLayout frameLayout = videoAdView.findViewById(R.id.view_open_close);
        frameLayout.setAspectRatio(aspectRatio);
        return videoAdView;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        // 16 divided by 8 gives the 2.0 width-to-height ratio.
        return createRatioAdView(parent, 2.0f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        // 1.778 is 16/9 (about 1.7778) rounded to three places.
        return createRatioAdView(parent, 1.778f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        // Vertical image and vertical video views use the same class and differ only in the layout
        // they inflate.
        return new BlurVerticalAdView(parent.getContext(), R.layout.ca_video_blur_vertical_image_ad_view);
    }


    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return new BlurVerticalAdView(parent.getContext(), R.layout.ca_video_blur_vertical_video_ad_view);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return new VideoAdView(parent.getContext(), R.layout.ca_video_blur_content_video_ad_view);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }


    @Override
    public int[] getSupportImageModes() {
        // A new array is built on each call, so a caller can change it without affecting later
        // calls.
        return new int[]{2, 4, 15, 16};
    }



    /**
     * Base view for this style: the constructor configures the player once, and the overrides add
     * theme handling for the close flag, the subtitle and image placeholders.
     */
    public static class VideoAdView extends ThemeAdView {
        public VideoAdView(@NonNull Context context, int resId) {
            super(context, resId);
            PlayerView playerView = getPlayerView();
            // Only a SimplePlayerView is configured; any other PlayerView keeps its own controller
            // and placeholders.
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                Resources resources = getResources();
                simplePlayerView.setControllerViewVisible(false);
                simplePlayerView.setPlaceholderColors(resources.getColor(R.color.hor_pic_ad_1st_bg_light), resources.getColor(R.color.hor_pic_ad_1st_bg_dark));
            }
        }

        @Override
        public void applyCloseViewMode(boolean night, boolean fromUser) {
            // The base close-view handling runs first, then an AdFlagCloseView also receives the
            // new night flag.
            super.applyCloseViewMode(night, fromUser);
            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(night);
            }
        }

        @Override
        public void applyTextColors(boolean night, boolean fromUser) {
            super.applyTextColors(night, fromUser);
            TextView textView = getSubTitleView();
            if (textView != null) {
                // pickColor chooses one of the two ver2 subtitle colours from the night flag; a
                // layout without a subtitle view is skipped.
                textView.setTextColor(pickColor(night, R.color.subTitle_black_ver2, R.color.subTitle_white_ver2));
            }
        }

        @Nullable
        @Override
        public ImageLoader.Options getImageOptions(ImageView view) {
            ImageLoader.Options.Builder builder = new ImageLoader.Options.Builder();
            Drawable drawable ;
            // The theme is read from the context through AdUiUtils rather than from a night flag
            // passed in, and the view argument is not used.
            if(AdUiUtils.isNightMode3(getContext())){
                drawable = new ColorDrawable(getResources().getColor(R.color.hor_pic_ad_1st_bg_dark));
            }else{
                drawable = new ColorDrawable(getResources().getColor(R.color.hor_pic_ad_1st_bg_light)); 
            }
            // The same solid-colour drawable serves as both placeholder and error image, so a
            // failed load looks like one still loading.
            return builder.placeholder(drawable).error(drawable).build();
        }


    }

    /**
     * Vertical variant that adds a blurred cover background and a 9:16 media frame on every bind.
     */
    public static class BlurVerticalAdView extends VideoAdView {
        public BlurVerticalAdView(@NonNull Context context, int resId) {
            super(context, resId);
        }

        @Override
        public void bindData(@NonNull FeedAd uniqueAd, @NonNull AdConfigs adConfigs) {
            // The base binding runs first; the blur and layout changes are applied on top of it.
            super.bindData(uniqueAd, adConfigs);
            View view = findViewById(R.id.blur_image_view);
            // A layout without a BlurImageView under blur_image_view skips the blur step but still
            // gets the vertical layout below.
            if (view instanceof BlurImageView) {
                BlurImageView imageView = (BlurImageView) view;
                imageView.setUpBlur(getCoverUrl(uniqueAd));
                view.setVisibility(View.VISIBLE);
            }
            applyVerticalLayout();
        }

        private void applyVerticalLayout() {
            LogTool.d("ShortVidLargeImgFacImpl", "setVerticalModel");
            RatioFrameLayout ratioFrameLayout = (RatioFrameLayout) this.findViewById(R.id.media_frame);
            if (ratioFrameLayout != null) {
                ViewGroup.LayoutParams layoutParams = ratioFrameLayout.getLayoutParams();
                if (layoutParams != null) {
                    // The width becomes WRAP_CONTENT before the ratio is set; 0.5625 equals 9/16.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ratioFrameLayout.setLayoutParams(layoutParams);
                    ratioFrameLayout.setAspectRatio(0.5625F);
                }
            }
            AspectRatioFrameLayout frameLayout = this.findViewById(R.id.view_open_close);
            if (frameLayout != null) {
                // The outer frame turns black around the narrower media frame.
                frameLayout.setBackgroundColor(Color.BLACK);
            }
        }

        /**
         * Picks the image for the blur: the video cover in video mode, otherwise the first
         * material. A null or empty material list, or a missing or invalid material, gives an
         * empty string.
         */
        private String getCoverUrl(@NonNull FeedAd uniqueAd) {
            boolean videoMode = uniqueAd.isVideoMode();
            FeedNativeAd nativeAd = uniqueAd.getNativeAd();
            Material material = null;
            if (!videoMode) {
                List<Material> materials = nativeAd.getMaterials();
                if ((materials != null) && !materials.isEmpty()) {
                    material = materials.get(0);
                }
            } else {
                material = nativeAd.getVideoCover();
            }

            return (material != null) && material.isValid() ? material.getUrl() : "";
        }

    }
}
