/*
 * A mutable outcome record: source, message, result code and handled flag.
 */
package com.heytap.yoli.component.jump.deeplink

class DeeplinkResult {
    var source: String? = null
    var message: String? = null
    var resultCode: Int? = 0
    var handled = false
}
