/*
 * Category result item whose mutable fields feed the DataItem and AppUsageStatsUtils overrides.
 * The view type comes from itemType, the id from sid, the source page info from
 * sourcePageInfoEntity, and the common data map from TransferUtils given this whole object. Fields
 * should therefore be set before those getters run.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType
import com.heytap.yoli.plugin.searchvideo.findfilm.utils.TransferUtils
import stats.AppUsageStatsUtils
import app.ad2.DataItem

class CategoryResultItemEntity : DataItem, AppUsageStatsUtils {
    var deepLink: String? = null
    var contentType: String? = null
    var copyrightCode: String? = null
    var playListCode: String? = null
    var featureType: Int = 0
    var sid: String? = null
    var payStatus: Int = 0
    var source: String? = null
    var markCode: String? = null
    var score: Double? = 0.0
    var sourceScore: String? = ""
    var programInfo: String? = null
    var verticalIcon: String? = null
    var recommendInfo: String? = null
    var recommendInfoDp: String? = null
    var tagIconCode: String? = null
    var recommendInfoIconType: String? = null
    /**
     * Renames the generated getter so it does not clash with the explicit getTitle override below,
     * which returns the same field.
     */
    @get:JvmName("titleValue")
    var title: String? = null

    override fun getTitle(): String? = title
    /**
     * Defaults to the normal data row type; getViewType returns this value as is.
     */
    var itemType: Int = ListItemType.NORMAL_DATA.value

    var sourcePageInfoEntity: SourcePageInfoEntity? = null

    var recommendInfoType: String? = null

    var supply: String? = null

    /**
     * item的位置
     */
    var itemPosition: Int = -1

    /**
     * DATA必须实现的方法，获取当前数据项的viewType
     *
     * @return 当前数据项的viewType
     */
    override fun getViewType(): Int {
        return itemType
    }

    /**
     * DATA必须实现的方法，获取当前数据项的ID
     *
     * @return 当前数据项的ID
     */
    override fun getItemID(): String {
        // A null sid yields an empty string, so the id is never null.
        return sid ?: ""
    }

    /**
     * DATA必须实现的方法，获取当前数据项的模块类型
     *
     * @return 当前数据项的模块类型
     */
    override fun getModuleId(): String {
        return ""
    }

    override fun getModuleType(): String {
        return "select-list"
    }

    override fun getCommonData(): Map<String, String> {
        return TransferUtils.getCommonData(this)
    }

    override fun getSourcePageInfo(): SourcePageInfoEntity? {
        return sourcePageInfoEntity
    }
}
