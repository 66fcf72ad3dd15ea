/*
 * Supplies ad card views for the video detail page. The 16:9, 16:8 and video ads each get a
 * LargeImageAdView: both image ratios share one layout and video has its own. Image modes 2 and 4
 * are reported as supported, and a single filter instance returns a fixed special config.
 * LargeImageAdView draws a 12dp rounded card with a controller-free player, sizes its title by
 * whether the call-to-action button shows, and on mode changes sets a white title, a fixed
 * subtitle color and a fixed close icon.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.BannerCardButton;
import com.ixtavio.ca.video.ui.view.FloatAppInfoView;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

public class VideoDetailAdViewFactoryImpl extends AdViewFactory2 {
    /**
     * Overrides only getSpecialConfig; the rest comes from AdFilter. The same instance is returned
     * on every call.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 128;
        }
    };

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroupParent) {
        return new LargeImageAdView(viewGroupParent.getContext(), 2131558612);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroupParent) {
        return new LargeImageAdView(viewGroupParent.getContext(), 2131558612);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroupParent) {
        return new LargeImageAdView(viewGroupParent.getContext(), 2131558613);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2, 4};
    }

    public static final class LargeImageAdView extends ThemeAdView {

        public LargeImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            AppInfoView appInfoView = getAppInfoView();
            // The floating app info view has its subtitle turned off, so the card's own title and
            // subtitle views carry the text.
            if (appInfoView instanceof FloatAppInfoView) {
                ((FloatAppInfoView) appInfoView).setSubTitleEnabled(false);
            }
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                Resources resources = getResources();
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                simplePlayerView.setPlaceholderColors(resources.getColor(2131099988), resources.getColor(2131099989));
            }
            Utils.setViewRoundOutline(this, Utils.convertDpToPixel(12f));
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            // The button is configured before the base binding. The title size is chosen
            // afterwards, so it reads the button visibility the base binding left: 14dp when the
            // button is visible, 16dp when it is hidden or missing.
            TextView interactView = getInteractionButton();
            if (interactView instanceof BannerCardButton) {
                ((BannerCardButton) interactView).setUp(adConfigs);
            }

            super.bindData(feedAd, adConfigs);

            TextView titleView = getTitleView();
            if (titleView != null) {
                boolean hasCallToAction = interactView != null && interactView.getVisibility() == View.VISIBLE;
                float titleSize = hasCallToAction ? 14f : 16f;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }
        }

        @Nullable
        @Override
        public ImageLoader.Options getImageOptions(ImageView ivLogo) {
            ColorDrawable placeholder;
            // The placeholder is chosen by night mode, and the same drawable is used as the error
            // image.
            if (AdUiUtils.isNightMode3(getContext())) {
                placeholder = new ColorDrawable(getResources().getColor(2131099989));
            } else {
                placeholder = new ColorDrawable(getResources().getColor(2131099988));
            }
            return new ImageLoader.Options.Builder().placeholder(placeholder).error(placeholder).build();
        }

        @Override
        public void onModeChanged(int mode, boolean darkMode) {
            super.onModeChanged(mode, darkMode);
            // Night is taken as mode 1 and drives only the close flag view. The title is always
            // white and the subtitle gets one fixed color in both modes.
            boolean nightMode = mode == 1;
            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(nightMode);
            }

            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(Color.WHITE);
            }

            TextView descView = getSubTitleView();
            if (descView != null) {
                descView.setTextColor(getResources().getColor(2131100004));
            }

            View cardCloseView = getCloseView();
            // A close view that is an ImageView gets its icon replaced on every mode change.
            if (cardCloseView instanceof ImageView) {
                ((ImageView) cardCloseView).setImageResource(2131231813);
            }
        }
    }
}
