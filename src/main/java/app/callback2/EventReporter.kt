/*
 * Declares two ways to report events: a short tracked event and a parameterized report.
 */
package app.callback2

import android.content.Context

/** 事件上报器。 */
interface EventReporter {
    fun trackEvent(key: String, act: String, msg: String)
    fun reportEvent(ctx: Context, ver: String, eId: String, svcName: String, paramsMap: Map<String, String>)
}
