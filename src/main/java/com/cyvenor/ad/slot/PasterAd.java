package com.cyvenor.ad.slot;

import android.content.Context;
import android.view.ViewGroup;

import com.cyvenor.ad.base.AdPresenter;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-roll/mid-roll ("paster") slot: plays a queue of VAST ads one after the other in the
 * player's container.
 */
public class PasterAd extends AdPresenter<VASTAd> {
    private final List<VASTAd> queue = new ArrayList<>();
    private int current = -1;
    private AdSchedule response;

    public PasterAd() {
        super("paster");
    }

    /** The listener that hears start/stop/finish/error of the slot. */
    public void attachContext(com.cyvenor.ad.base.AdListener listener) {
        setListener(listener);
    }

    public void setAdListener(com.teltenix.ads.api.AdListener listener) {
        setWidgetListener(listener);
    }

    /** The player's ad listener: hears the slot's widget events. */
    public void setListener(com.teltenix.ads.api.AdListener listener) {
        setWidgetListener(listener);
    }

    /** Builds the paster renderer inside the player's container. */
    public boolean loadAds(Context context, ViewGroup container) {
        return createRenderer(context, container);
    }

    /** Queues the ads of this roll and lets the renderer preload them. */
    public void prepareAds(Context context, List<? extends VASTAd> ads) {
        queue.clear();
        current = -1;
        if (ads != null) {
            queue.addAll(ads);
        }
        loadAds(context, new ArrayList<VASTAd>(queue));
    }

    /** The schedule the queued ads came from. */
    public void setResponse(AdSchedule schedule) {
        this.response = schedule;
    }

    public boolean showAd(VASTAd ad) {
        int index = queue.indexOf(ad);
        if (index >= 0) {
            current = index;
        }
        return startAd(ad);
    }

    /** Starts the next queued ad that can be shown; the roll finishes when none is left. */
    public void playNext() {
        for (int i = current + 1; i < queue.size(); i++) {
            current = i;
            if (startAd(queue.get(i))) {
                detachRenderer();
                return;
            }
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    public boolean isShowing() {
        return isPlaying();
    }

    public void setMuted2(boolean mute) {
        setMuted(mute);
    }

    /** "1" full screen, "2" not. */
    public void setScreenMode(String mode) {
        notifyStatus(mode);
    }
}
