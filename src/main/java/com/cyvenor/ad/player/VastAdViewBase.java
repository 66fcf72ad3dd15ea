/*
 * Fills in the ad view binding hooks for VAST ads: refreshAd's interact, click-area and voice
 * hooks cast the model to VASTAd and set interactEnabled, clickAreaEnabled, the voice button and
 * the top-bar countdown from its fields. A model of any other type makes the cast throw
 * ClassCastException.
 */
package com.cyvenor.ad.player;

import android.view.View;

import com.renvivel.mgutil.AdClickHandler;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.model.VASTAd;

public abstract  class VastAdViewBase  extends AdViewBase {
    public void updateAdControls(VASTAd ad) {
        if (ad != null) {
            setVoiceButton(ad.getVoice_btn());
            if (topBar != null) {
                // Only an ad_timer of 1 shows the countdown; any other value hides it.
                if (ad.getAd_timer() == 1) {
                    topBar.setCountDownVisible(View.VISIBLE);
                } else {
                    topBar.setCountDownVisible(View.GONE);
                }
            }
        }
    }

    /**
     * Enables interaction only when the ad has a click action.
     *
     * @param ad
     */
    public void checkInteractEnabled(VASTAd ad) {
        try {
            // Interaction follows whether a click handler finds a click action for the ad; if the
            // check throws, interactEnabled keeps its previous value.
            AdClickHandler adClickHandler = new AdClickHandler(AdGlobalContext.getAppContext(), null, null);
            if (adClickHandler.hasClickAction(ad)) {
                interactEnabled = true;
            } else {
                interactEnabled =false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * update click area
     * @param ad
     */
    public void updateClickArea(VASTAd ad) {
        // Only clk_area 1 enables the click area; the ad must not be null here.
        if (ad.clk_area == 1) {
            clickAreaEnabled = true;
        } else {
            clickAreaEnabled = false;
        }
    }

    @Override
    public void onBindVoice(Object model) {
        updateAdControls((VASTAd)model);
    }

    @Override
    public void onBindClickArea(Object model) {
        updateClickArea((VASTAd)model);
    }

    @Override
    public void onBindInteract(Object model) {
        checkInteractEnabled((VASTAd)model);
    }
}
