/*
 * A preview item whose type maps to a position label, with an empty label for any unknown type.
 */
package com.heytap.yoli.plugin.mine.entity

data class MinePreviewBean(
    val sid: String,
    val title: String,
    val horizontalImage: String,
    val type: Int
) {
    companion object {
        const val TYPE_SUB = 1
        const val TYPE_CHASE = 2    //追剧
        const val TYPE_DOWNLOADED = 3 //下载
    }
    /**
     * These fields sit outside the constructor, so the data class equals, hashCode and copy ignore
     * them.
     */
    var linkType = 0
    var linkValue: String? = null
    var deepLink: String? = null

    fun getPositionType(): String = when (type) {
        TYPE_SUB -> "preview_subscribe"
        TYPE_CHASE -> "preview_follow"
        TYPE_DOWNLOADED -> "preview_download"
        else -> ""
    }
}
