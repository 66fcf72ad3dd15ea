// Stand-in for the ad SDK's market-download module (com.ixtavio.cmn.third.mkdl.api.MarketDLTool),
// which is not in this tree: it opened the app store's download page. No store is reachable
// here, so nothing is launched and every call reports failure.
package com.ixtavio.cmn.third.mkdl.api;

import android.content.Context;

public final class MarketDLTool {
    private MarketDLTool() {
    }

    /** Always false: the store's download page is not available. */
    public static boolean launchDownloadPage(Context context, String marketUrl) {
        return false;
    }
}
