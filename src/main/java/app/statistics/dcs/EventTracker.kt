package app.statistics.dcs

import android.content.Context
import com.oplus.dcc.internal.common.utils.AppLogger
import java.util.UUID

/**
 * Process-wide entry of the DCS statistics: init sets it up with the app's track id, record and
 * trackEvent send an event (up to 200 events before init are kept and sent once init has run), and the
 * session id ties the events and responses of one process run together.
 */
class EventTracker private constructor() {

    private val sessionIdValue: String = UUID.randomUUID().toString()

    @Volatile
    private var tracker: StatisticsTracker? = null

    private val pending = ArrayList<Triple<String, String, Map<String, String>?>>()

    @Volatile
    var appId: String? = null
        private set

    fun init(context: Context, appId: String?) {
        this.appId = appId
        val created = DcsStatisticsManager(context.applicationContext ?: context)
        val queued: List<Triple<String, String, Map<String, String>?>>
        synchronized(pending) {
            tracker = created
            queued = ArrayList(pending)
            pending.clear()
        }
        queued.forEach { created.track(it.first, it.second, it.third) }
    }

    fun getSessionId(): String = sessionIdValue

    fun record(eventGroup: String, eventId: String, properties: Map<String, String>?) {
        val current = tracker
        if (current == null) {
            synchronized(pending) {
                val again = tracker
                if (again == null) {
                    if (pending.size >= MAX_PENDING) {
                        pending.removeAt(0)
                    }
                    pending.add(Triple(eventGroup, eventId, properties?.let { HashMap(it) }))
                    AppLogger.debug(TAG, "record before init, kept: $eventGroup/$eventId")
                    return
                }
                again.track(eventGroup, eventId, properties)
                return
            }
        }
        current.track(eventGroup, eventId, properties)
    }

    /** Same as record: module is the event group. */
    fun trackEvent(module: String, eventId: String, properties: Map<String, String>?) {
        record(module, eventId, properties)
    }

    companion object {
        private const val TAG = "EventTracker"
        private const val MAX_PENDING = 200

        private val INSTANCE by lazy { EventTracker() }

        @JvmStatic
        fun getInstance(): EventTracker = INSTANCE
    }
}
