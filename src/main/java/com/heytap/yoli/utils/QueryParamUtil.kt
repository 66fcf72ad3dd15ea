/*
 * Reads typed values out of a QueryParam by key, giving 0, 0L or "" when the param or the entry is
 * null.
 */
package com.heytap.yoli.utils

import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam

object QueryParamUtil {

    fun getExtendBean(queryParam: QueryParam?): UnifiedExtendBean? {
        return queryParam?.get("unifiedExtendBean") as? UnifiedExtendBean
    }

    fun getParam2Int(queryParam: QueryParam?, tag: String): Int {
        // The plain cast raises ClassCastException for a stored value of another type, while the
        // safe cast in getParam2Long gives 0 in that case.
        return queryParam?.get(tag) as Int? ?: 0
    }

    fun getParam2Long(queryParam: QueryParam?, tag: String): Long {
        return queryParam?.get(tag) as? Long ?: 0
    }

    fun getParam2String(queryParam: QueryParam?, tag: String): String {
        return queryParam?.get(tag) as String? ?: ""
    }

    fun getParam2Obj(queryParam: QueryParam?, tag: String): Any? {
        return queryParam?.get(tag)
    }
}
