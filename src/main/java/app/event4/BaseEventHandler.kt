/*
 * Partial EventHandler that ignores events by default and returns a lifecycle owner set
 * beforehand.
 */
package app.event4

import androidx.lifecycle.LifecycleOwner

abstract class BaseEventHandler : EventHandler {
    private lateinit var lifecycleOwner: LifecycleOwner
    override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {

    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
    }
    override fun getLifecycleOwner(): LifecycleOwner {
        // Throws UninitializedPropertyAccessException unless setLifecycleOwner ran first, which
        // EventBus observe calls rely on.
        return lifecycleOwner
    }
}
