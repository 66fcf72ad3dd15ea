/*
 * Builds banner ad views for image mode 2 only. Both large-image creators, 16:9 and 16:8,
 * construct a BannerView from the parent's Context with the same constant, and every other creator
 * returns null, as the @Nullable return type allows. Apart from that constant it matches
 * BannerAdViewFactory line for line.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.view.BannerView;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class AltBannerAdViewFactory extends AdViewFactory {

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Null here, and in the other non-banner creators, means this factory offers no view for
        // that format.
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
        // Only the parent's Context is taken; the parent itself is not modified.
        Context context = parent.getContext();
        return new BannerView(context, 2131558596);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new BannerView(context, 2131558596);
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
