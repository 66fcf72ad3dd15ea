/*
 * Renders a DownloadInfo as one log line. The line starts with the calling thread's name, so logs
 * written from SDK callbacks show which thread delivered them.
 */
package film.download2

import com.sh.playersdk.download.DownloadInfo

object DownloadInfoFormatter {

    fun formatDownloadInfo(downloadInfo: DownloadInfo?): String {
        // A null input returns a fixed marker string instead of throwing, so callers can pass
        // unchecked values straight into a log call.
        if (downloadInfo == null) {
            return "downloadInfo == null"
        }
        return buildString {
            append("Thread:")
            append(Thread.currentThread().name)
            append("  contentId:")
            append(downloadInfo.contentId)
            append("  status:")
            append(downloadInfo.status)
            append(" speed:")
            append(downloadInfo.speed)
            // The labels give doneSize and totalSize in k units; the values are appended
            // unchanged.
            append(" doneSize(单位k):")
            append(downloadInfo.doneSize)
            append("  totalSize(单位k):")
            append(downloadInfo.totalSize)
            append(" resolution:")
            append(downloadInfo.resolution)
            append(" priority:")
            append(downloadInfo.priority)
            append("  extra:")
            append(downloadInfo.extra)
            append("   path:")
            append(downloadInfo.path)
        }
    }
}
