package com.heytap.longvideo.detail.offline.constant

/**
 * Row types of the "my downloads" list.
 */
object DownloadViewType {
    /** A plain download row. */
    const val defaultViewType = 0

    /** A section header ("downloading", "downloaded"). */
    const val titleViewType = 1

    /** The summary row of the tasks still running. */
    const val downloadingViewType = 2

    /** A finished download (or group of episodes of one album). */
    const val downloadedViewType = 3

    /** The report names of the two row kinds that count as download entries. */
    const val downloadingType = downloadingViewType
    const val downloadedType = downloadedViewType
}
