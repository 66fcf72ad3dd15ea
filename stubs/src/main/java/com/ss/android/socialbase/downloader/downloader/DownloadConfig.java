/*
 * Stand-in for the download configuration of the Pangle download SDK (com.ss.android.socialbase.downloader.downloader), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.downloader;

public class DownloadConfig {
}
