/*
 * Produces banner ad views for image mode 2 alone. The 16:9 and 16:8 large-image creators both
 * return a new BannerView built from the parent's Context with one shared constant, while the
 * video, group, small, vertical video and vertical image creators return null.
 * AltBannerAdViewFactory has the same shape but passes a different constant.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.view.BannerView;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class BannerAdViewFactory extends AdViewFactory {

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // A null result tells the caller this format is not served by the factory.
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        // Only the Context is read from parent, so the returned view is not attached to it here.
        Context context = parent.getContext();
        return new BannerView(context, 2131558595);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new BannerView(context, 2131558595);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

}
