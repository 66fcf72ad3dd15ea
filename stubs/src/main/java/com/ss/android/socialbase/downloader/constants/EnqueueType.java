/*
 * Stand-in for the enqueue type of the Pangle download SDK
 * (com.ss.android.socialbase.downloader.constants), which no registry serves; AppDownloadBuilder
 * starts from ENQUEUE_NONE.
 */
package com.ss.android.socialbase.downloader.constants;

public enum EnqueueType {
    ENQUEUE_NONE
}
