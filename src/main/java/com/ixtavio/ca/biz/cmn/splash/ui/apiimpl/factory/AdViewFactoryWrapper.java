/*
 * Adapts an existing AdViewFactory for splash use. Every view-creation method and the filter,
 * overlay and image-mode queries are forwarded unchanged to the wrapped factory. Setup is the one
 * exception: it is handled by the wrapper itself. There the base class is initialised with a fixed
 * splash config in place of the caller's. Because setup goes to super and not to the delegate, the
 * configured state lives in the wrapper, and the wrapped factory only supplies views and answers.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.factory;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class AdViewFactoryWrapper extends AdViewFactory {
    /**
     * Backs every forwarding method. It is not null-checked, so passing null to the constructor
     * fails with a NullPointerException on the first forwarded call rather than at construction.
     */
    private final AdViewFactory mAdViewFactory;

    public AdViewFactoryWrapper(AdViewFactory adViewFactory) {
        mAdViewFactory = adViewFactory;
    }

    /**
     * feedAdNative, the listener and adItemViewType reach the base setup as given. Only adConfigs
     * is dropped, so any mute or autoplay choice the caller built there has no effect. The wrapped
     * factory's own setup is never called from here.
     */
    @Override
    public void setup(@NonNull FeedAdNative feedAdNative, @NonNull AdInteractionListener adInteractionListener, @NonNull AdConfigs adConfigs, int adItemViewType) {
        // The passed configs are replaced by fixed splash configs
        super.setup(feedAdNative,adInteractionListener, new AdConfigs.Builder()
                .setGoneWhenClose(false)
                .setPlayWithMute(1)
                .setAutoPlayType(1)
                .setAutoStopPlay(2)
                .setKeepScreenOnWhenPlaying(1)
                .build(), adItemViewType);
    }

    /**
     * From here on, each method returns exactly what the wrapped factory returns, null included.
     * The set of layouts this wrapper can produce therefore depends entirely on the delegate.
     */
    @Override
    public NativeAdTemplateView createAPPSmallIconAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createAPPSmallIconAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createDefaultAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createDefaultAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createGroupImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return mAdViewFactory.createLargeImageAdView16x8(parent);

    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return mAdViewFactory.createLargeImageAdView16x9(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createPatchVideoAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createPatchVideoAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createSmallImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSplashImageAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createSplashImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSplashVideoAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createSplashVideoAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createVerticalImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createVerticalVideoAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createVideoAdView(parent);
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return mAdViewFactory.getAdFilter();
    }

    @Override
    public AdOverlay getAdOverlay() {
        return mAdViewFactory.getAdOverlay();
    }

    /**
     * Image-mode answers also come straight from the delegate, so its mapping and supported list
     * apply unchanged.
     */
    @Override
    public int getImageMode(@NonNull FeedAd feedAd) {
        return mAdViewFactory.getImageMode(feedAd);
    }

    @Override
    public int[] getSupportImageModes() {
        return mAdViewFactory.getSupportImageModes();
    }
}
