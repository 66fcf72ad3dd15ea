/*
 * Carries the identifying and reporting data for one short-video list entry: article id, report
 * passthrough string, list position, source id, refresh counts, issue reason and recommendation
 * type. parseFromInfo builds an instance from a UnifiedVideoArticleEntity and the caller's
 * position.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity

@Deprecated("新的列表接口不再依赖该数据类型来去重和排序")
data class Item(
    val docId: String?,

    val transparent: String?,

    var position: Int = -1,

    val fromId: String = "",

    var refreshTimes: String = "",
    var subRefreshTimes: String = "",
    var issuedReason: String = "",

    var recType: String = "",
    //是否来自搜索列表
    var fromSearch: Boolean = false
) : java.io.Serializable {
    companion object {
        @JvmStatic
        fun parseFromInfo(
            info: UnifiedVideoArticleEntity,
            position: Int
        ): Item {
            // refreshCount is turned into text, and a null issuedReason becomes an empty string.
            // subRefreshTimes and fromSearch keep their defaults of "" and false.
            return Item(
                docId = info.articleId,
                transparent = info.reportInfo.transparent,
                position = position,
                fromId = info.fromId,
                refreshTimes = info.reportInfo.refreshCount.toString(),
                issuedReason = info.issuedReason ?: "",
                recType = info.recType
            )
        }
    }
}
