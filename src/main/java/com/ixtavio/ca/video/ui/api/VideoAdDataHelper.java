/*
 * Reports that the user closed an ad. For a FeedAd with a non-null context it fires a stat event
 * with code 10003 that carries the ad's native data, then logs the ad's position id and title.
 */
package com.ixtavio.ca.video.ui.api;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.FeedNativeAd;

public class VideoAdDataHelper {
    private static final String TAG = "VideoAdDataHelper";

    public static void reportCloseAd(Context context, UniqueAd uniqueAd) {
        // Any other UniqueAd type, a null ad or a null context is silently ignored: no stat fires
        // and nothing is logged.
        if (context != null && uniqueAd instanceof FeedAd) {
            FeedNativeAd nativeAd = ((FeedAd) uniqueAd).getNativeAd();
            //关闭广告上报事件填入uiType 127
            Stat.newStat(context, 127).putStatCode("10003")
                    .setFeedNativeAd(nativeAd)
                    .fire();
            LogTool.dArray(TAG, "reportCloseAd,ad posId=", uniqueAd.getPosId(), ",title=", uniqueAd.getTitle());
        }
    }
}
