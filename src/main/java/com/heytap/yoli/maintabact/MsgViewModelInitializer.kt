/*
 * Gets the message view model scoped to the manager's activity and connects its dot-info LiveData
 * to dealWithDotInfo before returning it.
 */
package com.heytap.yoli.maintabact

import com.heytap.mid_kit.common.message.MyMessageViewMode
import com.heytap.struct.vm.HeytapViewModelProviders

/**
 *description: 消息小红点
 */
internal class MsgViewModelInitializer(private val manager: MainTabNavigationManager) : () -> MyMessageViewMode {

    override fun invoke(): MyMessageViewMode {
        val yoliMessageMode = HeytapViewModelProviders.of(manager.activity).get(MyMessageViewMode::class.java)
            .apply {
                // With the activity as lifecycle owner, dot-info updates arrive only while it is
                // at least started, and the observer is removed when it is destroyed.
                msgDotInfoLiveData.observe(manager.activity, FunctionObserver { msgDotInfo ->
                    dealWithDotInfo(msgDotInfo)
                })
            }
        return yoliMessageMode
    }
}
