/*
 * Holds one collected item for a list. Its title and icon are returned from private constructor
 * values, and articleId is fixed to "unknown".
 */
package com.heytap.video.unified.biz.entity

data class UnifiedCollectEntity(
    private val mFromId: String,
    private val mStyleType: Int,
    private val horizontalIcon: String,
    private val mTitle: String,
    val status: Int?,
    val showMsg: String?,
    val deepLink: String?,
    val sid: String?,
    val source: String,
    val markCode:String
) : DrareVanContentEntity(mFromId,mStyleType) {
    override var articleId: String = "unknown"
    override fun getTitle(): String  = mTitle
    fun getIcon() = horizontalIcon
    /**
     * Checks the status passed in, not the status property; 0 means removed.
     */
    fun isRemovedVideo(status:Int):Boolean{
        return status==0
    }
}
