/*
 * Wraps one AdPresenter as a NativeADDataRef, keeping the image URL given at construction and
 * reading title and description from the presenter on each call, or null when it is null. Clicks
 * reach the presenter only after onExposured has run once, so a click reported before exposure is
 * dropped.
 */
package com.teltenix.ssp;

import android.view.View;

import com.cyvenor.ad.base.AdPresenter;

public class NativeAdData implements NativeADDataRef {
    private AdPresenter  mBaseAdView;
    private String url;
    /**
     * Set by onExposured and never reset, so later clicks all go through.
     */
    private boolean hasExpose=false;

    public NativeAdData(AdPresenter mBaseAdView, String url) {
        this.mBaseAdView = mBaseAdView;
        this.url = url;
    }

    @Override
    public String getImgUrl() {
        return url;
    }

    @Override
    public String getDesc() {
        if (mBaseAdView != null) {
            return mBaseAdView.getAdDescription();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (mBaseAdView != null) {
            return mBaseAdView.getAdTitle();
        }
        return null;
    }

    @Override
    public void onClicked(View view) {
        // Ignores the view and does nothing until an exposure was reported.
        if (mBaseAdView != null&&hasExpose) {
            mBaseAdView.triggerClick();
        }
    }

    @Override
    public void onExposured(View view) {
        if (mBaseAdView != null) {
            // Every call refreshes tracking again, not only the first.
            hasExpose=true;
            mBaseAdView.refreshTracking();
        }

    }
}
