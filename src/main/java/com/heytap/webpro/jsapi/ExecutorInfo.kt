/*
 * Pairs an executor with whether it must run on the UI thread.
 */
package com.heytap.webpro.jsapi

data class ExecutorInfo(val executor: JsApiExecutor, val uiThread: Boolean)
