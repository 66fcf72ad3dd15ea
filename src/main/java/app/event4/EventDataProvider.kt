/*
 * Supplies an event's id and category, and string parameters built from EventData.
 */
package app.event4

interface EventDataProvider {
    fun getEventId(): String
    fun toParams(bundle: EventData): Map<String, String>
    fun getCategory(): String
}
