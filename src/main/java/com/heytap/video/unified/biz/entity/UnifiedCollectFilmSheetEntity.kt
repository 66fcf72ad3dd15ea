/*
 * Holds one collected film sheet that can be marked selected in a list, with a fixed "unknown"
 * articleId.
 */
package com.heytap.video.unified.biz.entity

class UnifiedCollectFilmSheetEntity(
    mFromId: String,
    mStyleType: Int,
    val horizontalIcon: String,
    private val mTitle: String,
    val status: Int?,
    val deepLink: String?,
    val targetId: String,
    val linkType:Int?,
    val programCount:Int = 0
) : DrareVanContentEntity(mFromId,mStyleType) {
    var isSelected:Boolean = false
    override var articleId: String = "unknown"
    override fun getTitle(): String  = mTitle
    fun getIcon() = horizontalIcon
    fun isInvalid(status:Int):Boolean{
        // With the default programCount of 0, a sheet counts as invalid whatever status is given.
        return status==0 || programCount <4
    }
}
