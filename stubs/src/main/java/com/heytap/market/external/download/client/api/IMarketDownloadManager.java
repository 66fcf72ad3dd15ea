// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.client.api;

import com.heytap.market.external.download.api.MarketDownloadInfo;
import com.heytap.market.external.download.api.MarketDownloadRequest;
import com.heytap.market.external.download.client.api.bean.Response;
import com.heytap.market.external.download.client.api.callback.Callback;
import com.heytap.market.external.download.client.api.callback.MarketDownloadObserver;

import java.util.List;
import java.util.Map;

public interface IMarketDownloadManager {
    boolean support();

    void addObserver(String pkgName, MarketDownloadObserver observer);

    void start(MarketDownloadRequest request, Callback<Response<Void>> callback, Map<String, String> extras);

    void pause(MarketDownloadRequest request, Callback<Response<Void>> callback);

    void cancel(MarketDownloadRequest request, Callback<Response<Void>> callback);

    void queryBatch(List<String> pkgNames, Callback<Map<String, MarketDownloadInfo>> callback);
}
