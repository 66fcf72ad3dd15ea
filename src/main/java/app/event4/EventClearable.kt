/*
 * Contract for discarding events of a given BaseEvent subclass.
 */
package app.event4

interface EventClearable {
    fun <T : BaseEvent> clearEvent(eventType: Class<T>)
}
