/*
 * Describes a module exposure event with code 20211001 in category 10001; its provider declares
 * only the module key and the module id value that every other numeric-code provider here also
 * declares.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class ModuleExposureEvent : BaseEvent() {
    init {
        setDataProviderImpl(ModuleExposureProvider())
    }

    companion object{
        const val EVENT_CODE = "20211001"
        const val CATEGORY_ID = "10001"

    }

    class ModuleExposureProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "105"
        }

        override fun getEventId(): String {
            return EVENT_CODE
        }

        override fun getCategory(): String {
            return CATEGORY_ID
        }
    }
}
