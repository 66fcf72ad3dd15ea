/*
 * Both methods end at the same UnifiedLiveDataBus channel, addressed by the private bus key plus
 * an event key and typed as EventData; postPrivateBusEvent first wraps an optional Bundle in a
 * fresh EventData, so events without payload carry a null bundle.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.os.Bundle
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import app.event4.EventData

/**
 * 给 [CommentJSInterface] / [LoginJSInterface] / [StatJSInterface] 提供“向私有事件总线发送业务消息”的封装器。
 */
open class PrivateBusPoster {

    /**
     * 向 [privateBusKey] 发送业务事件 [key]，可选携带 [bundle] payload。
     */
    fun postPrivateBusEvent(
        privateBusKey: String,
        key: String,
        bundle: Bundle? = null
    ) {
        val dataBundle = EventData.obtain().apply { this.bundle = bundle }
        postDataBundle(privateBusKey, key, dataBundle)
    }

    /**
     * 向 [privateBusKey] 发送业务事件 [key]，payload 已预包装为 [EventData]。
     */
    fun postDataBundle(
        privateBusKey: String,
        key: String,
        dataBundle: EventData
    ) {
        UnifiedLiveDataBus.getInstance().getChannel(privateBusKey, key, EventData::class.java)
            .postValue(dataBundle)
    }
}
