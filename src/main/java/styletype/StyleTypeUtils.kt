package styletype

/**
 * Style-type checks for Java-style callers; each answers what the same-named check in
 * app.common3 answers.
 */
object StyleTypeUtils {

    /** 视频 */
    @JvmStatic
    fun isVideo(styleType: Int) = app.common3.isVideo(styleType)

    /** 广告 */
    @JvmStatic
    fun isAdStyle(styleType: Int) = app.common3.isAdStyle(styleType)

    /** 视频样式 */
    @JvmStatic
    fun isVideoStyle(styleType: Int) = app.common3.isVideoStyle(styleType)

    /** 长视频 */
    @JvmStatic
    fun isLongVideoStyle(styleType: Int) = app.common3.isLongVideo(styleType)
}
