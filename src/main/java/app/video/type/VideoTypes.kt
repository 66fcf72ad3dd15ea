/*
 * Names video type strings and the key they are stored under, and maps the short forms to full
 * names.
 */
package app.video.type

object VideoTypes {
    const val allType = "all"
    const val longVideoType = "longVideo"
    const val shortVideoType = "shortVideo"
    const val tellaToType = "tellaTo"

    // short forms mapped by normalizeType
    const val longType = "long"
    const val shortType = "short"

    const val sentinel = "edu^"

    // video type key
    const val videoTypeKey = "videoType"

    // convert type
    @JvmStatic
    fun normalizeType(type: String): String {
        // The match is exact and case-sensitive: "long" becomes "longVideo", while "Long" or
        // "tellaTo" pass through unchanged.
        return when (type) {
            longType -> longVideoType
            shortType -> shortVideoType
            else -> type
        }
    }
}
