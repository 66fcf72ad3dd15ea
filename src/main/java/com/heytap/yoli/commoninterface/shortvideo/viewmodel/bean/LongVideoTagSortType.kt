/*
 * A serializable sort option that pairs a fixed sort type and name with a selection flag that can
 * change.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import java.io.Serializable

class LongVideoTagSortType(
    val sortType: Int,//排序类型
    val name: String? = null,//排序名称
) : Serializable {

    //标记当前tag是否是选中状态
    var isChecked: Boolean = false
}
