// Stand-in for the ad SDK's OAPS module (com.ixtavio.cmn.third.oaps.OApsTool), which is not in
// this tree: it opened the app store's download page over the store's private OAPS protocol.
// Without that module no store page is launched and every call reports failure.
package com.ixtavio.cmn.third.oaps;

import android.content.Context;

public final class OApsTool {
    private OApsTool() {
    }

    /** The store's download page is not available here: always false (nothing is launched). */
    public static boolean launchMarketDownloadPage(Context context, String pkgName, String page, String resource,
                                                   String exposureUrls, String reportExtInfo, String statisticsExtLog) {
        return false;
    }
}
