/*
 * Supplies one ad template, a bottom-bar view, and declines every other shape it overrides. Each
 * create method receives the parent container. Only the small-icon creator builds a view, a
 * BottomBarAdView made from the parent's context and the bottom-bar layout. Every other creator
 * overridden here returns null, and getSupportImageModes lists the single mode this factory
 * claims.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.view.BottomBarAdView;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class BottomBarAdViewFactoryImpl extends AdViewFactory {
    @Override
    @Nullable
    public NativeAdTemplateView createAPPSmallIconAdView(@NonNull ViewGroup viewGroup) {
        return new BottomBarAdView(viewGroup.getContext(), R.layout.view_ad_bottom_bar);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int[] getSupportImageModes() {
        // Only mode 5 is listed, and a new array is built on each call, so a caller that edits the
        // result does not change later answers.
        return new int[]{5};
    }
}
