/*
 * Defines a base ad view factory whose view creators all return null and whose
 * getSupportImageModes returns null, so it produces no ad views until a subclass overrides them.
 * It keeps the configs from setup and a UiConfig for subclasses and wrappers to read back.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

//广告视图创建工厂默认实现
public class DefaultAdViewFactory extends AdViewFactory {

    /**
     * Holds the configs from the most recent setup call; it stays null until setup has run.
     */
    private AdConfigs adConfigs;
    private UiConfig uiConfig;

    public AdConfigs getAdConfigs() {
        return adConfigs;
    }

    @Override
    public void setup(@NonNull FeedAdNative adLoader, @NonNull AdInteractionListener adInteractionListener, @NonNull AdConfigs configs, int laucnher) {
        // The superclass setup runs before the configs are stored, so getAdConfigs reflects a
        // setup only after the base class has taken it.
        super.setup(adLoader, adInteractionListener,configs, laucnher);
        adConfigs = configs;
    }

    /**
     * Only stores the value for getUiConfig; WrapperAdViewFactory.setUiConfig2 reaches this method
     * through a wrapped factory.
     */
    public void setUiConfig(UiConfig uiConfig){
        this.uiConfig = uiConfig;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        // Each creator here returns null, so a view type has no view unless a subclass overrides
        // its method.
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public int[] getSupportImageModes() {
        return null;
    }
}
