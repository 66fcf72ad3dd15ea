/*
 * Stand-in for the download executor of the Pangle download SDK (com.ss.android.socialbase.downloader.downloader), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface DownloadExecutor {
}
