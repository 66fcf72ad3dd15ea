package com.ixtavio.ca.video.ui.factoryimpl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

/**
 * Base of the video ad factories: every ad type it does not override gets no view (null), so
 * {@link AdViewFactory} falls back to its empty placeholder view for that type.
 */
public abstract class AdViewFactory2 extends AdViewFactory {

    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }
}
