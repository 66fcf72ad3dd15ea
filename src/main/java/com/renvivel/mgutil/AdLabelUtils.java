/*
 * Builds the ad label text and shows or hides a TextView with it. showAdLabel checks the ad's show
 * flag and then fills the view from getAdLabel, which appends the ad's origin after a fixed prefix
 * when the origin is set.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teltenix.model.VASTAd;

public class AdLabelUtils {
    /**
     * A null ad is handled like an ad with no origin, so the result is the bare prefix.
     */
    public static String getAdLabel(VASTAd vastAd) {
        String adOrigin = "";
        if(vastAd!=null){
            adOrigin = vastAd.getAdOrigin();
        }

        String adLabel = "";
        if(!TextUtils.isEmpty(adOrigin)){
            adLabel = "广告·" + adOrigin;
        }else{
            adLabel = "广告";
        }
        return adLabel;
    }

    public static void showAdLabel(VASTAd vastAd, TextView tv){
        if(vastAd==null||tv==null){
            return;
        }
        if(vastAd.isShowAdLog()){
            String adLabel = getAdLabel(vastAd);
            tv.setText(adLabel);
            ViewUtils.setVisibilityIfChanged(tv,View.VISIBLE);
        }else{
            ViewUtils.setVisibilityIfChanged(tv,View.GONE);
        }
    }
}
