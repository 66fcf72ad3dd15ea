/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad.adloader;

import android.content.Context;

import com.milavia.xm.ad.listener.FSMidMediaADListener;
import com.obrilor.http.FSHttpParams;

public class FSMidMediaAdLoader extends FSAdLoader {

    public FSMidMediaAdLoader(Context context) {
        super(context);
    }

    public void loadAD(String adId, FSHttpParams params, FSMidMediaADListener listener) {
        answerNoAd(adId, listener);
    }
}
