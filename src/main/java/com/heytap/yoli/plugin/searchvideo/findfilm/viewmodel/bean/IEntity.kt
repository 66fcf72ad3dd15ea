/*
 * Contract for filter entries that report their list row type.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean

import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType

/**
 * @Des 筛选分类的实体类
 */
interface IEntity {
    val itemType: ListItemType
}
