package com.heytap.yoli.commoninterface.shortvideo.utils

/**
 * The pageConfigureID that statistics report for a list page: its layout (page style) code, or
 * "-1" when the page has none.
 */
object PageConfigureHelper {
    private const val UNKNOWN = "-1"

    @JvmStatic
    fun getConfigureId(pageStyle: Int?): String =
        if (pageStyle == null || pageStyle <= 0) UNKNOWN else pageStyle.toString()
}
