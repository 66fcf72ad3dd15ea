/*
 * Receiver of bus events that also supplies a reporter and the lifecycle owner used when
 * observing.
 */
package app.event4

import androidx.lifecycle.LifecycleOwner

interface EventHandler {
    fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData)
    fun getReporter(): EventReporter
    fun getLifecycleOwner(): LifecycleOwner
}
