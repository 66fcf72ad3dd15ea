package com.cyvenor.ad.slot;

import android.content.Context;
import android.view.ViewGroup;

import com.cyvenor.ad.base.AdPresenter;
import com.teltenix.model.VASTAd;

import java.util.List;

/**
 * The pause slot: the ad shown over the paused content.
 */
public class PauseAd extends AdPresenter<VASTAd> {

    public PauseAd() {
        super("pause");
    }

    public void setAdListener(com.teltenix.ads.api.AdListener listener) {
        setWidgetListener(listener);
    }

    /** Builds the pause renderer inside the player's container. */
    public boolean loadAds(Context context, ViewGroup container) {
        return createRenderer(context, container);
    }

    /** Binds the first of the loaded pause ads to the renderer. */
    public boolean setAds(List<VASTAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return false;
        }
        if (contextRef != null && contextRef.get() != null) {
            loadAds(contextRef.get(), ads);
        }
        return startAd(ads.get(0));
    }

    /** "1" full screen, "2" not. */
    public void setScreenMode(String mode) {
        notifyStatus(mode);
    }
}
