/*
 * Pairs five consecutive integer error codes for video loading with fixed messages: empty data,
 * network error, response error, time out and off shelf.
 */
package app.route

/** 视频加载错误类型 */
object VideoLoadError {
    const val CODE_EMPTY = 6081105
    const val CODE_NETWORK_ERROR = 6081106
    const val CODE_RESPONSE_ERROR = 6081107
    const val CODE_TIME_OUT = 6081108
    const val CODE_OFF_SHELF = 6081109

    const val EMPTY_MESSAGE = "loaded video data is empty"
    const val NETWORK_ERROR_MESSAGE = "loaded video data network error"
    const val RESPONSE_ERROR_MESSAGE = "loaded video data response error"
    const val TIME_OUT_MESSAGE = "load video data time out"
    const val OFF_SHELF_MESSAGE = "load video data off shelf"
}
