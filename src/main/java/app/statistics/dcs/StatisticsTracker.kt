package app.statistics.dcs

/** Sends one statistics event (group, id and its properties) to the statistics service. */
interface StatisticsTracker {
    fun track(eventGroup: String, eventId: String, properties: Map<String, String>?)
}
