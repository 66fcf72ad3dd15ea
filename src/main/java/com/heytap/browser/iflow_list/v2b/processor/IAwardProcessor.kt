/*
 * Contract for an award click, registered under AWARD_PATH; the Activity is nullable, so
 * implementations must cope with no caller.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = IAwardProcessor.AWARD_PATH)
interface IAwardProcessor : IProvider {

    companion object {
        const val AWARD_PATH = "/IAwardProcessor/award"
    }

    /**
     * 点击领奖事件
     */
    fun awardClick(activity: Activity?)
}
