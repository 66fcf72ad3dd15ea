/*
 * Supplies the routing interceptor with a new list on each call: the add-credits handler, then the
 * grant red packet handler.
 */
package app.request.sign

import app.interceptor.RoutingInterceptor
import app.network.filter.RequestFilter

class SignHandlerProvider : RoutingInterceptor() {

    override fun createInterceptors(): List<RequestFilter> {
        return listOf(
            AddCreditsRequestHandler(),
            GrantRedPacketRequestHandler()
        )
    }
}
