/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad.adloader;

import android.content.Context;

import com.milavia.xm.ad.listener.FSADListener;

/** Base of the ad loaders: every load answers "no ad" through the listener's failure callback. */
public class FSAdLoader {
    public static final int ERROR_NO_AD = 1;

    protected final Context context;

    public FSAdLoader(Context context) {
        this.context = context;
    }

    protected void answerNoAd(String adId, FSADListener listener) {
        if (listener != null) {
            listener.g(ERROR_NO_AD, "no ad for " + adId);
        }
    }
}
