/*
 * Wraps another AbsAdViewFactory and forwards creation, setup, view-type and filter calls to it
 * unchanged, with one added step: after the wrapped factory binds a holder view successfully, a
 * ThemeAdView also receives the current UiConfig. When the wrapped factory is a
 * WrapperAdViewFactory, each config set here is also passed to it through setUiConfig2, so the two
 * stay in step.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

public class ThemedAbsAdViewFactory extends AbsAdViewFactory {

    private final AbsAdViewFactory mBaseAdFactory;
    private UiConfig mUiConfig;

    public ThemedAbsAdViewFactory(AbsAdViewFactory factory, UiConfig uiConfig) {
        this.mBaseAdFactory = factory;
        // Both constructors go through setUiConfig, so a wrapped WrapperAdViewFactory receives the
        // config, even a null one, from the start.
        setUiConfig(uiConfig);
    }

    public ThemedAbsAdViewFactory(AbsAdViewFactory factory) {
        this.mBaseAdFactory = factory;
        setUiConfig(null);
    }

    @Override
    public boolean bindHolderView(View adView, UniqueAd ad) {
        // The wrapped factory does all of the binding; the theme config is applied only when it
        // reports success.
        boolean binded = mBaseAdFactory.bindHolderView(adView, ad);

        if (binded && adView instanceof ThemeAdView) {
            ThemeAdView themeView = (ThemeAdView) adView;

            // Ads that are not a FeedAd still get the config, together with a null ad.
            FeedAd feedAd = ad instanceof FeedAd ? (FeedAd) ad : null;
            themeView.bindUiConfig(feedAd, mUiConfig);
        }

        return binded;
    }

    /**
     * 设置ui风格参数
     * @param uiConfig - 见{@link UiConfig}
     */
    public void setUiConfig(UiConfig uiConfig) {
        // A new config affects only views bound after this call; views already bound keep the old
        // one.
        this.mUiConfig = uiConfig;

        if (mBaseAdFactory instanceof WrapperAdViewFactory) {
            ((WrapperAdViewFactory) mBaseAdFactory).setUiConfig2(uiConfig);
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <T extends AbsAdViewFactory> T getAdViewFactory() {
        // Unchecked cast: the caller's chosen T must match the wrapped factory's class, or a
        // ClassCastException is raised where the result is assigned.
        return (T) mBaseAdFactory;
    }

    public UiConfig getUiConfig() {
        return mUiConfig;
    }

    // ============================= Delegate callbacks =============================

    @Override
    public void setup(@NonNull FeedAdNative fna, @NonNull AdInteractionListener adListener, @NonNull AdConfigs adConfigs, int feedAdLoaderLevel) {
        mBaseAdFactory.setup(fna, adListener, adConfigs, feedAdLoaderLevel);
    }

    @Override
    public @Nullable
    TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int viewType, @Nullable View recycledView) {
        return mBaseAdFactory.createHolderView(parent, viewType, recycledView);
    }

    @Override
    public int[] getSupportImageModes() {
        return mBaseAdFactory.getSupportImageModes();
    }

    @Override
    @Nullable
    public AdFilter getAdFilter() {
        return mBaseAdFactory.getAdFilter();
    }

    @Override
    public int getItemViewTypeCount() {
        return mBaseAdFactory.getItemViewTypeCount();
    }

    @Override
    public int getItemViewType(UniqueAd ad) {
        return mBaseAdFactory.getItemViewType(ad);
    }

    @Override
    public int getItemViewTypeStartIndex() {
        return mBaseAdFactory.getItemViewTypeStartIndex();
    }

    @Override
    public boolean containsItemViewType(int viewType) {
        return mBaseAdFactory.containsItemViewType(viewType);
    }

}
