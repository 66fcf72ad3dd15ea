/*
 * Holds the display data for one download group: titles, images, episode count and total size,
 * plus a red-dot flag and a completion timestamp used for sorting.
 */
package longvideo.home.download

/**
 * 合集二级页ui model
 */
data class FilmDownloadGroupEntity(
    val sid: String,
    var title: String,
    var showTitle: String,
    val verticalImage: String?,
    val horizontalImage: String?,
    var episodeCount: Int,
    var totalSize: Long,
    val sourceAlbumId: String,
    var redDotTips: Boolean = true,
    var timestamp: Long = 0 //排序 下载完成时间
) {
    /**
     * The text leaves out sourceAlbumId and timestamp, so groups that differ only in those fields
     * print the same.
     */
    override fun toString(): String {
        return "FilmDownloadGroupEntity(sid='$sid', title='$title', showTitle='$showTitle', verticalImage='$verticalImage', horizontalImage='$horizontalImage', episodeCount=$episodeCount, totalSize=$totalSize, redDotTips=$redDotTips)"
    }
}
