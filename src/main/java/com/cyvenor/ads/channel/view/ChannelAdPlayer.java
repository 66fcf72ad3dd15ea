package com.cyvenor.ads.channel.view;

import android.view.View;

import com.cyvenor.ad.banner.view.BannerAdView;
import com.teltenix.model.VASTChannelAd;

/**
 * The view of a channel (list/banner) ad: the banner ad view, coloured with the ad's background
 * colour, fading in when it shows again.
 */
public class ChannelAdPlayer extends BannerAdView {

    /** Applies the ad's background colour (0: none) to the content view. */
    public void refreshLayout(VASTChannelAd ad) {
        if (contentView != null && ad != null && ad.getBgColor() != 0) {
            contentView.setBackgroundColor(ad.getBgColor());
        }
    }

    /** Fades the content view in. */
    public void startAnimation() {
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(300L).start();
        }
    }
}
