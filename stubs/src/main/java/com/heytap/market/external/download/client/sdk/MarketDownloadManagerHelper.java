// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.client.sdk;

import com.heytap.market.external.download.client.api.IMarketDownloadManager;
import com.heytap.market.external.download.client.api.MarketDownloadConfig;

public final class MarketDownloadManagerHelper {
    private MarketDownloadManagerHelper() {
    }

    /** No store service to bind to: there is no manager. */
    public static IMarketDownloadManager getMarketDownloadManager(MarketDownloadConfig config) {
        return null;
    }
}
