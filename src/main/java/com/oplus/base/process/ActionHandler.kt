/*
 * Contract for running a named action with optional header and parameter strings, plus a result
 * callback.
 */
package com.oplus.base.process

interface ActionHandler {
    fun onResult(ret: String?)

    fun handle(action: String, header: String?, param: String?): String?
}
