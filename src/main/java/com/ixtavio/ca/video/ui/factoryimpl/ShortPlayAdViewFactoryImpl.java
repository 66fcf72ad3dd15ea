/*
 * Specialises the immersive detail factory for short-play content, passing its configs both to the
 * superclass and into every view it creates. Image ads get a ShortPlayAltAdView and video-layout
 * ads a ShortPlayAdView, each with its own constant, and both creators then set the caller's
 * aspect ratio on the view's image frame. ShortPlayAdView's constructor sets the slide hint, the
 * next-text label, the app-info colours and the float view's bottom margins from those configs,
 * and the alternate view only swaps in a plain ImageLoadController.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.api.factory.ShortPlayAdViewFactory;
import com.ixtavio.ca.video.ui.view.ImmersiveDetailFloatView;
import com.ixtavio.ca.video.ui.view.VideoAppInfoView;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.nativead.FeedNativeAd;

public class ShortPlayAdViewFactoryImpl extends ImmersiveDetailAdViewFactoryImpl {

    /**
     * Kept here as well as in the superclass because the static nested views cannot reach an outer
     * field and receive it as a constructor argument instead.
     */
    private final ShortPlayAdViewFactory.ShortPlayAdViewConfigs configs;

    public ShortPlayAdViewFactoryImpl(ShortPlayAdViewFactory.ShortPlayAdViewConfigs configs) {
        super(configs);
        this.configs = configs;
    }

    @Override
    public ImmersiveDetailAdViewFactoryImpl.ImmersiveDetailAdView createImageAdView(@NonNull ViewGroup parent, float layoutAspectRatio) {
        final Context context = parent.getContext();
        final ShortPlayAdView adView = new ShortPlayAltAdView(context, 2131558650, configs);
        // The frame is used without a null check, so the chosen layout must contain
        // ad_image_frame_layout.
        final AspectRatioFrameLayout layout = adView.findViewById(R.id.ad_image_frame_layout);
        layout.setAspectRatio(layoutAspectRatio);
        return adView;
    }

    @Override
    public ImmersiveDetailAdViewFactoryImpl.ImmersiveDetailAdView createVideoLayoutAdView(@NonNull ViewGroup parent, float layoutAspectRatio) {
        final Context context = parent.getContext();
        final ShortPlayAdView adView = new ShortPlayAdView(context, 2131558651, configs);
        final AspectRatioFrameLayout layout = adView.findViewById(R.id.ad_image_frame_layout);
        layout.setAspectRatio(layoutAspectRatio);
        return adView;
    }

    public static class ShortPlayAltAdView extends ShortPlayAdView {

        public ShortPlayAltAdView(@NonNull Context context, int layoutId, @Nullable ShortPlayAdViewFactory.ShortPlayAdViewConfigs configs) {
            super(context, layoutId, configs);
        }

        /**
         * Returns a new ImmersiveDetailAdViewFactoryImpl.ImageLoadController bound to this view,
         * the only difference from ShortPlayAdView.
         */
        @Override
        public ImmersiveDetailAdViewFactoryImpl.ImageLoadController createImageController() {
            return new ImmersiveDetailAdViewFactoryImpl.ImageLoadController(this);
        }

    }

    public static class ShortPlayAdView extends ImmersiveDetailAdViewFactoryImpl.ImmersiveDetailAdView {

        public ShortPlayAdView(@NonNull Context context, int layoutId, @Nullable ShortPlayAdViewFactory.ShortPlayAdViewConfigs configs) {
            super(context, layoutId, configs);
            final View clickHintContainer = findViewById(R.id.ad_slide_hint_container);
            final View clickHint = findViewById(R.id.ad_slide_hint);
            final TextView nextText = findViewById(R.id.ad_next_text);
            // The slide hint is shown only for style 1; null configs hide it.
            final boolean showSlideHint = configs != null && configs.style == 1;

            final String customNextText;
            // A null configs or an empty nextTextHint falls back to the string resource, so a
            // blank hint from the caller is replaced.
            if (configs != null && !TextUtils.isEmpty(configs.nextTextHint)) {
                customNextText = configs.nextTextHint;
            } else {
                customNextText = getResources().getString(2131886266);
            }

            ViewUtilities.setVisibility(clickHintContainer, showSlideHint ? View.VISIBLE : View.GONE);
            ViewUtilities.setVisibility(clickHint, showSlideHint ? View.VISIBLE : View.GONE);
            ViewUtilities.setText(nextText, customNextText);

            final AppInfoView appInfoView = getAppInfoView();
            if (appInfoView instanceof VideoAppInfoView) {
                final VideoAppInfoView infoView = (VideoAppInfoView) appInfoView;
                // 0x66FFFFFF is white at alpha 0x66, 102 of 255 or about 40% opacity, used for
                // both link and normal text.
                final int custom_replay_color = 0x66FFFFFF;
                infoView.setTextLinkColor(custom_replay_color);
                infoView.setNormalTextColor(custom_replay_color);
                infoView.setLinkTextMediumFont(false);
            }

            final ImmersiveDetailFloatView floatView = findViewById(R.id.float_view);
            if (floatView != null) {
                floatView.setBottomMarginValues(40, 18);
            }
        }

        /**
         * Replaces the base binding with a no-op, which ShortPlayAltAdView inherits as well.
         */
        @Override
        public void bindLikeButton(@NonNull FeedNativeAd feedNativeAd) {
            // short play not show this
        }
    }

}
