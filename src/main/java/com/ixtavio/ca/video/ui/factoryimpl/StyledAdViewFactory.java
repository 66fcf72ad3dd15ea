/*
 * Builds themed feed ad views whose layout depends on a style number fixed at construction: style
 * 1 selects the _alt variant of each layout, and any other value selects the default one. Image
 * shapes all use ImageThemeAdView, which routes long presses on its title, image, first group
 * image and the whole card to the close view, and uses placeholder colours that follow night mode.
 * VideoAdView extends it for video: it adds the player to the long-press routing, rounds the
 * player's corners and hides the player's controller. Vertical image and vertical video shapes
 * return null.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

public class StyledAdViewFactory extends AdViewFactory {

    /**
     * Set once; it selects the layout in every create method and is passed on to VideoAdView.
     */
    private final int style;

    public StyledAdViewFactory(int style) {
        this.style = style;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        if (style == 1) {
            return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image_group_3_alt);
        }
        return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image_group_3);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        if (style == 1) {
            return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1_alt);
        }
        return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        if (style == 1) {
            return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1_alt);
        }
        return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        if (style == 1) {
            // The style is passed on so that the view can choose its player corner treatment.
            return new VideoAdView(parent.getContext(), R.layout.item_feed_video_alt, style);
        }
        return new VideoAdView(parent.getContext(), R.layout.item_feed_video, style);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        // Both large-image shapes and the small-image shape use the same single-image layouts, so
        // for a given style they render alike.
        if (style == 1) {
            return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1_alt);
        }
        return new ImageThemeAdView(parent.getContext(), R.layout.item_feed_image1);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2, 1, 3, 4};
    }

    public static class ImageThemeAdView extends ThemeAdView {

        private final View closeView;

        public ImageThemeAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);

            // Captured once after inflation. The long-press listeners read this field when a press
            // happens, and when there is no close view they return false, so the press is not
            // consumed.
            closeView = getCloseView();

            forwardLongClick(getTitleView());
            forwardLongClick(getImageView());
            forwardLongClick(getGroupImage1());
            // Long presses on the whole card, not only on its children, also reach the close view.
            forwardLongClick(this);

            ImageView imageView = getImageView();
            Resources resources = getResources();
            // The light placeholder colour is passed first and the dark one second.
            if (imageView instanceof SimpleImageView && resources != null) {
                ((SimpleImageView) imageView).setPlaceholderColors(
                        resources.getColor(R.color.feedsdk_ca_placeholder_light_bkg),
                        resources.getColor(R.color.feedsdk_ca_placeholder_dark_bkg)
                );

            }
        }

        @Override
        public void applyTextColors(boolean isDarkMode, boolean isGlobalDarkMode) {
            super.applyTextColors(isDarkMode, isGlobalDarkMode);
            TextView titleView = getTitleView();
            TextView adFlagView = getAdFlagView();
            if (titleView != null) {
                // Only the title is recoloured; pickColor chooses between the light and dark
                // placeholder text colours according to isDarkMode.
                titleView.setTextColor(pickColor(isDarkMode,
                        R.color.feedsdk_ca_placeholder_text_light,
                        R.color.feedsdk_ca_placeholder_text_dark));
            }
        }

        /**
         * Public so that subclasses such as VideoAdView can route more views; a null target is
         * ignored.
         */
        public void forwardLongClick(View targetView) {
            if (targetView != null) {
                targetView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (closeView != null) {
                            ViewParent p = getParent();
                            if (p != null) {
                                // Asking the parent not to intercept stops enclosing containers
                                // from taking over the rest of the gesture while the close action
                                // runs.
                                p.requestDisallowInterceptTouchEvent(true);
                            }
                            // performClick returns true only when the close view has a click
                            // listener that ran, and that value tells Android whether the long
                            // press was consumed.
                            return closeView.performClick();
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public Drawable getPlaceholderDrawable(ImageView view) {
            // A new ColorDrawable is built on each call: dark when AdUiUtils.isNightMode3 reports
            // true for the context, light otherwise.
            if (AdUiUtils.isNightMode3(getContext())) {
                return new ColorDrawable(getResources().getColor(R.color.feedsdk_ca_placeholder_dark_bkg));
            } else {
                return new ColorDrawable(getResources().getColor(R.color.feedsdk_ca_placeholder_light_bkg));
            }
        }
    }

    public static class VideoAdView extends ImageThemeAdView {

        public VideoAdView(@NonNull Context context, int layoutId, int style) {
            super(context, layoutId);

            PlayerView playerView = getPlayerView();
            // Long presses on the player are routed to the close view, like the views set up in
            // the super constructor.
            forwardLongClick(playerView);

            // Style 0 and style 1 both round the player with an 8 dp radius; any other style
            // leaves the outline unchanged.
            if (style == 0) {
                Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8));
            } else if (style == 1) {
                Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8));
            }

            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                // The controller is hidden before the resource check, so it stays hidden even when
                // Resources is null.
                simplePlayerView.setControllerViewVisible(false);


                Resources resources = getResources();
                if (resources == null) {
                    // With no Resources the constructor ends here, and the player keeps its
                    // default placeholder colours.
                    return;
                }
                simplePlayerView.setPlaceholderColors(
                        resources.getColor(R.color.feedsdk_ca_placeholder_light_bkg),
                        resources.getColor(R.color.feedsdk_ca_placeholder_dark_bkg));

            }
        }
    }

}
