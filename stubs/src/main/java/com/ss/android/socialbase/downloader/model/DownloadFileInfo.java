/*
 * Stand-in for a download file entry of the Pangle download SDK (com.ss.android.socialbase.downloader.model), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.model;

public class DownloadFileInfo {
}
