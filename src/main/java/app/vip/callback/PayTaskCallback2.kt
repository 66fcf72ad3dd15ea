/*
 * Callback that reports a pay task's result with optional JSON and message.
 */
package app.vip.callback

import org.json.JSONObject

interface PayTaskCallback2 {
    fun onPayTaskResult(start: Boolean, json: JSONObject?, msg: String?)
}
