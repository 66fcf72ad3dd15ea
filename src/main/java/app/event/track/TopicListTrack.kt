/*
 * Tracks the topic list under module code 102 with a CommonStatParams provider set through its
 * setter at construction.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicListTrack : BaseEvent() {
    init {
        setDataProviderImpl(ParamProvider())
    }

    class ParamProvider : CommonStatParams() {
        companion object {

            const val moduleKey = "module"
            /**
             * Value to pair with moduleKey rather than a key; TopicListStayTrack uses the same
             * code.
             */
            const val moduleCode = "102"
            const val topicListKey = "topicList"
        }

        override fun getCategory(): String {
            return "10003"
        }

        override fun getEventName(): String {
            return "20211005"
        }
    }

    companion object {
        @JvmField
        val eventName = "20211005"

        @JvmField
        val category = "10003"

    }
}
