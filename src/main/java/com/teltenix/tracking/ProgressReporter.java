package com.teltenix.tracking;

import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTAd;
import com.teltenix.platform.view.AdTimeEntry;

/**
 * Hands the content position over to the ad manager while an ad schedule is loaded (once a second
 * from the play progress, and from the player's frame clock), and works out the countdown that an
 * upcoming ad is announced with. Stops after release.
 */
public class ProgressReporter {
    private static final int ACTION_POSITION = 6;
    private AdEventHandler handler;

    public ProgressReporter(AdEventHandler handler) {
        this.handler = handler;
    }

    /** The content position (ms) from the play progress. */
    public void report(long positionMs, AdSchedule schedule) {
        post(positionMs, schedule);
    }

    /** The content time (ms) from the player's frame clock. */
    public void reportFrameTime(AdSchedule schedule, long timeMs) {
        post(timeMs, schedule);
    }

    private void post(long positionMs, AdSchedule schedule) {
        AdEventHandler h = handler;
        if (h != null && schedule != null) {
            h.onAction(ACTION_POSITION, positionMs);
        }
    }

    public void release() {
        handler = null;
    }

    /**
     * Seconds from the last reported content position to the entry's trigger time; 0 when there is
     * no ad for the entry or the time has passed.
     */
    public static int buildReport(VASTAd ad, AdTimeEntry entry, long positionSec) {
        if (ad == null || entry == null) {
            return 0;
        }
        long left = entry.getCatterTime() - positionSec;
        return left > 0 ? (int) left : 0;
    }
}
