/*
 * Wraps another AdViewFactory so that each view-creating call, the supported image modes, the ad
 * filter and the overlay come from the wrapped factory, while binding runs through the logic this
 * class inherits from AdViewFactory. After a successful bind, a ThemeAdView is given the current
 * UiConfig, together with the ad when it is a FeedAd. Unlike ThemedAbsAdViewFactory, this class
 * holds the config only itself and never passes it to the wrapped factory.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class ThemedAdViewFactory extends AdViewFactory {

    private final AdViewFactory mAdViewFactory;
    private UiConfig mUiConfig;

    /**
     * Starts with no config, so bound theme views receive null until setUiConfig is called.
     */
    public ThemedAdViewFactory(AdViewFactory factory) {
        this.mAdViewFactory = factory;
        this.mUiConfig = null;
    }

    public ThemedAdViewFactory(AdViewFactory factory, UiConfig uiConfig) {
        this.mAdViewFactory = factory;
        this.mUiConfig = uiConfig;
    }

    @Override
    public boolean bindHolderView(View adView, UniqueAd ad) {
        // Uses the inherited binding rather than the wrapped factory's; the config step runs only
        // when that binding returns true.
        boolean binded = super.bindHolderView(adView, ad);

        if (binded && adView instanceof ThemeAdView) {
            ThemeAdView themeView = (ThemeAdView) adView;

            // Ads that are not a FeedAd pass null as the ad but still receive the config.
            FeedAd feedAd = ad instanceof FeedAd ? (FeedAd) ad : null;
            themeView.bindUiConfig(feedAd, mUiConfig);
        }

        return binded;
    }

    public UiConfig getUiConfig() {
        return mUiConfig;
    }

    public void setUiConfig(UiConfig uiConfig) {
        // Only later binds see the new value; views already bound are not updated.
        this.mUiConfig = uiConfig;
    }

    // ============================= Delegate callbacks =============================

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createGroupImageAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return mAdViewFactory.createLargeImageAdView16x9(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return mAdViewFactory.createLargeImageAdView16x8(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createVideoAdView(parent);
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
    public NativeAdTemplateView createTkLiveAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createTkLiveAdView(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalTkLiveAdView(@NonNull ViewGroup parent) {
        return mAdViewFactory.createVerticalTkLiveAdView(parent);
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

    /**
     * The reported modes are the wrapped factory's, which match the views it creates.
     */
    public int[] getSupportImageModes() {
        return mAdViewFactory.getSupportImageModes();
    }

    @Nullable
    public AdFilter getAdFilter() {
        return mAdViewFactory.getAdFilter();
    }

    /**
     * The overlay is taken from the wrapped factory as it is.
     */
    public AdOverlay getAdOverlay() {
        return mAdViewFactory.getAdOverlay();
    }
}
