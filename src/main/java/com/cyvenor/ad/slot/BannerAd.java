package com.cyvenor.ad.slot;

import com.cyvenor.ad.base.AdPresenter;
import com.teltenix.model.VASTChannelAd;

/**
 * The banner slot: a channel ad shown in a list or banner container.
 */
public class BannerAd extends AdPresenter<VASTChannelAd> {

    public BannerAd() {
        super("banner");
    }
}
