/*
 * Opens the item's picValue in the H5 detail page through H5Navigator, passing tab id and source
 * from the parameters; either one is null when missing or not a String.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import app.navigation.H5Navigator
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

/**
 * H5详情跳转逻辑
 */
class H5DetailAction : SowingItemAction {

    override fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>) {
        val value = item.picValue
        val tab_id = param.get("tab_id") as? String
        val source = param.get("source") as? String
        H5Navigator.openDetail(startAct, value, tab_id, source, true, false)
    }
}
