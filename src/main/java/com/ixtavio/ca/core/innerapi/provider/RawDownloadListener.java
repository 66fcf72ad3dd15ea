package com.ixtavio.ca.core.innerapi.provider;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.params.DownloadInfo;

/**
 * Told each change of a download that a raw (market) downloader runs.
 */
public interface RawDownloadListener {
    void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo);
}
