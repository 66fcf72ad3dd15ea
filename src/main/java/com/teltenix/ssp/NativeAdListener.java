package com.teltenix.ssp;

import java.util.List;

/**
 * What a NativeAd's caller hears: the loaded ads (or, for a bidding load, the first valid ad's
 * type), or that there is no ad (BasicADListener).
 */
public interface NativeAdListener extends BasicADListener {
    void onADLoaded(List<NativeADDataRef> adList);

    void onADLoaded(int adType);
}
