/*
 * Routes each VideoPushMessage to the PushStrategy registered under its rule string. Strategies
 * are registered once in the init block. The first access to StrategyManager must therefore happen
 * on the main thread, or the require check throws.
 */
package com.heytap.yoli.push.strategy

import com.heytap.struct.webservice.executor.AppExecutors
import app.log4.YoliLog
import app.push.PushConstants
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.imp.AppPushStrategy
import com.heytap.yoli.push.strategy.imp.MessageStrategy
import com.heytap.yoli.push.strategy.imp.NotificationStrategy
import com.heytap.yoli.push.strategy.imp.PullConfigStrategy
import com.heytap.yoli.push.strategy.imp.ReCallMsgStrategy
import com.heytap.yoli.push.strategy.imp.VideoCommandStrategy
import com.heytap.yoli.push.strategy.imp.XLogReportStrategy

/**
 * Define push StrategyManager.
 */
object StrategyManager {

    private const val TAG = "Push-StrategyManager"

    /**
     * Keyed by getRule(). A later registration with the same rule replaces the earlier one.
     */
    private val strategies: MutableMap<String, PushStrategy> = mutableMapOf()

    /**
     * Register push strategy.
     *
     * @param strategy
     */
    private fun register(strategy: PushStrategy) {
        require(AppExecutors.isMainThread()) { "must call on ui thread" }
        strategies[strategy.getRule()] = strategy
    }

    /**
     * handle message.
     *
     * @param msg
     */
    fun handleMessage(msg: VideoPushMessage) {
        require(AppExecutors.isMainThread()) { "must call on ui thread" }
        if(PushConstants.isDebugEnabled) {
            YoliLog.verbose(TAG, "handleMessage.msg:$msg")
        }
        // A rule with no registered strategy is dropped silently, and the Boolean result of
        // processMessage is ignored.
        strategies[msg.rule]?.apply { this.processMessage(msg) }
    }

    init {
        register(NotificationStrategy)
        register(ReCallMsgStrategy)
        register(PullConfigStrategy)
        // AssistantPushStrategy returns this same rule but is not registered, so it is reached
        // only through AppPushStrategy.
        register(AppPushStrategy)
        register(XLogReportStrategy)
        register(MessageStrategy)
        register(VideoCommandStrategy)
    }
}
