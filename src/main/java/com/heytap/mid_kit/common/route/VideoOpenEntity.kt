/*
 * Holds the parameters for opening a video; only id, videoUrl and source lack defaults, so callers
 * must supply these three.
 */
package com.heytap.mid_kit.common.route

data class VideoOpenEntity(
    val id: String,
    val videoUrl: String,
    val source: String,
    val publisherInfo: Int = 1,
    val deepLinkFrom: String = "",
    val openComment: String = "false",
    val duration: Long = 0L,
    val coverUrl: String = "",
    val spageID: String = "",
    val spageDetail: String = "",
    val backHome: Boolean = false,
    val authorId: String = "",
    val saftyplan:Int = -1,
    val channelId: String = ""
){
    /**
     * True only when id and source are both non-empty; videoUrl is not checked.
     */
    val isValid: Boolean
        get() = id.isNotEmpty() && source.isNotEmpty()

    fun showPublisherInfo(): Boolean = publisherInfo != 0

}
