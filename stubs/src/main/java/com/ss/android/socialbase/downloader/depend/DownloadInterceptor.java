/*
 * Stand-in for the download interceptor of the Pangle download SDK (com.ss.android.socialbase.downloader.depend), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.depend;

public interface DownloadInterceptor {
}
