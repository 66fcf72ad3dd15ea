package styletype

/**
 * Style-type checks for Java-style callers; each answers what the same-named check in
 * app.common3 answers.
 */
object StyleTypeUtils {

    /** 视频 */
    @JvmStatic
    fun isVideo(styleType: Int) = app.common3.isVideo(styleType)
}
