/*
 * Groups the title, drawer items and template id of one recommendation section of the list, each
 * of which may be null.
 */
package com.oplus.localvideo.bean

import com.heytap.longvideo.list.pb.PbLocalVideoListV2

data class RecommendWrap(
    // 列表推荐区的标题
    val title: String?,
    // 推荐区的数据集合
    val recommendInfo: List<PbLocalVideoListV2.DrawerItemVO>?,
    // 列表的样式
    val templateId: String?
)
