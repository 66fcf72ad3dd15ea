package com.cyvenor.downloader.p2p.mg;

/**
 * Result of the engine's third-layer CDN report for one task.
 */
public interface IReportThreeListener {
    void onReportThreeFailed(int taskId, int errorCode);

    void onReportThreeSuccess(int taskId);
}
