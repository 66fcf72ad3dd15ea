/*
 * Models one row of a feed adapter. viewType selects one of the ITEM_TYPE constants, and that type
 * decides which fields the row uses, such as local video beans, a recommendation drawer item,
 * category data or unified content entities. Fields marked @Transient are skipped by Java
 * serialization, so they come back null after deserialization. The local video list, position,
 * edit flag and string fields are kept.
 */
package com.oplus.localvideo.bean

import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import app.feed4.FeedItem
import java.io.Serializable

class SysAdapterItemInfo : Serializable, FeedItem {

    /**
     * The getter is renamed on the JVM so it does not clash with the getViewType override required
     * by FeedItem.
     */
    @get:JvmName("viewTypeValue")
    var viewType = 0
    override fun getViewType() = viewType

    var positionType: String? = null

    var localVideoInfoBeans: ArrayList<LocalVideoInfoBean>? = null
    @Transient
    var recommendInfo: PbLocalVideoListV2.DrawerItemVO? = null
    /**
     * Defaults to -1 until a position is assigned.
     */
    var position: Int = -1

    @Transient
    var videoCategoryBean: VideoCategoryBean? = null

    @Transient
    var drareVanContentEntityLs: List<DrareVanContentEntity>? = null

    companion object {
        const val ITEM_TYPE_FUNCTION_BAR = 1
        //横版两行 单行最多2个
        const val ITEM_TYPE_VIDEO_2N = 2
        //竖版1行 单行最多3个
        const val ITEM_TYPE_VIDEO_1N = 3

        //空的本地视频
        const val ITEM_TYPE_EMPTY_LOCAL_VIDEO = 4

        // 当没有可视区域查询的精彩视频时 空白区域增加更多标题点击
        const val ITEM_TYPE_OPEN_MORE = 5

        // 分类中心标题栏
        const val ITEM_TYPE_RECOMMEND_TITLE = 6

        // 分类中心 横版左侧两格的卡片
        const val ITEM_TYPE_RECOMMEND_VIDEO_2N = 7

        // 分类中心 [分类&小分类]横版一行四个
        const val ITEM_TYPE_VIDEO_BY_CATEGORY_SCROLL = 8

        //已删除视频标题逻辑
        const val ITEM_TYPE_IS_TRASHED_VIDEO_ENTRANCE = 9

        //已删除视频列表底部逻辑
        const val ITEM_TYPE_TRASHED_LIST_FOOTER = 10

        //青我推荐头部tab
        const val ITEM_TYPE_LIST_HEADER = 11

        //UNIFIED视频流
        const val ITEM_TYPE_UNIFIED_LIST = 12
    }

    @Transient
    var transAdInfo: TransAdInfo? = null

    /**
     * Always returns an empty string, so every item reports the same ID whatever its content.
     */
    override fun getItemID(): String
        = ""

    //是否选中
    var edit = false

    var templateID: String? = null

    var recommendTitle: String? = null

    /**
     * Empties the local video list in place. A null list is left as it is, and all other fields
     * stay unchanged.
     */
    fun cleanData() {
        localVideoInfoBeans?.clear()
    }
}
