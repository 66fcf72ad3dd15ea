/*
 * Handles a sowing item by posting a bare event on the go2feature LiveDataBus channel; the item,
 * activity and parameters go unused.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

/**
 * 发现页详情跳转逻辑
 */
class FeatureDetailAction : SowingItemAction {

    override fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>) {
        LiveDataBus.get().with("go2feature").postValue(Any())
    }
}
