/*
 * Contract for what happens when a sowing item is tapped, with each implementation choosing its
 * own jump target.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

/**
 * 点击播报item后的动作
 */
interface SowingItemAction {
    fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>)
}
