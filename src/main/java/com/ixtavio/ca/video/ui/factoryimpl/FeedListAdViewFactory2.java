/*
 * Builds feed ad views for a list feed: the factory picks a layout for each ad shape and wraps it
 * in nested view classes that add colour theming, vertical sizing and live-stream handling. Each
 * create method inflates a layout through a view constructor, and the constructors adjust child
 * views right after inflation. Every view built here extends ColorThemeAdView, which routes the
 * brand logo through a colour picker, repaints the background when the mode changes and reports
 * the player as touchable. TkLiveAdView also listens to its live view's state to show or hide an
 * animation. Group and small image shapes return null, so this factory builds no view for them.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.tklive.TkLiveView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.ui.common.view.Touchable;
import com.ixtavio.ca.video.ui.view.BrandLogoView;
import com.ixtavio.ca.video.ui.view.ColorPickerLayout;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.SimpleTkLiveView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdViewFactory2 extends AdViewFactory {

    /**
     * The style argument is only logged; the factory keeps no per-style state and builds the same
     * views for every style.
     */
    public FeedListAdViewFactory2(int style) {
        LogTool.i("FeedListAdViewFactoryImpl", "style=" + style);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        // 1.778 is 16 divided by 9, rounded to three places, and is passed as the container's
        // aspect ratio; the 16x8 variant passes 2.0, which is 16 divided by 8.
        return createLargeImageView(parent, 1.778F);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return createLargeImageView(parent, 2.0F);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Video ads reuse the plain colour-themed view with the video layout; VerticalVideoAdView
        // uses the same layout and only changes the player ratio.
        return new ColorThemeAdView(parent.getContext(), R.layout.item_feed_video2);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        // The vertical image view reuses the large image layout and then resizes its frame in its
        // own constructor.
        return new VerticalImageAdView(parent.getContext(), R.layout.item_feed_image_large1);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return new VerticalVideoAdView(parent.getContext(), R.layout.item_feed_video2);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createTkLiveAdView(@NonNull ViewGroup parent) {
        return new TkLiveAdView(parent.getContext(), R.layout.item_feed_tklive);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalTkLiveAdView(@NonNull ViewGroup parent) {
        // Same layout as the horizontal live view; the extra true flag makes the constructor
        // switch the live view to its vertical layout.
        return new TkLiveAdView(parent.getContext(), R.layout.item_feed_tklive, true);
    }

    /**
     * Both large-image shapes share this method and differ only in the ratio. The layout must
     * contain an AspectRatioFrameLayout with id container_image_large, because the lookup result
     * is cast and used without a null check.
     */
    private NativeAdTemplateView createLargeImageView(ViewGroup parent, float aspectRatio) {
        ColorThemeAdView adView = new ColorThemeAdView(parent.getContext(), R.layout.item_feed_image_large1);
        ((AspectRatioFrameLayout) adView.findViewById(R.id.container_image_large)).setAspectRatio(aspectRatio);
        return adView;
    }

    /**
     * Video view whose player is switched to a vertical model after inflation.
     */
    public static class VerticalVideoAdView extends ColorThemeAdView {

        public VerticalVideoAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);

            // Runs after super has inflated the layout, so getPlayerView can already find the
            // player.
            setVerticalMode();
        }

        private void setVerticalMode() {
            LogTool.d("FeedListAdViewFactoryImpl", "setVerticalModel");
            PlayerView playerView = getPlayerView();
            // Only SimplePlayerView exposes setVerticalModel, so other PlayerView types keep their
            // default shape; the ratio passed is 9/16 = 0.5625.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setVerticalModel(9.0f / 16.0F);
            }
        }

    }

    /**
     * Image view that narrows the image frame to a 9:16 shape and puts a black backdrop behind the
     * image container.
     */
    public static class VerticalImageAdView extends ColorThemeAdView {

        public VerticalImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);

            setVerticalMode();
        }

        private void setVerticalMode() {
            LogTool.d("FeedListAdViewFactoryImpl", "setVerticalModel");
            RatioFrameLayout imageFrame = findViewById(R.id.image_frame);
            if (imageFrame != null) {
                // The params object is changed in place and then passed back through
                // setLayoutParams, which is what makes the frame lay itself out again with the new
                // width.
                ViewGroup.LayoutParams layoutParams = imageFrame.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageFrame.setLayoutParams(layoutParams);
                    imageFrame.setAspectRatio(9.0f / 16.0F);
                }
            }

            AspectRatioFrameLayout imageView = findViewById(R.id.container_image_large);
            if (imageView != null) {
                // 0xFF000000 is opaque black, so any part of the container that the image leaves
                // uncovered shows black.
                imageView.setBackgroundColor(0xFF000000);
            }
        }

    }

    /**
     * Live-stream view that passes ad data on to an embedded SimpleTkLiveView and drives a Lottie
     * animation. The animation restarts on every bind and is hidden while the live view reports
     * state 3 or 4.
     */
    public static class TkLiveAdView extends ColorThemeAdView implements TkLiveView.OnStateChangedListener {

        /**
         * Either child is null when the layout lacks it, and every use below checks for null.
         */
        private final SimpleTkLiveView tkLiveView;
        private final LottieAnimationView lottieView;

        public TkLiveAdView(@NonNull Context context, int layoutId) {
            this(context, layoutId, false);
        }

        public TkLiveAdView(@NonNull Context context, int layoutId, boolean isVertical) {
            super(context, layoutId);

            tkLiveView = findViewById(R.id.ad_tklive);
            lottieView = findViewById(R.id.ad_lottie);
            if (tkLiveView != null) {
                // Registering here means onStateChanged receives each state change of this live
                // view for as long as the ad view exists.
                tkLiveView.addStateListener(this);
                if (isVertical) {
                    tkLiveView.setVerticalLayout();
                }
            }
        }

        @Override
        public void applyTextColors(boolean isDarkMode, boolean isGlobalDarkMode) {
            // The base colouring runs first, so the title and subtitle colours chosen below
            // override it.
            super.applyTextColors(isDarkMode, isGlobalDarkMode);
            TextView titleView = getTitleView();
            TextView subTitleView = getSubTitleView();
            if (titleView != null) {
                // pickColor chooses between the two colour resources according to isDarkMode.
                titleView.setTextColor(pickColor(isDarkMode,
                        R.color.feedsdk_text_dark_mode1,
                        R.color.feedsdk_text_dark_mode2));
            }
            if (subTitleView != null) {
                subTitleView.setTextColor(pickColor(isDarkMode,
                        R.color.feedsdk_text_dark_mode5,
                        R.color.feedsdk_text_dark_mode6));
            }
        }

        @Override
        public List<View> getTouchableViews() {
            // The base list from ColorThemeAdView holds at most the player; if the base gives
            // null, an empty list is started instead.
            List<View> viewList = super.getTouchableViews();
            if (viewList == null) {
                viewList = new ArrayList<>();
            }

            // The live view is added only when it implements Touchable; a null field fails
            // instanceof, so no null entry is added.
            if (tkLiveView instanceof Touchable) {
                viewList.add(tkLiveView);
            }

            return viewList;
        }

        @Override
        public void onModeChanged(int mode, boolean isGlobalDarkMode) {
            // The base handling repaints the background first; this override then updates the ad
            // flag and the brand logo for night mode.
            super.onModeChanged(mode, isGlobalDarkMode);
            // mode 1 is night mode
            boolean nightMode = mode == 1;
            TextView adFlagView = getAdFlagView();
            View lottieView = findViewById(R.id.ad_lottie);
            if (adFlagView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) adFlagView).onModeChanged(nightMode);
            }

            ImageView ivBrand = getBrandLogo();
            if (ivBrand instanceof BrandLogoView) {
                // The placeholder drawable switches between the dark and light variants so that
                // the logo's empty state matches the mode.
                int holderId = nightMode ? R.drawable.logo_brand_dark : R.drawable.logo_brand;
                ((BrandLogoView) ivBrand).setPlaceholderImage(holderId);
            }
        }

        @Override
        public void onStateChanged(int state) {
            // hide the animation in states 3 and 4
            boolean isVisible = state != 4 && state != 3;
            // Uses the field captured in the constructor; when the layout has no animation view,
            // state changes are ignored.
            if (lottieView != null) {
                lottieView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void bindData(@NonNull FeedAd adData, @NonNull AdConfigs adConfigs) {
            // Order of steps: the base binding runs first, then the live view gets the same ad and
            // configs, then the animation starts; playAnimation is called on every bind.
            super.bindData(adData, adConfigs);
            if (tkLiveView != null) {
                tkLiveView.bindData(adData, adConfigs);
            }

            if (lottieView != null) {
                lottieView.playAnimation();
            }
        }
    }

    public static class ColorThemeAdView extends ThemeAdView {

        /**
         * Field initializers run after the super constructor returns, so the layout is already
         * inflated when this lookup runs; a layout without ccl_layout leaves it null, which turns
         * off the picker paths below.
         */
        private ColorPickerLayout colorPicker = findViewById(R.id.ccl_layout);

        public ColorThemeAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            // The brand logo is clipped to a rounded outline whose 18 dp radius is converted to
            // pixels.
            Utils.setViewRoundOutline(getBrandLogo(), Utils.convertDpToPixel(18));
        }

        @Override
        public void bindData(@NonNull FeedAd adData, @NonNull AdConfigs adConfigs) {
            super.bindData(adData, adConfigs);
            if (this.colorPicker != null) {
                colorPicker.bindData(adData, this);
            }
        }

        @Override
        public boolean loadImage(ImageView targetView, String image) {
            View brandLogo = getBrandLogo();
            // Only the brand logo, compared by identity, is offered to the colour picker first; if
            // loadThumbnail returns true the default loader is skipped, otherwise the call falls
            // through to super.loadImage.
            if (targetView == brandLogo && colorPicker != null) {
                if (colorPicker.loadThumbnail(image, getImageOptions(targetView))) {
                    return true;
                }
            }
            return super.loadImage(targetView, image);
        }

        @Override
        public void onModeChanged(int mode, boolean isGlobalDarkMode) {
            super.onModeChanged(mode, isGlobalDarkMode);
            boolean isDark = mode == 1;
            // Mode 1 gives white with alpha 0x1A, about 10 percent opacity, so whatever lies
            // beneath shows through; any other mode gives opaque white. A new ColorDrawable is
            // made on every call.
            String bkgColor = isDark ? "#1AFFFFFF" : "#FFFFFF";
            setBackground(new ColorDrawable(Color.parseColor(bkgColor)));
        }

        @Override
        public List<View> getTouchableViews() {
            // Builds a fresh list instead of extending the base result, so only the player is
            // reported, and only when it implements Touchable.
            List<View> viewList = new ArrayList<>();
            PlayerView playerView = getPlayerView();
            if (playerView instanceof Touchable) {
                viewList.add(playerView);
            }
            return viewList;
        }
    }

    /**
     * The filter handed out by getAdFilter; getSpecialConfig ignores the context and always
     * returns 228.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 228;
        }
    };

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new int[]{2, 4, 15, 16};
    }

}
