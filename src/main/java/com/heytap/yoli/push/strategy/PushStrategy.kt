package com.heytap.yoli.push.strategy

import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage

/**
 * Define interface of push strategy
 */
interface PushStrategy {
    /**
     * process message
     *
     * @param msg VideoPushMessage instance
     * @return true if handle success else false
     */
    fun processMessage(msg: VideoPushMessage): Boolean

    /**
     * get rule of strategy
     *
     * @return rule of strategy
     */
    fun getRule(): String
}
