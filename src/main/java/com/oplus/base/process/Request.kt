/*
 * Holds one action with optional headers and params strings; @Keep exempts it from shrinking.
 */
package com.oplus.base.process

import androidx.annotation.Keep

@Keep
class Request(val action: String, val headers: String?, val params: String?) {
    override fun toString(): String {
        return "action=$action, headers=$headers, params=$params"
    }
}
