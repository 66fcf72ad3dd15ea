/*
 * The contract for a component that receives a built DeeplinkRequest to act on.
 */
package com.heytap.yoli.component.jump.deeplink

interface DeeplinkHandler {
    fun handle(request: DeeplinkRequest)
}
