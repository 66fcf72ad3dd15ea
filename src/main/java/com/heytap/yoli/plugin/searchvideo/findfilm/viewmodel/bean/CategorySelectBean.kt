/*
 * Selection as group and child indexes, both defaulting to zero.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity

class CategorySelectBean : BaseEntity() {
    var groupPosition = 0

    var childPosition = 0
}
