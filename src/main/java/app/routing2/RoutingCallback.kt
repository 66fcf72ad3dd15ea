/*
 * Worker-thread callbacks that report a routing result with an optional info map and exception.
 */
package app.routing2

import androidx.annotation.WorkerThread

interface RoutingCallback {
    @WorkerThread
    fun onRoutingSuccess(routingInfo: Map<String, String>?, exception: Exception?)

    @WorkerThread
    fun onRoutingFailure(routingInfo: Map<String, String>?, exception: Exception?)
}
