package com.heytap.longvideo.detail.offline.constant

/**
 * Row types of the "my downloads" list, as FilmMineDownloadAdapter builds them and
 * DownloadGroupItem.isDownloadEntry counts them: defaultViewType is the summary row of the tasks
 * still running (MineDownloadingItemViewHolder), downloadingViewType a finished album group
 * (MineDownloadedItemViewHolder), downloadedViewType a section header; any other type is a footer.
 */
object DownloadViewType {
    /** The summary row of the tasks still running. */
    const val defaultViewType = 0

    /** A finished download (a group of episodes of one album). */
    const val downloadingViewType = 1

    /** A section header ("downloading", "downloaded"). */
    const val downloadedViewType = 2

    /** The section header the view model emits. */
    const val titleViewType = downloadedViewType

    /** The report names of the two row kinds that count as download entries. */
    const val downloadingType = defaultViewType
    const val downloadedType = downloadingViewType
}
