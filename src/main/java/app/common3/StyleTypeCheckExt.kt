package app.common3

/**
 * The style checks of StyleTypeCheck.kt on the style type itself, for callers that write
 * `styleType.isXxx()`.
 */
fun Int.isAdOrTransparent() = isAdOrTransparent(this)

fun Int.isAdTransparent() = isAdTransparent(this)

fun Int.isLongVideo() = isLongVideo(this)

fun Int.isShortVideoPlayable() = isShortVideoPlayable(this)

fun Int.isSmallVideoStyle() = isSmallVideoStyle(this)

fun Int.isVideo() = isVideo(this)

fun Int.isVideoStyle() = isVideoStyle(this)
