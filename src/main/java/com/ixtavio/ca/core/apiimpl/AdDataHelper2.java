/*
 * Static helpers read and write per-ad flags on UniqueAd objects, and do nothing or return a
 * default when the ad is not the expected implementation type. The direct-download flag lives on
 * FeedAdImpl itself and is pushed down to that ad's relevant ads. The content-ad display flag and
 * the ad position are kept in the native ad's mutable info map under string keys, so each setter
 * and its getter must use the same key.
 */
package com.ixtavio.ca.core.apiimpl;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.List;

public class AdDataHelper2 {
    /**
     * Applies the flag to the ad and to every FeedAdImpl in its relevant-ads list, so the group
     * shares one setting; relevant ads of other types are skipped, and a non-FeedAdImpl argument
     * returns before anything is logged.
     */
    public static void setDirectDownloadEnable2(UniqueAd uniqueAd, boolean directDownloadEnable) {
        if (!(uniqueAd instanceof FeedAdImpl)) {
            return;
        }

        LogTool.iArray("AdDataHelperImpl", "setDirectDownloadEnable: ", directDownloadEnable, ", ad = ", uniqueAd);

        FeedAdImpl feedAdImpl = (FeedAdImpl) uniqueAd;
        feedAdImpl.setDirectDownloadEnable(directDownloadEnable);
        List<UniqueAd> relevantAds = feedAdImpl.getRelevantAds();
        if (relevantAds.isEmpty()) {
            return;
        }
        for (UniqueAd relevantAd : relevantAds) {
            if (!(relevantAd instanceof FeedAdImpl)) {
                continue;
            }
            ((FeedAdImpl) relevantAd).setDirectDownloadEnable(directDownloadEnable);
        }
    }

    public static void setDisplayWithContentAd(UniqueAd uniqueAd, boolean enable) {
        if (!(uniqueAd instanceof FeedAd)) {
            return;
        }

        FeedAd feedAd = (FeedAd) uniqueAd;
        boolean contentAd = uniqueAd.isContentAd();

        LogTool.iArray("AdDataHelperImpl", "setDisplayWithContentAd: ", enable,
                ", isContentAd = ", contentAd, ", feedAd = ", feedAd);

        // The flag is stored only for content ads; for other FeedAds the call just logs, and
        // isDisplayWithContentAd keeps returning false for them.
        if (contentAd) {
            feedAd.getNativeAd().getMutableInfo().put("ca_display_with_content_ad", enable);
        }
    }

    /**
     * Returns false for non-FeedAd or non-content ads, and false when the key was never written.
     */
    public static boolean isDisplayWithContentAd(UniqueAd uniqueAd) {
        if (!(uniqueAd instanceof FeedAd)) {
            return false;
        }

        if (!uniqueAd.isContentAd()) {
            return false;
        }
        FeedAd feedAd = (FeedAd) uniqueAd;
        return feedAd.getNativeAd().getMutableInfo().getBoolean("ca_display_with_content_ad", false);
    }

    public static boolean isDirectDownloadEnable2(UniqueAd uniqueAd) {
        if (!(uniqueAd instanceof FeedAdImpl)) {
            return false;
        }
        return ((FeedAdImpl) uniqueAd).isDirectDownloadEnable();
    }

    public static void setAdPosition(UniqueAd uniqueAd, int pos) {
        LogTool.iArray("AdDataHelperImpl"
                , "setAdPosition,uniqueAd=", uniqueAd
                , "pos=", pos);
        // The call is logged before this check, so rejected calls still appear in the log; a
        // position of zero or below is dropped, which keeps a position written here at 1 or more
        // and leaves -1 free to mean unset.
        if (!(uniqueAd instanceof FeedAdImpl) || pos <= 0) {
            return;
        }
        FeedAdImpl feedAdImpl = (FeedAdImpl) uniqueAd;
        feedAdImpl.getNativeAd().getMutableInfo().put("ad_pos_key", pos);
    }

    /**
     * Reads the value setAdPosition stored. Returns -1 for a null ad or a missing key, and also
     * for a value that is not an Integer, where the failed cast is caught and logged.
     */
    public static int getAdPosition(FeedNativeAdImpl feedNativeAd) {
        if (feedNativeAd == null) {
            return -1;
        }

        try {
            Object pos = feedNativeAd.getMutableInfo().get("ad_pos_key");
            return pos != null ? ((Integer) pos).intValue() : -1;
        } catch (Throwable e) {
            LogTool.w("AdDataHelperImpl", "getAdPosition error,", e);
            return -1;
        }
    }
}
