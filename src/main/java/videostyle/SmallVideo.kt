package videostyle

import app.common3.isSmallVideo as smallVideoStyle

/** Style checks for small (vertical short) videos. */
object SmallVideo {
    /** The style type is the small-video style. */
    @JvmStatic
    fun isSmallVideo(styleType: Int): Boolean = smallVideoStyle(styleType)
}
