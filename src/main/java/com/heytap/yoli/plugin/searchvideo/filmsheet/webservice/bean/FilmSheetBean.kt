/*
 * Holds one film in a film sheet. As a list DataItem, it takes its ID from sid and its view type
 * from itemType. It also builds the stat map used by both exposure and click reports.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean

import app.ad2.DataItem
import com.heytap.yoli.plugin.searchvideo.filmsheet.constants.FilmSheetViewType
import operation.VideoSourceType

class FilmSheetBean: DataItem {
    /**
     * 影片ID
     */
    var sid: String? = null
    /**
     * 影片Title
     */
    @get:JvmName("titleValue")
    var title: String? = null

    /**
     * Because of the JvmName on title's getter, the property getter does not clash with this
     * DataItem override.
     */
    override fun getTitle(): String? = title
    /**
     * 首页图
     */
    var image: String? = null
    /**
     * 横版图片
     */
    var imageHorizontal: String? = null
    var videoType: Int? = -1
    var payType: Int? = 0
    /**
     * 点击影片需要跳转影片详情的linkType
     */
    var linkType: Int? = 0
    /**
     * 点击影片需要跳转影片详情的linkValue
     */
    var linkValue: String? = null
    var dpLink: String? = null
    var refreshTime: Int = 0

    /**
     * 播出时间
     */
    var showTime: String? = null
    /**
     * 分类id
     */
    var classID: String? = null
    /**
     * 影人
     */
    var actor: String? = null
    /**
     * 简介
     */
    var brief: String? = null
    /**
     * 评分
     */
    var score: String? = null
    /**
     * 地区
     */
    var area: String? = null
    /**
     * 描述
     */
    var desc: String? = null
    /**
     * 影片所属源
     */
    var source: String? = null
    /**
     * 标记code
     */
    var markCode: String? = null

    var programType: String? = null

    var programInfo: String? = null

    @FilmSheetViewType
    var itemType: Int = FilmSheetViewType.NORMAL_SHEET_ITEM

    /**
     * Returns an empty string when sid is null.
     */
    override fun getItemID(): String =
        sid ?: ""

    override fun getViewType(): Int =
        itemType

    /**
     * Returns a new map on each call, and null fields become empty strings. Both name keys come
     * from title, both ID keys come from sid, and both source keys come from source.
     */
    fun getStatCommonData(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("name", title ?: "")
            put("videoID", sid ?: "")
            put("sid", sid ?: "")
            put("sidName", title ?: "")
            put("classID", classID ?: "")
            put("videoType", videoType?.toString() ?: "")
            put("source", source ?: "")
            put("contentProvider", source ?: "")
            put("payType", payType?.toString() ?: "")
            // linkType is written only when it is non-null, mapped to a name by VideoSourceType. A
            // null linkType leaves the key out entirely.
            linkType?.let {
                val linkTypeDesc = VideoSourceType.getSourceName(it)
                put("linkType", linkTypeDesc)
            }
            put("linkValue", linkValue ?: "")
            put("deepUrl", dpLink ?: "")
            put("refreshTime", refreshTime.toString())
        }
    }
}
