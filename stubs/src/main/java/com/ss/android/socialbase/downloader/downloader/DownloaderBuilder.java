/*
 * Stand-in for the downloader builder of the Pangle download SDK (com.ss.android.socialbase.downloader.downloader, names as
 * obfuscated in the SDK), which no registry serves; the download api's v_2 only takes it.
 */
package com.ss.android.socialbase.downloader.downloader;

public class DownloaderBuilder {
}
