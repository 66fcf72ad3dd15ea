/*
 * Relays two statistic clicks from page script as payload-free events on the private bus under
 * mPrivateBusKey: like clicks become event_thumb_up and dislike clicks become
 * event_comment_dis_like_click, each logged before posting.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import com.heytap.unified.comment.base.common.jsapi.IStatisticJSInterface
import app.config9.LogDispatcher

/**
 * 统计 JS 接口默认实现。
 * 注意：因为继承于 [IStatisticJSInterface] 接口，所以接口内的方法要和此处保持一致
 */
open class StatJSInterface : PrivateBusPoster(), IStatisticJSInterface {

    private val logTag: String = "BaseStatInterface"
    override var mPrivateBusKey: String = ""

    @JavascriptInterface
    override fun statLikeClickEvent() {
        LogDispatcher.d(logTag, "statLikeClickEvent")
        postPrivateBusEvent(mPrivateBusKey, "event_thumb_up")
    }

    @JavascriptInterface
    override fun statdisLikeClickEvent() {
        LogDispatcher.d(logTag, "statdisLikeClickEvent")
        postPrivateBusEvent(mPrivateBusKey, "event_comment_dis_like_click")
    }

    override fun getInterfaceId(): String = "Stat"
}
