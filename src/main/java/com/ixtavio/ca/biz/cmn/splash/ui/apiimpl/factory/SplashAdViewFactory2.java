/*
 * Builds splash-style ad views only. The splash image and splash video methods construct dedicated
 * views from the shared splash parameters, and every other layout method shown returns null, so
 * those formats get no view here. It also supplies a filter created once at construction and a
 * fixed pair of supported image modes. Each view build is timed and logged together with the
 * parameters used.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.factory;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.biz.cmn.splash.ui.api.factory.SplashAdParams;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview.SplashImageAdView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview.SplashVideoAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class SplashAdViewFactory2 extends AdViewFactory {

    /**
     * Kept for the factory's lifetime and handed by reference to every splash view it creates, so
     * all views from one factory share the same parameter object.
     */
    private SplashAdParams adParams;
    private AdFilter adFilter;

    public SplashAdViewFactory2(@NonNull SplashAdParams splashAdParams) {
        adParams = splashAdParams;
        // One filter instance per factory, returned on every getAdFilter call.
        adFilter = new WebActivityAdFilter();
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSplashImageAdView(@NonNull ViewGroup parent) {
        // Times only the view constructor. parent supplies just the context and the new view is
        // not added to it here, so the logged cost excludes any attach or layout.
        long timeStart = System.currentTimeMillis();
        SplashImageAdView splashImageAdView = new SplashImageAdView(parent.getContext(), 2131558564, adParams);
        long timeEnd = System.currentTimeMillis();
        LogTool.iArray("SplashAdViewFactoryImpl", "createSplashAdView image costTime:" + (timeEnd - timeStart), " splashAdParams:", adParams);
        return splashImageAdView;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSplashVideoAdView(@NonNull ViewGroup parent) {
        long timeStart = System.currentTimeMillis();
        SplashVideoAdView splashVideoAdView = new SplashVideoAdView(parent.getContext(), 2131558567, adParams);
        long timeEnd = System.currentTimeMillis();
        LogTool.iArray("SplashAdViewFactoryImpl", "createSplashAdView video costTime:" + (timeEnd - timeStart), " splashAdParams:", adParams);
        return splashVideoAdView;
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

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() { return adFilter;}

    @Override
    public int[] getSupportImageModes() {
        // A new array is built on each call, so a caller changing its contents does not affect
        // later results.
        return new int[]{
                36,
                65
        };
    }

}
