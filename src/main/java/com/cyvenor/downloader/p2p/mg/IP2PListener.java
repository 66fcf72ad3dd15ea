package com.cyvenor.downloader.p2p.mg;

/**
 * Events of the P2P/HLS download engine for one task, as DownloadFacade dispatches them.
 */
public interface IP2PListener {
    void onOfflineDownloadError(int taskId, int errorCode);

    void onOfflineDownloadFinish(int taskId);

    void onOfflineDownloadProgress(int taskId, long totalSize, int percent, long downloadSpeed, String info);

    void onOfflineDownloadRemoved(int taskId);

    void onOfflinePlayError(int taskId);

    void onOnlinePlayError(int taskId, int errorCode);
}
