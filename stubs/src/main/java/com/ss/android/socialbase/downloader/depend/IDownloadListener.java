/*
 * Stand-in for the download listener of the Pangle download SDK (com.ss.android.socialbase.downloader.depend), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadListener {
}
