/*
 * Groups the optional start, end and detail copy texts for one page.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

data class PageDetailCopyWriting(
    val playStartCopy: PlayStartCopy?,
    val playEndCopy: PlayEndCopy?,
    val detailCopy: DetailCopy?
)


//创意文案
