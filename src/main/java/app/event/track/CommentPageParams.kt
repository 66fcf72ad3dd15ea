/*
 * Reports a comment-page event whose id and category come from the mutable action and category
 * fields, both empty until assigned.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class CommentPageParams : BaseEvent() {
    init {
        setDataProviderImpl(PageParamsProvider())
    }

    var category = ""
    var action = ""

    /**
     * Being an inner class, the provider reads the outer fields' current values on each call.
     */
    inner class PageParamsProvider: CommonStatParams(){

        override fun getEventId(): String {
            return action
        }

        override fun getCategory(): String {
            return category
        }
    }
}
