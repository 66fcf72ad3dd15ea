/*
 * Creates ThemeBannerAdView instances for image modes 2, 1, 3 and 4 and applies one fixed filter
 * to them. Video and group-image ads each use their own constant, while both large-image ratios
 * and small images share a third. Each view rounds its corners and hides the player controls at
 * construction, shrinks its close-button text once per bind if it does not fit, and switches
 * close-button, subtitle and background colours when onModeChanged reports night mode 1. Image
 * placeholders follow the same day and night colour pair.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class ThemeAdViewFactory extends AdViewFactory2 {
    /**
     * Fixed special config of 192 for every view of this factory.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 192;
        }
    };

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2, 1, 3, 4};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new ThemeBannerAdView(context, 2131558626);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new ThemeBannerAdView(context, 2131558624);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new ThemeBannerAdView(context, 2131558625);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new ThemeBannerAdView(context, 2131558625);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        // Small images reuse the large-image constant, so they are built exactly like the
        // large-image views.
        Context context = parent.getContext();
        return new ThemeBannerAdView(context, 2131558625);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    /**
     * Static nested class, so it holds no reference to the factory and can be created directly
     * from a context and constant.
     */
    public static final class ThemeBannerAdView extends ThemeAdView {
        /**
         * Holds the pending layout listener between binds so a rebind can unregister it; it is
         * null once the listener has fired with a layout available.
         */
        private ViewTreeObserver.OnGlobalLayoutListener closeLayoutListener;

        public ThemeBannerAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            Utils.setViewRoundOutline(this, Utils.convertDpToPixel(12f));
            final PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                final Resources resources = getResources();
                final SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                // Controls are hidden, and the placeholder colours are the same day and night
                // resource pair that getImageOptions picks from.
                simplePlayerView.setControllerViewVisible(false);
                simplePlayerView.setPlaceholderColors(
                        resources.getColor(2131099988),
                        resources.getColor(2131099989));
            }
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull final AdConfigs configs) {
            super.bindData(feedAd, configs);
            final View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                final AdFlagCloseView flagCloseView = (AdFlagCloseView) closeView;
                // Text is reset to 12dip on each bind, undoing any 8dip shrink a previous bind
                // applied.
                flagCloseView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                // 处理关闭按钮放不下中转问题
                if (closeLayoutListener != null) {
                    // Drops a listener from an earlier bind that has not yet seen a layout, so at
                    // most one listener is registered across rebinds.
                    flagCloseView.getViewTreeObserver().removeOnGlobalLayoutListener(closeLayoutListener);
                }
                closeLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Until the TextView has produced a Layout, the listener stays registered
                        // and retries on the next global layout pass.
                        Layout layout = flagCloseView.getLayout();
                        if (layout != null) {
                            flagCloseView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            closeLayoutListener = null;
                        }
                        // An ellipsis count above zero means characters of the first line were cut
                        // off; only then is space reclaimed.
                        if (layout != null && layout.getEllipsisCount(0) > 0) {
                            final ViewGroup.LayoutParams layoutParams = flagCloseView.getLayoutParams();
                            // The cast requires the close view's parent to be a LinearLayout.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                            final int margin = 0;
                            params.setMarginStart(margin);
                            flagCloseView.setLayoutParams(layoutParams);
                            // Removing the start margin and dropping to 8dp gives the text room;
                            // the listener is already removed, so this runs once per bind.
                            flagCloseView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                        }
                    }
                };
                flagCloseView.getViewTreeObserver().addOnGlobalLayoutListener(closeLayoutListener);
            }
        }

        @Nullable
        @Override
        public ImageLoader.Options getImageOptions(ImageView imageView) {
            final ColorDrawable color;
            // Night mode picks the second resource colour and day the first; the same drawable
            // serves as both placeholder and error image.
            if (AdUiUtils.isNightMode3(getContext())) {
                color = new ColorDrawable(getResources().getColor(2131099989));
            } else {
                color = new ColorDrawable(getResources().getColor(2131099988));
            }
            ImageLoader.Options options = new ImageLoader.Options.Builder().placeholder(color).error(color).build();
            return options;
        }

        @Override
        public void onModeChanged(int mode, boolean modeChanged) {
            super.onModeChanged(mode, modeChanged);
            // Only mode 1 counts as night; every other value is treated as day.
            final boolean night = mode == 1;

            final View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(night);
            }

            final TextView subTitle = getSubTitleView();
            if (subTitle != null) {
                subTitle.setTextColor(pickColor(night, 2131100003, 2131100004));
            }
            // Night uses 0x19FFFFFF, white at alpha 25 of 255 or about 10%, and day uses opaque
            // white.
            setBackgroundColor(night ? 0x19FFFFFF : 0xFFFFFFFF);
        }
    }
}
