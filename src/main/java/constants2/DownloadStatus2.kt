package constants2

/**
 * 下载相关常量
 */
object DownloadStatus2 {
    /**
     * Download states are plain strings; listeners match on these exact values.
     */
    const val downloadingState = "downloading" // 下载中
    const val pauseState = "pause" // 暂停
    const val failState = "fail" // 下载失败
}
