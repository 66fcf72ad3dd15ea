package com.teltenix.ssp;

/**
 * What every ad listener hears: that no ad can be shown, and why.
 */
public interface BasicADListener {
    void onNoAd(AdError error);
}
