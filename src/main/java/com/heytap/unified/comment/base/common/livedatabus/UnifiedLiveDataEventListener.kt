/*
 * Lets a component add event names to a center's subscription list and intercept events, returning
 * true to stop further handling.
 */
package com.heytap.unified.comment.base.common.livedatabus

import app.event4.EventData

import org.json.JSONException

interface UnifiedLiveDataEventListener {
    fun onInitObserveEventList(eventList: MutableList<String>)

    /**
     *处理LiveData event
     * @return true表示拦截将event传给center继续processEvent,否则继续
     */
    @Throws(JSONException::class)
    fun onLiveDataEvent(event: String, data: EventData):Boolean
}
