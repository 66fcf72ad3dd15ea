package com.cyvenor.ad.slot;

import com.cyvenor.ad.base.AdPresenter;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.params.AdParams;
import com.teltenix.platform.view.AdTimeEntry;

/**
 * The corner slot: a floating ad over the content for the span of its time entry.
 */
public class CornerAd extends AdPresenter<VASTFloatAd> {
    private AdTimeEntry timeEntry;
    private AdParams adParams;
    private long playProgress;

    /** Told when a corner ad of a time entry shows and when it closes. */
    public interface CornerListener {
        void onAdShow(AdTimeEntry entry);

        void onAdClose(AdTimeEntry entry);

        /** The roll of corner ads has ended. */
        void onAdRollEnd();
    }

    public CornerAd() {
        super("Corner");
    }

    public boolean showFloatAd(VASTFloatAd ad) {
        return startAd(ad);
    }

    public boolean isActive() {
        return isPlaying();
    }

    public void setTimeEntry(AdTimeEntry entry) {
        this.timeEntry = entry;
    }

    public void setAdParams(AdParams params) {
        this.adParams = params;
    }

    /** The content position the corner ad runs against. */
    public void onPlayProgress(long position) {
        this.playProgress = position;
    }
}
