/*
 * Receives add, update, remove and failure events for a DownloadRecord keyed by a task id; update
 * and failure carry an extra string.
 */
package com.cyvenor.downloader.callback;

import com.cyvenor.downloader.net.entity.DownloadRecord;

public interface EntityCallback {
    void onEntryAdded(String taskId, DownloadRecord Entity);

    void onEntryUpdated(String taskId, DownloadRecord Entity, String extra);

    void onEntryRemoved(String taskId, DownloadRecord Entity);

    void onEntryFailed(String taskId, DownloadRecord Entity, String extra);
}
