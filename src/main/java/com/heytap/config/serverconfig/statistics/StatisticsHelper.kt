/*
 * Keeps one process-wide reporter that adds the app id, when set, and the current client time to
 * each event map, then hands the map to a registered EventReporter. Set the app id and register a
 * callback before reporting: with no callback, report still fills the map but sends nothing.
 * StatisticsEventBuilder instances from createEvent collect parameters and call report here.
 */
package com.heytap.config.serverconfig.statistics

import android.content.Context
import app.callback2.EventReporter
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class StatisticsHelper private constructor() {

    var appId: String? = null


    private var callback: EventReporter? = null



    companion object StatisticsHelperCompanion {

        /**
         * Built on first access under a lock, so concurrent first calls all get the same instance.
         */
        private val instanceHolder: Lazy<StatisticsHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StatisticsHelper() }

        /** The shared instance, for callers that read it as a property. */
        val instanceLazy: StatisticsHelper
            get() = instanceHolder.value



        fun getInstance(): StatisticsHelper {
            return instanceHolder.value
        }
    }

    fun report(
        context: Context,
        eventType: String,
        eventId: String,
        eventMap: java.util.HashMap<String, String>
    ) {

        // The caller's map is changed in place, so any app_id or client_timestamp value already in
        // it is replaced.
        appId?.let {
            eventMap[StatisticsEventKeys.APP_ID] = it
        }

        eventMap[StatisticsEventKeys.CLIENT_TIMESTAMP] = System.currentTimeMillis().toString()
        // With a null callback the event is dropped without any error.
        callback?.reportEvent(context, "114101", eventType, eventId, eventMap)
    }

    fun createEvent(context: Context, eventId: String): StatisticsEventBuilder {
        return StatisticsEventBuilder(context, eventId)
    }

    fun initAppId(appId: String) {
        this.appId = appId
    }

    /** As [initAppId]. */
    @JvmName("initAppIdOf")
    fun setAppId(appId: String) = initAppId(appId)

    /** As [registerCallback]. */
    fun setCallback(callback: EventReporter) = registerCallback(callback)

    fun registerCallback(callback: EventReporter) {
        this.callback = callback
    }

    fun unregisterCallback() {
        callback = null
    }

}
