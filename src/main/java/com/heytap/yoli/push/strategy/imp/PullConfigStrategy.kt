/*
 * Push strategy for the rule video_rule_pull_config: each message is logged,
 * ConfigFacade.forceUpdate is called, and the message always counts as handled.
 */
package com.heytap.yoli.push.strategy.imp

import com.heytap.config.utils.ConfigFacade
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.PushStrategy
import app.log4.YoliLog

object PullConfigStrategy : PushStrategy {

    const val TAG = "Push-PullConfigStrategy"

    override fun getRule(): String {
        return "video_rule_pull_config"
    }

    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:${msg}")
        ConfigFacade.forceUpdate()
        return true
    }
}
