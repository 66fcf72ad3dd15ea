/*
 * Callbacks and services that an ad player host provides. It supplies context, ad size, id and
 * index, sends tracking URLs, finds containers and renders a slot, and it receives player events
 * as an AdPlayerListener. Its two default methods turn page signals into those listener events.
 */
package com.cyvenor.ad.h5;

import android.content.Context;
import android.view.ViewGroup;

import com.renvivel.mgutil.AdInteractionInfo;
import com.teltenix.ads.api.AdSize;

public interface AdPlayerHost<T> extends AdPlayerListener {
    Context getContext();

    AdSize getAdSize();

    String getAdId();

    int getIndex();

    boolean isAutoPlay();

    void trackUrl(String url);

    void trackClick(String url);

    void trackShow(String url);

    void trackError(String url);

    void trackClose(String url);

    String resolveUrl(String url);

    ViewGroup findContainer(int flag);

    void renderAd(T adSlot, AdInteractionInfo adInteractionInfo);

    void setReportListener(AdInteractionInfo adInteractionInfo);

    /** The page ended the ad itself (reason "user"). */
    default void notifyPlayEnd(String reason) {
        // The default ignores reason and always forwards to onPlayEnd.
        onPlayEnd();
    }

    /** "1" when the user starts interacting with the page (playback pauses), "0" when done. */
    default void setInteractionState(String state) {
        // Comparing against the literal means a null state takes the else branch, so any value
        // other than "1" resumes through onStart.
        if ("1".equals(state)) {
            onPause();
        } else {
            onStart();
        }
    }

}
