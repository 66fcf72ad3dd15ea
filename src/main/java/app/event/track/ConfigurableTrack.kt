/*
 * Tracks an event whose name and category are set after construction.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ConfigurableTrack : BaseEvent() {
    var category="";
    var eventName="";

    init {
        dataProviderImpl = CategoryEventProvider()
    }

    /**
     * Inner, so each call reads the outer fields live; assign both before the provider is queried.
     */
    inner class CategoryEventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return this@ConfigurableTrack.eventName
        }

        override fun getCategory(): String {
           return this@ConfigurableTrack.category
        }
    }
}
