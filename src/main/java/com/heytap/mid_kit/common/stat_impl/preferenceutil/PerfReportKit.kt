/*
 * Builds one module statistics event from the given category, event id, page id and key-value map,
 * then reports it.
 */
package com.heytap.mid_kit.common.stat_impl.preferenceutil

import android.content.Context
import com.heytap.yoli.component.statistic_api.stat.ModelStat

fun reportStatMap(
    context: Context,
    statID: String,
    category: String,
    pageId: String?,
    map: Map<String, String>?
) {
    ModelStat.createModule(context,category,"").setEventId(statID)
        .setPageId(pageId).putAll(map).report()
}
