/*
 * Opens the deep link held in a sowing item's picValue through JumpHelper, skips empty values, and
 * logs, without rethrowing, any exception the jump raises.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.jump.jumper.JumpHelper

/**
 * DeepLink详情跳转逻辑
 */
class DeepLinkDetailAction : SowingItemAction {

    companion object {

        const val TAG = "DeepLinkDetailAction"
    }

    override fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>) {
        // isEmpty is true for both null and empty strings.
        if(TextUtils.isEmpty(item.picValue)) return
        try {
            JumpHelper.jump(item.picValue, startAct)
        }catch (ex:Exception){
            YoliLog.error(TAG, ex.message)
        }
    }
}
